/*
 * Inherits keyword storage, the recent list and showResults from SearchActivity and overrides only
 * the request. Its reply can fill several headed sections instead of at most one.
 */
package com.lanlarix.activity;

import com.lanlarix.R;
import com.lanlarix.helper.AppUtil;
import com.lanlarix.helper.retrofit.UenApiClient;
import com.lanlarix.model.MinMaxItemModel;
import com.lanlarix.model.SearchItemResponseModel;
import com.lanlarix.model.response.feed.FeedMenuModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Menu search, second version (extras template_list, isSearch; request 130): the same screen,
 * its results found by searchItemViaStringApi and listed by section.
 */
public class SearchActivityV2 extends SearchActivity {

    @Override
    protected void search(String keyword) {
        UenApiClient.create().searchItemViaStringApi(prefs.getCurrentBusiness().getId(), keyword).enqueue(new Callback<SearchItemResponseModel>() {
            @Override
            public void onResponse(Call<SearchItemResponseModel> call, Response<SearchItemResponseModel> response) {
                List<MinMaxItemModel> sections = new ArrayList<>();
                // Any non-null item list is taken as it is; an empty list or a null body gives no
                // sections, and the "No items found!" toast appears.
                if (response.body() != null && response.body().getItems() != null) {
                    for (FeedMenuModel feedMenuModel : response.body().getItems()) {
                        // Each feed section maps to one list section in reply order; for example,
                        // two sections in the reply give two headed groups.
                        sections.add(section(feedMenuModel.getSectionName(), feedMenuModel.getItems()));
                    }
                }
                showResults(sections);
            }

            @Override
            public void onFailure(Call<SearchItemResponseModel> call, Throwable t) {
                AppUtil.showToast(SearchActivityV2.this, getString(R.string.something_went_wrong));
            }
        });
    }
}
