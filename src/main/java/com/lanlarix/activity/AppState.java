package com.lanlarix.activity;

import android.app.Activity;

/**
 * Base of MenuSectionVariantsActivity. activity holds the HomeActivity last created (set in its
 * onCreate).
 */
public class AppState extends BaseActivity {
    public static Activity activity;
}
