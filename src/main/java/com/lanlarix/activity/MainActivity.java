package com.lanlarix.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.lanlarix.helper.NavigateUtil;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.model.UserModel;

/**
 * Launcher. A stored user (id and token) goes to the brand landing, anyone else to sign-in.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserModel user = new UenPreferences(this).getUserData();
        if (!TextUtils.isEmpty(user.getId()) && !TextUtils.isEmpty(user.getToken())) {
            NavigateUtil.navigateToUjLanding(this, false, null);
        } else {
            NavigateUtil.navigateToLogin(this, false);
        }
    }
}
