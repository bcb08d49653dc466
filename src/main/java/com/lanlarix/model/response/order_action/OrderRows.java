package com.lanlarix.model.response.order_action;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlarix.model.AddressModel;
import com.lanlarix.model.response.order.ItemsModel;

import java.io.Serializable;
import java.util.List;

/**
 * The "rows" of an order answer: the order's type ("1", "2", "4") and status, its items, the
 * address it is delivered to and its details (amounts and the store's order types).
 */
public class OrderRows implements Serializable {

    @Expose
    @SerializedName("orderType")
    private String orderType;

    @Expose
    @SerializedName("onlineOrderStatus")
    private String onlineOrderStatus;

    @Expose
    @SerializedName("items")
    private List<ItemsModel> items;

    @Expose
    @SerializedName("deliveryAddress")
    private AddressModel deliveryAddress;

    @Expose
    @SerializedName("orderDetails")
    private OrderDetailsModel orderDetails;

    public String getOrderType() {
        return orderType;
    }

    public String getOnlineOrderStatus() {
        return onlineOrderStatus;
    }

    public List<ItemsModel> getItems() {
        return items;
    }

    public AddressModel getDeliveryAddress() {
        return deliveryAddress;
    }

    public OrderDetailsModel getOrderDetails() {
        return orderDetails;
    }
}
