/*
 * Renders a mixed list of location-selection rows. Each SpecialStoreSelectionModel's type field
 * picks both the holder created in onCreateViewHolder and the cast done in onBindViewHolder, so
 * the two switches must list the same types. Header rows show text, and main rows hand their
 * locations to a nested grid holder. Favourite rows are built by addLocationViews. GPS and QR rows
 * become actions that ask LocationSelectionFragment for a location or open the scanner. Tapping a
 * favourite goes through LocationClickListener, which may first ask for a car number, then calls
 * selectLocation to save the business, reset cart and home state and open the home screen.
 */
package com.lanlarix.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nex3z.flowlayout.FlowLayout;
import com.lanlarix.R;
import com.lanlarix.activity.HomeActivity;
import com.lanlarix.database.DatabaseUtil;
import com.lanlarix.fragment.CarNumberSheet;
import com.lanlarix.fragment.LocationSelectionFragment;
import com.lanlarix.helper.AppUtil;
import com.lanlarix.helper.NavigateUtil;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.helper.logs.BLog;
import com.lanlarix.model.LocationModel;
import com.lanlarix.model.SpecialStoreSelectionModel;
import com.lanlarix.cart.ActionViewHolder;
import com.lanlarix.cart.CloudViewHolder;
import com.lanlarix.cart.LocationHeaderViewHolder;
import com.lanlarix.cart.SpecialGridViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LocationListAdapter extends RecyclerView.Adapter {


    /**
     * Each element's type has to be one of the five types handled in the switches; any other type
     * gets no holder.
     */
    private ArrayList<SpecialStoreSelectionModel> items;
    /**
     * Package-private, like preferences, so LocationClickListener can finish the activity and read
     * the order type and car number.
     */
    FragmentActivity activity;
    UenPreferences preferences;
    /**
     * Receives GPS requests, is passed to the grid holders, and supplies the source that
     * selectLocation uses to choose how to go home.
     */
    private LocationSelectionFragment listener;

    public LocationListAdapter(ArrayList<SpecialStoreSelectionModel> items, FragmentActivity activity, LocationSelectionFragment listener) {
        this.items = items;
        this.activity = activity;
        this.listener = listener;
        int count = items.size();
        preferences = new UenPreferences(activity);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        BLog.e("SP", "VM:: pos - "+position);
        // The row type comes straight from the model, so the RecyclerView requests holders through
        // the switch in onCreateViewHolder.
        return items.get(position).type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SpecialStoreSelectionModel main = items.get(position);

        if (main != null) {
            // Each case casts the holder to the class onCreateViewHolder built for that type; a
            // mismatch between the two switches would throw ClassCastException here.
            switch (main.type) {
                case SpecialStoreSelectionModel.HEADER_TYPE:
                    ((LocationHeaderViewHolder) holder)
                            .getTitle().setText(main.text);
                    break;
                case SpecialStoreSelectionModel.MAIN_TYPE:
                    ((SpecialGridViewHolder) holder).bindLocations(main.getLocationModels());
                    break;
                case SpecialStoreSelectionModel.FAV_TYPE:
                    List<LocationModel> locations = main.getLocationModels();
                    CloudViewHolder cloudHolder = (CloudViewHolder)holder;
                    // Favourite rows are rebuilt from scratch on every bind by addLocationViews.
                    addLocationViews(locations, cloudHolder.getFlowLayout(), cloudHolder.getListLayout());
                    break;
                case SpecialStoreSelectionModel.GPS_TYPE:
                    // GPS and QR rows share ActionViewHolder and the same icon, hide the cart,
                    // address and chevron views, and differ only in text and click action.
                    ActionViewHolder gpsHolder = ((ActionViewHolder)holder);
                    gpsHolder.getFont().setText(activity.getString(R.string.fa_bullseye));
                    gpsHolder.getCartDiv().setVisibility(View.GONE);
                    gpsHolder.getLogoName().setText(main.text);
                    gpsHolder.getAddress().setVisibility(View.GONE);
                    gpsHolder.getRightChevron().setVisibility(View.GONE);
                    // The click listener is set again on every bind, so a recycled holder always
                    // carries the action of its current row.
                    gpsHolder.getCartItemLl().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.requestLocation();
                        }
                    });
                    break;
                case SpecialStoreSelectionModel.QR_CODE_TYPE:
                    ActionViewHolder qrCodeHolder = ((ActionViewHolder)holder);
                    qrCodeHolder.getFont().setText(activity.getString(R.string.fa_bullseye));
                    qrCodeHolder.getCartDiv().setVisibility(View.GONE);
                    qrCodeHolder.getLogoName().setText(main.text);
                    qrCodeHolder.getAddress().setVisibility(View.GONE);
                    qrCodeHolder.getRightChevron().setVisibility(View.GONE);
                    qrCodeHolder.getCartItemLl().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NavigateUtil.navigateToQrCodeScannerActivity(activity);
                        }
                    });
                    break;
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case SpecialStoreSelectionModel.HEADER_TYPE:
                return new LocationHeaderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.location_header_item_layout, parent, false));
            case SpecialStoreSelectionModel.MAIN_TYPE:
                return new SpecialGridViewHolder(activity, LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.special_store_grid_recycler_layout, parent, false), listener);
            case SpecialStoreSelectionModel.FAV_TYPE:
                return new CloudViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.location_cloud_layout, parent, false));
            case SpecialStoreSelectionModel.GPS_TYPE:
                return new ActionViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.location_gps_item_layout, parent, false));
            case SpecialStoreSelectionModel.QR_CODE_TYPE:
                return new ActionViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.location_qrcode_item_layout, parent, false));
            // Types outside the five cases get no holder.
            default:
                return null;
        }
    }


    private void addLocationViews(
            final List<LocationModel> locations, FlowLayout flowLayout, LinearLayout linearLayout) {
        // Both containers are emptied first because holders are recycled; otherwise a rebind would
        // append a second copy of each favourite.
        flowLayout.removeAllViews();
        linearLayout.removeAllViews();

        // Only the vertical list is used; the flow layout stays hidden.
        linearLayout.setVisibility(View.VISIBLE);
        flowLayout.setVisibility(View.GONE);

            // One params object is shared by every row: wrap content in both directions, with 10
            // dp of margin above and below and none at the sides.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(
                    AppUtil.dpToPx(activity, 0),
                    AppUtil.dpToPx(activity,10),
                    AppUtil.dpToPx(activity, 0),
                    AppUtil.dpToPx(activity, 10));
            for(int i=0; i<locations.size(); i++) {

                // Inflated without a parent, so the params passed to addView below decide the
                // row's size and margins.
                View view = activity.getLayoutInflater().inflate(R.layout.location_fav_item_layout, null);

                LinearLayout llViewMain = view.findViewById(R.id.header_ll);
                TextView txtCloud = view.findViewById(R.id.cloud_txt);
                TextView txt = view.findViewById(R.id.outlet_name_txt);

                // An empty or null name leaves the layout's own text in outlet_name_txt.
                if(!TextUtils.isEmpty(locations.get(i).getName())) {
                    txt.setText(locations.get(i).getName());
                }
                txtCloud.setText(locations.get(i).getLocality() + ", " + locations.get(i).getCity());
                // The text view's id becomes the row index, running from 0 to size - 1.
                txtCloud.setId(i);
                // The listener captures the list and index rather than the model, and reads the
                // model only when the row is tapped.
                llViewMain.setOnClickListener(new LocationClickListener(this, locations, i));
                linearLayout.addView(view, layoutParams);
            }

    }


    /**
     * Static, with the adapter passed in explicitly, so it can call selectLocation and reach the
     * adapter's activity and preferences.
     */
    static class LocationClickListener implements View.OnClickListener {

        final List items;
        final int position;
        final LocationListAdapter adapter;

            LocationClickListener(LocationListAdapter adapter, final List items , int pos) {
                this.adapter = adapter;
                this.items = items;
                position = pos;
        }

        @Override
        public void onClick(View v) {
                // Order type "4" needs a car number before the location can be chosen
                if(adapter.preferences.getCurrentOrderType().equals("4") && TextUtils.isEmpty(adapter.preferences.getCarNumber())) {
                    // Nothing is selected and the activity stays open until the sheet calls
                    // onCarChosen.
                    CarNumberSheet carNumberSheetFragment = CarNumberSheet.newInstance();
                    carNumberSheetFragment.setListener(new CarNumberSheet.CarSelectListener() {
                        @Override
                        public void onCarChosen() {
                            BLog.e("SPS", "carNumberSheetFragment onSubmit");
                            adapter.selectLocation((LocationModel) items.get(position));
                            adapter.activity.finish();
                        }
                    });
                    carNumberSheetFragment.show(adapter.activity.getSupportFragmentManager(), "cn");
                }
                else {
                    // With any other order type, or when a car number is already stored, the
                    // location is chosen at once.
                    adapter.selectLocation((LocationModel) items.get(position));
                    adapter.activity.finish();
                }

        }
    }

    /**
     * Makes location the current business, clears cart and order state, then goes home.
     * setCurrentBusiness must run first, because the comparison below reads the new business back.
     */
    final void selectLocation(final LocationModel location) {
        preferences.setCurrentBusiness(location);
        // Switching to another business drops the cart stored for the previous one
        if (!preferences.getCurrentDbBusiness().equals(preferences.getCurrentBusiness().getId())) {
            DatabaseUtil.removeAllCartItemsFromDb();
        }
        // The HomeActivity resets run inside a try block, so a failure there does not stop
        // navigation; an exception skips the rest of the block, including clearing the stored open
        // order id.
        try {
            HomeActivity.resetHomeState();
            HomeActivity.clearCartMenuItems();
            HomeActivity.storeOpenOrderId("");
            HomeActivity.handleOrderDetails(null);
            preferences.setOpenOrderId("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // isEmpty guards against a null source before equals. When the source is "UJBrandHome",
        // this activity finishes first and navigateToNewHome gets false; any other source passes
        // true.
        if(!TextUtils.isEmpty(listener.getFromSource()) && listener.getFromSource().equals("UJBrandHome")) {
            activity.finish();
            NavigateUtil.navigateToNewHome(activity, false, null);
        }
        else {
            NavigateUtil.navigateToNewHome(activity, true, null);
        }
    }

}
