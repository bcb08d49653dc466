/*
 * Holds one template section read by Gson: a header, minimum and maximum quantity, template id and
 * the isPPItem and toppingPP values, all as strings under JSON keys equal to the field names.
 */
package com.lanlarix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class TemplateModelV2 implements Serializable
{
    @Expose
    @SerializedName("headerName")
    private String headerName;

    /**
     * minQty and maxQty arrive as strings, so any numeric bound check must parse them first and
     * handle null or non-numeric text.
     */
    @Expose
    @SerializedName("minQty")
    private String minQty;

    @Expose
    @SerializedName("maxQty")
    private String maxQty;

    @Expose
    @SerializedName("templateId")
    private String templateId;

    /**
     * Kept as raw strings; the class does not turn them into booleans or numbers, and any missing
     * key leaves null.
     */
    @Expose
    @SerializedName("isPPItem")
    private String isPPItem;

    @Expose
    @SerializedName("toppingPP")
    private String toppingPP;

    public String getHeaderName()
    {
        return headerName;
    }

    public String getMinQty()
    {
        return minQty;
    }

    public String getMaxQty()
    {
        return maxQty;
    }

    public String getTemplateId()
    {
        return templateId;
    }

    public void setHeaderName(String headerName)
    {
        this.headerName = headerName;
    }

    public void setMinQty(String minQty)
    {
        this.minQty = minQty;
    }

    public void setMaxQty(String maxQty)
    {
        this.maxQty = maxQty;
    }

    public void setTemplateId(String templateId)
    {
        this.templateId = templateId;
    }

    public String getIsPPItem()
    {
        return isPPItem;
    }

    public String getToppingPP()
    {
        return toppingPP;
    }

    public void setIsPPItem(String isPPItem)
    {
        this.isPPItem = isPPItem;
    }

    public void setToppingPP(String toppingPP)
    {
        this.toppingPP = toppingPP;
    }
}
