/*
 * Groups version details by platform, one AppVersionModel for Android and one for iOS under the
 * "android" and "ios" keys.
 */
package com.lanlarix.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VerModel implements Serializable {

    public AppVersionModel getAndroid() {
        return android;
    }

    public AppVersionModel getIos() {
        return ios;
    }

    public void setAndroid(AppVersionModel android) {
        this.android = android;
    }

    public void setIos(AppVersionModel ios) {
        this.ios = ios;
    }

    /**
     * These fields are package-private but still bind, because Gson sets fields by reflection
     * whatever their access.
     */
    @Expose
    @SerializedName("android")
    AppVersionModel android;

    @Expose
    @SerializedName("ios")
    AppVersionModel ios;

}
