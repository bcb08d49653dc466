/*
 * Describes one menu image as four strings read from JSON: the image path, the owning menu id, a
 * sequence and a status, each with a matching getter and setter.
 */
package com.lanlarix.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MenuImagesModel implements Serializable {
    public String getImagePath() {
        return imagePath;
    }

    public String getMenu_id() {
        return menu_id;
    }

    public String getSequence() {
        return sequence;
    }

    public String getStatus() {
        return status;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setMenu_id(String menu_id) {
        this.menu_id = menu_id;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Expose
    @SerializedName("imagePath")
    private String imagePath;

    @Expose
    @SerializedName("menu_id")
    private String menu_id;

    /**
     * Kept as a string, so any ordering by sequence needs parsing first; comparing the strings
     * directly puts "10" before "2".
     */
    @Expose
    @SerializedName("sequence")
    private String sequence;

    @Expose
    @SerializedName("status")
    private String status;

}
