/*
 * Shows ActiveOrdersDetailFragment in address_frame and passes it the intent extras as arguments
 * on a first launch. A back-stack listener registered in onCreate keeps currentFragment on the
 * fragment in that container, and onActivityResult forwards results to it. Every showFragment call
 * pushes an entry. Back presses pop entries until only the first is left, then finish the
 * activity.
 */
package com.lanlarix.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanlarix.R;
import com.lanlarix.fragment.ActiveOrdersDetailFragment;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.helper.logs.BLog;

public class ActiveOrdersDetailActivity extends BaseActivity {

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private Fragment currentFragment;
    private static final String TAG = ActiveOrdersDetailActivity.class
            .getSimpleName();

    private void initViews() {
        initBaseToolbar();
    }


    /**
     * currentFragment is set by the back-stack listener and on a recreation, so results are
     * dropped until the first back-stack change.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // One entry means only the fragment from onCreate is showing, and popping it would leave
        // address_frame blank, so the activity finishes.
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStack();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_address);

        Bundle args = getIntent().getExtras();

        initViews();

        UenPreferences preferences = new UenPreferences(this);

        fragmentManager = getSupportFragmentManager();
        // Registering before showFragment commits means the initial transaction also updates
        // currentFragment once it executes.
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                BLog.e(TAG, "BackStackChanged");
                currentFragment = fragmentManager.findFragmentById(R.id.address_frame);
                if (currentFragment != null) {
                    BLog.e(TAG, "current_fragment - " + currentFragment);
                }
            }
        });

        if (savedInstanceState == null) {
            ActiveOrdersDetailFragment activeOrdersDetailFragment = new ActiveOrdersDetailFragment();
            showFragment(activeOrdersDetailFragment, args);
        } else {
            // A recreated activity already has its fragment restored, so it is only looked up
            // rather than added again with a new back-stack entry.
            currentFragment = fragmentManager.findFragmentById(R.id.address_frame);
        }

    }

    public void showFragment(Fragment fragment, Bundle args) {

        // Arguments are set only when extras exist; otherwise the fragment's current arguments
        // stay.
        if (args != null) {
            fragment.setArguments(args);
        }

        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right);
        fragmentTransaction.replace(R.id.address_frame, fragment);
        // The back-stack entry name is ActiveOrdersDetailFragment's simple name for any fragment
        // passed in.
        fragmentTransaction.addToBackStack(ActiveOrdersDetailFragment.class.getSimpleName());
        fragmentTransaction.commit();
    }

}
