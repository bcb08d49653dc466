/*
 * Plain holder for a location row that looks up its name, locality, logo, distance, time and the
 * veg, distance and account-selection layouts once and exposes them as public fields for an
 * adapter to fill. The holder registers itself as the row's click listener.
 */
package com.lanlarix.cart;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlarix.R;

public class LocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView nameText, localityText;
    public ImageView logo;
    public LinearLayout  distanceLayout,vegLayout,selectAccountLayout;
    public TextView distanceText, timeText;

    /**
     * Each findViewById runs once per holder, so binding code can set these public fields directly
     * without repeated lookups.
     */
    public LocationViewHolder(View itemView, Activity context) {

        super(itemView);

        itemView.setOnClickListener(this);

        vegLayout = (LinearLayout) itemView.findViewById(R.id.veg_ll);
        distanceLayout = (LinearLayout) itemView.findViewById(R.id.distance_ll);

        distanceText = (TextView) itemView.findViewById(R.id.distance);
        nameText = (TextView) itemView.findViewById(R.id.name);
        localityText = (TextView) itemView.findViewById(R.id.locality);
        logo = (ImageView) itemView.findViewById(R.id.logo);
        selectAccountLayout = (LinearLayout) itemView.findViewById(R.id.select_acc_ll);
        timeText = (TextView) itemView.findViewById(R.id.time);

    }

    @Override
    public void onClick(View view) {


    }
}
