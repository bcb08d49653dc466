package com.lanlarix.model.response.order_action;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A promo code offered to the user, with the text that describes it.
 */
public class PromoModel implements Serializable {

    @Expose
    @SerializedName("promoCode")
    private String promoCode;

    @Expose
    @SerializedName("description")
    private String description;

    public String getPromoCode() {
        return promoCode;
    }

    public String getDescription() {
        return description;
    }
}
