package com.lanlarix.model.response.order_action;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "rows" of an order answer: the order's id and its details.
 */
public class OrderRows implements Serializable {

    @Expose
    @SerializedName("orderId")
    private String orderId;

    @Expose
    @SerializedName("orderDetails")
    private OrderDetailsModel orderDetails;

    public String getOrderId() {
        return orderId;
    }

    public OrderDetailsModel getOrderDetails() {
        return orderDetails;
    }
}
