/*
 * Shows AddAddressFragment in address_frame under a fixed "Add New Address" title, with a fragment
 * back stack whose first entry is the root. onCreate reads the "target" extra into a non-null
 * field, sets up the toolbar, and registers a listener that keeps currentFragment on the fragment
 * in address_frame. On a first launch it passes the intent extras to the form through
 * showFragment. Activity results go to currentFragment, and back presses pop until only the first
 * entry is left, then finish.
 */
package com.lanlarix.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanlarix.R;
import com.lanlarix.fragment.AddAddressFragment;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.helper.logs.BLog;

public class AddAddressActivityV2 extends BaseActivity {
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private Fragment currentFragment;
    private static final String TAG = AddAddressActivityV2.class.getSimpleName();
    private String target = "";

    private void setupToolbar() {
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
        // A single entry is the form added in onCreate, so back finishes the activity instead of
        // emptying address_frame.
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
        // getString gives null when "target" is absent; it is turned into "" so the field stays
        // non-null.
        if (args != null) {
            target = args.getString("target");
            if(target==null)
                target="";}
        setupToolbar();
        UenPreferences preferences = new UenPreferences(this);

        fragmentManager = getSupportFragmentManager();
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                BLog.e(TAG, "BackStackChanged");
                // currentFragment is set here and on a recreation, so result forwarding does
                // nothing before the first back-stack change.
                currentFragment = fragmentManager.findFragmentById(R.id.address_frame);
                if (currentFragment != null) {
                    BLog.e(TAG, "current_fragment - " + currentFragment);
                }
            }
        });

        if (savedInstanceState == null) {
            // Runs only on a first launch; after a recreation the fragment manager has already
            // restored the form.
            showFragment(new AddAddressFragment(), args);
        } else {
            currentFragment = fragmentManager.findFragmentById(R.id.address_frame);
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
        // The entry is named after the passed fragment's class.
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

}
