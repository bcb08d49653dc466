/*
 * Carries menu items for a reply: the common BaseResponseModel fields plus a "rows" list of
 * MenuItemModel, reached through one getter and one setter.
 */
package com.lanlarix.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlarix.model.MenuItemModel;

import java.io.Serializable;
import java.util.List;

public class MenuItemResponseModel extends BaseResponseModel implements Serializable {
    public List<MenuItemModel> getRows() {
        return rows;
    }

    public void setRows(List<MenuItemModel> rows) {
        this.rows = rows;
    }

    @Expose
    @SerializedName("rows")
    private List<MenuItemModel> rows;
}
