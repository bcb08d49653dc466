/*
 * Header card for the location picker that shows one outlet and, when tapped, makes it the current
 * business and returns home. bind stores the LocationModel and fills name, locality or address,
 * logo and header image. The click handler reads that stored location, first asking for a car
 * number through CarNumberSheet when the current order type is "4" and no car number is saved.
 * selectLocation then saves the business, clears the cart table if it belongs to another business,
 * resets HomeActivity's static order state and navigates to the new home screen.
 */
package com.lanlarix.cart;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.lanlarix.R;
import com.lanlarix.activity.HomeActivity;
import com.lanlarix.base.AppConfig;
import com.lanlarix.database.DatabaseUtil;
import com.lanlarix.fragment.CarNumberSheet;
import com.lanlarix.fragment.LocationSelectionFragment;
import com.lanlarix.helper.AppUtil;
import com.lanlarix.helper.NavigateUtil;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.helper.logs.BLog;
import com.lanlarix.model.LocationModel;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    private UenPreferences preferences;
    TextView titleText;
    LinearLayout orLayout;
    /**
     * Set only by bind with a non-null model; a tap before that passes null to selectLocation.
     */
    private LocationModel location = null;
    ImageView headerImage, logo;
    public TextView getTitleText() {
        return titleText;
    }

    public ImageView getLogo() {
        return logo;
    }

    public LinearLayout getOrLayout() {
        return orLayout;
    }

    private RelativeLayout headerLayout;
    private androidx.fragment.app.FragmentActivity activity;
    private LocationSelectionFragment listener;

    TextView subtitleText;

    public HeaderViewHolder(View itemView, androidx.fragment.app.FragmentActivity activity, LocationSelectionFragment listener) {

        super(itemView);

        this.activity = activity;
        this.listener = listener;
        preferences = new UenPreferences(activity);
        headerImage = itemView.findViewById(R.id.loc_header_img);
        orLayout = itemView.findViewById(R.id.or_ll);
        titleText = (TextView) itemView.findViewById(R.id.loc_title_txt);
        subtitleText = (TextView) itemView.findViewById(R.id.loc_subtitle_txt);
        View sep = itemView.findViewById(R.id.sep);
        headerLayout = (RelativeLayout) itemView.findViewById(R.id.loc_header_ll);
        logo = (ImageView) itemView.findViewById(R.id.logo);

        headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BLog.e("SpecialGridItem", "getHeader_ll onclick - " + location);

                // Order type "4" needs a car number before continuing; the sheet's callback
                // resumes the same select-and-finish path once a car is chosen.
                if(preferences.getCurrentOrderType().equals("4") && TextUtils.isEmpty(preferences.getCarNumber()) ){

                    CarNumberSheet carNumberSheetFragment = CarNumberSheet.newInstance();

                    carNumberSheetFragment.setListener(new CarNumberSheet.CarSelectListener() {
                        @Override
                        public void onCarChosen() {

                            BLog.e("SPS", "carNumberSheetFragment onSubmit 2");
                            selectLocation(location);
                            activity.finish();
                        }
                    });

                    carNumberSheetFragment.show(activity.getSupportFragmentManager(),"cn");

                }else{
                    selectLocation(location);
                    activity.finish();
                }

            }
        });
    }

    private void selectLocation(LocationModel location) {

        preferences.setCurrentBusiness(location);

        // Cart rows are tied to the business recorded when items were added (see
        // DatabaseUtil.addCartItemToDb), so switching to a different business wipes them and the
        // cart does not carry items from the previous outlet.
        if (!preferences.getCurrentDbBusiness().equals(preferences.getCurrentBusiness().getId())) {
            DatabaseUtil.removeAllCartItemsFromDb();
        }

        // Exceptions while resetting HomeActivity state are printed and ignored, so the navigation
        // below still runs.
        try {
            HomeActivity.resetHomeState();
            HomeActivity.clearCartMenuItems();
            HomeActivity.storeOpenOrderId("");
            HomeActivity.handleOrderDetails(null);
            preferences.setOpenOrderId("");
        }catch (Exception e){
            e.printStackTrace();
        }

        // When opened from the source "UJBrandHome" the current activity is finished first and
        // home opens with false; otherwise home opens with true.
        if (!TextUtils.isEmpty(listener.getFromSource()) && listener.getFromSource().equals("UJBrandHome")) {
            activity.finish();
            NavigateUtil.navigateToNewHome(activity,false,null);
        }else{
            NavigateUtil.navigateToNewHome(activity,true,null);
        }
    }

    public void bind(LocationModel location){
        if (location != null) {

            this.location = location;

            getTitleText().setText(location.getName());

            // With a locality the subtitle is locality and city, each passed through
            // AppUtil.capitalizeFirstLetter and joined with ", "; without one the full address is
            // shown.
            if(!TextUtils.isEmpty(location.getLocality())){
                getSubtitleText().setText(AppUtil.capitalizeFirstLetter(location.getLocality()) + ", " + AppUtil.capitalizeFirstLetter(location.getCity()));
            }else{
                getSubtitleText().setText(location.getAddress());
            }
            getOrLayout().setVisibility(View.GONE);
            // No logo name leaves the logo view as it is; otherwise the file is loaded from
            // AppConfig.BASE_URL plus "logos/".
            if(location.getLogo() == null || location.getLogo().isEmpty()){

            }else{
                Picasso.get().load(AppConfig.BASE_URL +  "logos/" + location.getLogo()).into(getLogo());
            }

            // An empty header image falls back to the bundled outlet_selector_bg drawable;
            // otherwise the file name is appended to a fixed upload path.
            if(location.getHeader_img() == null || location.getHeader_img().isEmpty()){
                Picasso.get().load(R.drawable.outlet_selector_bg).into(getHeaderImage());
            }else{
                Picasso.get().load("https://static.storefront.example/uploads/5921/" + location.getHeader_img()).into(getHeaderImage());
            }

        }
    }

    public ImageView getHeaderImage() {
        return headerImage;
    }

    public TextView getSubtitleText() {
        return subtitleText;
    }
}
