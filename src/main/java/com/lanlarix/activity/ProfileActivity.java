package com.lanlarix.activity;

/**
 * Profile screen (also the payment web view's target, extra orderId).
 */
public class ProfileActivity extends PlainActivity {

    public ProfileActivity() {
        super("Profile");
    }
}
