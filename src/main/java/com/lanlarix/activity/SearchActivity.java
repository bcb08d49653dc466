package com.lanlarix.activity;

import com.lanlarix.model.MenuItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu search (extra template_list; request 130). WizardMenuItemFragment reads the menu items
 * from here through getMenuItems.
 */
public class SearchActivity extends PlainActivity {

    private List<MenuItemModel> menuItems = new ArrayList<>();

    public SearchActivity() {
        super("Search");
    }

    public List<MenuItemModel> getMenuItems() {
        return menuItems;
    }
}
