/*
 * Keeps the address list and the settings it was built with, and passes those settings unchanged
 * to every DeliveryAddressViewHolder it creates; binding only gives the holder the address at that
 * position. The list is held by reference, so changes to it appear only after the caller notifies
 * the adapter.
 */
package com.lanlarix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlarix.R;
import com.lanlarix.cart.DeliveryAddressViewHolder;
import com.lanlarix.fragment.AddressListFragment;
import com.lanlarix.model.AddressModel;
import com.lanlarix.model.LocalityListModel;

import java.util.List;

/**
 * Saved addresses, one DeliveryAddressViewHolder (address_item_layout) per address.
 */
public class AddressAdapter extends RecyclerView.Adapter<DeliveryAddressViewHolder> {

    private Activity activity;
    private List<AddressModel> addresses;
    private FragmentManager fragmentManager;
    /**
     * The same for every row, since both flags come from the constructor and never change here.
     */
    private boolean selectable, isNewFlow;
    private AddressListFragment fragment;
    private List<LocalityListModel> localities;

    public AddressAdapter(Activity activity, List<AddressModel> addresses, FragmentManager fragmentManager, boolean selectable,
                          AddressListFragment fragment, boolean isNewFlow, List<LocalityListModel> localities) {
        this.activity = activity;
        this.addresses = addresses;
        this.fragmentManager = fragmentManager;
        this.selectable = selectable;
        this.fragment = fragment;
        this.isNewFlow = isNewFlow;
        this.localities = localities;
    }

    @NonNull
    @Override
    public DeliveryAddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_item_layout, parent, false);
        // Shared state is handed over once, when the holder is created; RecyclerView reuses
        // holders, so anything specific to one address must be set in bind.
        return new DeliveryAddressViewHolder(view, activity, fragmentManager, selectable, fragment, isNewFlow, localities);
    }

    @Override
    public void onBindViewHolder(@NonNull DeliveryAddressViewHolder holder, int position) {
        holder.bind(addresses.get(position));
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return addresses.size();
    }
}
