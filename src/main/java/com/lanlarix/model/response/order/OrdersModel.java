/*
 * One entry of the "orders" array: its id, token and an "items" list of ItemsModel, plus a view
 * type that setCartViewType stores and getBaseViewType returns.
 */
package com.lanlarix.model.response.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlarix.base.ViewTypeItem;

import java.io.Serializable;
import java.util.ArrayList;

public class OrdersModel implements Serializable, ViewTypeItem {
    @Expose
    @SerializedName("orderId")
    private String orderId;

    @Expose
    @SerializedName("tokenId")
    private String tokenId;

    /**
     * Declared as ArrayList, so Gson builds an ArrayList directly; getItems hands out that same
     * list, so changes a caller makes to it show up in this model.
     */
    @Expose
    @SerializedName("items")
    private ArrayList<ItemsModel> items;

    private String cartViewType;

    public String getOrderId() {
        return orderId;
    }

    public String getTokenId() {
        return tokenId;
    }

    public ArrayList<ItemsModel> getItems() {
        return items;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setItems(ArrayList<ItemsModel> items) {
        this.items = items;
    }

    public void setCartViewType(String cartViewType) {
        this.cartViewType = cartViewType;
    }

    @Override
    public String getBaseViewType() {
        return cartViewType;
    }
}
