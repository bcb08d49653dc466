/*
 * Reads the order model and id from the arguments in onCreate. Then onCreateView builds the title
 * and one text of label and value lines, shown in the shared list layout's message view.
 */
package com.lanlarix.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlarix.R;
import com.lanlarix.model.response.order_action.OrderDetailsModel;

/**
 * One active order: "Order #orderId" (or "Order" without one) and, from the "order_data" model
 * when given, its store, payment mode, car number and amounts, one line each, empty ones skipped.
 */
public class ActiveOrdersDetailFragment extends BaseFragment {

    private OrderDetailsModel orderDetails;
    /**
     * Starts empty, so a missing argument gives the plain "Order" title.
     */
    private String orderId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderDetails = (OrderDetailsModel) getArguments().getSerializable("order_data");
            orderId = getArguments().getString("orderId", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.simple_list_fragment_layout, container, false);
        ((TextView) rootView.findViewById(R.id.simple_title_txt)).setText(TextUtils.isEmpty(orderId) ? "Order" : "Order #" + orderId);
        if (orderDetails != null) {
            // Labels sit at even indexes with each value right after, so the loop steps by two and
            // reads pairs.
            String[] lines = {"Store", orderDetails.getStore_address(), "Payment", orderDetails.getPaymentMode(),
                    "Car number", orderDetails.getCarNumber(), "Sub total", orderDetails.getSubTotal(),
                    "Taxes", orderDetails.getTaxes(), "Delivery charges", orderDetails.getDeliveryCharges(),
                    "Discount", orderDetails.getDiscount(), "Total", orderDetails.getTotalAmt()};
            StringBuilder text = new StringBuilder();
            for (int i = 0; i < lines.length; i += 2) {
                if (!TextUtils.isEmpty(lines[i + 1])) {
                    // With only payment "Cash" and total "250" set, this builds "Payment:
                    // Cash\nTotal: 250\n", and trim then drops the final newline.
                    text.append(lines[i]).append(": ").append(lines[i + 1]).append('\n');
                }
            }
            TextView detailText = rootView.findViewById(R.id.simple_empty_txt);
            detailText.setText(text.toString().trim());
            // Made visible here because the details are written into the list layout's message
            // view rather than its list.
            detailText.setVisibility(View.VISIBLE);
        }
        return rootView;
    }
}
