/*
 * Gson-mapped response that reads the JSON array under "stores" into a list of LocationModel and
 * keeps "success" as text. It extends BaseResponseModel and implements ViewTypeItem, but its
 * getBaseViewType returns null.
 */
package com.lanlarix.model.response.location;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlarix.base.ViewTypeItem;
import com.lanlarix.model.LocationModel;
import com.lanlarix.model.response.BaseResponseModel;

import java.io.Serializable;
import java.util.ArrayList;

public class SpecialStoreResponse extends BaseResponseModel implements Serializable, ViewTypeItem {
    @SerializedName("stores")
   private ArrayList<LocationModel> stores;

    @Expose
    @SerializedName("success")
    private String success;

    public ArrayList<LocationModel> getStores() {
        return stores;
    }

    public String getSuccess() {
        return success;
    }

    public void setStores(ArrayList<LocationModel> stores) {
        this.stores = stores;
    }

    public void setSuccess(String success) {
        this.success = success;
    }


    @Override
    public String getBaseViewType() {
        // Always null, because unlike the notification and order models this type has no field
        // that supplies a view type.
        return null;
    }
}
