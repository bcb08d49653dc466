/*
 * Holds one delivery address as Gson maps it from and to JSON, together with the contact,
 * locality, coordinates and business identifiers attached to it. Through ViewTypeItem and
 * ListItem, the same object can also be shown as a list row. Every field is a String with a getter
 * and setter, so values such as latitude, longitude and deliveryAvailable arrive as text, and
 * callers must parse them. The row type that getBaseViewType returns is not part of the JSON and
 * stays null until setCartViewType is called.
 */
package com.lanlarix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlarix.base.ViewTypeItem;
import com.lanlarix.common.ListItem;

import java.io.Serializable;

/**
 * All fields are Strings and cartViewType is not transient, so default Java serialization writes
 * the whole object, view type included.
 */
public class AddressModel implements Serializable, ViewTypeItem, ListItem {


    /**
     * None of the exposed fields has an initializer, so any field whose key is missing from the
     * JSON stays null after parsing.
     */
    @Expose
    @SerializedName("contactMappingId")
    private String contactMappingId;

    @Expose
    @SerializedName("deliveryAddressId")
    private String deliveryAddressId;

    @Expose
    @SerializedName("mobile")
    private String mobile;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("deliveryAvailable")
    private String deliveryAvailable;

    @Expose
    @SerializedName("localityId")
    private String localityId;

    @Expose
    @SerializedName("longitude")
    private String longitude;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * The JSON key addressLine2 maps to address2 and addressLine1 maps to address1. Renaming these
     * fields leaves the wire format unchanged as long as the annotations stay.
     */
    @Expose
    @SerializedName("addressLine2")
    private String address2;

    @Expose
    @SerializedName("addressLine1")
    private String address1;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("state")
    private String state;

    @Expose
    @SerializedName("locality")
    private String locality;

    /**
     * Read from the JSON key pin, not pincode; getPincode and setPincode expose it under the
     * longer name.
     */
    @Expose
    @SerializedName("pin")
    private String pincode;

    @Expose
    @SerializedName("latitude")
    private String latitude;

    @Expose
    @SerializedName("businessId")
    private String businessId;

    @Expose
    @SerializedName("parentBusinessId")
    private String parentBusinessId;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("insertedAt")
    private String insertedAt;

    private String cartViewType;

    public String getContactMappingId() {
        return contactMappingId;
    }

    public String getDeliveryAddressId() {
        return deliveryAddressId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getDeliveryAvailable() {
        return deliveryAvailable;
    }

    public String getLocalityId() {
        return localityId;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAddress1() {
        return address1;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getLocality() {
        return locality;
    }

    public String getPincode() {
        return pincode;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getParentBusinessId() {
        return parentBusinessId;
    }

    public String getStatus() {
        return status;
    }

    public String getInsertedAt() {
        return insertedAt;
    }

    /**
     * Returns cartViewType unchanged, so the view type is null for any instance on which
     * setCartViewType has not been called.
     */
    @Override
    public String getBaseViewType() {
        return cartViewType;
    }


    public void setContactMappingId(String contactMappingId) {
        this.contactMappingId = contactMappingId;
    }

    public void setDeliveryAddressId(String deliveryAddressId) {
        this.deliveryAddressId = deliveryAddressId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setDeliveryAvailable(String deliveryAvailable) {
        this.deliveryAvailable = deliveryAvailable;
    }

    public void setLocalityId(String localityId) {
        this.localityId = localityId;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setParentBusinessId(String parentBusinessId) {
        this.parentBusinessId = parentBusinessId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setInsertedAt(String insertedAt) {
        this.insertedAt = insertedAt;
    }

    /**
     * This is the only setter for the value getBaseViewType returns; there is no getCartViewType.
     */
    public void setCartViewType(String cartViewType) {
        this.cartViewType = cartViewType;
    }
}
