/*
 * Builds on the plain screen. onCreate turns each template in the launch extras into a bare
 * MenuItemModel, adds a RecyclerView beside the text view and wires the search button. A search
 * stores the keyword, rewrites the text view with every recent search from the database, then asks
 * the server for the current business's items. The reply becomes at most one section, which
 * showResults hands to MenuItemAdapter. search, section and showResults are protected so
 * SearchActivityV2 can replace only the request.
 */
package com.lanlarix.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlarix.R;
import com.lanlarix.adapter.MenuItemAdapter;
import com.lanlarix.database.DatabaseUtil;
import com.lanlarix.helper.AppUtil;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.helper.retrofit.UenApiClient;
import com.lanlarix.model.MenuItemModel;
import com.lanlarix.model.MinMaxItemModel;
import com.lanlarix.model.RecentSearchModel;
import com.lanlarix.model.TemplateModel;
import com.lanlarix.model.response.MenuItemResponseModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Menu search (extra template_list; request 130). A keyword finds the store's items
 * (getSearchItemApi), listed below with their minus and plus; the keywords are kept as recent
 * searches in the database. WizardMenuItemFragment reads the templates' add-ons from here through
 * getMenuItems.
 */
public class SearchActivity extends PlainActivity {

    /**
     * Holds only the template stubs made in onCreate; search results never go here. It stays empty
     * when the template_list extra is absent.
     */
    private List<MenuItemModel> menuItems = new ArrayList<>();
    /**
     * Set in onCreate before the button can be pressed; search reads the current business id from
     * it.
     */
    protected UenPreferences prefs;
    private RecyclerView resultRecycler;

    public SearchActivity() {
        super("Search");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new UenPreferences(this);
        List<TemplateModel> templateList = (List<TemplateModel>) getIntent().getSerializableExtra("template_list");
        if (templateList != null) {
            for (TemplateModel templateModel : templateList) {
                MenuItemModel menuItemModel = new MenuItemModel();
                menuItemModel.setTemplate(templateModel.getTemplate());
                menuItems.add(menuItemModel);
            }
        }
        // The list is appended as the last child of plain_txt's parent, after the views the layout
        // already has.
        resultRecycler = new RecyclerView(this);
        resultRecycler.setLayoutManager(new LinearLayoutManager(this));
        ((ViewGroup) plainText.getParent()).addView(resultRecycler);
        showRecentSearches();
        showInput("Item name", "Search", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String keyword = plainEdit.getText().toString().trim();
                if (keyword.isEmpty()) {
                    AppUtil.showToast(SearchActivity.this, "Please enter an item name");
                    return;
                }
                // The keyword doubles as the record's id, so repeating a keyword gives a record
                // with the same id as before.
                RecentSearchModel recentSearchModel = new RecentSearchModel(keyword);
                recentSearchModel.setId(keyword);
                DatabaseUtil.addRecentSearchToDb(recentSearchModel);
                // This runs before the request, so the new keyword is listed even if the search
                // then fails.
                showRecentSearches();
                search(keyword);
            }
        });
    }

    private void showRecentSearches() {
        StringBuilder recent = new StringBuilder("Recent searches:");
        for (RecentSearchModel recentSearchModel : DatabaseUtil.getAllRecentSearchesFromDb()) {
            recent.append("\n").append(recentSearchModel.getItemName());
        }
        plainText.setText(recent);
    }

    protected void search(String keyword) {
        // The search needs a current business in prefs, because its id is read with no null check;
        // the id limits results to that store.
        UenApiClient.create().getSearchItemApi(prefs.getCurrentBusiness().getId(), keyword).enqueue(new Callback<MenuItemResponseModel>() {
            @Override
            public void onResponse(Call<MenuItemResponseModel> call, Response<MenuItemResponseModel> response) {
                List<MinMaxItemModel> sections = new ArrayList<>();
                // A null body (for example from an HTTP error) or a missing or empty rows list
                // gives no section, so showResults shows the toast.
                if (response.body() != null && response.body().getRows() != null && !response.body().getRows().isEmpty()) {
                    sections.add(section("Search results", response.body().getRows()));
                }
                showResults(sections);
            }

            @Override
            public void onFailure(Call<MenuItemResponseModel> call, Throwable t) {
                // On a network failure the earlier results stay on screen.
                AppUtil.showToast(SearchActivity.this, getString(R.string.something_went_wrong));
            }
        });
    }

    protected MinMaxItemModel section(String title, List<MenuItemModel> items) {
        MinMaxItemModel minMaxItemModel = new MinMaxItemModel();
        minMaxItemModel.setSectionTitle(title);
        minMaxItemModel.setMenuItemModelList(items);
        return minMaxItemModel;
    }

    protected void showResults(List<MinMaxItemModel> sections) {
        // The empty case still falls through, so the adapter is replaced and earlier results are
        // cleared.
        if (sections.isEmpty()) {
            AppUtil.showToast(this, "No items found!");
        }
        resultRecycler.setAdapter(new MenuItemAdapter(this, sections, this, null, null));
    }

    /**
     * This returns the field itself, so a caller's changes to the list show up here too.
     */
    public List<MenuItemModel> getMenuItems() {
        return menuItems;
    }
}
