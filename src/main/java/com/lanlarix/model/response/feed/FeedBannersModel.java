/*
 * Holds one banner entry of a feed, read from JSON by Gson, with each string field mapped from the
 * key in its @SerializedName annotation, and offers it to list code through ViewTypeItem. Every
 * JSON-bound field is a plain String with a matching getter and setter, so a key missing from the
 * response leaves that field null. The view type is kept apart from the JSON data: it has no
 * @SerializedName and is filled by calling setCartViewType after parsing.
 */
package com.lanlarix.model.response.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlarix.base.ViewTypeItem;

import java.io.Serializable;

public class FeedBannersModel implements Serializable, ViewTypeItem {

    @Expose
    @SerializedName("actionType")
    private String actionType;
    @Expose
    @SerializedName("actionValue")
    private String actionValue;
    @Expose
    @SerializedName("bannerType")
    private String bannerType;
    @Expose
    @SerializedName("businessId")
    private String businessId;
    @Expose
    @SerializedName("desc")
    private String desc;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("parentBusinessId")
    private String parentBusinessId;
    @Expose
    @SerializedName("promo")
    private String promo;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("url")
    private String url;

    /**
     * Row type reported through getBaseViewType; null until setCartViewType is called.
     */
    private String homeViewType;

    public String getActionType() {
        return actionType;
    }

    public String getActionValue() {
        return actionValue;
    }

    public String getBannerType() {
        return bannerType;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getParentBusinessId() {
        return parentBusinessId;
    }

    public String getPromo() {
        return promo;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setActionValue(String actionValue) {
        this.actionValue = actionValue;
    }

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setParentBusinessId(String parentBusinessId) {
        this.parentBusinessId = parentBusinessId;
    }

    public void setPromo(String promo) {
        this.promo = promo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns whatever setCartViewType last stored, so code reading this before it is set gets
     * null.
     */
    @Override
    public String getBaseViewType() {
        return homeViewType;
    }

    /**
     * The only writer of homeViewType; each call overwrites any earlier value.
     */
    public void setCartViewType(String cartViewType) {
        this.homeViewType=cartViewType;
    }
}
