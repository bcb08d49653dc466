package com.lanlarix.helper.home;

import com.lanlarix.model.MenuItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Template lookups over the menu's items.
 */
public class HomeTemplateUtil {
    /**
     * A template is an entry of the list with that templateId that carries its items under
     * "template" (the shape of TemplateModel). Returns those items, or an empty list when no such
     * entry exists.
     */
    public static List<MenuItemModel> getTemplateIfExists(String templateId, List<MenuItemModel> items) {
        if (items != null) {
            for (MenuItemModel item : items) {
                if (item.getTemplate() != null && item.getTemplateId() != null && item.getTemplateId().equals(templateId)) {
                    return item.getTemplate();
                }
            }
        }
        return new ArrayList<>();
    }
}
