/*
 * Relays the car-number sheet's choice to the cart: it logs the current advance order type, then
 * calls the cart fragment's submitCarNumber, reaching the fragment through the click listener that
 * opened the sheet.
 */
package com.lanlarix.cart;

import com.lanlarix.helper.logs.BLog;
import com.lanlarix.fragment.CarNumberSheet;

class CarNumberDialogCallback implements CarNumberSheet.CarSelectListener {
    final ChangeCarNumberClickListener listener;

    CarNumberDialogCallback(ChangeCarNumberClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCarChosen() {
        BLog.e("CartOrderType", "change_car_number_txt currentOrderType - " + listener.cartFragment.advanceOrderType());
        listener.cartFragment.submitCarNumber();
    }
}
