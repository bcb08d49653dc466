/*
 * Describes one line item of an order as Gson reads it, with every exposed value, prices and
 * quantities included, held as a String. Item-level fields such as itemPrice, qty, discount,
 * subTotal, taxes and total sit beside fields whose keys carry an order_ prefix and match the
 * same-named keys in OrderDataModel. The class has only getters and setters and does no
 * arithmetic; OrdersModel holds a list of these under its "items" key.
 */
package com.lanlarix.model.response.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemsModel implements Serializable {
    /**
     * The JSON keys here mix camelCase and snake_case. The SerializedName strings must match the
     * payload exactly, while the Java field names can change without affecting parsing.
     */
    @Expose
    @SerializedName("contactMappingId")
    private String contactMappingId;

    @Expose
    @SerializedName("orderId")
    private String orderId;

    /**
     * order_discount, order_subtotal, order_taxes, order_total and order_qty use the same keys as
     * OrderDataModel, so one payload shape can fill both types.
     */
    @Expose
    @SerializedName("order_discount")
    private String order_discount;

    @Expose
    @SerializedName("itemId")
    private String itemId;

    @Expose
    @SerializedName("order_subtotal")
    private String order_subtotal;

    @Expose
    @SerializedName("customerName")
    private String customerName;

    /**
     * Prices arrive as text, and a JSON number such as 49.5 is read as "49.5". Callers convert it
     * with a numeric parser and must handle a null or non-numeric value themselves.
     */
    @Expose
    @SerializedName("itemPrice")
    private String itemPrice;

    @Expose
    @SerializedName("order_taxes")
    private String order_taxes;

    @Expose
    @SerializedName("mobileNo")
    private String mobileNo;

    @Expose
    @SerializedName("discount")
    private String discount;

    @Expose
    @SerializedName("itemName")
    private String itemName;

    @Expose
    @SerializedName("order_total")
    private String order_total;

    @Expose
    @SerializedName("invoiceCode")
    private String invoiceCode;

    /**
     * tokenId and orderId also exist on OrdersModel; this class does not check that they agree
     * with the enclosing order.
     */
    @Expose
    @SerializedName("tokenId")
    private String tokenId;

    /**
     * Quantity is text too, so multiplying it by itemPrice means parsing both first, and nothing
     * here checks that subTotal or total match that product.
     */
    @Expose
    @SerializedName("qty")
    private String qty;

    /**
     * startTime is raw text with no parsing here, as in OrderDataModel.
     */
    @Expose
    @SerializedName("startTime")
    private String startTime;

    @Expose
    @SerializedName("itemDescription")
    private String itemDescription;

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
    @SerializedName("total")
    private String total;

    @Expose
    @SerializedName("order_qty")
    private String order_qty;

    /**
     * The accessors only return the stored reference, so a field the payload omitted stays null.
     */
    public String getContactMappingId() {
        return contactMappingId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDiscount() {
        return discount;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrder_discount() {
        return order_discount;
    }

    public String getOrder_qty() {
        return order_qty;
    }

    public String getOrder_subtotal() {
        return order_subtotal;
    }

    public String getOrder_taxes() {
        return order_taxes;
    }

    public String getOrder_total() {
        return order_total;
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

    /**
     * The setters replace values without validation, so a caller can store text that later numeric
     * parsing rejects.
     */
    public void setContactMappingId(String contactMappingId) {
        this.contactMappingId = contactMappingId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrder_discount(String order_discount) {
        this.order_discount = order_discount;
    }

    public void setOrder_qty(String order_qty) {
        this.order_qty = order_qty;
    }

    public void setOrder_subtotal(String order_subtotal) {
        this.order_subtotal = order_subtotal;
    }

    public void setOrder_taxes(String order_taxes) {
        this.order_taxes = order_taxes;
    }

    public void setOrder_total(String order_total) {
        this.order_total = order_total;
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
}
