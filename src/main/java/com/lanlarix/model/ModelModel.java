/*
 * Row wrapper that carries a list of MenuItemModel plus a view type for ViewTypeItem consumers;
 * cartViewType stays null until setCartViewType.
 */
package com.lanlarix.model;

import com.lanlarix.base.ViewTypeItem;

import java.util.ArrayList;

public class ModelModel implements ViewTypeItem {
    private String cartViewType;
    private ArrayList<MenuItemModel> menuModelArrayList;

    /**
     * Starts with an empty list, so getMenuModelArrayList returns null only after
     * setMenuModelArrayList(null). The getter hands back the list itself, so additions through it
     * change this model.
     */
    public ModelModel() {
        this.menuModelArrayList = new ArrayList<>();
    }

    @Override
    public String getBaseViewType() {
        return cartViewType;
    }

    public ArrayList<MenuItemModel> getMenuModelArrayList() {
        return menuModelArrayList;
    }

    public void setCartViewType(String cartViewType) {
        this.cartViewType = cartViewType;
    }

    public void setMenuModelArrayList(ArrayList<MenuItemModel> menuModelArrayList) {
        this.menuModelArrayList = menuModelArrayList;
    }
}
