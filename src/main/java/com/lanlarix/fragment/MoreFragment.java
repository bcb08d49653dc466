/*
 * Builds an account-and-store screen. onCreate caches the host activity and a preferences wrapper,
 * then onCreateView inflates the layout and runs setupMenu, populateBusinessCard and fetchProfile
 * in that order. setupMenu must come first because it is the only place that looks up
 * deliveryMainLayout, which populateBusinessCard toggles. The selected business stored in
 * preferences drives the store card. fetchProfile refreshes the user's profile in the background,
 * shows it and saves it back to preferences. onDestroyView cancels any pending profile request
 * tied to the discarded view.
 */
package com.lanlarix.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.squareup.picasso.Picasso;
import com.lanlarix.R;
import com.lanlarix.base.AppConfig;
import com.lanlarix.helper.AppUtil;
import com.lanlarix.helper.NavigateUtil;
import com.lanlarix.helper.UenPreferenceUtil;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.helper.retrofit.UenApiClient;
import com.lanlarix.helper.retrofit.UenApiUtil;
import com.lanlarix.model.LocationModel;
import com.lanlarix.model.UserModel;
import com.lanlarix.model.response.ProfileResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import lal.adhish.gifprogressbar.GifView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * View fields are looked up from rootView and stay null until onCreateView has run setupMenu and
 * populateBusinessCard.
 */
public class MoreFragment extends BaseFragment {
    private Activity activity;
    private TextView nameText;
    private TextView addressText;
    private TextView businessName;
    private TextView distanceIn;
    private TextView timeIn;
    private LinearLayout timeInLayout;
    private TextView backText;
    private LinearLayout distanceInLayout;
    private TextView versionText, logoutText, businessText, businessAddressText;
    private LinearLayout ordersLayout;
    private TextView phoneText;
    /**
     * Kept so onDestroyView can cancel the request in flight. Each fetchProfile call reassigns it,
     * so only the latest request can be cancelled.
     */
    private Call<ProfileResponse> profileCall;
    private UenPreferences preferences;

    private LinearLayout deliveryMainLayout;
    private LinearLayout storesLayout;
    private LinearLayout infoLayout;
    private LinearLayout aboutUsLayout, contactUsLayout, enquireUsLayout, addressLayout, gifLayout;
    private GifView gifProgressBar;
    private LinearLayout callStoreCard;
    private LinearLayout fbCard;
    private LinearLayout instaCard;
    private LinearLayout rateUsCard;
    private CardView locateUsCard;
    private TextView directionsText;
    private CircleImageView logoImage;
    private View rootView;


