/*
 * Binds a list of LocationModel items to HeaderViewHolder cells; each holder receives the activity
 * and LocationSelectionFragment, and its bind method fills the cell.
 */
package com.lanlarix.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlarix.R;
import com.lanlarix.fragment.LocationSelectionFragment;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.helper.logs.BLog;
import com.lanlarix.model.LocationModel;
import com.lanlarix.cart.HeaderViewHolder;

import java.util.List;

public class SpecialStoreGridAdapter extends RecyclerView.Adapter<HeaderViewHolder> {

    private List<LocationModel> locations;
    private FragmentActivity activity;
    private LocationSelectionFragment listener;

    public SpecialStoreGridAdapter(FragmentActivity activity, List<LocationModel> items, LocationSelectionFragment listener) {
        this.locations = items;
        this.activity = activity;
        this.listener = listener;
        UenPreferences preferences = new UenPreferences(activity);
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with no parent, so layout params on the layout's root are dropped and
        // RecyclerView supplies its own defaults.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.special_store_item_layout, null);

        return new HeaderViewHolder(v, activity, listener);
    }

    @Override
    public void onBindViewHolder(HeaderViewHolder holder, int position) {
        LocationModel location = locations.get(position);
        BLog.e("SpecialGridItem", "position - " + position);
        BLog.e("SpecialGridItem", "object - " + location);
        // A null entry is skipped, so that holder keeps the content of its previous binding.
        if(location != null) {
            holder.bind(location);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero cells.
        if(locations == null)
            return 0;
        else
            return locations.size();
    }


}
