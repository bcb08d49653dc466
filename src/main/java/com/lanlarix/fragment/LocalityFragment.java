/*
 * Titles the screen with the "locality" argument, or "Localities" without one. It then fills a
 * plain list with the getLoc_city text of each outlet that getLocalities returns. The request is
 * made each time the view is created, and a failure shows a toast.
 */
package com.lanlarix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlarix.R;
import com.lanlarix.helper.AppUtil;
import com.lanlarix.helper.retrofit.UenApiClient;
import com.lanlarix.model.LocalitiesModel;
import com.lanlarix.model.LocalityResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The brand's localities (getLocalities), one "Locality, City" line each, under the locality the
 * deep link carries.
 */
public class LocalityFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.locality_fragment_layout, container, false);
        // Captured before the call so that the callbacks use it instead of calling getActivity
        // later.
        final Activity activity = getActivity();
        final ListView localityList = rootView.findViewById(R.id.locality_list);
        // With no arguments or no "locality" key this is null, which gives the default title.
        String locality = getArguments() != null ? getArguments().getString("locality") : null;
        ((TextView) rootView.findViewById(R.id.locality_title_txt)).setText(locality != null ? locality : "Localities");
        UenApiClient.create().getLocalities("5921").enqueue(new Callback<LocalityResponse>() {
            @Override
            public void onResponse(Call<LocalityResponse> call, Response<LocalityResponse> response) {
                // An empty body or a null outlet list leaves this empty, and the empty list still
                // replaces the adapter.
                List<String> names = new ArrayList<>();
                if (response.body() != null && response.body().getOutlets() != null) {
                    for (LocalitiesModel model : response.body().getOutlets()) {
                        // One line per outlet in the server's order, with duplicates kept.
                        names.add(model.getLoc_city());
                    }
                }
                localityList.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
            }

            @Override
            public void onFailure(Call<LocalityResponse> call, Throwable t) {
                // Nothing is listed on failure, only the generic message.
                AppUtil.showToast(activity, activity.getString(R.string.something_went_wrong));
            }
        });
        return rootView;
    }
}
