package com.lanlarix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The signed-in user, as the login and profile calls return it. id and contactMappingId with
 * token are the credentials most calls send.
 */
public class UserModel implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("contactMappingId")
    private String contactMappingId;

    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("displayName")
    private String displayName;

    public String getId() {
        return id;
    }

    public String getContactMappingId() {
        return contactMappingId;
    }

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public String getDisplayName() {
        return displayName;
    }
}
