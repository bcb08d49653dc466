/*
 * Collects a name, city, mobile number and email from an inflated form and checks that none is
 * empty. It then posts them, along with the stored user and business identifiers, through an
 * asynchronous API call. onCreate caches the host activity and a preferences helper, and
 * onCreateView inflates the layout and wires the submit handler, so both must run before any
 * submit. The host activity is cast to BaseActivity to show and hide a loader around the request.
 * A status of 1 opens a success sheet whose dismissal finishes the activity two seconds later,
 * while status 0 or a failure toasts a message.
 */
package com.lanlarix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlarix.R;
import com.lanlarix.activity.BaseActivity;
import com.lanlarix.helper.AppUtil;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.helper.retrofit.UenApiClient;
import com.lanlarix.model.response.BaseResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnquireUsFragment extends BaseFragment {

    private View                rootView;
    private Activity            activity;
    private UenPreferences      preferences;
    private EditText            nameField, cityField, mobileField, emailField;
    private TextView            submitText;

    /**
     * Sends nothing and shows no loader when the connectivity check returns false; the two boolean
     * flags are passed through unchanged.
     */
    public void submitEnquiry() {
        boolean is_connected = AppUtil.check_internet(activity, true, false);
        if (is_connected) {
            ((BaseActivity) activity).showLoader();
            // Field text is read at send time and passed after the user id, contact mapping id,
            // business id and token, in the order name, mobile, email, city.
            UenApiClient.create().getBusinessEnquiryFormApi(preferences.getUserData().getId(), preferences.getUserData().getContactMappingId(),
                    preferences.getCurrentBusiness().getId(), preferences.getUserData().getToken(), nameField.getText().toString(), mobileField.getText().toString(), emailField.getText().toString(), cityField.getText().toString()).enqueue(new Callback<BaseResponseModel>() {
                @Override
                public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                    ((BaseActivity) activity).hideLoader();
                    if (response != null && response.body() != null) {
                        BaseResponseModel responseModel = response.body();
                        if (responseModel != null) {
                            // A status other than 1 or 0 shows neither sheet nor toast, but the
                            // loader has already been hidden above.
                            if (responseModel.getStatus() == 1) {
                                showSuccessSheet(responseModel.getMsg());
                            } else if (responseModel.getStatus() == 0) {
                                AppUtil.showToast(activity, responseModel.getMsg());
                            }
                        }
                    } else {
                        // A null response or empty body falls back to the generic error string
                        // rather than a server message.
                        AppUtil.showToast(activity, activity.getString(R.string.something_went_wrong));
                    }
                }

                @Override
                public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                    ((BaseActivity) activity).hideLoader();
                    // Transport errors such as no connection or timeout land here, with the same
                    // generic message as an empty body.
                    AppUtil.showToast(activity, activity.getString(R.string.something_went_wrong));
                }
            });
        }
    }

    private void initViews() {
        LinearLayout gif_ll         = (LinearLayout) rootView.findViewById(R.id.gif_ll);

        nameField       = (EditText) rootView.findViewById(R.id.name_edt);
        cityField       = (EditText) rootView.findViewById(R.id.city_edt);
        mobileField     = (EditText) rootView.findViewById(R.id.mobile_edt);
        emailField      = (EditText) rootView.findViewById(R.id.email_edt);
        submitText      = (TextView) rootView.findViewById(R.id.submit_txt);

        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order and only the first empty field is reported; only
                // emptiness is tested, so a value of spaces passes.
                if (nameField.getText().toString().isEmpty()) {
                    AppUtil.showToast(activity, "Please enter your name");
                } else if (mobileField.getText().toString().isEmpty()) {
                    AppUtil.showToast(activity, "Please enter your mobile number");
                } else if (emailField.getText().toString().isEmpty()) {
                    AppUtil.showToast(activity, "Please enter your email");
                } else if (cityField.getText().toString().isEmpty()) {
                    AppUtil.showToast(activity, "Please enter city");
                } else {
                    submitEnquiry();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here because the network callbacks and the sheet listener use this reference
        // after the request returns.
        activity = getActivity();
        preferences = new UenPreferences(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.enquireus_fragment_layout, container, false);
        initViews();
        return rootView;
    }

    /**
     * On success the screen always ends by finishing the activity, either two seconds after the
     * sheet is dismissed or at once if showing it fails.
     */
    private void showSuccessSheet(String message) {
        try {
            SuccessSheetFragment successSheetFragment = SuccessSheetFragment.newInstance(message);
            // Not cancelable, so back press and outside taps do not dismiss the sheet.
            successSheetFragment.setCancelable(false);
            successSheetFragment.setListener(new SuccessSheetFragment.DismissListener() {
                @Override
                public void onDismissed() {
                    // close the screen shortly after the sheet goes away
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.finish();
                        }
                    }, 2000);
                }
            });
            // If building or showing the sheet throws, the message is toasted instead and the
            // screen closes.
            successSheetFragment.show(getFragmentManager(), "successSheet");
        } catch (Exception e) {
            AppUtil.showToast(activity, message);
            activity.finish();
        }
    }
}
