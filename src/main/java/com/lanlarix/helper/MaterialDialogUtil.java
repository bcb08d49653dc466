package com.lanlarix.helper;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Dialogs built with MaterialDialog.
 */
public class MaterialDialogUtil {
    /**
     * Asks before every variant of an item is removed from the cart. "Remove" runs onConfirm,
     * "Cancel" runs onCancel.
     */
    public static void showMultipleVariantRemovalDialog(Activity activity, MaterialDialog.SingleButtonCallback onCancel,
                                                        MaterialDialog.SingleButtonCallback onConfirm) {
        new MaterialDialog.Builder(activity)
                .title("Remove item")
                .content("This item has more than one variant in your cart. Remove them all?")
                .positiveText("Remove")
                .negativeText("Cancel")
                .onPositive(onConfirm)
                .onNegative(onCancel)
                .show();
    }
}
