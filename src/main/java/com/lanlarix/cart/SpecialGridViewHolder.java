/*
 * Row that hosts a nested two-column grid of outlets. The constructor gives the inner RecyclerView
 * a GridLayoutManager with span 2, and bindLocations builds a SpecialStoreGridAdapter over the
 * list, passing the LocationSelectionFragment on as its listener.
 */
package com.lanlarix.cart;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlarix.R;
import com.lanlarix.adapter.SpecialStoreGridAdapter;
import com.lanlarix.fragment.LocationSelectionFragment;
import com.lanlarix.model.LocationModel;

import java.util.List;

public class SpecialGridViewHolder extends RecyclerView.ViewHolder {

    private androidx.fragment.app.FragmentActivity activity;
    private LocationSelectionFragment listener;
    private RecyclerView recyclerView;

    public SpecialGridViewHolder(androidx.fragment.app.FragmentActivity activity, View view , LocationSelectionFragment listener) {
        super(view);

        this.activity = activity;
        this.listener = listener;

        recyclerView = (RecyclerView) view.findViewById(R.id.special_grid_reccycler);

        recyclerView.setLayoutManager(new GridLayoutManager(activity,2));
    }

    public void bindLocations(List<LocationModel> locationModelList) {

        // A null or empty list leaves whatever adapter was set before; each non-empty bind creates
        // a new adapter.
        if (locationModelList != null && locationModelList.size() > 0) {

            SpecialStoreGridAdapter specialStoreGridAdapter = new SpecialStoreGridAdapter(activity,locationModelList,listener);
            recyclerView.setAdapter(specialStoreGridAdapter);

        }
    }
}
