/*
 * Pairs a template id with its list of MenuItemModel entries, both read by Gson from the keys
 * template and templateId; the list is null when the JSON omits it.
 */
package com.lanlarix.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class TemplateModel implements Serializable
{

    @Expose
    @SerializedName("template")
    private List<MenuItemModel> template;

    @Expose
    @SerializedName("templateId")
    private String templateId;

    public List<MenuItemModel> getTemplate()
    {
        return template;
    }

    public String getTemplateId()
    {
        return templateId;
    }

    public void setTemplate(List<MenuItemModel> template)
    {
        this.template = template;
    }

    public void setTemplateId(String templateId)
    {
        this.templateId = templateId;
    }
}
