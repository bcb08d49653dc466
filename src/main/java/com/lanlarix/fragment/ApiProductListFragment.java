/*
 * Fills the inherited menu sections either from a section list passed in the arguments or from
 * getMenuSectionsApi for the current store. It then fetches the items of each section that arrived
 * without any. showMenu runs once after the sections are added and again after each section's
 * items arrive, so the list fills in as answers come back.
 */
package com.lanlarix.fragment;

import com.lanlarix.helper.retrofit.UenApiClient;
import com.lanlarix.model.MenuSectionModel;
import com.lanlarix.model.response.MenuItemResponseModel;
import com.lanlarix.model.response.MenuSectionResponseModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Menu sections and their items, from home or from MenuSectionActivity ("menu_section_list"):
 * the sections from getMenuSectionsApi (or that argument), each section's items from
 * getMenuItemsApi. Shown, filtered and added to the cart as the menu (MenuProvider) does.
 */
public class ApiProductListFragment extends MenuProvider {

    @Override
    protected void loadMenu() {
        // A section list in the arguments wins, and no request is made for sections.
        if (getArguments() != null && getArguments().getSerializable("menu_section_list") != null) {
            showSections((List<MenuSectionModel>) getArguments().getSerializable("menu_section_list"));
            return;
        }
        // prefs is set in the inherited onCreateView before it calls loadMenu, so the store id is
        // available here.
        UenApiClient.create().getMenuSectionsApi(prefs.getCurrentBusiness().getId()).enqueue(new Callback<MenuSectionResponseModel>() {
            @Override
            public void onResponse(Call<MenuSectionResponseModel> call, Response<MenuSectionResponseModel> response) {
                if (response.body() != null && response.body().getSectionList() != null) {
                    showSections(response.body().getSectionList());
                } else {
                    // With no body or no section list, the menu is still drawn so that the empty
                    // text appears.
                    showMenu();
                }
            }

            @Override
            public void onFailure(Call<MenuSectionResponseModel> call, Throwable t) {
                showMenu();
            }
        });
    }

    private void showSections(List<MenuSectionModel> sectionList) {
        sections.addAll(sectionList);
        // The first draw happens before any items are fetched: a section without items shows its
        // title with an empty item list.
        showMenu();
        for (final MenuSectionModel section : sectionList) {
            // Only sections that arrived without items are requested, one call each. Answers can
            // land in any order, and each one redraws the whole list.
            if (section.getMenuItemModelList() == null) {
                UenApiClient.create().getMenuItemsApi(section.getId()).enqueue(new Callback<MenuItemResponseModel>() {
                    @Override
                    public void onResponse(Call<MenuItemResponseModel> call, Response<MenuItemResponseModel> response) {
                        if (response.body() != null) {
                            // The server's rows become the section's items. If those rows are
                            // null, the section stays empty.
                            section.setMenuItemModelList(response.body().getRows());
                            showMenu();
                        }
                    }

                    // On failure the section keeps no items and no message is shown.
                    @Override
                    public void onFailure(Call<MenuItemResponseModel> call, Throwable t) {
                    }
                });
            }
        }
    }
}
