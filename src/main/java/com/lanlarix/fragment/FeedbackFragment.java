/*
 * Gathers five star ratings and free text, requires at least one nonzero rating, and sends them
 * with stored user data through an asynchronous API call. It also wires a row of bottom tabs. Some
 * tabs navigate directly, while others store an order type in preferences and open the store
 * selector with the fragment's argument bundle. On a status of 1, a dialog shows the server
 * message, its buttons chosen by the truncated average of the five ratings, and either button
 * clears the form. onCreate must run before the views are built, since the tab handlers and the
 * submission use the cached activity, preferences and non-null bundle.
 */
package com.lanlarix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lanlarix.R;
import com.lanlarix.activity.BaseActivity;
import com.lanlarix.helper.AppUtil;
import com.lanlarix.helper.NavigateUtil;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.helper.logs.BLog;
import com.lanlarix.helper.retrofit.UenApiClient;
import com.lanlarix.model.response.BaseResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackFragment extends BaseFragment {


    private LinearLayout homeTab, takeawayTab, incarTab, deliveryTab, moreTab;
    /**
     * Non-null after onCreate; when arguments were supplied it is that same Bundle, so keys
     * written by openStoreSelector stay in the fragment's arguments.
     */
    private Bundle argumentBundle = null;
    private View rootView;
    private Activity activity;
    private RatingBar menuRating, offerRating, paymentRating, staffRating, serviceRating;
    private EditText descriptionField;
    private UenPreferences preferences;
    private ImageView backImage;
    private AppCompatButton submitButton;

    /**
     * The caller must have stored the order type in preferences first; each call overwrites the
     * same two keys before the bundle is handed to the navigator.
     */
    private void openStoreSelector() {
        argumentBundle.putString("from", "UJBrandHome");
        argumentBundle.putBoolean("showBackButton", true);
        NavigateUtil.navigateToStoreSelector(activity, argumentBundle);
    }

    /**
     * Sets all five bars back to 0, so another submit needs a fresh rating to pass the check in
     * the submit handler.
     */
    private void resetForm() {
        descriptionField.setText("");
        menuRating.setRating(0);
        offerRating.setRating(0);
        paymentRating.setRating(0);
        staffRating.setRating(0);
        serviceRating.setRating(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        argumentBundle = getArguments();
        if (argumentBundle == null) {
            argumentBundle = new Bundle();
        }
        preferences = new UenPreferences(getActivity());
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.feedback_fragment_layout_v2, container, false);
        initViews();
        return rootView;
    }

    /**
     * Called only on a status-1 response; the average is read before resetForm runs, so it
     * reflects the ratings just sent.
     */
    private void showRatingDialog(String message) {
        int averageRating = getAverageRating();

        // a good average rating invites the user to rate the app on the Play Store
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title("");
        builder.customView(R.layout.check_layout, true);
        // An average below 3 gives a single "OK" that only clears the form; 3 or more offers the
        // Play Store with "Later" as the alternative.
        builder.positiveText(averageRating < 3 ? "OK" : "Rate us on PlayStore");
        builder.negativeText(averageRating >= 3 ? "Later" : "");
        builder.cancelable(false);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                resetForm();
                dialog.dismiss();
                // Rechecks the captured average, so the Play Store opens only when the positive
                // button was labelled for it.
                if (averageRating >= 3) {
                    AppUtil.openPlayStore(activity);
                }
            }
        });
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                resetForm();
                dialog.dismiss();
            }
        });
        builder.cancelable(false);
        MaterialDialog dialog = builder.show();
        // The custom view exists only after show, so the message is written into its dia_msg text
        // view afterwards.
        View v = dialog.getCustomView();
        TextView msgTextView = v.findViewById(R.id.dia_msg);
        msgTextView.setText(message);

    }

    /**
     * Sums the five ratings, divides by 5 and truncates; unrated bars count as 0. For example, 5,
     * 5, 4, 0, 0 gives 14 / 5 = 2.8, truncated to 2, while five ratings of 3 give exactly 3.
     */
    private int getAverageRating() {
        float menu_rating = menuRating.getRating();
        float offer_rating = offerRating.getRating();
        float payment_rating = paymentRating.getRating();
        float staff_rating = staffRating.getRating();
        float service_rating = serviceRating.getRating();

        float total = menu_rating + offer_rating + payment_rating + staff_rating + service_rating;

        // The cast drops the fraction, so 2.99 becomes 2 and falls below the threshold of 3.
        return (int) (total / 5);
    }

    /**
     * Tabs either navigate directly or store an order type ("2" takeaway, "4" in-car, "1"
     * delivery) before opening the store selector.
     */
    private void setupTabs() {
        LinearLayout homeTabParentLinearLayout = rootView.findViewById(R.id.home_tab_parent_ll);
        homeTab = rootView.findViewById(R.id.home_tab_ll);
        takeawayTab = rootView.findViewById(R.id.takeaway_tab_ll);
        incarTab = rootView.findViewById(R.id.incar_tab_ll);
        deliveryTab = rootView.findViewById(R.id.delivery_tab_ll);
        moreTab = rootView.findViewById(R.id.more_tab_ll);
        homeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigateUtil.navigateToUjLanding(activity, true, null);
            }
        });

        takeawayTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preferences.setCurrentOrderType("2");
                openStoreSelector();
            }
        });

        incarTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order type is stored and the store selector opened only inside onCarChosen,
                // so nothing changes until the sheet reports a car.
                CarNumberSheet carNumberSheetFragment = CarNumberSheet.newInstance();
                carNumberSheetFragment.setListener(new CarNumberSheet.CarSelectListener() {
                    @Override
                    public void onCarChosen() {
                        BLog.e("SPS", "carNumberSheetFragment onSubmit 3");
                        preferences.setCurrentOrderType("4");
                        openStoreSelector();
                    }
                });
                carNumberSheetFragment.show(getFragmentManager(), "cn");
            }
        });

        deliveryTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preferences.setCurrentOrderType("1");
                openStoreSelector();
            }
        });

        moreTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigateUtil.navigateToMoreActivity(activity);
            }
        });
    }

    /**
     * Tabs are wired first, then the rating bars, back button and submit button are looked up in
     * rootView, which must already be inflated.
     */
    private void initViews() {

        setupTabs();

        menuRating = rootView.findViewById(R.id.menu_rating);
        offerRating = rootView.findViewById(R.id.offer_rating);
        paymentRating = rootView.findViewById(R.id.payment_rating);
        staffRating = rootView.findViewById(R.id.staff_rating);
        serviceRating = rootView.findViewById(R.id.service_rating);
        backImage = rootView.findViewById(R.id.back);
        descriptionField = rootView.findViewById(R.id.desc_edt);
        submitButton = rootView.findViewById(R.id.submit_btn);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejected only when all five ratings are zero; one nonzero bar is enough, and the
                // description may be empty.
                if (menuRating.getRating() == 0 && offerRating.getRating() == 0 && paymentRating.getRating() == 0 && staffRating.getRating() == 0 && serviceRating.getRating() == 0) {
                    AppUtil.showToast(activity, "Please give rating to submit feedback");
                } else {
                    submitFeedback();
                }
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });

    }

    /**
     * Ratings are sent as float strings, so a four-star bar is sent as "4.0"; a false connectivity
     * check sends nothing.
     */
    public void submitFeedback() {
        boolean is_connected = AppUtil.check_internet(activity, true, false);
        if (is_connected) {
            ((BaseActivity) activity).showLoader();
            UenApiClient.create().submitFeedbackAPiV2(preferences.getUserData().getId(), "5921", preferences.getCurrentBusiness().getId(),
                    preferences.getUserData().getToken(), preferences.getUserData().getContactMappingId(), preferences.getUserData().getPhone(),
                    descriptionField.getText().toString(), String.valueOf(menuRating.getRating()), String.valueOf(offerRating.getRating()), String.valueOf(paymentRating.getRating()),
                    String.valueOf(staffRating.getRating()), String.valueOf(serviceRating.getRating())).enqueue(new Callback<BaseResponseModel>() {
                @Override
                public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                    ((BaseActivity) activity).hideLoader();
                    if (response != null && response.body() != null) {
                        BaseResponseModel responseModel = response.body();
                        if (responseModel != null) {
                            if (responseModel.getStatus() == 1) {
                                // The dialog receives the server message; other statuses besides 0
                                // and 1 produce no feedback after the loader hides.
                                showRatingDialog(responseModel.getMsg());
                            } else if (responseModel.getStatus() == 0) {
                                AppUtil.showToast(activity, responseModel.getMsg());
                            }
                        }
                    } else {
                        AppUtil.showToast(activity, activity.getString(R.string.something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                    ((BaseActivity) activity).hideLoader();
                    AppUtil.showToast(activity, activity.getString(R.string.something_went_wrong));
                }
            });
        }
    }

}
