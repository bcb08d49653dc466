/*
 * Holds one cart line for JSON. Only qty can change after construction, so a line keeps the item
 * id it was made with; a change of quantity goes through setQty on the same object.
 */
package com.lanlarix.model.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One cart entry: an item id and its quantity as text, e.g. "2".
 */
public class CartItemV2 implements Serializable {

    @Expose
    @SerializedName("itemId")
    private String itemId;

    @Expose
    @SerializedName("qty")
    private String qty;

    public CartItemV2(String itemId, String qty) {
        this.itemId = itemId;
        this.qty = qty;
    }

    public String getItemId() {
        return itemId;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }
}
