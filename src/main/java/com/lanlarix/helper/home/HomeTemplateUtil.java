package com.lanlarix.helper.home;

import com.lanlarix.model.MenuItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Template lookups over the menu's items.
 */
public class HomeTemplateUtil {
    /**
     * An item carries the add-ons of its templates under "template", each with its templateId.
     * Returns the add-ons of that templateId from the first item that has any, or an empty list
     * when no item carries the template.
     */
    public static List<MenuItemModel> getTemplateIfExists(String templateId, List<MenuItemModel> items) {
        List<MenuItemModel> addOns = new ArrayList<>();
        if (items != null) {
            for (MenuItemModel item : items) {
                if (item.getTemplate() != null) {
                    for (MenuItemModel addOn : item.getTemplate()) {
                        if (templateId.equals(addOn.getTemplateId())) {
                            addOns.add(addOn);
                        }
                    }
                }
                if (!addOns.isEmpty()) {
                    break;
                }
            }
        }
        return addOns;
    }
}
