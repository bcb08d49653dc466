package com.lanlarix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlarix.R;
import com.lanlarix.model.response.order_action.OrderDetailsModel;

/**
 * One active order, from the "order_data" model or the "orderId" argument.
 */
public class ActiveOrdersDetailFragment extends BaseFragment {

    private OrderDetailsModel orderDetails;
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
        ((TextView) rootView.findViewById(R.id.simple_title_txt)).setText("Order #" + orderId);
        return rootView;
    }
}
