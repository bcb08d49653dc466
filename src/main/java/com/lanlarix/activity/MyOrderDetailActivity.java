/*
 * Shows a single order by hosting a CartFragment, which receives the intent extras as its
 * arguments. The toolbar is titled from the "orderId" extra. A back-stack listener keeps
 * currentFragment current so activity results reach it. Back presses pop fragments until one is
 * left and then close the activity. The fragment is placed without transition animations.
 */
package com.lanlarix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanlarix.R;
import com.lanlarix.fragment.CartFragment;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.helper.logs.BLog;

public class MyOrderDetailActivity extends BaseActivity {

    private static final String LOG_TAG = MyOrderDetailActivity.class.getSimpleName();
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private Fragment currentFragment;
    private String orderId = "";

    private void setupToolbar() {
        // getString gives null when extras exist but hold no "orderId". TextUtils.isEmpty treats
        // both null and "" as empty, so the header then reads "Order".
        if (!TextUtils.isEmpty(orderId))
            setToolbarHeader("Order #" + orderId);
        else
            setToolbarHeader("Order");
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
        // A count of 1 means only the CartFragment added in onCreate is left, so back closes the
        // activity instead of emptying the frame.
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
        if (extra != null)
            orderId = extra.getString("orderId");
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
        // A fresh start adds the fragment. After recreation the fragment restored by the manager
        // is only looked up again.
        if (savedInstanceState == null) {
            addFragment(new CartFragment(), extra);
        } else {
            currentFragment = fragmentManager.findFragmentById(R.id.address_frame);
        }

    }



    public void addFragment(Fragment fragment,Bundle bundle) {
        if(bundle!=null)
            fragment.setArguments(bundle);
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.address_frame, fragment);
        fragmentTransaction.addToBackStack(CartFragment.class.getSimpleName());
        fragmentTransaction.commit();
    }
}
