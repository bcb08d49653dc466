/*
 * Pairs a locality id with its display name, either parsed by Gson or built directly in code.
 */
package com.lanlarix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LocalityListModel implements Serializable {

    /**
     * Gson can use this no-argument constructor when parsing, then fills the fields by key.
     */
    public LocalityListModel() {
    }

    /**
     * Builds an entry without JSON; for example, new LocalityListModel("12", "North") gives id
     * "12" and name "North".
     */
    public LocalityListModel(String localityId, String localityName) {
        this.localityId = localityId;
        this.localityName = localityName;
    }

    @Expose
    @SerializedName("localityId")
    private String localityId;

    @Expose
    @SerializedName("localityName")
    private String localityName;

    public String getLocalityId() {
        return localityId;
    }

    public void setLocalityId(String localityId) {
        this.localityId = localityId;
    }

    public String getLocalityName() {
        return localityName;
    }

    public void setLocalityName(String localityName) {
        this.localityName = localityName;
    }
}
