/*
 * Opens a CarNumberSheet when the change-car-number text is tapped, attaching a
 * CarNumberDialogCallback. The callback reaches the cart fragment through this listener's
 * cartFragment field to submit the chosen number.
 */
package com.lanlarix.cart;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lanlarix.fragment.CartFragment;
import com.lanlarix.fragment.CarNumberSheet;

class ChangeCarNumberClickListener implements View.OnClickListener {
    final CartFragment cartFragment;
    final FragmentActivity activity;

    ChangeCarNumberClickListener(CartOrderTypeViewHolder cartOrderTypeViewHolder,
                                 CartFragment cartFragment, FragmentActivity activity) {
        this.cartFragment = cartFragment;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A new sheet is created on every tap and shown through the activity's support fragment
        // manager under tag "cn".
        CarNumberSheet sheet = CarNumberSheet.newInstance();
        sheet.setListener(new CarNumberDialogCallback(this));
        sheet.show(activity.getSupportFragmentManager(), "cn");
    }
}
