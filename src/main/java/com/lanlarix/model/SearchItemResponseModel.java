/*
 * Adds to the base response the JSON items array, read by Gson as FeedMenuModel entries; items
 * stays null when the key is absent.
 */
package com.lanlarix.model;

import com.google.gson.annotations.SerializedName;
import com.lanlarix.model.response.BaseResponseModel;
import com.lanlarix.model.response.feed.FeedMenuModel;

import java.io.Serializable;
import java.util.List;

public class SearchItemResponseModel extends BaseResponseModel implements Serializable
{

    @SerializedName("items")
    private List<FeedMenuModel> items;

    public List<FeedMenuModel> getItems()
    {
        return items;
    }

    public void setItems(List<FeedMenuModel> items)
    {
        this.items = items;
    }
}
