/*
 * Shows EnquireUsFragment in the shared frame, with the launch extras as its arguments; back with
 * only this fragment on the stack finishes the activity.
 */
package com.lanlarix.activity;

import androidx.fragment.app.Fragment;

import com.lanlarix.fragment.EnquireUsFragment;

/**
 * Hosts EnquireUsFragment (business enquiry form).
 */
public class EnquireUsActivity extends FragmentHostActivity {

    @Override
    protected Fragment createFragment() {
        return new EnquireUsFragment();
    }
}
