// Stand-in for material-dialogs (com.afollestad.materialdialogs), which no registry serves.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Stand-in for material-dialogs' MaterialDialog: the Builder's settings are handed on to an
 * android AlertDialog. A button press runs its callback and closes the dialog.
 */
public class MaterialDialog {

    private AlertDialog dialog;
    private View customView;

    public View getCustomView() {
        return customView;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public static class Builder {

        private final Context context;
        private CharSequence title, content, positiveText, negativeText;
        private int customViewRes;
        private boolean cancelable = true;
        private SingleButtonCallback onPositive, onNegative;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            // wrapInScrollView is ignored in this stub, unlike material-dialogs, which puts the
            // custom view inside a ScrollView when the argument is true.
            this.customViewRes = layoutRes;
            return this;
        }

        public Builder positiveText(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder negativeText(CharSequence negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog materialDialog = new MaterialDialog();
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                    .setCancelable(cancelable)
                    .setPositiveButton(positiveText, listener(materialDialog, onPositive, DialogAction.POSITIVE))
                    .setNegativeButton(negativeText, listener(materialDialog, onNegative, DialogAction.NEGATIVE));
            if (customViewRes != 0) {
                materialDialog.customView = LayoutInflater.from(context).inflate(customViewRes, null);
                builder.setView(materialDialog.customView);
            }
            materialDialog.dialog = builder.show();
            return materialDialog;
        }

        private static DialogInterface.OnClickListener listener(final MaterialDialog materialDialog,
                final SingleButtonCallback callback, final DialogAction action) {
            return new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    if (callback != null) {
                        callback.onClick(materialDialog, action);
                    }
                }
            };
        }
    }
}
