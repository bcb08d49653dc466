/*
 * Row holder for a notification list. The constructor keeps the activity and wires a click on the
 * order card, and bind later fills the title and status text from a NotificationModel. Every tap
 * opens the active-orders detail screen through NavigateUtil with a null second argument, so the
 * target screen does not depend on which notification is bound.
 */
package com.lanlarix.cart;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlarix.R;
import com.lanlarix.helper.NavigateUtil;
import com.lanlarix.model.response.notification.NotificationModel;

import java.util.List;

public class ActiveOrderViewHolder extends RecyclerView.ViewHolder {

    private Activity activity;
    private CardView orderCard;


    public ActiveOrderViewHolder(View itemView, Activity context, List<NotificationModel> allNotifications) {

        super(itemView);
        this.activity = context;
        setupClickListener(itemView);
    }

    private void setupClickListener(View itemView) {

        orderCard = itemView.findViewById(R.id.my_order_card);
        orderCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The activity stored in the constructor is the navigation context; the bound
                // notification is not passed along.
                NavigateUtil.navigateToActiveOrdersDetail(activity, null);
            }
        });
    }

    /**
     * Shows the notification's title and description on the card.
     */
    public void bind(NotificationModel notificationModel){
        ((TextView) itemView.findViewById(R.id.order_title_txt)).setText(notificationModel.getTitle());
        ((TextView) itemView.findViewById(R.id.order_status_txt)).setText(notificationModel.getDescription());
    }
}
