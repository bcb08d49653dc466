/*
 * Finds the title once when the holder is built; the binding adapter sets its text through
 * getTitle, and the holder itself writes nothing.
 */
package com.lanlarix.cart;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlarix.R;

/**
 * Section title row of the store list (location_header_item_layout).
 */
public class LocationHeaderViewHolder extends RecyclerView.ViewHolder {

    private TextView title;

    public LocationHeaderViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.title_txt);
    }

    public TextView getTitle() {
        return title;
    }
}
