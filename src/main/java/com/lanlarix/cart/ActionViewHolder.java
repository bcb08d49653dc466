/*
 * Finds the row's six views once, when the holder is built, and exposes them through getters. It
 * sets no text, visibility or listeners, so the adapter that binds it fills and wires them on each
 * bind.
 */
package com.lanlarix.cart;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlarix.R;

/**
 * Action row of the store list (GPS or QR code): an icon-font glyph, a label and a clickable body.
 */
public class ActionViewHolder extends RecyclerView.ViewHolder {

    private TextView font, logoName;
    /**
     * Only the glyph and label are typed as TextView; getAddress returns a plain View, so setting
     * its text needs a cast.
     */
    private View cartDiv, address, rightChevron, cartItemLl;

    public ActionViewHolder(View itemView) {
        super(itemView);
        cartItemLl = itemView.findViewById(R.id.cart_item_ll);
        font = itemView.findViewById(R.id.font_txt);
        cartDiv = itemView.findViewById(R.id.cart_div);
        logoName = itemView.findViewById(R.id.logo_name_txt);
        address = itemView.findViewById(R.id.address_txt);
        rightChevron = itemView.findViewById(R.id.right_chevron);
    }

    public TextView getFont() {
        return font;
    }

    public View getCartDiv() {
        return cartDiv;
    }

    public TextView getLogoName() {
        return logoName;
    }

    public View getAddress() {
        return address;
    }

    public View getRightChevron() {
        return rightChevron;
    }

    public View getCartItemLl() {
        return cartItemLl;
    }
}
