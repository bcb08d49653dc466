/*
 * Groups what Gson reads from one payload: a message under "msg", a list of OrdersModel under
 * "orders", each with its own items, and one OrderDataModel summary under "order_data".
 */
package com.lanlarix.model.response.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderSuccessModel implements Serializable {
    @Expose
    @SerializedName("msg")
    private String msg;

    /**
     * This is null rather than empty when the payload lacks the key, so iterate only after a null
     * check.
     */
    @Expose
    @SerializedName("orders")
    private ArrayList<OrdersModel> orders;

    @Expose
    @SerializedName("order_data")
    private OrderDataModel order_data;

    public String getMsg() {
        return msg;
    }

    public OrderDataModel getOrder_data() {
        return order_data;
    }

    public ArrayList<OrdersModel> getOrders() {
        return orders;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrder_data(OrderDataModel order_data) {
        this.order_data = order_data;
    }

    public void setOrders(ArrayList<OrdersModel> orders) {
        this.orders = orders;
    }
}
