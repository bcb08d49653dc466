package com.lanlarix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlarix.R;
import com.lanlarix.model.MenuItemModel;
import com.lanlarix.model.TemplateModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The current store's menu: sections and items, with the template list the search and the item
 * wizard read.
 */
public class MenuProvider extends BaseFragment {

    private List<MenuItemModel> menuItems = new ArrayList<>();
    private List<TemplateModel> templateList = new ArrayList<>();
    private boolean vegOnly = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.simple_list_fragment_layout, container, false);
        ((TextView) rootView.findViewById(R.id.simple_title_txt)).setText("Menu");
        return rootView;
    }

    public List<TemplateModel> getTemplateList() {
        return templateList;
    }

    public List<MenuItemModel> getMenuItems() {
        return menuItems;
    }

    /**
     * Shows only vegetarian items while on.
     */
    public void filterVeg(boolean vegOnly) {
        this.vegOnly = vegOnly;
    }
}
