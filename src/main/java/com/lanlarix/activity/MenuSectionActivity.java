/*
 * Hosts one product-list fragment in the frame, under a toolbar titled "Menu Sections", and passes
 * the launching intent's extras to it as arguments. A back-stack listener keeps currentFragment
 * pointing at whatever fills the frame, so activity results can be forwarded to it. Back presses
 * pop fragments until only the first one is left, then close the activity.
 */
package com.lanlarix.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanlarix.R;
import com.lanlarix.fragment.ApiProductListFragment;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.helper.logs.BLog;

public class MenuSectionActivity extends BaseActivity {

    /**
     * Log lines from this activity carry AddressActivity's simple name as their tag.
     */
    private static final String LOG_TAG = AddressActivity.class.getSimpleName();
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private Fragment currentFragment;

    private void setupToolbar() {
        setToolbarHeader("Menu Sections");
        setToolbarVisibility(true);
        setToolbarNavigationMode(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(currentFragment != null)
            currentFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The first fragment is itself on the back stack, so a count of 1 means only it is left.
        // Popping it would leave an empty frame, so the activity finishes instead.
        if (fragmentManager.getBackStackEntryCount() > 1)
            fragmentManager.popBackStack();
        else
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        Bundle extra = getIntent().getExtras();
        setupToolbar();

        new UenPreferences(this);

        fragmentManager = getSupportFragmentManager();
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {

            @Override
            public void onBackStackChanged() {

                BLog.e(LOG_TAG, "BackStackChanged");
                currentFragment = fragmentManager.findFragmentById(R.id.address_frame);
                if (currentFragment != null) {
                    BLog.e(LOG_TAG, "current_fragment - " + currentFragment);
                }
            }
        });
        // After recreation the fragment manager restores the fragment by itself, and adding
        // another would stack a duplicate. Only the field, which isn't saved, is read again.
        if (savedInstanceState == null) {
            addFragment(new ApiProductListFragment(), extra);
        } else {
            currentFragment = fragmentManager.findFragmentById(R.id.address_frame);
        }

    }



    public void addFragment(Fragment fragment,Bundle bundle) {
        if(bundle!=null)
            fragment.setArguments(bundle);
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        fragmentTransaction.replace(R.id.address_frame, fragment);
        // Every transaction is named after the list fragment's class, whatever fragment was passed
        // in.
        fragmentTransaction.addToBackStack(ApiProductListFragment.class.getSimpleName());
        fragmentTransaction.commit();
    }
}
