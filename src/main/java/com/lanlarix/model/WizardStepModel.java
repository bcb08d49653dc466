/*
 * Holds one wizard step read by Gson: its CTA value, header name and two template ids, one for
 * customisation and one for pizza, all strings.
 */
package com.lanlarix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class WizardStepModel implements Serializable
{

    /**
     * The field and the JSON key are both the upper-case CTA, so the accessors are getCTA and
     * setCTA rather than camel case.
     */
    @Expose
    @SerializedName("CTA")
    private String CTA;

    /**
     * Stored as plain id strings; this class does not resolve them to any template object.
     */
    @Expose
    @SerializedName("customisationTemplateId")
    private String customisationTemplateId;

    @Expose
    @SerializedName("headerName")
    private String headerName;

    @Expose
    @SerializedName("pizzaTemplateId")
    private String pizzaTemplateId;

    public String getCTA()
    {
        return CTA;
    }

    public String getCustomisationTemplateId()
    {
        return customisationTemplateId;
    }

    public String getHeaderName()
    {
        return headerName;
    }

    public String getPizzaTemplateId()
    {
        return pizzaTemplateId;
    }

    public void setCTA(String CTA)
    {
        this.CTA = CTA;
    }

    public void setCustomisationTemplateId(String customisationTemplateId)
    {
        this.customisationTemplateId = customisationTemplateId;
    }

    public void setHeaderName(String headerName)
    {
        this.headerName = headerName;
    }

    public void setPizzaTemplateId(String pizzaTemplateId)
    {
        this.pizzaTemplateId = pizzaTemplateId;
    }
}
