/*
 * Models a login reply: the common BaseResponseModel fields, one user under "rows" and the last
 * delivery address.
 */
package com.lanlarix.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlarix.model.UserModel;

import java.io.Serializable;

public class LoginResponse extends BaseResponseModel implements Serializable {
    public LastDeliveryAddressModel getLastDeliveryAddress() {
        return lastDeliveryAddress;
    }

    public UserModel getRows() {
        return rows;
    }

    public void setLastDeliveryAddress(LastDeliveryAddressModel lastDeliveryAddress) {
        this.lastDeliveryAddress = lastDeliveryAddress;
    }

    public void setRows(UserModel rows) {
        this.rows = rows;
    }

    @Expose
    @SerializedName("lastDeliveryAddress")
    private LastDeliveryAddressModel lastDeliveryAddress;


    /**
     * Unlike the list-valued "rows" in the other responses, this one maps to a single UserModel,
     * so the JSON must hold an object here, not an array.
     */
    @Expose
    @SerializedName("rows")
    private UserModel rows;
}
