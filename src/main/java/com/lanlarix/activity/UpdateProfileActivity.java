/*
 * A PlainActivity titled Update Profile that lists its launch extras as JSON.
 */
package com.lanlarix.activity;

/**
 * Profile editing screen.
 */
public class UpdateProfileActivity extends PlainActivity {

    public UpdateProfileActivity() {
        super("Update Profile");
    }
}
