/*
 * Wraps a JSON object whose outlets array Gson parses into a list of LocalitiesModel entries.
 */
package com.lanlarix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LocalityResponse implements Serializable {

    /**
     * Stays null, not empty, when the response has no outlets key.
     */
    @Expose
    @SerializedName("outlets")
    private List<LocalitiesModel> outlets;

    public List<LocalitiesModel> getOutlets() {
        return outlets;
    }

    public void setOutlets(List<LocalitiesModel> outlets) {
        this.outlets = outlets;
    }
}
