/*
 * Shows how an order is paid in the cart list: a payment mode of "COD", in any letter case, reads
 * "Cash Payment" in red, and any other non-empty mode reads "Prepaid" in the primary colour.
 */
package com.lanlarix.cart;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlarix.R;
import com.lanlarix.base.AddressBinder;
import com.lanlarix.base.ViewTypeItem;
import com.lanlarix.model.ModelModel;
import com.lanlarix.model.response.order_action.OrderDetailsModel;

import java.util.ArrayList;

public class PaymentModeViewHolder extends RecyclerView.ViewHolder implements AddressBinder {

    private ArrayList<ModelModel> items;
    private Activity activity;
    private TextView paymentModeTxt;

    public PaymentModeViewHolder(View itemView, Activity activity) {
        super(itemView);
        this.activity = activity;

        paymentModeTxt = (TextView) itemView.findViewById(R.id.pay_mode_txt);
    }

    @Override
    public void bind(ViewTypeItem data) {
        if (data instanceof OrderDetailsModel) {
            OrderDetailsModel orderDetails = (OrderDetailsModel) data;
            // A null order or empty payment mode leaves the text and colour untouched, so a
            // recycled holder may still show an earlier order's mode.
            if (orderDetails != null && !TextUtils.isEmpty(orderDetails.getPaymentMode())) {
                if (orderDetails.getPaymentMode().equalsIgnoreCase("COD")) {
                    paymentModeTxt.setText("Cash Payment");
                    paymentModeTxt.setTextColor(activity.getResources().getColor(R.color.Red));
                } else {
                    paymentModeTxt.setText("Prepaid");
                    paymentModeTxt.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                }
            }
        }
    }

}