    /**
     * Opens the dialer prefilled with the current business's contact number rather than placing
     * the call. Any failure, such as a missing business or no dialer app, is only printed.
     */
    private void callStore() {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + preferences.getCurrentBusiness().getContactNumber()));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the store card from preferences.getCurrentBusiness() and wires the card's
     * external-link actions. The business must be non-null here because it is dereferenced without
     * a check. setupMenu must have run first, because this method toggles deliveryMainLayout.
     */
    private void populateBusinessCard() {
        timeIn = rootView.findViewById(R.id.time_in_txt);
        timeInLayout = rootView.findViewById(R.id.time_in_ll);
        businessName = rootView.findViewById(R.id.business_name_txt);
        callStoreCard = rootView.findViewById(R.id.call_store_card);
        locateUsCard = rootView.findViewById(R.id.locate_us_card);
        fbCard = rootView.findViewById(R.id.fb_card);
        instaCard = rootView.findViewById(R.id.insta_card);
        rateUsCard = rootView.findViewById(R.id.rate_us_card);
        directionsText = rootView.findViewById(R.id.directions_txt);
        distanceIn = rootView.findViewById(R.id.distance_in_txt);

        LinearLayout btmLayout = rootView.findViewById(R.id.btm_ll);
        LinearLayout distanceLayout = rootView.findViewById(R.id.distance_ll);
        LinearLayout timeLayout = rootView.findViewById(R.id.time_ll);
        TextView distanceTxt = rootView.findViewById(R.id.distance_txt);
        logoImage = rootView.findViewById(R.id.logo_img);

        distanceInLayout = rootView.findViewById(R.id.distance_in_ll);

        addressText = rootView.findViewById(R.id.address_txt);

        // Overwrites the address view that setupMenu also looked up. The store address and city
        // each pass through capitalizeFirstLetter and are joined by a comma.
        addressText.setText(AppUtil.capitalizeFirstLetter(preferences.getCurrentBusiness().getAddress()) +
                ", " + AppUtil.capitalizeFirstLetter(preferences.getCurrentBusiness().getCity()));

        // The delivery block shows if either a usable distance or a delivery time exists. A
        // distance counts as usable only when it is non-empty and not "na" or "n/a" in any letter
        // case. Example: distance "N/A" with time "30 mins" shows the block, hides the distance
        // row and sets the time row to "Approx Delivery Time is 30 mins".
        if ((!TextUtils.isEmpty(preferences.getCurrentBusiness().getDistance_text()) && !preferences.getCurrentBusiness().getDistance_text().equalsIgnoreCase("na")
                && !preferences.getCurrentBusiness().getDistance_text().equalsIgnoreCase("n/a")) || !TextUtils.isEmpty(preferences.getCurrentBusiness().getDelivery_time())) {
            deliveryMainLayout.setVisibility(View.VISIBLE);

            // The usable-distance test is repeated for this row because the outer condition may
            // have passed on delivery time alone.
            if (!TextUtils.isEmpty(preferences.getCurrentBusiness().getDistance_text())) {
                if (!preferences.getCurrentBusiness().getDistance_text().equalsIgnoreCase("na") && !preferences.getCurrentBusiness().getDistance_text().equalsIgnoreCase("n/a")) {
                    distanceIn.setText(preferences.getCurrentBusiness().getDistance_text());
                    distanceInLayout.setVisibility(View.VISIBLE);
                } else
                    distanceInLayout.setVisibility(View.GONE);
            } else
                distanceInLayout.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(preferences.getCurrentBusiness().getDelivery_time())) {
                timeIn.setText("Approx Delivery Time is " + preferences.getCurrentBusiness().getDelivery_time());
                timeInLayout.setVisibility(View.VISIBLE);
            } else {
                timeInLayout.setVisibility(View.GONE);
            }
        } else {
            deliveryMainLayout.setVisibility(View.GONE);
        }

        // Logo file names resolve under the "logos/" path of AppConfig.BASE_URL, so logo "a.png"
        // loads BASE_URL + "logos/a.png". With no logo name the image view is left as the layout
        // set it.
        if (preferences.getCurrentBusiness().getLogo() != null && !preferences.getCurrentBusiness().getLogo().isEmpty()) {
            Picasso.get().load(AppConfig.BASE_URL + "logos/" + preferences.getCurrentBusiness().getLogo()).into(logoImage);
        }

        callStoreCard.setVisibility(View.GONE);

        callStoreCard.setOnClickListener(v -> {
            callStore();
        });

        // Opens a maps directions URL with the store's latitude and longitude as the destination.
        // Failures such as no app to handle it are swallowed. directionsText below does the same.
        locateUsCard.setOnClickListener(v -> {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + preferences.getCurrentBusiness().getLatitude() + "," + preferences.getCurrentBusiness().getLongitude()));
                startActivity(intent);
            } catch (Exception ignored) {

            }

        });

        // The social cards open site home pages in whatever app handles ACTION_VIEW, and any error
        // is ignored.
        fbCard.setOnClickListener(v -> {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/"));
                startActivity(intent);
            } catch (Exception ignored) {

            }
        });

        instaCard.setOnClickListener(v -> {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/"));
                startActivity(intent);
            } catch (Exception ignored) {

            }
        });

        rateUsCard.setOnClickListener(v -> {
            // Uses this app's own package id, so the store listing that opens is this app's own.
            final String appPackageName = activity.getPackageName();
            // Fall back to the web store page when no market app is installed
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        });

        directionsText.setOnClickListener(v -> {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + preferences.getCurrentBusiness().getLatitude() + "," + preferences.getCurrentBusiness().getLongitude()));
                startActivity(intent);
            } catch (Exception ignored) {

            }
        });

        businessName.setText(preferences.getCurrentBusiness().getName());
    }

    /**
     * Looks up the menu and profile views and attaches the click listeners, most of which hand off
     * to NavigateUtil with the cached activity. It also binds deliveryMainLayout and addressText,
     * which populateBusinessCard relies on.
     */
    private void setupMenu() {
        deliveryMainLayout = rootView.findViewById(R.id.delivery_main_ll);
        storesLayout = rootView.findViewById(R.id.stores_ll);
        infoLayout = rootView.findViewById(R.id.info_ll);
        contactUsLayout = rootView.findViewById(R.id.contact_us_ll);
        enquireUsLayout = rootView.findViewById(R.id.enquire_us_ll);
        aboutUsLayout = rootView.findViewById(R.id.about_us_ll);
        backText = rootView.findViewById(R.id.back_txt);

        businessText = rootView.findViewById(R.id.busi_txt);
        businessAddressText = rootView.findViewById(R.id.busi_add_txt);

        versionText = rootView.findViewById(R.id.version_txt);
        logoutText = rootView.findViewById(R.id.logout_txt);
        ordersLayout = rootView.findViewById(R.id.orders_ll);
        gifProgressBar = rootView.findViewById(R.id.gif_progressbar);
        gifLayout = rootView.findViewById(R.id.gif_ll);
        gifProgressBar.setImageResource(R.drawable.giphy_pz);

        phoneText = rootView.findViewById(R.id.phn_txt);
        nameText = rootView.findViewById(R.id.name_txt);
        addressText = rootView.findViewById(R.id.address_txt);
        addressLayout = rootView.findViewById(R.id.address_ll);

        storesLayout.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("showBackButton", true);
            NavigateUtil.navigateToStoreSelector(activity, bundle);
        });

        enquireUsLayout.setOnClickListener(v -> {
            NavigateUtil.navigateToEnquireUsActivity(activity);
        });

        contactUsLayout.setOnClickListener(v -> {
            NavigateUtil.navigateToContactUsActivity(activity);
        });

        aboutUsLayout.setOnClickListener(v -> {
            NavigateUtil.navigateToAboutUsActivity(activity);
        });

        // The back text finishes the whole host activity, not just this fragment.
        backText.setOnClickListener(v -> {
            activity.finish();
        });

        infoLayout.setOnClickListener(v -> {
            NavigateUtil.navigateToUpdateProfile(activity);
        });

        addressLayout.setOnClickListener(v -> {
            NavigateUtil.navigateToAddressListWithResultFromProfile(activity, false);
        });

        ordersLayout.setOnClickListener(v -> {
            NavigateUtil.navigateToMyOrders(activity);
        });

        logoutText.setOnClickListener(v -> {
            preferences.clearPreferences();
            NavigateUtil.navigateToLogin(activity, true);
        });

        versionText.setText("v 1.0.2");

        // Unlike populateBusinessCard, this path tolerates a missing business and then leaves the
        // header texts as the layout sets them. The header uses the locality, whereas the store
        // card uses the street address.
        LocationModel currentBusiness = preferences.getCurrentBusiness();
        if (currentBusiness != null) {
            businessText.setText(preferences.getCurrentBusiness().getName());
            businessAddressText.setText(AppUtil.capitalizeFirstLetter(currentBusiness.getLocality()) + ", " + AppUtil.capitalizeFirstLetter(currentBusiness.getCity()));
        }
    }

    /**
     * Sends the request only when AppUtil.check_internet passes, showing the gif loader meanwhile.
     * It reads the id, contact mapping id and token from the stored user data, so that data must
     * exist. Status 1 refreshes the view and the stored user, status 0 shows the server message,
     * and any other status only hides the loader. A null body or a transport failure shows a
     * generic error and reports the request URL through initiateDebugApi.
     */
    public void fetchProfile() {

        if (!AppUtil.check_internet(activity, true, false)) {
            return;
        }

        gifLayout.setVisibility(View.VISIBLE);

        profileCall = UenApiClient.create().getUserProfileApi("5921", preferences.getUserData().getId(),
                preferences.getUserData().getContactMappingId(), preferences.getUserData().getToken());
        profileCall.enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {

                gifLayout.setVisibility(View.GONE);
                if (response != null && response.body() != null) {
                    ProfileResponse profileResponse = response.body();
                    if (profileResponse == null)
                        return;

                    if (profileResponse.getStatus() == 1) {
                        UserModel user = UenPreferenceUtil.getUserModelFromLoginResponse(profileResponse);
                        showUserDetails(user);
                        // The stored phone number is read before setUserData and written back
                        // after it, so replacing the user record leaves the saved number as it
                        // was.
                        String phoneNumber = preferences.getPhoneNumber();
                        preferences.setUserData(user);
                        preferences.setPhoneNumber(phoneNumber);
                        return;
                    } else if (profileResponse.getStatus() == 0) {
                        AppUtil.showToast(activity, profileResponse.getMsg());
                        return;
                    }
                } else {
                    // The isAdded check guards getString, which needs an attached fragment. The
                    // loader was already hidden above in every case.
                    if (isAdded()) {
                        AppUtil.showToast(activity, getString(R.string.something_went_wrong));
                        UenApiUtil.initiateDebugApi(activity, preferences.getUserData().getId(), preferences.getCurrentBusiness().getId(), call.request().url().toString(), "", null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                // Retrofit also calls onFailure when onDestroyView cancels the request. This check
                // then skips touching the discarded views.
                if (isAdded() && activity != null) {
                    gifLayout.setVisibility(View.GONE);
                    AppUtil.showToast(activity, getString(R.string.something_went_wrong));
                    UenApiUtil.initiateDebugApi(activity, preferences.getUserData().getId(), preferences.getCurrentBusiness().getId(), call.request().url().toString(), "", null);
                }
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity and preferences are captured once here, and every later method uses this
        // cached activity.
        activity = getActivity();
        preferences = new UenPreferences(activity);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The three calls below must stay in this order: setupMenu binds the views that
        // populateBusinessCard uses, and fetchProfile needs gifLayout from setupMenu.
        rootView = inflater.inflate(R.layout.more_fragment_layout, container, false);
        setupMenu();
        populateBusinessCard();
        fetchProfile();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cancels the pending profile request so its callback does not act on views of the
        // destroyed hierarchy. profileCall is still null if fetchProfile returned early for lack
        // of a connection.
        if (profileCall != null)
            profileCall.cancel();
        super.onDestroyView();
    }

    /**
     * The phone shown is the one in preferences with a fixed "+91-" prefix, so a stored 5550001111
     * becomes "+91-5550001111". A null model leaves the name view unchanged, while a null or empty
     * display name hides it.
     */
    private void showUserDetails(UserModel userModel) {

        phoneText.setText("+91-" + preferences.getPhoneNumber());

        if (userModel != null) {
            if (userModel.getDisplayName() != null && !userModel.getDisplayName().isEmpty()) {
                nameText.setVisibility(View.VISIBLE);
                nameText.setText(userModel.getDisplayName());
            } else
                nameText.setVisibility(View.GONE);
        }
    }
}
