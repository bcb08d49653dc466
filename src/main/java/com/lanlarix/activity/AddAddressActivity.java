/*
 * Shows an address form, AddAddressFragment, in address_frame and switches the toolbar title
 * between adding and updating an address. onCreate reads the optional "target" extra before
 * setting up the toolbar, since the title depends on it. It then registers a back-stack listener
 * that updates currentFragment and retitles the toolbar for the form or for AddressListFragment.
 * The same extras become the form's arguments. Activity and permission results are forwarded to
 * currentFragment, and back presses pop until only the first entry is left, then finish.
 */
package com.lanlarix.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanlarix.R;
import com.lanlarix.fragment.AddAddressFragment;
import com.lanlarix.fragment.AddressListFragment;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.helper.logs.BLog;

public class AddAddressActivity extends BaseActivity {
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private Fragment currentFragment;
    private static final String TAG = AddressActivity.class.getSimpleName();
    /**
     * Defaults to "" and is never left null, so the equals checks in setupToolbar and the listener
     * cannot throw.
     */
    private String target = "";

    private void setupToolbar() {
        // Only the exact value "edit_address" gives the update title; a missing or different
        // target falls back to "Add New Address".
        if(target.equals("edit_address"))
            setToolbarTitle("Update Address");
        else
            setToolbarTitle("Add New Address");
        setBackButtonEnabled(true);
        setToolbarType(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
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
        // getString returns null when "target" is absent, and that null is replaced by "" so
        // target stays non-null.
        if (args != null) {
            target = args.getString("target");
            if(target==null)
                target="";}
        // Must come after target is read; otherwise the edit case would get the add title.
        setupToolbar();
        UenPreferences preferences = new UenPreferences(this);

        fragmentManager = getSupportFragmentManager();
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                BLog.e(TAG, "BackStackChanged");
                currentFragment = fragmentManager.findFragmentById(R.id.address_frame);
                if (currentFragment != null) {
                    BLog.e(TAG, "current_fragment - " + currentFragment);
                    // After any back-stack change the title follows the fragment class; the form
                    // keeps the title chosen from target.
                    if (currentFragment instanceof AddAddressFragment)
                        setToolbarTitle(target.equals("edit_address") ? "Update Address" : "Add New Address");
                    else if (currentFragment instanceof AddressListFragment)
                        setToolbarTitle("Saved Addresses");
                }
            }
        });

        if (savedInstanceState == null) {
            AddAddressFragment addAddressFragment = new AddAddressFragment();
            showFragment(addAddressFragment, args);
        } else {
            // The restored fragment is looked up instead of adding a new one, which would push a
            // second back-stack entry.
            currentFragment = fragmentManager.findFragmentById(R.id.address_frame);
        }



    }

    /**
     * Forwards permission results to the fragment shown in address_frame. currentFragment is null
     * until the first back-stack change or a recreation.
     */
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        BLog.e(TAG, "onRequestPermissionsResult requestCode - " + requestCode);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (currentFragment != null) {
            currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void showFragment(Fragment fragment, Bundle args) {

        if (args != null) {
            // The whole extras bundle, including "target", becomes the fragment's arguments.
            fragment.setArguments(args);
        }

        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right);
        fragmentTransaction.replace(R.id.address_frame, fragment);
        // Each entry is named after the shown fragment's own class, so the form and
        // AddressListFragment get distinct entry names.
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

}
