/*
 * Order summary as Gson reads it: amounts, counts, customer contact and start time, all held as
 * Strings under keys shared with ItemsModel. It implements ViewTypeItem through cartViewType,
 * which has no Gson annotation and is set through setCartViewType. OrderSuccessModel holds one
 * instance under "order_data".
 */
package com.lanlarix.model.response.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlarix.base.ViewTypeItem;

import java.io.Serializable;

public class OrderDataModel implements Serializable, ViewTypeItem {
    /**
     * Monetary values keep the server's text as sent, so details such as decimal places follow the
     * payload; nothing here recomputes order_total from the subtotal, taxes and discount.
     */
    @Expose
    @SerializedName("order_total")
    private String order_total;

    @Expose
    @SerializedName("order_subtotal")
    private String order_subtotal;

    @Expose
    @SerializedName("order_taxes")
    private String order_taxes;

    @Expose
    @SerializedName("orderId")
    private String orderId;

    /**
     * ordersCount is text, not an int: a count of 3 in the payload is read as "3" and must be
     * parsed before arithmetic or comparison.
     */
    @Expose
    @SerializedName("ordersCount")
    private String ordersCount;

    @Expose
    @SerializedName("customerName")
    private String customerName;

    /**
     * mobileNo is a String, so a leading zero or plus sign survives, which a numeric type would
     * drop.
     */
    @Expose
    @SerializedName("mobileNo")
    private String mobileNo;

    @Expose
    @SerializedName("order_qty")
    private String order_qty;

    @Expose
    @SerializedName("startTime")
    private String startTime;

    @Expose
    @SerializedName("order_discount")
    private String order_discount;
    /**
     * SerializedName does not bind this to a payload key. getBaseViewType returns it, and it is
     * null until setCartViewType runs.
     */
    private String cartViewType;

    public String getOrder_total() {
        return order_total;
    }

    public String getOrder_subtotal() {
        return order_subtotal;
    }

    public String getOrder_taxes() {
        return order_taxes;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrdersCount() {
        return ordersCount;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getOrder_qty() {
        return order_qty;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getOrder_discount() {
        return order_discount;
    }

    public void setOrder_total(String order_total) {
        this.order_total = order_total;
    }

    public void setOrder_subtotal(String order_subtotal) {
        this.order_subtotal = order_subtotal;
    }

    public void setOrder_taxes(String order_taxes) {
        this.order_taxes = order_taxes;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrdersCount(String ordersCount) {
        this.ordersCount = ordersCount;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setOrder_qty(String order_qty) {
        this.order_qty = order_qty;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setOrder_discount(String order_discount) {
        this.order_discount = order_discount;
    }

    public void setCartViewType(String cartViewType) {
        this.cartViewType = cartViewType;
    }

    @Override
    public String getBaseViewType() {
        return cartViewType;
    }
}
