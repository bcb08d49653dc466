/*
 * Promo row for a list. getBaseViewType returns the view type set by setCartViewType, and the
 * object also carries a promo code, an applied flag, a list of response-package PromoModel entries
 * and an OrderDetailsModel. None of these carry Gson annotations, so each is set through its
 * setter.
 */
package com.lanlarix.model;

import com.lanlarix.base.ViewTypeItem;
import com.lanlarix.model.response.order_action.OrderDetailsModel;

import java.io.Serializable;
import java.util.List;

/**
 * Shares its simple name with com.lanlarix.model.response.order_action.PromoModel, so that list
 * type is written out in full. Serializing this object needs OrderDetailsModel and each list
 * element to be Serializable too.
 */
public class PromoModel implements ViewTypeItem, Serializable {

    /**
     * Defaults to false. setApplied does not check promoCode or the list, so the flag and the code
     * can disagree.
     */
    private boolean isApplied;
    private List<com.lanlarix.model.response.order_action.PromoModel> promoModelList;
    private OrderDetailsModel orderDetailsModel;
    private String promoCode, cartViewType;

    @Override
    public String getBaseViewType() {
        return cartViewType;
    }

    /**
     * Returns the same field as getBaseViewType.
     */
    public String getCartViewType() {
        return cartViewType;
    }

    public OrderDetailsModel getOrderDetailsModel() {
        return orderDetailsModel;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public List<com.lanlarix.model.response.order_action.PromoModel> getPromoModelList() {
        return promoModelList;
    }

    public boolean isApplied() {
        return isApplied;
    }

    public void setApplied(boolean applied) {
        isApplied = applied;
    }

    public void setCartViewType(String cartViewType) {
        this.cartViewType = cartViewType;
    }

    public void setOrderDetailsModel(OrderDetailsModel orderDetailsModel) {
        this.orderDetailsModel = orderDetailsModel;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setPromoModelList(List<com.lanlarix.model.response.order_action.PromoModel> promoModelList) {
        this.promoModelList = promoModelList;
    }
}
