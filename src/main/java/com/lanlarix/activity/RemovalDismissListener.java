/*
 * Dismiss button of the multi-variant removal dialog. It only redraws the item view and saves no
 * quantity.
 */
package com.lanlarix.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class RemovalDismissListener implements MaterialDialog.SingleButtonCallback {
        final QuantityMinusListener minusListener;

        RemovalDismissListener(QuantityMinusListener minusListener) {
            this.minusListener = minusListener;
        }

        @Override
        public void onClick(MaterialDialog dialog, DialogAction which) {
            this.minusListener.activity.refreshItemView();
        }
}
