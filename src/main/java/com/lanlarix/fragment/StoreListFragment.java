/*
 * Shows the stores in a two-column grid. onCreate caches the activity, a self reference and
 * preferences. onCreateView then inflates the layout, binds the recycler and loader in
 * setupRecycler and calls fetchStores. fetchStores requests all stores for the stored user's phone
 * and, when the result is non-empty, builds a StoreAdapter with this fragment as its third
 * argument.
 */
package com.lanlarix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlarix.R;
import com.lanlarix.adapter.StoreAdapter;
import com.lanlarix.helper.AppUtil;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.helper.retrofit.UenApiClient;
import com.lanlarix.model.response.location.SpecialStoreResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoreListFragment extends BaseFragment {

    private RecyclerView storesRecycler;
    private View rootView;
    /**
     * Holds this fragment so the anonymous Callback, where "this" means the callback, can pass the
     * fragment to StoreAdapter.
     */
    private StoreListFragment self;
    private StoreAdapter storeAdapter;
    private UenPreferences preferences;
    private Activity activity;
    private LinearLayout gifLayout;

    /**
     * Must run before fetchStores, which uses gifLayout and storesRecycler.
     */
    private void setupRecycler() {
        gifLayout = rootView.findViewById(R.id.gif_ll);
        storesRecycler = rootView.findViewById(R.id.contact_us_recycler);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        storesRecycler.setLayoutManager(layoutManager);
    }

    /**
     * Returns without showing the loader when there is no connection. A null body, a null store
     * list or an empty list sets no new adapter and shows no message, so any adapter set earlier
     * stays in place.
     */
    public void fetchStores() {
        if (!AppUtil.check_internet(activity, true, false)) {
            return;
        }
        gifLayout.setVisibility(View.VISIBLE);
        Call<SpecialStoreResponse> call = UenApiClient.create().getAllStoresApi("5921", preferences.getUserData().getPhone(),"");
        call.enqueue(new Callback<SpecialStoreResponse>() {
            @Override
            public void onResponse(Call<SpecialStoreResponse> call, Response<SpecialStoreResponse> response) {
                gifLayout.setVisibility(View.GONE);
                if (response != null && response.body() != null) {
                    SpecialStoreResponse storeResponse = response.body();
                    if (storeResponse != null) {
                        // Only a list with at least one store replaces the adapter.
                        if (storeResponse.getStores() != null && storeResponse.getStores().size() > 0) {
                            storeAdapter = new StoreAdapter(activity, storeResponse.getStores(), self);
                            storesRecycler.setAdapter(storeAdapter);
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<SpecialStoreResponse> call, Throwable t) {
                // On failure the spinner is hidden and the failure told only while attached.
                // onResponse hides it unconditionally.
                if (activity != null && isAdded()) {
                    gifLayout.setVisibility(View.GONE);
                    AppUtil.showToast(activity, getString(R.string.something_went_wrong));
                }
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        self = this;
        preferences = new UenPreferences(activity);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.contactus_fragment_layout, container, false);
        setupRecycler();
        fetchStores();
        return rootView;
    }

}
