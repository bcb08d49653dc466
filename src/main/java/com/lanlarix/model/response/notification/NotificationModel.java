/*
 * Holds one notification entry as Gson reads it from JSON, with each exposed field a String bound
 * by its SerializedName key, flags and timestamps such as isExternal and inserted_at included, so
 * callers parse or compare the text themselves. The getters and setters only read and write the
 * fields. The view type reported through ViewTypeItem comes from cartViewType, which no
 * SerializedName binds to a payload key and which setCartViewType fills.
 */
package com.lanlarix.model.response.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlarix.base.ViewTypeItem;

import java.io.Serializable;

public class NotificationModel implements Serializable,ViewTypeItem {

    @Expose
    @SerializedName("notification_center_id")
    private String notification_center_id;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("banner")
    private String banner;

    /**
     * Kept exactly as received, alongside action_value; this class does not check that the two
     * agree with each other.
     */
    @Expose
    @SerializedName("action_type")
    private String action_type;

    @Expose
    @SerializedName("action_value")
    private String action_value;

    @Expose
    @SerializedName("parent_business_id")
    private String parent_business_id;

    @Expose
    @SerializedName("business_id")
    private String business_id;

    @Expose
    @SerializedName("contact_mapping_id")
    private String contact_mapping_id;

    /**
     * Timestamp held as the server's raw text; nothing here parses it, so ordering or formatting
     * is left to the caller.
     */
    @Expose
    @SerializedName("inserted_at")
    private String inserted_at;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("cta_name")
    private String cta_name;

    /**
     * A String, not a boolean, so a check must compare text; Gson's String adapter reads a JSON
     * true or false as "true" or "false".
     */
    @Expose
    @SerializedName("isExternal")
    private String isExternal;

    /**
     * No Gson annotation binds this to a payload key, so the view type is normally set in code
     * through setCartViewType; until then getBaseViewType returns null.
     */
    private String cartViewType;


    public String getNotification_center_id() {
        return notification_center_id;
    }

    public String getStatus() {
        return status;
    }

    public String getBanner() {
        return banner;
    }

    public String getAction_type() {
        return action_type;
    }

    public String getAction_value() {
        return action_value;
    }

    public String getParent_business_id() {
        return parent_business_id;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public String getContact_mapping_id() {
        return contact_mapping_id;
    }

    public String getInserted_at() {
        return inserted_at;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCta_name() {
        return cta_name;
    }

    public String getIsExternal() {
        return isExternal;
    }

    public void setNotification_center_id(String notification_center_id) {
        this.notification_center_id = notification_center_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }

    public void setAction_value(String action_value) {
        this.action_value = action_value;
    }

    public void setParent_business_id(String parent_business_id) {
        this.parent_business_id = parent_business_id;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public void setContact_mapping_id(String contact_mapping_id) {
        this.contact_mapping_id = contact_mapping_id;
    }

    public void setInserted_at(String inserted_at) {
        this.inserted_at = inserted_at;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCta_name(String cta_name) {
        this.cta_name = cta_name;
    }

    public void setIsExternal(String isExternal) {
        this.isExternal = isExternal;
    }

    public void setCartViewType(String cartViewType) {
        this.cartViewType = cartViewType;
    }

    /**
     * Reads cartViewType on each call, so the same instance reports a different view type after
     * each setCartViewType call.
     */
    @Override
    public String getBaseViewType() {
        return cartViewType;
    }
}
