/*
 * Represents an order reply outside BaseResponseModel, with its own "success" and "error" strings
 * and the order details under "order_data".
 */
package com.lanlarix.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlarix.model.OrderData;

import java.io.Serializable;

public class OrderResponse implements Serializable {
    public String getError() {
        return error;
    }

    public OrderData getOrderData() {
        return orderData;
    }

    public String getSuccess() {
        return success;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setOrderData(OrderData orderData) {
        this.orderData = orderData;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    /**
     * Held as a string rather than a boolean, so callers compare its text; a missing key leaves it
     * null.
     */
    @Expose
    @SerializedName("success")
    private String success;

    @Expose
    @SerializedName("error")
    private String error;

    @Expose
    @SerializedName("order_data")
    private OrderData orderData;
}
