/*
 * Plain holder, not mapped by Gson, that groups a list of MenuItemModel under a section title
 * together with minQty, maxQty, isPPItem and toppingPP strings. Every field starts null, unlike
 * MenuItemModel where minQty and maxQty default to "-1", so callers must set them or handle null.
 * Nothing here checks that minQty is not above maxQty.
 */
package com.lanlarix.model;

import java.io.Serializable;
import java.util.List;

public class MinMaxItemModel implements Serializable {
    private String isPPItem;
    private String maxQty;
    private List<MenuItemModel> menuItemModelList;
    private String minQty;
    private String sectionTitle;
    private String toppingPP;

    public String getIsPPItem() {
        return isPPItem;
    }

    public String getMaxQty() {
        return maxQty;
    }

    public List<MenuItemModel> getMenuItemModelList() {
        return menuItemModelList;
    }

    public String getMinQty() {
        return minQty;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public String getToppingPP() {
        return toppingPP;
    }

    public void setIsPPItem(String isPPItem) {
        this.isPPItem = isPPItem;
    }

    public void setMaxQty(String maxQty) {
        this.maxQty = maxQty;
    }

    public void setMenuItemModelList(List<MenuItemModel> menuItemModelList) {
        this.menuItemModelList = menuItemModelList;
    }

    public void setMinQty(String minQty) {
        this.minQty = minQty;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public void setToppingPP(String toppingPP) {
        this.toppingPP = toppingPP;
    }
}
