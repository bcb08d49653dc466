/*
 * Gathers one wizard section for display: a WizardStepModel plus the section title, quantity
 * bounds, template id and the isPPItem and toppingPP strings. Its string fields repeat those of
 * TemplateModelV2, with sectionTitle where that class has headerName. It carries no Gson
 * annotations.
 */
package com.lanlarix.model;

import java.io.Serializable;

@SuppressWarnings("unused")
public class WizardMenuModel implements Serializable
{
    /**
     * Null until setWizardStepModel is called; nothing here requires it to be set before the other
     * fields.
     */
    private WizardStepModel wizardStepModel;
    private String sectionTitle;
    private String minQty;
    private String maxQty;
    private String templateId;
    private String isPPItem;
    private String toppingPP;

    public String getIsPPItem()
    {
        return isPPItem;
    }

    public String getMaxQty()
    {
        return maxQty;
    }

    public String getMinQty()
    {
        return minQty;
    }

    public String getSectionTitle()
    {
        return sectionTitle;
    }

    public String getTemplateId()
    {
        return templateId;
    }

    public String getToppingPP()
    {
        return toppingPP;
    }

    public WizardStepModel getWizardStepModel()
    {
        return wizardStepModel;
    }

    public void setIsPPItem(String isPPItem)
    {
        this.isPPItem = isPPItem;
    }

    public void setMaxQty(String maxQty)
    {
        this.maxQty = maxQty;
    }

    public void setMinQty(String minQty)
    {
        this.minQty = minQty;
    }

    public void setSectionTitle(String sectionTitle)
    {
        this.sectionTitle = sectionTitle;
    }

    public void setTemplateId(String templateId)
    {
        this.templateId = templateId;
    }

    public void setToppingPP(String toppingPP)
    {
        this.toppingPP = toppingPP;
    }

    public void setWizardStepModel(WizardStepModel wizardStepModel)
    {
        this.wizardStepModel = wizardStepModel;
    }
}
