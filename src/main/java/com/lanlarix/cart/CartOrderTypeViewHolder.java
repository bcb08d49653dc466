/*
 * Shows and drives the order-type card of the cart list: delivery, pickup or in-car, each with its
 * own detail rows (address, car number, store pickup details, baggage). The constructor finds the
 * views and works out read-only mode from the CartFragment, or else from CartActivity. It then
 * wires the click handlers and sets the first selection. Each bind shows only the types the order
 * allows and reselects one. Row clicks and bind both select through selectOrderType, which stores
 * the type code in UenPreferences, highlights one row, toggles that type's detail rows and tells
 * the fragment whether the minimum-order view applies.
 */
package com.lanlarix.cart;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlarix.R;
import com.lanlarix.activity.CartActivity;
import com.lanlarix.base.AddressBinder;
import com.lanlarix.base.ViewTypeItem;
import com.lanlarix.fragment.CartFragment;
import com.lanlarix.helper.AppUtil;
import com.lanlarix.helper.NavigateUtil;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.helper.logs.BLog;
import com.lanlarix.model.ModelModel;
import com.lanlarix.model.response.order_action.OrderDetailsModel;

import java.util.ArrayList;

public class CartOrderTypeViewHolder extends RecyclerView.ViewHolder implements AddressBinder {

    private TextView changeDeliveryAddressTxt, changeCarNumberTxt;
    private RadioGroup orderTypeRg;
    private RadioButton deliveryRd, takeawayRd;
    private CartFragment cartListener;
    private TextView deliveryAddressTxt, carNumberTxt;
    private LinearLayout deliveryAddressLl, carNumberLl, inCarLl, displayLl, baggageLl, pickupInfoLl;
    private LinearLayout deliveryLl, pickupLl;

    private ArrayList<ModelModel> items;
    private Activity activity;
    private LinearLayout radioGroupLl, deliveryReadLl, pickReadLl;
    private TextView orderTypeTitle, pickupAddressTxt, pickupDistanceTxt;
    /**
     * True when the cart cannot be edited; captured once in the constructor, it decides in bind
     * whether the type picker or the fixed display block is shown, and gates updateReadOnlyViews.
     */
    private boolean readOnly = false;
    /**
     * Read-only selection flags, always set as an opposite pair and starting as delivery; only
     * updateReadOnlyViews reads them.
     */
    private boolean pickupSelected = false, deliverySelected = true;
    /**
     * Last order passed to bind; it stays null until bind receives an OrderDetailsModel, and the
     * pickup, baggage, directions and in-car steps read it.
     */
    private OrderDetailsModel orderDetails = null;
    private UenPreferences preferences;
    /**
     * Type code loaded from preferences at construction; the first editable bind passes it through
     * resolveOrderType, and selectOrderType empties it afterwards.
     */
    private String currentOrderType = "";

