/*
 * Holds one entry of a locality list as parsed by Gson: a city, a separate loc_city value, a
 * locality name and its coordinates, all kept as Strings with plain accessors.
 */
package com.lanlarix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LocalitiesModel implements Serializable {
    /**
     * loc_city and city are bound to different JSON keys and stored independently; neither is
     * filled from the other.
     */
    @Expose
    @SerializedName("loc_city")
    private String loc_city;

    /**
     * Coordinates stay as text and are null when their key is absent, so callers must check for
     * null and parse them.
     */
    @Expose
    @SerializedName("latitude")
    private String latitude;

    @Expose
    @SerializedName("longitude")
    private String longitude;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("locality")
    private String locality;

    public String getLoc_city() {
        return loc_city;
    }

    public void setLoc_city(String loc_city) {
        this.loc_city = loc_city;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }
}
