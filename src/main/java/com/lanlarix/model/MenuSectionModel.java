/*
 * Menu section that a list shows as an expandable header through ViewTypeItem and ExpandableItem,
 * with its items as the children. Gson fills only the @Expose fields: id, businessId, sectionName,
 * image, status, tax and the created fields. Banners, the item list, popular items and the UI
 * flags carry no annotation and are set through setters. getChildItemList hands the expandable
 * view menuItemModelList, and isInitiallyExpanded answers true whatever isItemsShown holds.
 */
package com.lanlarix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlarix.base.ViewTypeItem;
import com.lanlarix.model.response.feed.FeedBannersModel;
import com.lanlarix.views.ExpandableItem;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes banners and both item lists, so FeedBannersModel must be
 * Serializable too for a section to serialize.
 */
public class MenuSectionModel implements Serializable, ViewTypeItem, ExpandableItem {
    private List<FeedBannersModel> banners;
    @Expose
    @SerializedName("businessId")
    private String businessId;
    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    @Expose
    @SerializedName("createdBy")
    private String createdBy;
    private String homeViewType;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("image")
    private String image;
    /**
     * Starts true, the opposite of MenuItemModel's flag. isInitiallyExpanded does not read it.
     */
    private boolean isItemsShown = true;
    private List<MenuItemModel> menuItemModelList;
    private List<MenuItemModel> popular;
    @Expose
    @SerializedName("sectionName")
    private String sectionName;
    /**
     * Off by default. Nothing in this class sets it from the item list, so an empty
     * menuItemModelList does not turn it on.
     */
    private boolean showEmptyView = false;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("tax")
    private String tax;

    public List<FeedBannersModel> getBanners() {
        return banners;
    }

    @Override
    public String getBaseViewType() {
        return homeViewType;
    }

    public String getBusinessId() {
        return businessId;
    }

    /**
     * Returns the same list as getMenuItemModelList, typed as List<?>. It is null until
     * setMenuItemModelList is called, so ExpandableItem callers get null for a section built only
     * from JSON.
     */
    @Override
    public List<?> getChildItemList() {
        return menuItemModelList;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public List<MenuItemModel> getMenuItemModelList() {
        return menuItemModelList;
    }

    public List<MenuItemModel> getPopular() {
        return popular;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getStatus() {
        return status;
    }

    public String getTax() {
        return tax;
    }

    public boolean isItemsShown() {
        return isItemsShown;
    }

    public boolean isShowEmptyView() {
        return showEmptyView;
    }

    public void setBanners(List<FeedBannersModel> banners) {
        this.banners = banners;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setCartViewType(String homeViewType) {
        this.homeViewType = homeViewType;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setItemsShown(boolean itemsShown) {
        isItemsShown = itemsShown;
    }

    public void setMenuItemModelList(List<MenuItemModel> menuItemModelList) {
        this.menuItemModelList = menuItemModelList;
    }

    public void setPopular(List<MenuItemModel> popular) {
        this.popular = popular;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setShowEmptyView(boolean showEmptyView) {
        this.showEmptyView = showEmptyView;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    /**
     * Fixed at true, so every section starts expanded regardless of isItemsShown or an empty child
     * list.
     */
    @Override
    public boolean isInitiallyExpanded() {
        return true;
    }
}
