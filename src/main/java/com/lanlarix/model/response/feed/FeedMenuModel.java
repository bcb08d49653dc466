/*
 * Holds one menu section of a feed: its id, name, image and the MenuItemModel entries it lists,
 * filled by Gson from the keys in the @SerializedName annotations. None of these fields carries
 * @Expose, so a Gson instance set to serialize only exposed fields leaves all of them null.
 */
package com.lanlarix.model.response.feed;

import com.google.gson.annotations.SerializedName;
import com.lanlarix.model.MenuItemModel;

import java.io.Serializable;
import java.util.List;

public class FeedMenuModel implements Serializable {

    @SerializedName("image")
    private String image;
    @SerializedName("items")
    private List<MenuItemModel> items;
    @SerializedName("sectionId")
    private String sectionId;
    @SerializedName("sectionName")
    private String sectionName;

    public String getImage() {
        return image;
    }

    public List<MenuItemModel> getItems() {
        return items;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setItems(List<MenuItemModel> items) {
        this.items = items;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }
}
