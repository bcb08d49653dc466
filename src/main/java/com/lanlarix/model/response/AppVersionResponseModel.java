/*
 * Wraps a version reply: BaseResponseModel's common fields plus a "ver" object, which VerModel
 * splits into Android and iOS entries.
 */
package com.lanlarix.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppVersionResponseModel extends BaseResponseModel implements Serializable {

    @Expose
    @SerializedName("ver")
    private VerModel ver;

    public VerModel getVer() {
        return ver;
    }

    public void setVer(VerModel ver) {
        this.ver = ver;
    }
}
