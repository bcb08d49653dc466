/*
 * Adds a "menu_images" list of MenuImagesModel entries to the common BaseResponseModel fields.
 */
package com.lanlarix.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Unlike most sibling responses, this class does not declare Serializable itself.
 */
public class MenuImagesResponseModel extends BaseResponseModel{

    public List<MenuImagesModel> getMenu_images() {
        return menu_images;
    }

    public void setMenu_images(List<MenuImagesModel> menu_images) {
        this.menu_images = menu_images;
    }

    @Expose
    @SerializedName("menu_images")
    private List<MenuImagesModel> menu_images;
}
