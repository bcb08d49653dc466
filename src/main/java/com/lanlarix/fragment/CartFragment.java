package com.lanlarix.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlarix.R;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.model.AddressModel;

/**
 * The cart: its rows, order type, delivery address, payment mode and totals. Arguments:
 * "orderId" and "isReadOnly" (an order shown from My Orders).
 */
public class CartFragment extends BaseFragment {

    private UenPreferences preferences;
    private boolean readOnly = false;
    private String orderId = "";
    private String currentOrderType = "";
    private String deliveryCharges = "0";
    private String onlineOrderStatus = "";
    private AddressModel currentAddress, lastSavedAddress;
    private boolean showMinOrder = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new UenPreferences(getActivity());
        currentOrderType = preferences.getCurrentOrderType();
        if (getArguments() != null) {
            readOnly = getArguments().getBoolean("isReadOnly");
            orderId = getArguments().getString("orderId", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.simple_list_fragment_layout, container, false);
        ((TextView) rootView.findViewById(R.id.simple_title_txt)).setText("Cart");
        return rootView;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    /**
     * The order type the cart is being placed with: "1" delivery, "2" pickup, "4" in-car.
     */
    public String advanceOrderType() {
        return currentOrderType;
    }

    public void setCurrentOrderType(String orderType) {
        currentOrderType = orderType;
    }

    /**
     * An empty type falls back to delivery.
     */
    public String resolveOrderType(String orderType) {
        return TextUtils.isEmpty(orderType) ? "1" : orderType;
    }

    public AddressModel getCurrentAddress() {
        return currentAddress;
    }

    public AddressModel getLastSavedAddress() {
        return lastSavedAddress;
    }

    public String getDeliveryCharges() {
        return deliveryCharges;
    }

    public String getOnlineOrderStatus() {
        return onlineOrderStatus;
    }

    /**
     * Shows or hides the minimum-order note.
     */
    public void handleMinOrderView(boolean show) {
        showMinOrder = show;
    }

    /**
     * Sends the stored car number for this order.
     */
    public void submitCarNumber() {
    }
}
