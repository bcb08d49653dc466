/*
 * Inflates store_item_layout into a LocationViewHolder and fills its views from one LocationModel
 * per position. The holder's account selector is hidden for every store, and the distance row
 * shows only when the model has distance text. Logos load through Picasso from the server's image
 * root.
 */
package com.lanlarix.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlarix.R;
import com.lanlarix.base.AppConfig;
import com.lanlarix.cart.LocationViewHolder;
import com.lanlarix.fragment.StoreListFragment;
import com.lanlarix.model.LocationModel;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The brand's stores for the contact-us grid, one LocationViewHolder (store_item_layout) each:
 * name, "locality, city", contact number, veg badge and logo.
 */
public class StoreAdapter extends RecyclerView.Adapter<LocationViewHolder> {

    private Activity activity;
    private List<LocationModel> stores;
    private StoreListFragment fragment;

    public StoreAdapter(Activity activity, List<LocationModel> stores, StoreListFragment fragment) {
        this.activity = activity;
        this.stores = stores;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_item_layout, parent, false);
        return new LocationViewHolder(view, activity);
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        LocationModel store = stores.get(position);
        holder.nameText.setText(store.getName());
        // An empty locality falls back to the full address; otherwise locality and city are
        // joined, so "North" and "Springfield" give "North, Springfield".
        holder.localityText.setText(TextUtils.isEmpty(store.getLocality()) ? store.getAddress() : store.getLocality() + ", " + store.getCity());
        holder.timeText.setText(store.getContactNumber());
        // Only "1" shows the badge; null or any other value hides it.
        holder.vegLayout.setVisibility("1".equals(store.getPureVegetarian()) ? View.VISIBLE : View.GONE);
        // Both branches set visibility, because a reused holder may still show the previous
        // store's distance.
        if (!TextUtils.isEmpty(store.getDistance_text())) {
            holder.distanceText.setText(store.getDistance_text());
            holder.distanceLayout.setVisibility(View.VISIBLE);
        } else {
            holder.distanceLayout.setVisibility(View.GONE);
        }
        holder.selectAccountLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(store.getLogo())) {
            // A logo file name such as "a.png" resolves to BASE_URL + "logos/a.png".
            Picasso.get().load(AppConfig.BASE_URL + "logos/" + store.getLogo()).into(holder.logo);
        }
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }
}
