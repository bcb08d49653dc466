package com.lanlarix.activity;

import androidx.fragment.app.Fragment;

import com.lanlarix.fragment.FeedbackFragment;

/**
 * Hosts FeedbackFragment (star ratings sent as feedback).
 */
public class FeedbackActivity extends FragmentHostActivity {

    @Override
    protected Fragment createFragment() {
        return new FeedbackFragment();
    }
}
