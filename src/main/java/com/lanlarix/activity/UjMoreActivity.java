package com.lanlarix.activity;

import androidx.fragment.app.Fragment;

import com.lanlarix.fragment.MoreFragment;

/**
 * Hosts MoreFragment: profile, store card and the account menu.
 */
public class UjMoreActivity extends FragmentHostActivity {

    @Override
    protected Fragment createFragment() {
        return new MoreFragment();
    }
}
