/*
 * Describes one business location as returned in JSON: identity, contact details, coordinates,
 * feed and feature flags, delivery and distance figures, and online-ordering limits. Gson fills
 * the @Expose fields by their serialized keys. insertedAt and isDefault carry no annotations and
 * get their values only from setters or initializers. Every value except insertedAt is a String,
 * so times, distances, charges and flags must be parsed by callers, and the class inherits
 * DBFlow's BaseModel alongside its plain getters and setters.
 */
package com.lanlarix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

/**
 * All of this class's own fields are Strings or a Long, so default Java serialization can write
 * each of them.
 */
public class LocationModel extends BaseModel implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("contactNumber")
    private String contactNumber;

    /**
     * Kept as the raw String from the businessFeedVer key; any comparison between versions must be
     * done by the caller after parsing.
     */
    @Expose
    @SerializedName("businessFeedVer")
    private String businessFeedVer;

    @Expose
    @SerializedName("logo")
    private String logo;

    @Expose
    @SerializedName("lat")
    private String latitude;

    @Expose
    @SerializedName("long")
    private String longitude;

    @Expose
    @SerializedName("hideWallet")
    private String hideWallet;

    @Expose
    @SerializedName("feedFlow")
    private String feedFlow;

    @Expose
    @SerializedName("aiFlag")
    private String aiFlag;

    @Expose
    @SerializedName("header_img")
    private String header_img;

    /**
     * These snake_case keys match the field names exactly, so the getters keep the underscores, as
     * in getDelivery_time.
     */
    @Expose
    @SerializedName("delivery_time")
    private String delivery_time;

    @Expose
    @SerializedName("duration_text")
    private String duration_text;

    /**
     * duration_value and distance_value are separate keys from their _text counterparts; nothing
     * here derives one from the other or keeps them consistent.
     */
    @Expose
    @SerializedName("duration_value")
    private String duration_value;

    @Expose
    @SerializedName("distance_text")
    private String distance_text;

    @Expose
    @SerializedName("distance_value")
    private String distance_value;

    @Expose
    @SerializedName("locality")
    private String locality;

    /**
     * A third, independent key next to distance_text and distance_value.
     */
    @Expose
    @SerializedName("distance")
    private String distance;

    @Expose
    @SerializedName("pureVegetarian")
    private String pureVegetarian;
    /**
     * The four online-ordering values arrive as Strings. A caller comparing an order total against
     * onlineOrdersMinValue must parse it first and treat null as an absent key.
     */
    @Expose
    @SerializedName("onlineOrdersDeliveryCharges")
    private String onlineOrdersDeliveryCharges;
    @Expose
    @SerializedName("onlineOrdersMinValue")
    private String onlineOrdersMinValue;
    @Expose
    @SerializedName("onlineDeliveryTime")
    private String onlineDeliveryTime;
    @Expose
    @SerializedName("onlineDeliveryRadius")
    private String onlineDeliveryRadius;
    @Expose
    @SerializedName("categoryId")
    private String categoryId;

    Long insertedAt;

    /**
     * Not part of the JSON mapping; instances made through the no-argument constructor start with
     * "0", and only setIsDefault changes it.
     */
    private String isDefault = "0";

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getLogo() {
        return logo;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getHideWallet() {
        return hideWallet;
    }

    public String getFeedFlow() {
        return feedFlow;
    }

    public String getAiFlag() {
        return aiFlag;
    }

    public String getHeader_img() {
        return header_img;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public String getDuration_text() {
        return duration_text;
    }

    public String getDuration_value() {
        return duration_value;
    }

    public String getDistance_text() {
        return distance_text;
    }

    public String getDistance_value() {
        return distance_value;
    }

    public String getLocality() {
        return locality;
    }

    public String getDistance() {
        return distance;
    }

    public String getPureVegetarian() {
        return pureVegetarian;
    }

    public String getOnlineOrdersDeliveryCharges() {
        return onlineOrdersDeliveryCharges;
    }

    public String getOnlineOrdersMinValue() {
        return onlineOrdersMinValue;
    }

    public String getOnlineDeliveryTime() {
        return onlineDeliveryTime;
    }

    public String getOnlineDeliveryRadius() {
        return onlineDeliveryRadius;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setHideWallet(String hideWallet) {
        this.hideWallet = hideWallet;
    }

    public void setFeedFlow(String feedFlow) {
        this.feedFlow = feedFlow;
    }

    public void setAiFlag(String aiFlag) {
        this.aiFlag = aiFlag;
    }

    public void setHeader_img(String header_img) {
        this.header_img = header_img;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public void setDuration_text(String duration_text) {
        this.duration_text = duration_text;
    }

    public void setDuration_value(String duration_value) {
        this.duration_value = duration_value;
    }

    public void setDistance_text(String distance_text) {
        this.distance_text = distance_text;
    }

    public void setDistance_value(String distance_value) {
        this.distance_value = distance_value;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setPureVegetarian(String pureVegetarian) {
        this.pureVegetarian = pureVegetarian;
    }

    public void setOnlineOrdersDeliveryCharges(String onlineOrdersDeliveryCharges) {
        this.onlineOrdersDeliveryCharges = onlineOrdersDeliveryCharges;
    }

    public void setOnlineOrdersMinValue(String onlineOrdersMinValue) {
        this.onlineOrdersMinValue = onlineOrdersMinValue;
    }

    public void setOnlineDeliveryTime(String onlineDeliveryTime) {
        this.onlineDeliveryTime = onlineDeliveryTime;
    }

    public void setOnlineDeliveryRadius(String onlineDeliveryRadius) {
        this.onlineDeliveryRadius = onlineDeliveryRadius;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Returns "0" unless setIsDefault has stored another value, which may be null.
     */
    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Returns the boxed Long, so unboxing it into a long throws NullPointerException when
     * setInsertedAt was never called.
     */
    public Long getInsertedAt() {
        return insertedAt;
    }

    public void setInsertedAt(Long insertedAt) {
        this.insertedAt = insertedAt;
    }

    public String getBusinessFeedVer() {
        return businessFeedVer;
    }

    public void setBusinessFeedVer(String businessFeedVer) {
        this.businessFeedVer = businessFeedVer;
    }
}
