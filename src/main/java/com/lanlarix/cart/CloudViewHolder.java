package com.lanlarix.cart;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlarix.R;
import com.nex3z.flowlayout.FlowLayout;

/**
 * Favourite-stores row (location_cloud_layout): the stores go either into a flow of chips or into
 * a plain vertical list; the adapter picks which one shows.
 */
public class CloudViewHolder extends RecyclerView.ViewHolder {

    private FlowLayout flowLayout;
    private LinearLayout listLayout;

    public CloudViewHolder(View itemView) {
        super(itemView);
        flowLayout = itemView.findViewById(R.id.flow_layout);
        listLayout = itemView.findViewById(R.id.flow_ll);
    }

    public FlowLayout getFlowLayout() {
        return flowLayout;
    }

    public LinearLayout getListLayout() {
        return listLayout;
    }
}
