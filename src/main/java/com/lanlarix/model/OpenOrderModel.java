/*
 * Gson-mapped order row for a list, holding customer, status and money figures exactly as the JSON
 * gives them. discount, qty, subTotal, taxes and total are never computed or checked against each
 * other here, and a missing key leaves its field null. The list view type is not part of the JSON:
 * setCartViewType stores it and getBaseViewType returns it.
 */
package com.lanlarix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlarix.base.ViewTypeItem;

import java.io.Serializable;

/**
 * Every field is a String, so Java serialization of this object needs no other class to be
 * Serializable.
 */
public class OpenOrderModel implements Serializable, ViewTypeItem {

    private String cartViewType;
    @Expose
    @SerializedName("customerName")
    private String customerName;
    @Expose
    @SerializedName("deliveryStatus")
    private String deliveryStatus;
    /**
     * Amounts arrive as text, so sums need parsing: Double.parseDouble("12.50") gives 12.5, while
     * a null value throws NullPointerException.
     */
    @Expose
    @SerializedName("discount")
    private String discount;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("mobileNo")
    private String mobileNo;
    @Expose
    @SerializedName("orderType")
    private String orderType;
    /**
     * qty is a String here, unlike the int quantity held by MenuItemModel.
     */
    @Expose
    @SerializedName("qty")
    private String qty;
    @Expose
    @SerializedName("startTime")
    private String startTime;
    @Expose
    @SerializedName("subTotal")
    private String subTotal;
    @Expose
    @SerializedName("subscriber")
    private String subscriber;
    @Expose
    @SerializedName("taxes")
    private String taxes;
    @Expose
    @SerializedName("tokenId")
    private String tokenId;
    @Expose
    @SerializedName("total")
    private String total;
    @Expose
    @SerializedName("trackOrder")
    private String trackOrder;

    /**
     * Returns only the locally set view type; nothing from the order JSON affects it.
     */
    @Override
    public String getBaseViewType() {
        return cartViewType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public String getDiscount() {
        return discount;
    }

    public String getId() {
        return id;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getQty() {
        return qty;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public String getSubscriber() {
        return subscriber;
    }

    public String getTaxes() {
        return taxes;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getTotal() {
        return total;
    }

    public String getTrackOrder() {
        return trackOrder;
    }

    public void setCartViewType(String cartViewType) {
        this.cartViewType = cartViewType;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public void setSubscriber(String subscriber) {
        this.subscriber = subscriber;
    }

    public void setTaxes(String taxes) {
        this.taxes = taxes;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTrackOrder(String trackOrder) {
        this.trackOrder = trackOrder;
    }
}
