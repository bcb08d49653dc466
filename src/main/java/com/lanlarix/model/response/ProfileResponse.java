/*
 * Returns profile data as a "rows" list of UserModel plus the common BaseResponseModel fields,
 * where the login reply gives a single user instead.
 */
package com.lanlarix.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlarix.model.UserModel;

import java.io.Serializable;
import java.util.List;

public class ProfileResponse extends BaseResponseModel implements Serializable {
    public List<UserModel> getRows() {
        return rows;
    }

    public void setRows(List<UserModel> rows) {
        this.rows = rows;
    }

    @Expose
    @SerializedName("rows")
    private List<UserModel> rows;

}
