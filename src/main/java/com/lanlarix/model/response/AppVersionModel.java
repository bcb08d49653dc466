/*
 * Holds one platform's app version pair from JSON, an integer code and a version string, read and
 * written through plain accessors.
 */
package com.lanlarix.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppVersionModel implements Serializable {

    public int getAppCode() {
        return AppCode;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppCode(int appCode) {
        AppCode = appCode;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    /**
     * An int, so a missing "AppCode" key leaves it at 0 rather than null.
     */
    @Expose
    @SerializedName("AppCode")
    private int AppCode;

    @Expose
    @SerializedName("AppVersion")
    private String AppVersion;
}
