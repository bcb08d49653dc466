package com.lanlarix.activity;

import androidx.fragment.app.Fragment;

import com.lanlarix.database.DatabaseUtil;
import com.lanlarix.fragment.CartFragment;

/**
 * Hosts CartFragment (extras orderId, isReadOnly). The cart's view holders ask this host whether
 * the cart is read-only or empty and which order type it has.
 */
public class CartActivity extends FragmentHostActivity {

    @Override
    protected Fragment createFragment() {
        return new CartFragment();
    }

    public boolean isReadOnly() {
        return getIntent().getBooleanExtra("isReadOnly", false);
    }

    public String getAdvanceOrderType() {
        return ((CartFragment) getCurrentFragment()).advanceOrderType();
    }

    public boolean isEmptyCart() {
        return DatabaseUtil.getAllCartItemsFromDb().isEmpty();
    }
}
