package com.lanlarix.activity;

import androidx.fragment.app.Fragment;

import com.lanlarix.fragment.StoreListFragment;

/**
 * Hosts StoreListFragment: the brand's stores to contact.
 */
public class ContactUsActivity extends FragmentHostActivity {

    @Override
    protected Fragment createFragment() {
        return new StoreListFragment();
    }
}
