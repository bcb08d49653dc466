/*
 * Fills the cart's price summary card from an OrderDetailsModel: total, subtotal, delivery charge,
 * GST, discount, savings, wallet and cashback. Amounts are the model's strings prefixed with the
 * rupee symbol, with no parsing or arithmetic. The delivery row depends on the fragment's advance
 * order type and the fragment's delivery charges. Each bind with an order sets every optional
 * row's visibility both ways, so a recycled holder does not keep rows from an earlier order.
 */
package com.lanlarix.cart;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlarix.R;
import com.lanlarix.base.AddressBinder;
import com.lanlarix.base.ViewTypeItem;
import com.lanlarix.fragment.CartFragment;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.helper.logs.BLog;
import com.lanlarix.model.ModelModel;
import com.lanlarix.model.response.order_action.OrderDetailsModel;

import java.util.ArrayList;

public class CartTotalsViewHolder extends RecyclerView.ViewHolder implements AddressBinder {

    private CartFragment listener;
    private ArrayList<ModelModel> items;
    private Activity activity;
    private TextView deliveryNoteTxt, deliveryTxt, taxTitleTxt, cartGrandTotalTxt, cartTaxesTxt, cartSubtotalTxt, cartTotalTxt, savingsTxt,
            walletBalanceTxt, discountTxt, cashbackTxt;
    private LinearLayout deliveryLl, taxLl, savingsLl, discountLl, walletLl, cashbackLl;
    private UenPreferences preferences;

    /**
     * Only looks up views; bind later reads the advance order type and delivery charges from
     * cartFragment, so it is expected to be non-null.
     */
    public CartTotalsViewHolder(View itemView, Activity activity, CartFragment cartFragment) {
        super(itemView);
        this.activity = activity;
        this.listener = cartFragment;
        this.preferences = new UenPreferences(activity);

        deliveryNoteTxt = (TextView) itemView.findViewById(R.id.delivery_note_txt);
        savingsTxt = (TextView) itemView.findViewById(R.id.savings_txt);
        savingsLl = (LinearLayout) itemView.findViewById(R.id.savings_ll);
        walletLl = (LinearLayout) itemView.findViewById(R.id.wallet_ll);
        walletBalanceTxt = (TextView) itemView.findViewById(R.id.wallet_balance_txt);
        discountLl = (LinearLayout) itemView.findViewById(R.id.discount_ll);
        discountTxt = (TextView) itemView.findViewById(R.id.discount_txt);
        LinearLayout cartMenuLl = (LinearLayout) itemView.findViewById(R.id.cart_menu_ll);
        cartGrandTotalTxt = (TextView) itemView.findViewById(R.id.cart_grand_total_txt);
        cartTaxesTxt = (TextView) itemView.findViewById(R.id.cart_taxes_txt);
        cartSubtotalTxt = (TextView) itemView.findViewById(R.id.cart_subtotal_txt);
        cartTotalTxt = (TextView) itemView.findViewById(R.id.cart_total_txt);
        deliveryLl = (LinearLayout) itemView.findViewById(R.id.delivery_ll);
        deliveryTxt = (TextView) itemView.findViewById(R.id.delivery_txt);
        taxLl = (LinearLayout) itemView.findViewById(R.id.tax_ll);
        cashbackLl = (LinearLayout) itemView.findViewById(R.id.cashback_ll);
        cashbackTxt = (TextView) itemView.findViewById(R.id.cashback_txt);
        taxTitleTxt = (TextView) itemView.findViewById(R.id.tax_title_txt);
    }

