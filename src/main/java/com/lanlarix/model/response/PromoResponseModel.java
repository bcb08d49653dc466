/*
 * Answer listing promo codes: status and msg come from the base class, and promos is null when the
 * answer omits it.
 */
package com.lanlarix.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlarix.model.response.order_action.PromoModel;

import java.util.List;

public class PromoResponseModel extends BaseResponseModel {

    @Expose
    @SerializedName("promos")
    private List<PromoModel> promos;

    public List<PromoModel> getPromos() {
        return promos;
    }
}
