/*
 * Groups the content of one feed response: banners, menu sections, popular items, templates and a
 * business location, each bound by Gson to the key in its @SerializedName. Lists missing from the
 * JSON stay null rather than empty, so callers that iterate them must check first. Like
 * FeedBannersModel it also reports a row type through ViewTypeItem, held apart from the JSON data.
 */
package com.lanlarix.model.response.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlarix.base.ViewTypeItem;
import com.lanlarix.model.LocationModel;
import com.lanlarix.model.MenuItemModel;
import com.lanlarix.model.TemplateModel;

import java.io.Serializable;
import java.util.List;

public class FeedRowsModel implements Serializable, ViewTypeItem {

    @SerializedName("banners")
    private List<FeedBannersModel> banners;
    @SerializedName("business")
    private LocationModel business;
    private String homeViewType;

    @SerializedName("menu")
    private List<FeedMenuModel> menu;
    @SerializedName("popular")
    private List<MenuItemModel> popular;
    @Expose
    @SerializedName("templates")
    private List<TemplateModel> templates;

    public List<FeedBannersModel> getBanners() {
        return banners;
    }

    public LocationModel getBusiness() {
        return business;
    }

    public List<FeedMenuModel> getMenu() {
        return menu;
    }

    public List<MenuItemModel> getPopular() {
        return popular;
    }

    public List<TemplateModel> getTemplates() {
        return templates;
    }

    public void setBanners(List<FeedBannersModel> banners) {
        this.banners = banners;
    }

    public void setBusiness(LocationModel business) {
        this.business = business;
    }

    public void setMenu(List<FeedMenuModel> menu) {
        this.menu = menu;
    }

    public void setPopular(List<MenuItemModel> popular) {
        this.popular = popular;
    }

    public void setTemplates(List<TemplateModel> templates) {
        this.templates = templates;
    }

    @Override
    public String getBaseViewType() {
        return homeViewType;
    }

    public void setCartViewType(String cartViewType) {
        this.homeViewType=cartViewType;
    }

}
