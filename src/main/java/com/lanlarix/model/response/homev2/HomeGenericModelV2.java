/*
 * Holds one entry of the feed list in HomeResponseModelV2: ids, texts, an action type and value,
 * and lists of banners, sections, popular, favourite and featured items, active orders, new
 * locations and safety entries. Gson fills the fields from the keys in the @SerializedName
 * annotations, leaving absent keys null. The server's viewType string and the homeViewType that
 * getBaseViewType returns are separate fields; the second is set through setCartViewType. A copy
 * constructor builds a new entry from an existing one by sharing its field values.
 */
package com.lanlarix.model.response.homev2;

import com.google.gson.annotations.SerializedName;
import com.lanlarix.base.ViewTypeItem;
import com.lanlarix.model.LocationModel;
import com.lanlarix.model.MenuItemModel;
import com.lanlarix.model.MenuSectionModel;
import com.lanlarix.model.SafetyMeasuresImagesModel;
import com.lanlarix.model.SafetyMeasuresModel;
import com.lanlarix.model.response.feed.FeedBannersModel;
import com.lanlarix.model.response.order_action.OrderDetailsModel;

import java.io.Serializable;
import java.util.List;

public class HomeGenericModelV2 implements ViewTypeItem,Serializable {

    @SerializedName("id")
    private String id;
    /**
     * Row kind as sent under key viewType; getBaseViewType does not read it, so code that needs
     * this value calls getViewType.
     */
    @SerializedName("viewType")
    private String viewType;
    @SerializedName("business_id")
    private String business_id;
    @SerializedName("parent_business_id")
    private String parent_business_id;
    @SerializedName("contact_mapping_id")
    private String contact_mapping_id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("banner")
    private String banner;
    @SerializedName("cta_name")
    private String cta_name;
    @SerializedName("action_type")
    private String action_type;
    @SerializedName("action_value")
    private String action_value;
    @SerializedName("status")
    private String status;
    /**
     * Reuses the feed banner model, so each banner here also carries its own homeViewType, null
     * until set.
     */
    @SerializedName("items_banners")
    private List<FeedBannersModel> items_banners;
    @SerializedName("items_section")
    private List<MenuSectionModel> items_section;
    @SerializedName("items_popular")
    private List<MenuItemModel> items_popular;
    /**
     * items and items_section share the element type MenuSectionModel but are bound to different
     * JSON keys and kept apart.
     */
    @SerializedName("items")
    private List<MenuSectionModel> items;
    private String homeViewType;
    /**
     * Kept as a String even when the JSON sends a boolean or number: Gson's default String adapter
     * reads either token as its text form, e.g. true becomes "true".
     */
    @SerializedName("isExternal")
    private String isExternal;
    @SerializedName("active_orders")
    private List<OrderDetailsModel> active_orders;
    @SerializedName("fav_items")
    private List<MenuItemModel> fav_items;
    @SerializedName("new_launch")
    private List<LocationModel> new_launch;
    @SerializedName("promotext")
    private String promotext;
    /**
     * Also a String, so any arithmetic on the percentage needs parsing by the caller, which must
     * handle null and non-numeric text.
     */
    @SerializedName("complete_pct")
    private String complete_pct;
    /**
     * Key is upper-case CTA, distinct from the lower-case cta_name field above.
     */
    @SerializedName("CTA")
    private String CTA;
    @SerializedName("icons")
    private String icons;

    /**
     * Accessors for featured_item, declared below; the field's position does not affect Gson,
     * which binds by the annotation name.
     */
    public List<MenuItemModel> getFeatured_item() {
        return featured_item;
    }

    public void setFeatured_item(List<MenuItemModel> featured_item) {
        this.featured_item = featured_item;
    }

    @SerializedName("featured_item")
    private List<MenuItemModel> featured_item;


    @SerializedName("rowElements")
    private String rowElements;


    /**
     * Safety data comes in two lists bound to separate keys, safety_measure and safety_images,
     * with different element types.
     */
    @SerializedName("safety_measure")
    private List<SafetyMeasuresModel> safety_measure;
    @SerializedName("safety_images")
    private List<SafetyMeasuresImagesModel> safety_images;


    public String getAction_type() {
        return action_type;
    }

    public List<SafetyMeasuresImagesModel> getSafety_images() {
        return safety_images;
    }

    public void setSafety_images(List<SafetyMeasuresImagesModel> safety_images) {
        this.safety_images = safety_images;
    }

    public List<SafetyMeasuresModel> getSafety_measure() {
        return safety_measure;
    }

