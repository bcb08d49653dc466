/*
 * Landing screen whose cards and icons start the ordering flows. Each ordering card stores an
 * order type in preferences and puts a "from" value into the shared arguments bundle before
 * navigating; the in-car card first opens a CarNumberSheet and continues only once a car is
 * chosen. A scanner result arriving in onActivityResult carries a slug, which loadStoreBySlug
 * resolves on the server to a store. selectStore then makes that store the current business,
 * clears cart and home state tied to the old one, and opens the home screen.
 */
package com.lanlarix.landing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.lanlarix.R;
import com.lanlarix.activity.BaseActivity;
import com.lanlarix.activity.HomeActivity;
import com.lanlarix.fragment.BaseFragment;
import com.lanlarix.fragment.CarNumberSheet;
import com.lanlarix.database.DatabaseUtil;
import com.lanlarix.helper.AppUtil;
import com.lanlarix.helper.NavigateUtil;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.helper.logs.BLog;
import com.lanlarix.helper.retrofit.UenApiClient;
import com.lanlarix.model.LocationModel;
import com.lanlarix.model.response.location.SpecialStoreResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LandingFragment extends BaseFragment{

    private View rootView;
    private LinearLayout inCarDineCard, menuCard, takeawayCard, reviewCard;
    private UenPreferences preferences;
    private Activity activity;
    /**
     * Taken from getArguments in onCreate, or a new Bundle when there are none, so the click
     * handlers can always put into it; every click reuses and changes this same bundle.
     */
    private Bundle arguments;
    private ImageView fbIcon, instaIcon, pinIcon, twitterIcon;
    private CardView scanNowCard;

    private void initViews() {
        scanNowCard = rootView.findViewById(R.id.scan_now_card);
        fbIcon = rootView.findViewById(R.id.fb_ic);
        instaIcon = rootView.findViewById(R.id.insta_ic);
        pinIcon = rootView.findViewById(R.id.pin_ic);
        twitterIcon = rootView.findViewById(R.id.twitter_ic);
        reviewCard = rootView.findViewById(R.id.review_card);
        menuCard = rootView.findViewById(R.id.menu_card);
        takeawayCard = rootView.findViewById(R.id.takeaway_card);
        inCarDineCard = rootView.findViewById(R.id.in_car_dine_card);

        scanNowCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigateUtil.navigateToQrCodeScannerActivity(activity);
            }
        });

        // Each social icon opens a fixed web page with ACTION_VIEW; the catch swallows any failure
        // to start it, such as no app able to handle the link, so the tap then does nothing.
        fbIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/samplebrand/"));
                    startActivity(browserIntent);
                } catch (Exception ignored) {

                }
            }
        });

        instaIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/samplebrand"));
                    startActivity(browserIntent);
                } catch (Exception ignored) {

                }
            }
        });

        pinIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://in.pinterest.com/samplebrand/"));
                    startActivity(browserIntent);
                } catch (Exception ignored) {

                }
            }
        });

        twitterIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/samplebrand"));
                    startActivity(browserIntent);
                } catch (Exception ignored) {

                }
            }
        });

        reviewCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigateUtil.navigateToFeedbackActivity(activity);
            }
        });

        menuCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets order type "1" in preferences before opening the menu view.
                preferences.setCurrentOrderType("1");
                arguments.putString("from", "UJBrandHome");
                NavigateUtil.navigateToMenuCardViewActivity(activity);
            }
        });

        takeawayCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takeaway stores order type "2" and passes arguments, now carrying the "from"
                // value, to the store selector.
                preferences.setCurrentOrderType("2");
                arguments.putString("from", "UJBrandHome");
                NavigateUtil.navigateToStoreSelector(activity, arguments);
            }
        });
        inCarDineCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CarNumberSheet carNumberSheetFragment = CarNumberSheet.newInstance();
                // Order type "4" is saved only inside onCarChosen, so closing the sheet without
                // choosing a car leaves the saved order type and the screen unchanged.
                carNumberSheetFragment.setListener(new CarNumberSheet.CarSelectListener() {
                    @Override
                    public void onCarChosen() {
                        BLog.e("SPS", "carNumberSheetFragment onSubmit 4");
                        preferences.setCurrentOrderType("4");
                        arguments.putString("from", "UJBrandHome");
                        NavigateUtil.navigateToStoreSelector(activity, arguments);
                    }
                });

                carNumberSheetFragment.show(getFragmentManager(), "cn");
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK carrying the scanner_result extra is acted on; an empty or null slug
        // gets a toast, and any other result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra("scanner_result")) {
                String slug = data.getStringExtra("scanner_result");
                if (!TextUtils.isEmpty(slug)) {
                    loadStoreBySlug(slug);
                } else {
                    AppUtil.showToast(activity, "No data found!");
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        preferences = new UenPreferences(getActivity());
        arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.uj_landing_fragment_layout, container, false);
        initViews();
        return rootView;
    }

    /**
     * The loading calls cast activity to BaseActivity, so the host must be one. Without a
     * connection the method returns before the loading overlay is shown.
     */
    public void loadStoreBySlug(String slug) {
        if (!AppUtil.check_internet(activity, true, false)) {
            return;
        }
        ((BaseActivity) activity).showLoading();
        Call<SpecialStoreResponse> call = UenApiClient.create().getStoreListBySlug(slug);
        call.enqueue(new Callback<SpecialStoreResponse>() {
            @Override
            public void onResponse(Call<SpecialStoreResponse> call, Response<SpecialStoreResponse> response) {
                ((BaseActivity) activity).hideLoading();
                if (response != null) {
                    SpecialStoreResponse storeResponse = response.body();
                    // Only the first store returned is used; a null body, a null list or an empty
                    // list all count as not found.
                    if (storeResponse != null && storeResponse.getStores()!= null && storeResponse.getStores().size() > 0) {
                        selectStore(storeResponse.getStores().get(0));
                    } else {
                        AppUtil.showToast(activity, "Store not found!");
                    }
                } else {
                    AppUtil.showToast(activity, activity.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<SpecialStoreResponse> call, Throwable t) {
                ((BaseActivity) activity).hideLoading();
                AppUtil.showToast(activity, activity.getString(R.string.something_went_wrong));
            }
        });

    }

    private void selectStore(LocationModel store) {
        // The store must be saved first, because the comparison reads its id back through
        // getCurrentBusiness. Cart rows in the database are dropped only when their stored
        // business differs from the new one, so scanning the same store again keeps the cart.
        preferences.setCurrentBusiness(store);
        if (!preferences.getCurrentDbBusiness().equals(preferences.getCurrentBusiness().getId())) {
            //remove all cart items from db
            DatabaseUtil.removeAllCartItemsFromDb();
        }
        // The HomeActivity reset sits inside try, so an exception there is printed and navigation
        // still happens, though the statements after the one that threw, including clearing the
        // open order id in preferences, are skipped.
        try {
            HomeActivity.resetHomeState();
            HomeActivity.clearCartMenuItems();
            HomeActivity.storeOpenOrderId("");
            HomeActivity.handleOrderDetails(null);
            preferences.setOpenOrderId("");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Opens the new home screen without finishing the current activity.
        NavigateUtil.navigateToNewHomeWithoutFinish(activity, false, null);
    }



}
