/*
 * Confirm button of the multi-variant removal dialog. It drops whatever quantity the minus tap
 * computed, sets the item to zero and saves that. After a successful save, RemovalUpdateCallback
 * applies the local removals.
 */
package com.lanlarix.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lanlarix.model.MenuItemModel;

class RemovalConfirmListener implements MaterialDialog.SingleButtonCallback {
        final MenuItemModel menuItem;
        final QuantityMinusListener minusListener;

        RemovalConfirmListener(QuantityMinusListener minusListener, MenuItemModel menuItem) {
            this.minusListener = minusListener;
            this.menuItem = menuItem;
        }

        @Override
        public void onClick(MaterialDialog dialog, DialogAction which) {
            // The whole item goes to zero, not just one unit less, because confirming removes
            // every variant under it.
            this.menuItem.setQuantity(0);
            this.minusListener.activity.updateMenuItemQuantity(this.menuItem, this.menuItem.getId(), String.valueOf(this.menuItem.getQuantity()), "", "0", new RemovalUpdateCallback(this));
        }
    }
