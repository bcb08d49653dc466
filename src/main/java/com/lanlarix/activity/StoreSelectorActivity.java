package com.lanlarix.activity;

import androidx.fragment.app.Fragment;

import com.lanlarix.fragment.LocationSelectionFragment;

/**
 * Hosts LocationSelectionFragment (extras showBackButton, from, business_uri, locality). The
 * fragment calls loadFragment to show LocalityFragment; the scanner's result reaches it through
 * onActivityResult.
 */
public class StoreSelectorActivity extends FragmentHostActivity {

    @Override
    protected Fragment createFragment() {
        return new LocationSelectionFragment();
    }
}
