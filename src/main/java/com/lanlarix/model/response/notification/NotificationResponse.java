/*
 * Top-level notification response: Gson reads the JSON object under "rows" into a NotificationRow,
 * whose list holds the NotificationModel entries.
 */
package com.lanlarix.model.response.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlarix.model.response.BaseResponseModel;

import java.io.Serializable;

public class NotificationResponse extends BaseResponseModel implements Serializable {
    @Expose
    @SerializedName("rows")
    private NotificationRow rows;

    public NotificationRow getRows() {
        return rows;
    }

    public void setRows(NotificationRow rows) {
        this.rows = rows;
    }
}
