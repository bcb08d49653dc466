package com.lanlarix.activity;

/**
 * Profile screen, second version.
 */
public class ProfileActivityV2 extends PlainActivity {

    public ProfileActivityV2() {
        super("Profile");
    }
}
