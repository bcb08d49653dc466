/*
 * Reads a trimmed number from the plain screen's text field, checks that it is non-empty and that
 * the device is online, then calls the login endpoint asynchronously behind the progress dialog.
 * The Retrofit callback hides the dialog on both outcomes. A null body or any other status shows
 * the server's message or a generic error, and the user stays on this screen.
 */
package com.lanlarix.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.lanlarix.R;
import com.lanlarix.helper.AppUtil;
import com.lanlarix.helper.NavigateUtil;
import com.lanlarix.helper.UenPreferenceUtil;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.helper.retrofit.UenApiClient;
import com.lanlarix.model.response.LoginResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in: a mobile number goes to getLoginApi; on status 1 the user and the number are stored
 * and the brand landing opens.
 */
public class OnBoardActivity extends PlainActivity {

    public OnBoardActivity() {
        super("Sign In");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        plainText.setText("Enter your mobile number to continue.");
        // This sets only a phone keyboard; nothing checks the digits or the length, so any
        // non-empty text is sent.
        plainEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        showInput("Mobile Number", "Continue", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login(plainEdit.getText().toString().trim());
            }
        });
    }

    private void login(final String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            AppUtil.showToast(this, "Please enter your mobile number");
            return;
        }
        // When offline, the method returns before the dialog opens, so there is nothing to hide.
        if (!AppUtil.check_internet(this, true, false)) {
            return;
        }
        showProgressDialog();
        // On Android, Retrofit delivers onResponse and onFailure on the main thread, so the
        // dialog, toasts and navigation below can touch the UI directly.
        UenApiClient.create().getLoginApi(mobile, "5921").enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                hideProgressDialog();
                LoginResponse loginResponse = response.body();
                // A non-2xx HTTP reply gives a null body and ends in the else branch with the
                // generic message.
                if (loginResponse != null && loginResponse.getStatus() == 1) {
                    UenPreferences preferences = new UenPreferences(OnBoardActivity.this);
                    // The user is stored before navigating, so a later launch through MainActivity
                    // can find it.
                    preferences.setUserData(UenPreferenceUtil.getUserModelFromLoginResponse(loginResponse));
                    preferences.setPhoneNumber(mobile);
                    NavigateUtil.navigateToUjLanding(OnBoardActivity.this, false, null);
                } else {
                    AppUtil.showToast(OnBoardActivity.this, loginResponse != null
                            ? loginResponse.getMsg() : getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                hideProgressDialog();
                AppUtil.showToast(OnBoardActivity.this, getString(R.string.something_went_wrong));
            }
        });
    }
}
