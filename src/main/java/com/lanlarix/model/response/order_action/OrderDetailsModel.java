/*
 * Carries an order's server-computed amounts and store data into screens, and also serves as a row
 * of a typed list through ViewTypeItem. Gson fills the JSON fields; cartViewType is set only by
 * hand and is what getBaseViewType returns. Amounts stay as the server's text, so any sum or
 * comparison needs the caller to parse them first.
 */
package com.lanlarix.model.response.order_action;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlarix.base.ViewTypeItem;

import java.io.Serializable;

/**
 * An order's details as the server works them out from the cart: amounts, the store's address
 * and position, and which order types the store takes ("1" = yes). Every value is a String.
 */
public class OrderDetailsModel implements ViewTypeItem, Serializable {

    @Expose
    @SerializedName("baggage_flag")
    private String baggage_flag;

    @Expose
    @SerializedName("carNumber")
    private String carNumber;

    @Expose
    @SerializedName("cashbackMsg")
    private String cashbackMsg;

    @Expose
    @SerializedName("cashbackvalue")
    private String cashbackvalue;

    @Expose
    @SerializedName("deliveryCharges")
    private String deliveryCharges;

    @Expose
    @SerializedName("discount")
    private String discount;

    @Expose
    @SerializedName("inCarOrders")
    private String inCarOrders;

    /**
     * Latitude and longitude arrive as text, so placing the store on a map needs both parsed;
     * either may be null when the answer leaves it out.
     */
    @Expose
    @SerializedName("latitude")
    private String latitude;

    @Expose
    @SerializedName("longitude")
    private String longitude;

    @Expose
    @SerializedName("onlineOrdersDelivery")
    private String onlineOrdersDelivery;

    @Expose
    @SerializedName("onlineOrdersSelfPickup")
    private String onlineOrdersSelfPickup;

    @Expose
    @SerializedName("paymentMode")
    private String paymentMode;

    @Expose
    @SerializedName("saving")
    private String saving;

    @Expose
    @SerializedName("store_address")
    private String store_address;

    @Expose
    @SerializedName("subTotal")
    private String subTotal;

    @Expose
    @SerializedName("taxes")
    private String taxes;

    /**
     * Kept exactly as sent; nothing here checks that it equals subTotal plus taxes and delivery
     * charges less discount.
     */
    @Expose
    @SerializedName("totalAmt")
    private String totalAmt;

    @Expose
    @SerializedName("wallet_amount")
    private String wallet_amount;

    /**
     * Not from JSON: set by the list that shows this model as a row.
     */
    private String cartViewType;

    /**
     * The view type comes from the list, not the server, so a model just read from JSON returns
     * null here.
     */
    @Override
    public String getBaseViewType() {
        return cartViewType;
    }

    /**
     * Must be called before the model is shown as a row; otherwise getBaseViewType has no type to
     * give.
     */
    public void setCartViewType(String cartViewType) {
        this.cartViewType = cartViewType;
    }

    public String getBaggage_flag() {
        return baggage_flag;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public String getCashbackMsg() {
        return cashbackMsg;
    }

    public String getCashbackvalue() {
        return cashbackvalue;
    }

    public String getDeliveryCharges() {
        return deliveryCharges;
    }

    public String getDiscount() {
        return discount;
    }

    public String getInCarOrders() {
        return inCarOrders;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getOnlineOrdersDelivery() {
        return onlineOrdersDelivery;
    }

    public String getOnlineOrdersSelfPickup() {
        return onlineOrdersSelfPickup;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getSaving() {
        return saving;
    }

    public String getStore_address() {
        return store_address;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public String getTaxes() {
        return taxes;
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public String getWallet_amount() {
        return wallet_amount;
    }
}
