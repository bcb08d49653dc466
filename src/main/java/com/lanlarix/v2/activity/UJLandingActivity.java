package com.lanlarix.v2.activity;

import androidx.fragment.app.Fragment;

import com.lanlarix.activity.FragmentHostActivity;
import com.lanlarix.landing.LandingFragment;

/**
 * The brand landing: hosts LandingFragment. The QR scanner is started by this activity (request
 * 202), so its result reaches the fragment through onActivityResult.
 */
public class UJLandingActivity extends FragmentHostActivity {

    @Override
    protected Fragment createFragment() {
        return new LandingFragment();
    }
}
