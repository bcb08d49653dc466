/*
 * Hosts AboutUsFragment in the address_frame container of activity_address and manages it through
 * a fragment back stack. onCreate sets the content view, toolbar and status bar, then registers a
 * back-stack listener that keeps currentFragment on whatever fills address_frame. On a first
 * launch it passes the intent extras to that fragment through showFragment. onActivityResult
 * relies on currentFragment to forward results. onBackPressed treats the single entry added by the
 * first showFragment as the root, so it finishes instead of popping it.
 */
package com.lanlarix.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanlarix.R;
import com.lanlarix.fragment.AboutUsFragment;
import com.lanlarix.fragment.MoreFragment;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.helper.logs.BLog;

public class AboutUsActivity extends BaseActivity {

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private Fragment currentFragment;
    private static final String TAG = AboutUsActivity.class.getSimpleName();

    /**
     * Clearing the translucent flag and setting the draws-system-bar-backgrounds flag are both
     * needed for setStatusBarColor to take effect; below Lollipop the status bar is left as it is.
     */
    private void setupStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary2));
        }
    }

    private void initViews() {
        initBaseToolbar();
    }


    /**
     * Forwards results to the fragment shown in address_frame. currentFragment is set by the
     * back-stack listener and on a recreation, so it is null until the first back-stack change.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The first showFragment call already adds a back-stack entry, so a count of 1 means only
        // the initial fragment is shown; popping it would leave address_frame empty, so the
        // activity finishes instead.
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
        setupStatusBar();

        UenPreferences preferences = new UenPreferences(this);

        fragmentManager = getSupportFragmentManager();
        // Registered before the first commit, so the back-stack change caused by that commit also
        // sets currentFragment.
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
            AboutUsFragment aboutUsFragment = new AboutUsFragment();
            showFragment(aboutUsFragment, args);
        } else {
            // After a recreation the fragment manager restores the fragment itself, so it is only
            // looked up here; calling showFragment again would push a second back-stack entry.
            currentFragment = fragmentManager.findFragmentById(R.id.address_frame);
        }

    }

    public void showFragment(Fragment fragment, Bundle args) {

        // Null args leave any arguments the fragment already holds untouched.
        if (args != null) {
            fragment.setArguments(args);
        }

        fragmentTransaction = fragmentManager.beginTransaction();
        // The first two animations play when a fragment is pushed, the last two when its entry is
        // popped.
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right);
        fragmentTransaction.replace(R.id.address_frame, fragment);
        // Every call adds an entry, which is what lets onBackPressed pop back to the previous
        // fragment.
        fragmentTransaction.addToBackStack(MoreFragment.class.getSimpleName());
        fragmentTransaction.commit();
    }

}
