/*
 * Gson-mapped order summary of four strings: orderId, qty, tax and total. Values are stored as
 * received, with no parsing and no check that total includes tax, and a key missing from the JSON
 * leaves its field null. Every field is a String, so it serializes without needing other classes.
 */
package com.lanlarix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderData implements Serializable {
    @Expose
    @SerializedName("orderId")
    private String orderId;
    @Expose
    @SerializedName("qty")
    private String qty;
    @Expose
    @SerializedName("tax")
    private String tax;
    @Expose
    @SerializedName("total")
    private String total;

    public String getOrderId() {
        return orderId;
    }

    public String getQty() {
        return qty;
    }

    public String getTax() {
        return tax;
    }

    public String getTotal() {
        return total;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
