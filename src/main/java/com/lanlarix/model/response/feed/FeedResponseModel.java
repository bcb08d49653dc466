/*
 * Top-level response for the feed call, adding a vegetarian flag, a time-left text and the
 * FeedRowsModel that holds the feed content to whatever BaseResponseModel carries.
 */
package com.lanlarix.model.response.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlarix.model.response.BaseResponseModel;

import java.io.Serializable;

public class FeedResponseModel extends BaseResponseModel implements Serializable {

    @Expose
    @SerializedName("pureVegetarian")
    private String pureVegetarian;
    @SerializedName("rows")
    private FeedRowsModel rows;
    @Expose
    @SerializedName("time_left")
    private String time_left;

    public String getPureVegetarian() {
        return pureVegetarian;
    }

    public FeedRowsModel getRows() {
        return rows;
    }

    public String getTime_left() {
        return time_left;
    }

    public void setPureVegetarian(String pureVegetarian) {
        this.pureVegetarian = pureVegetarian;
    }

    public void setRows(FeedRowsModel rows) {
        this.rows = rows;
    }

    public void setTime_left(String time_left) {
        this.time_left = time_left;
    }
}
