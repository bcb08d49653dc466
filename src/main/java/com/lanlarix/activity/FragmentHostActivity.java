package com.lanlarix.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lanlarix.R;

/**
 * Hosts one fragment in address_frame the way AboutUsActivity does: the launch extras become its
 * arguments, results are passed on to the fragment in the frame, and back pops the back stack
 * until only the first fragment is left, then finishes.
 */
public abstract class FragmentHostActivity extends BaseActivity {

    /**
     * The fragment shown first.
     */
    protected abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        initBaseToolbar();
        if (savedInstanceState == null) {
            loadFragment(createFragment(), getIntent().getExtras());
        }
    }

    /**
     * Every fragment shown here adds one back-stack entry; onBackPressed counts them.
     */
    public void loadFragment(Fragment fragment, Bundle args) {
        if (args != null) {
            fragment.setArguments(args);
        }
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                        R.anim.enter_from_left, R.anim.exit_to_right)
                .replace(R.id.address_frame, fragment)
                .addToBackStack(fragment.getClass().getSimpleName())
                .commit();
    }

    protected Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.address_frame);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 1) {
            fragmentManager.popBackStack();
        } else {
            finish();
        }
    }
}
