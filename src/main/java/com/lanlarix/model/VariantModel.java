/*
 * Carries one item variant as read from JSON, with ids, name, pricing, tax, section, image,
 * description and audit fields, all stored as strings by Gson, plus a quantity counter that has no
 * @Expose or @SerializedName. Getters and setters only read and write the fields, so the object is
 * mutable, and being Serializable it keeps quantity when passed along in serialized form.
 */
package com.lanlarix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VariantModel implements Serializable
{

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("itemName")
    private String itemName;

    /**
     * defaultId is a separate string from id; the class does not check how the two relate.
     */
    @Expose
    @SerializedName("defaultId")
    private String defaultId;

    /**
     * mrp, sp and tax are strings, so arithmetic on prices needs parsing and must allow null when
     * a key is missing.
     */
    @Expose
    @SerializedName("mrp")
    private String mrp;

    @Expose
    @SerializedName("packageValidityDays")
    private String packageValidityDays;

    @Expose
    @SerializedName("sectionId")
    private String sectionId;

    @Expose
    @SerializedName("tax")
    private String tax;

    @Expose
    @SerializedName("sp")
    private String sp;

    /**
     * Kept as the raw string from JSON; no values are validated here.
     */
    @Expose
    @SerializedName("vegNonvegBoth")
    private String vegNonvegBoth;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("createdBy")
    private String createdBy;

    @Expose
    @SerializedName("image")
    private String image;

    /**
     * updatedAt and createdAt are text, not parsed dates, so ordering by them compares strings
     * unless the caller converts them.
     */
    @Expose
    @SerializedName("updatedAt")
    private String updatedAt;

    @Expose
    @SerializedName("createdAt")
    private String createdAt;

    @Expose
    @SerializedName("updatedBy")
    private String updatedBy;

    private int quantity = 0;

    public String getCreatedAt()
    {
        return createdAt;
    }

    public String getCreatedBy()
    {
        return createdBy;
    }

    public String getDefaultId()
    {
        return defaultId;
    }

    public String getDescription()
    {
        return description;
    }

    public String getId()
    {
        return id;
    }

    public String getImage()
    {
        return image;
    }

    public String getItemName()
    {
        return itemName;
    }

    public String getMrp()
    {
        return mrp;
    }

    public String getPackageValidityDays()
    {
        return packageValidityDays;
    }

    public int getQuantity()
    {
        return quantity;
    }

    public String getSectionId()
    {
        return sectionId;
    }

    public String getSp()
    {
        return sp;
    }

    public String getStatus()
    {
        return status;
    }

    public String getTax()
    {
        return tax;
    }

    public String getUpdatedAt()
    {
        return updatedAt;
    }

    public String getUpdatedBy()
    {
        return updatedBy;
    }

    public String getVegNonvegBoth()
    {
        return vegNonvegBoth;
    }

    public void setCreatedAt(String createdAt)
    {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(String createdBy)
    {
        this.createdBy = createdBy;
    }

    public void setDefaultId(String defaultId)
    {
        this.defaultId = defaultId;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setImage(String image)
    {
        this.image = image;
    }

    public void setItemName(String itemName)
    {
        this.itemName = itemName;
    }

    public void setMrp(String mrp)
    {
        this.mrp = mrp;
    }

    public void setPackageValidityDays(String packageValidityDays)
    {
        this.packageValidityDays = packageValidityDays;
    }

    /**
     * Accepts any int, including negatives; no bound is enforced.
     */
    public void setQuantity(int quantity)
    {
        this.quantity = quantity;
    }

    public void setSectionId(String sectionId)
    {
        this.sectionId = sectionId;
    }

    public void setSp(String sp)
    {
        this.sp = sp;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public void setTax(String tax)
    {
        this.tax = tax;
    }

    public void setUpdatedAt(String updatedAt)
    {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedBy(String updatedBy)
    {
        this.updatedBy = updatedBy;
    }

    public void setVegNonvegBoth(String vegNonvegBoth)
    {
        this.vegNonvegBoth = vegNonvegBoth;
    }
}