    @Override
    public void bind(ViewTypeItem data) {
        if (data instanceof OrderDetailsModel) {
            OrderDetailsModel orderDetails = (OrderDetailsModel) data;
            if (orderDetails != null) {

                // Grand total and total both show getTotalAmt, while subtotal shows getSubTotal.
                cartGrandTotalTxt.setText(activity.getString(R.string.rupee_symbol) + orderDetails.getTotalAmt());
                cartSubtotalTxt.setText(activity.getString(R.string.rupee_symbol) + orderDetails.getSubTotal());
                cartTotalTxt.setText(activity.getString(R.string.rupee_symbol) + orderDetails.getTotalAmt());

                BLog.e("CP", "getDeliveryCharges - " + orderDetails.getDeliveryCharges());

                // Minimum order value of the current business; it is used only in the
                // paid-delivery note text.
                String minOrderAmount = preferences.getCurrentBusiness().getOnlineOrdersMinValue();

                // The delivery row appears only when the fragment's advance order type is "1";
                // every other type hides it entirely.
                if (listener.advanceOrderType().equals("1")) {
                    deliveryLl.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(orderDetails.getDeliveryCharges())) {
                        // Charges that are empty or exactly the string "0" show the green
                        // free-delivery text and hide the note.
                        if (orderDetails.getDeliveryCharges().equals("0")) {
                            deliveryTxt.setText("Yay! Free Delivery");
                            deliveryNoteTxt.setVisibility(View.GONE);
                            deliveryTxt.setTextColor(activity.getResources().getColor(R.color.green_material));
                        } else {
                            // The amount shown comes from the fragment's getDeliveryCharges; the
                            // order's value only decides free versus paid. Copying the subtotal's
                            // colour list undoes the green left by an earlier free-delivery bind.
                            // Example: a minimum value of "199" gives a note ending in the rupee
                            // symbol followed by 199.
                            deliveryTxt.setText(activity.getString(R.string.rupee_symbol) + listener.getDeliveryCharges());
                            deliveryTxt.setTextColor(cartSubtotalTxt.getTextColors());
                            deliveryNoteTxt.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(minOrderAmount)) {
                                deliveryNoteTxt.setText("(Delivery Charges Applicable for Orders Below " + activity.getString(R.string.rupee_symbol) + minOrderAmount + ")");
                            } else {
                                deliveryNoteTxt.setText("(Additional Charges)");
                            }
                        }
                    } else {
                        deliveryTxt.setText("Yay! Free Delivery");
                        deliveryTxt.setTextColor(activity.getResources().getColor(R.color.green_material));
                        deliveryNoteTxt.setVisibility(View.GONE);
                    }
                } else {
                    deliveryLl.setVisibility(View.GONE);
                }

                // The tax row is always titled GST; whether it shows depends on getTaxes below.
                taxTitleTxt.setText("GST");

                // Discount and wallet amounts get a "- " prefix as deductions, while savings do
                // not; only the exact string "0" counts as zero for these rows.
                if (!TextUtils.isEmpty(orderDetails.getDiscount()) && !orderDetails.getDiscount().equals("0")) {
                    discountLl.setVisibility(View.VISIBLE);
                    discountTxt.setText("- " + activity.getString(R.string.rupee_symbol) + orderDetails.getDiscount());
                } else {
                    discountLl.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(orderDetails.getSaving()) && !orderDetails.getSaving().equals("0")) {
                    savingsLl.setVisibility(View.VISIBLE);
                    savingsTxt.setText(activity.getString(R.string.rupee_symbol) + orderDetails.getSaving());
                } else {
                    savingsLl.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(orderDetails.getTaxes())) {
                    if (orderDetails.getTaxes().equals("0")) {
                        taxLl.setVisibility(View.GONE);
                    } else {
                        taxLl.setVisibility(View.VISIBLE);
                        cartTaxesTxt.setText(activity.getString(R.string.rupee_symbol) + orderDetails.getTaxes());
                    }
                } else {
                    taxLl.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(orderDetails.getWallet_amount()) && !orderDetails.getWallet_amount().equals("0")) {
                    walletLl.setVisibility(View.VISIBLE);
                    walletBalanceTxt.setText("- " + activity.getString(R.string.rupee_symbol) + orderDetails.getWallet_amount());
                } else {
                    walletLl.setVisibility(View.GONE);
                }
                // Cashback needs both a value and a message, though only the value is displayed; a
                // value of "0" hides the row.
                if (!TextUtils.isEmpty(orderDetails.getCashbackvalue()) && !TextUtils.isEmpty(orderDetails.getCashbackMsg())) {
                    if (orderDetails.getCashbackvalue().equals("0")) {
                        cashbackLl.setVisibility(View.GONE);
                    } else {
                        cashbackLl.setVisibility(View.VISIBLE);
                        cashbackTxt.setText(activity.getString(R.string.rupee_symbol) + orderDetails.getCashbackvalue());
                    }
                } else {
                    cashbackLl.setVisibility(View.GONE);
                }
            }
        }
    }

}
