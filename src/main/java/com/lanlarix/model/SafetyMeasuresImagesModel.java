/*
 * Holds one image record tied to a business, filled by Gson from the JSON keys businessId, id,
 * imagePath and status, and Serializable so it can be passed as a whole object. All four values,
 * status included, stay plain strings, so any parsing or comparison is left to the caller.
 */
package com.lanlarix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class SafetyMeasuresImagesModel implements Serializable
{

    @Expose
    @SerializedName("businessId")
    private String businessId;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("imagePath")
    private String imagePath;

    @Expose
    @SerializedName("status")
    private String status;

    public String getBusinessId()
    {
        return businessId;
    }

    public void setBusinessId(String businessId)
    {
        this.businessId = businessId;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getImagePath()
    {
        return imagePath;
    }

    public void setImagePath(String imagePath)
    {
        this.imagePath = imagePath;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }
}
