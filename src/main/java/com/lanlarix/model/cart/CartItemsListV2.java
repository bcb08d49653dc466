package com.lanlarix.model.cart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The cart as item ids with quantities. The list starts empty and callers change it in place.
 */
public class CartItemsListV2 implements Serializable {

    @Expose
    @SerializedName("items")
    private List<CartItemV2> items = new ArrayList<>();

    public List<CartItemV2> getItems() {
        return items;
    }
}