    public void setSafety_measure(List<SafetyMeasuresModel> safety_measure) {
        this.safety_measure = safety_measure;
    }

    public String getRowElements() {
        return rowElements;
    }

    public void setRowElements(String rowElements) {
        this.rowElements = rowElements;
    }

    public String getIcons() {
        return icons;
    }

    public void setIcons(String icons) {
        this.icons = icons;
    }

    public String getCTA() {
        return CTA;
    }

    public void setCTA(String CTA) {
        this.CTA = CTA;
    }

    public String getComplete_pct() {
        return complete_pct;
    }

    public void setComplete_pct(String complete_pct) {
        this.complete_pct = complete_pct;
    }

    public List<MenuItemModel> getFav_items() {
        return fav_items;
    }

    public void setFav_items(List<MenuItemModel> fav_items) {
        this.fav_items = fav_items;
    }

    public List<LocationModel> getNew_launch() {
        return new_launch;
    }

    public List<OrderDetailsModel> getActive_orders() {
        return active_orders;
    }

    public void setActive_orders(List<OrderDetailsModel> active_orders) {
        this.active_orders = active_orders;
    }

    public void setNew_launch(List<LocationModel> new_launch) {
        this.new_launch = new_launch;
    }

    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }

    public void setAction_value(String action_value) {
        this.action_value = action_value;
    }

    public String getParent_business_id() {
        return parent_business_id;
    }

    public void setParent_business_id(String parent_business_id) {
        this.parent_business_id = parent_business_id;
    }

    public String getPromotext() {
        return promotext;
    }

    public void setPromotext(String promotext) {
        this.promotext = promotext;
    }

    public String getAction_value() {
        return action_value;
    }

    public String getIsExternal() {
        return isExternal;
    }

    public void setIsExternal(String isExternal) {
        this.isExternal = isExternal;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public String getContact_mapping_id() {
        return contact_mapping_id;
    }

    public void setContact_mapping_id(String contact_mapping_id) {
        this.contact_mapping_id = contact_mapping_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getCta_name() {
        return cta_name;
    }

    public void setCta_name(String cta_name) {
        this.cta_name = cta_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<FeedBannersModel> getItems_banners() {
        return items_banners;
    }

    public void setItems_banners(List<FeedBannersModel> items_banners) {
        this.items_banners = items_banners;
    }

    public List<MenuSectionModel> getItems_section() {
        return items_section;
    }

    public void setItems_section(List<MenuSectionModel> items_section) {
        this.items_section = items_section;
    }



    public List<MenuItemModel> getItems_popular() {
        return items_popular;
    }

    public void setItems_popular(List<MenuItemModel> items_popular) {
        this.items_popular = items_popular;
    }

    public List<MenuSectionModel> getItems() {
        return items;
    }

    public void setItems(List<MenuSectionModel> items) {
        this.items = items;
    }

    /**
     * Returns the value last given to setCartViewType, not viewType; null for an entry fresh from
     * Gson unless the JSON had a homeViewType key.
     */
    @Override
    public String getBaseViewType() {
        return homeViewType;
    }

    /**
     * The only setter for homeViewType, overwriting any earlier value.
     */
    public void setCartViewType(String cartViewType) {
        this.homeViewType=cartViewType;
    }


    /**
     * No-argument constructor; Gson can use it to create the instance before filling fields.
     */
    public HomeGenericModelV2(){}

    /**
     * Shallow copy: lists are assigned by reference, so adding to or removing from a list of the
     * copy changes the source's list too. viewType, featured_item, rowElements, safety_measure,
     * safety_images and icons are not copied and start null in the new entry. A null model throws
     * NullPointerException at the first field read.
     */
    public HomeGenericModelV2(HomeGenericModelV2 model) {
        this.id = model.id;
        this.business_id = model.business_id;
        this.parent_business_id = model.parent_business_id;
        this.contact_mapping_id = model.contact_mapping_id;
        this.title = model.title;
        this.description = model.description;
        this.banner = model.banner;
        this.cta_name = model.cta_name;
        this.action_type = model.action_type;
        this.action_value = model.action_value;
        this.status = model.status;
        this.items_banners = model.items_banners;
        this.items_section = model.items_section;
        this.items_popular = model.items_popular;
        this.items = model.items;
        this.homeViewType = model.homeViewType;
        this.isExternal = model.isExternal;
        this.items = model.items;
        this.active_orders = model.active_orders;
        this.fav_items = model.fav_items;
        this.new_launch = model.new_launch;
        this.promotext = model.promotext;
        this.complete_pct = model.complete_pct;
        this.CTA = model.CTA;
    }


}
