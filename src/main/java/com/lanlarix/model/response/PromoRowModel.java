/*
 * Wraps the list of promo codes found under "promoCodes", using PromoModel from the order_action
 * package; the class has no base fields and only exposes that list.
 */
package com.lanlarix.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlarix.model.response.order_action.PromoModel;

import java.io.Serializable;
import java.util.List;

public class PromoRowModel implements Serializable {
    public List<PromoModel> getPromoCodes() {
        return promoCodes;
    }

    public void setPromoCodes(List<PromoModel> promoCodes) {
        this.promoCodes = promoCodes;
    }

    @SerializedName("promoCodes")
    @Expose
    private List<PromoModel> promoCodes;
}
