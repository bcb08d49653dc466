package com.lanlarix.activity;

import androidx.fragment.app.Fragment;

import com.lanlarix.fragment.AddressListFragment;

/**
 * Hosts AddressListFragment (extras is_selectable, from, address_model), which adds
 * AddAddressFragment into the same frame.
 */
public class AddressActivity extends FragmentHostActivity {

    @Override
    protected Fragment createFragment() {
        return new AddressListFragment();
    }
}
