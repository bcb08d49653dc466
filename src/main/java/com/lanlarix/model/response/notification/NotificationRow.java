/*
 * Wraps the "user_notification" JSON array as a list of NotificationModel; the field stays null
 * when the key is absent, so callers check it before iterating.
 */
package com.lanlarix.model.response.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NotificationRow implements Serializable {
    @Expose
    @SerializedName("user_notification")
    private List<NotificationModel> user_notification;

    public List<NotificationModel> getUser_notification() {
        return user_notification;
    }

    public void setUser_notification(List<NotificationModel> user_notification) {
        this.user_notification = user_notification;
    }
}
