package com.lanlarix.activity;

import androidx.fragment.app.Fragment;

import com.lanlarix.fragment.PromoFragment;

/**
 * Hosts PromoFragment (extras isReadOnly, order_id, current_mapping_id, allow_api).
 */
public class PromoActivity extends FragmentHostActivity {

    @Override
    protected Fragment createFragment() {
        return new PromoFragment();
    }
}