    public CartOrderTypeViewHolder(View itemView, FragmentActivity activity, CartFragment cartFragment) {
        super(itemView);
        this.cartListener = cartFragment;
        this.activity = activity;
        this.preferences = new UenPreferences(activity);
        currentOrderType = preferences.getCurrentOrderType();

        deliveryAddressTxt = (TextView) itemView.findViewById(R.id.outer_delivery_txt);
        changeDeliveryAddressTxt = (TextView) itemView.findViewById(R.id.outer_delivery_change_txt);
        deliveryAddressLl = (LinearLayout) itemView.findViewById(R.id.delivery_address_ll);
        carNumberLl = (LinearLayout) itemView.findViewById(R.id.car_number_ll);
        carNumberTxt = (TextView) itemView.findViewById(R.id.car_number_txt);
        changeCarNumberTxt = (TextView) itemView.findViewById(R.id.change_car_number_txt);
        radioGroupLl = (LinearLayout) itemView.findViewById(R.id.rg_ll);
        displayLl = (LinearLayout) itemView.findViewById(R.id.display_ll);
        orderTypeRg = (RadioGroup) itemView.findViewById(R.id.order_type_rg);
        deliveryRd = (RadioButton) itemView.findViewById(R.id.delivery_rd);
        takeawayRd = (RadioButton) itemView.findViewById(R.id.takeaway_rd);
        orderTypeTitle = (TextView) itemView.findViewById(R.id.order_type_title);
        TextView displayTakeawayTxt = (TextView) itemView.findViewById(R.id.display_pickup_txt);
        TextView displayDeliveryTxt = (TextView) itemView.findViewById(R.id.display_delivery_txt);
        ImageView displayTakeawayImg = (ImageView) itemView.findViewById(R.id.display_pickup_img);
        ImageView displayDeliveryImg = (ImageView) itemView.findViewById(R.id.display_delivery_img);
        baggageLl = (LinearLayout) itemView.findViewById(R.id.baggage_ll);
        deliveryReadLl = (LinearLayout) itemView.findViewById(R.id.delivery_read_ll);
        pickReadLl = (LinearLayout) itemView.findViewById(R.id.pick_read_ll);
        pickupAddressTxt = (TextView) itemView.findViewById(R.id.pickup_address_txt);
        pickupDistanceTxt = (TextView) itemView.findViewById(R.id.pickup_distance_txt);
        deliveryLl = (LinearLayout) itemView.findViewById(R.id.delivery_ll);
        pickupLl = (LinearLayout) itemView.findViewById(R.id.pickup_ll);
        pickupInfoLl = (LinearLayout) itemView.findViewById(R.id.pickup_info_ll);
        inCarLl = (LinearLayout) itemView.findViewById(R.id.incar_ll);
        ImageView deliveryTickImg = (ImageView) itemView.findViewById(R.id.delivery_tick_img);
        ImageView pickupTickImg = (ImageView) itemView.findViewById(R.id.pickup_tick_img);

        // Read-only mode comes from the fragment when one is given; without a fragment the
        // activity is cast to CartActivity to read the flag, so it must be one.
        if (cartFragment != null) {
            readOnly = cartFragment.isReadOnly();
        } else {
            readOnly = (((CartActivity) activity).isReadOnly());
        }

        // Opens the address list for a result, starting from the last saved address, then falling
        // back to the current address, and then to none.
        changeDeliveryAddressTxt.setOnClickListener(view -> {
            if (cartFragment.getLastSavedAddress() != null) {
                NavigateUtil.navigateToAddressListWithResult(activity, true, cartFragment.getLastSavedAddress());
            } else if (cartFragment.getCurrentAddress() != null) {
                NavigateUtil.navigateToAddressListWithResult(activity, true, cartFragment.getCurrentAddress());
            } else {
                NavigateUtil.navigateToAddressListWithResult(activity, true, null);
            }
        });
        // Opens the car number sheet; when a car is chosen, the sheet's callback asks the fragment
        // to submit the car number.
        changeCarNumberTxt.setOnClickListener(new ChangeCarNumberClickListener(this, cartFragment, activity));

        BLog.e("CartOrderTypeViewHolder", "isReadOnly - " + readOnly);
        orderTypeRg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.delivery_rd) {
            }
        });

        // Sets the first selection. In read-only mode only code "2" marks pickup, and every other
        // code, "1" and "4" included, marks delivery for updateReadOnlyViews. When editable, code
        // "2" checks the takeaway radio and anything else checks delivery.
        if (cartFragment != null) {
            if (cartFragment.isReadOnly()) {
                if (cartFragment.advanceOrderType().equals("2")) {
                    pickupSelected = true;
                    deliverySelected = false;
                } else if (cartFragment.advanceOrderType().equals("1")) {
                    pickupSelected = false;
                    deliverySelected = true;
                } else if (cartFragment.advanceOrderType().equals("4")) {
                    pickupSelected = false;
                    deliverySelected = true;
                } else {
                    pickupSelected = false;
                    deliverySelected = true;
                }
            } else {
                if (cartFragment.advanceOrderType().equals("2")) {
                    takeawayRd.setChecked(true);
                } else {
                    deliveryRd.setChecked(true);
                }
            }
        }

        // Choosing delivery or pickup clears the saved car number, so a later in-car selection
        // finds none to submit automatically; the in-car handler below keeps it.
        deliveryLl.setOnClickListener(v -> {
            preferences.setCarNumber("");
            selectOrderType(1);
            if (cartFragment != null) {
                cartFragment.setCurrentOrderType("1");
                cartFragment.handleMinOrderView(true);
            }
        });

        pickupLl.setOnClickListener(v -> {
            preferences.setCarNumber("");
            selectOrderType(2);
            if (cartFragment != null) {
                cartFragment.setCurrentOrderType("2");
                cartFragment.handleMinOrderView(false);
            }
        });

        inCarLl.setOnClickListener(v -> {
            selectOrderType(4);
            if (cartFragment != null) {
                cartFragment.setCurrentOrderType("4");
                cartFragment.handleMinOrderView(false);
            }
        });

        // Starts navigation to the store only when the bound order has both latitude and
        // longitude; otherwise the tap does nothing.
        pickupDistanceTxt.setOnClickListener(v -> {
            if (orderDetails != null && !TextUtils.isEmpty(orderDetails.getLatitude()) && (!TextUtils.isEmpty(orderDetails.getLongitude()))) {
                try {

                    // Setting the Google Maps package targets that app alone; if no activity there
                    // can handle the URI, startActivity throws and the catch below only prints the
                    // trace.
                    Uri gmmIntentUri = Uri.parse("google.navigation:q=" + orderDetails.getLatitude() + "," + orderDetails.getLongitude());
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    mapIntent.setPackage("com.google.android.apps.maps");
                    activity.startActivity(mapIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Runs before any bind, so orderDetails is still null here. In pickup mode this hides
        // baggage and leaves the store address unset, and they stay so until bind calls
        // selectOrderType.
        updateReadOnlyViews();
    }

    /**
     * Fills the delivery address text. A last saved address counts only when its delivery address
     * id is non-empty. If that address has an empty first line, the placeholder is shown rather
     * than falling back to the current address. Without a usable saved address, the current
     * address's first line is used, or the placeholder when it is null.
     */
    private void updateDeliveryAddress() {
        if (cartListener.getLastSavedAddress() != null && !TextUtils.isEmpty(cartListener.getLastSavedAddress().getDeliveryAddressId())) {
            if (!TextUtils.isEmpty(cartListener.getLastSavedAddress().getAddress1())) {
                deliveryAddressTxt.setText(cartListener.getLastSavedAddress().getAddress1());

            } else {
                deliveryAddressTxt.setText("No Delivery Address Selected");
            }
        } else {
            if (cartListener.getCurrentAddress() == null) {
                deliveryAddressTxt.setText("No Delivery Address Selected");
            } else {
                deliveryAddressTxt.setText(cartListener.getCurrentAddress().getAddress1());

            }
        }

    }

    @Override
    public void bind(ViewTypeItem data) {
        if (data instanceof OrderDetailsModel) {
            orderDetails = (OrderDetailsModel) data;
            if (orderDetails != null) {
                // Each type row is visible only when its flag is exactly "1"; null or empty hides
                // it, which later stops that type from being reselected when editable.
                if (!TextUtils.isEmpty(orderDetails.getOnlineOrdersDelivery()) && (orderDetails.getOnlineOrdersDelivery().equals("1"))) {
                    deliveryLl.setVisibility(View.VISIBLE);
                } else {
                    deliveryLl.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(orderDetails.getOnlineOrdersSelfPickup()) && orderDetails.getOnlineOrdersSelfPickup().equals("1")) {
                    pickupLl.setVisibility(View.VISIBLE);
                } else {
                    pickupLl.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(orderDetails.getInCarOrders()) && orderDetails.getInCarOrders().equals("1")) {
                    inCarLl.setVisibility(View.VISIBLE);
                } else {
                    inCarLl.setVisibility(View.GONE);
                }
                // Car number precedence: the order's number, which is also saved to preferences,
                // then the saved number, then "Not Selected".
                if (!TextUtils.isEmpty(orderDetails.getCarNumber())) {
                    carNumberTxt.setText("Car number: " + orderDetails.getCarNumber());
                    preferences.setCarNumber(orderDetails.getCarNumber());
                } else if (!TextUtils.isEmpty(preferences.getCarNumber())) {
                    carNumberTxt.setText("Car number: " + preferences.getCarNumber());
                } else {
                    carNumberTxt.setText("Car number: Not Selected");
                }
                // Baggage shows only with flag "1" and an online order status other than "-1"; a
                // selectOrderType call below sets this row again for the chosen type.
                if (orderDetails != null && !TextUtils.isEmpty(orderDetails.getBaggage_flag()) && orderDetails.getBaggage_flag().equals("1") && !cartListener.getOnlineOrderStatus().equals("-1")) {
                    baggageLl.setVisibility(View.VISIBLE);
                } else {
                    baggageLl.setVisibility(View.GONE);
                }

                // Read-only carts reselect the fragment's advance type directly, even if that row
                // was hidden above; any code other than "1", "2" or "4" leaves the selection as it
                // was.
                if (cartListener.isReadOnly()) {
                    if (cartListener.advanceOrderType().equals("1")) {
                        selectOrderType(1);
                    } else if (cartListener.advanceOrderType().equals("2")) {
                        selectOrderType(2);
                    } else if (cartListener.advanceOrderType().equals("4")) {
                        selectOrderType(4);
                    }
                } else {
                    BLog.e("CartOrderType", "updateViewHolder currentOrderType after - " + currentOrderType);
                    // Editable carts let the fragment resolve the stored type, then select it only
                    // when its row is visible. If the row is hidden, nothing is selected, and the
                    // highlight and detail rows keep their previous state.
                    currentOrderType = cartListener.resolveOrderType(currentOrderType);
                    BLog.e("CartOrderType", "updateViewHolder currentOrderType after - " + currentOrderType);

                    if (currentOrderType.equals("1") && deliveryLl.getVisibility() == View.VISIBLE) {
                        selectOrderType(1);
                    } else if (currentOrderType.equals("2") && pickupLl.getVisibility() == View.VISIBLE) {
                        selectOrderType(2);
                    } else if (currentOrderType.equals("4") && inCarLl.getVisibility() == View.VISIBLE) {
                        selectOrderType(4);
                    }
                }

                BLog.e("ORDER_TYPE", "currentOrderType - " + cartListener.advanceOrderType());
            }
        }

        // Online order status "-1" shows the picker and hides the title even when read-only.
        // Otherwise the readOnly value captured at construction picks either the "ORDER TYPE"
        // display block or the "CHOOSE YOUR ORDER TYPE" picker.
        if (cartListener.getOnlineOrderStatus().equals("-1")) {
            orderTypeTitle.setVisibility(View.GONE);
            radioGroupLl.setVisibility(View.VISIBLE);
            displayLl.setVisibility(View.GONE);
        } else {
            if (readOnly) {
                orderTypeTitle.setText("ORDER TYPE");
                radioGroupLl.setVisibility(View.GONE);
                displayLl.setVisibility(View.VISIBLE);
            } else {
                orderTypeTitle.setText("CHOOSE YOUR ORDER TYPE");
                radioGroupLl.setVisibility(View.VISIBLE);
                displayLl.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Applies one type code: 1 delivery, 2 pickup, 4 in-car. It saves the code to preferences and
     * gives the chosen row the selector background, clearing the other two with drawable 0. It
     * shows that type's detail rows, hides the others, and calls handleMinOrderView with true only
     * for delivery. Any other code only logs.
     */
    private void selectOrderType(int orderTypeId) {
        BLog.e("CartType", "handleCustomRadios");
        // Clearing the value read at construction means a later editable bind hands an empty
        // string to resolveOrderType; from here on, the chosen type lives in preferences.
        this.currentOrderType = "";
        if (orderTypeId == 1) {
            preferences.setCurrentOrderType("1");
            BLog.e("CartType", "handleCustomRadios DELIVERY_CHECK");
            AppUtil.setCustomBackgroundDrawable(activity, deliveryLl, R.drawable.order_type_selector);
            AppUtil.setCustomBackgroundDrawable(activity, inCarLl, 0);
            AppUtil.setCustomBackgroundDrawable(activity, pickupLl, 0);
            pickupInfoLl.setVisibility(View.GONE);
            baggageLl.setVisibility(View.GONE);
            if (cartListener != null) {
                cartListener.handleMinOrderView(true);
            }
            carNumberLl.setVisibility(View.GONE);
            // The address text is refreshed before its row is shown, so it reflects the fragment's
            // latest saved or current address.
            updateDeliveryAddress();
            deliveryAddressLl.setVisibility(View.VISIBLE);
        } else if (orderTypeId == 2) {

            preferences.setCurrentOrderType("2");
            BLog.e("CartType", "handleCustomRadios PICK_UP_CHECK");
            AppUtil.setCustomBackgroundDrawable(activity, pickupLl, R.drawable.order_type_selector);
            AppUtil.setCustomBackgroundDrawable(activity, inCarLl, 0);
            AppUtil.setCustomBackgroundDrawable(activity, deliveryLl, 0);
            pickupInfoLl.setVisibility(View.VISIBLE);
            // For pickup, baggage depends only on the order's flag, not on the online order status
            // as in bind. An empty store address leaves the previous text in place.
            if (orderDetails != null && !TextUtils.isEmpty(orderDetails.getBaggage_flag()) && orderDetails.getBaggage_flag().equals("1")) {
                baggageLl.setVisibility(View.VISIBLE);
            } else {
                baggageLl.setVisibility(View.GONE);
            }
            if (orderDetails != null && !TextUtils.isEmpty(orderDetails.getStore_address())) {
                pickupAddressTxt.setText(orderDetails.getStore_address());
            }
            pickupDistanceTxt.setText("Get Directions");
            if (cartListener != null) {
                cartListener.handleMinOrderView(false);
            }
            carNumberLl.setVisibility(View.GONE);
            deliveryAddressLl.setVisibility(View.GONE);

        } else if (orderTypeId == 4) {
            preferences.setCurrentOrderType("4");
            BLog.e("CartType", "handleCustomRadios IN_CAR");
            AppUtil.setCustomBackgroundDrawable(activity, inCarLl, R.drawable.order_type_selector);
            AppUtil.setCustomBackgroundDrawable(activity, pickupLl, 0);
            AppUtil.setCustomBackgroundDrawable(activity, deliveryLl, 0);
            pickupInfoLl.setVisibility(View.GONE);
            baggageLl.setVisibility(View.GONE);
            if (cartListener != null) {
                cartListener.handleMinOrderView(false);
            }
            carNumberLl.setVisibility(View.VISIBLE);
            deliveryAddressLl.setVisibility(View.GONE);
            // This branch reads orderDetails directly, so it expects bind to have stored an order
            // first.
            BLog.e("CartOrderType", "CAR:: getCarNumber - " + orderDetails.getCarNumber());
            BLog.e("CartOrderType", "CAR:: preferences getCarNumber - " + preferences.getCarNumber());
            // When the order has no car number but one is saved in preferences, the fragment is
            // asked to submit it at once, without opening the sheet.
            if (TextUtils.isEmpty(orderDetails.getCarNumber()) && !TextUtils.isEmpty(preferences.getCarNumber())) {
                cartListener.submitCarNumber();
            }
        } else {
            BLog.e("CartType", "handleCustomRadios else");
        }

    }

    /**
     * Sets the read-only detail blocks from the pickup and delivery flags and does nothing when
     * editable. Without a fragment, the flags come from CartActivity's advance type, where an
     * empty value counts as "1" and only "2" means pickup.
     */
    private void updateReadOnlyViews() {
        if (readOnly) {
            if (cartListener == null) {
                String advanceOrderType = ((CartActivity) activity).getAdvanceOrderType();
                if (TextUtils.isEmpty(advanceOrderType)) {
                    advanceOrderType = "1";
                }
                if (advanceOrderType.equals("2")) {
                    pickupSelected = true;
                    deliverySelected = false;
                } else {
                    pickupSelected = false;
                    deliverySelected = true;
                }
            }
            if (pickupSelected) {
                deliveryReadLl.setVisibility(View.GONE);
                pickReadLl.setVisibility(View.VISIBLE);
                if (orderDetails != null && !TextUtils.isEmpty(orderDetails.getBaggage_flag()) && orderDetails.getBaggage_flag().equals("1")) {
                    baggageLl.setVisibility(View.VISIBLE);
                } else {
                    baggageLl.setVisibility(View.GONE);
                }
                pickupInfoLl.setVisibility(View.VISIBLE);
                if (orderDetails != null && !TextUtils.isEmpty(orderDetails.getStore_address())) {
                    pickupAddressTxt.setText(orderDetails.getStore_address());
                }
                pickupDistanceTxt.setText("Get Directions");
            } else {
                if (deliverySelected) {
                    pickReadLl.setVisibility(View.GONE);
                    deliveryReadLl.setVisibility(View.VISIBLE);
                    pickupInfoLl.setVisibility(View.GONE);
                    baggageLl.setVisibility(View.GONE);
                }
            }


        }
    }

}
