/*
 * Row for one wallet transaction: bind writes the order number, time and optional name, colours
 * and signs the amount by transaction type, and hides the divider under the last row. The
 * adapter's whole list is kept only to compare its size with getAdapterPosition().
 */
package com.lanlarix.cart;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlarix.R;
import com.lanlarix.model.wallet.WalletTransactionModel;

import java.util.ArrayList;
import java.util.List;

public class WalletTransactionViewHolder extends RecyclerView.ViewHolder {


    private TextView orderIdText, priceText, timeText, descText;

    private View divider;
    private Activity activity;
    /**
     * Replaced in the constructor by the adapter's list; its size is read at every bind to find
     * the last row.
     */
    private List<WalletTransactionModel> transactions = new ArrayList<>();

    public WalletTransactionViewHolder(View itemView, Activity context, List<WalletTransactionModel> transactionModelList) {

        super(itemView);
        activity = context;
        transactions = transactionModelList;
        divider = itemView.findViewById(R.id.divider);
        orderIdText = itemView.findViewById(R.id.wallet_order_id);
        priceText = itemView.findViewById(R.id.wallet_price);
        descText = itemView.findViewById(R.id.wallet_desc);
        timeText = itemView.findViewById(R.id.wallet_time);
    }

    public void bind(WalletTransactionModel transactionModel) {

        if (transactionModel != null) {

            orderIdText.setText("Order #"+transactionModel.getOrderId());
            timeText.setText(transactionModel.getCreatedAt());

            // An empty transaction name hides the description instead of leaving a blank line.
            if(!TextUtils.isEmpty(transactionModel.getTxn_name())){
                descText.setVisibility(View.VISIBLE);
                descText.setText(transactionModel.getTxn_name());
            }else{
                descText.setVisibility(View.GONE);
            }

            // Type "1" shows green with a plus sign, e.g. amount 50 becomes "+ " then the rupee
            // symbol resource then "50"; type "2" shows crimson with a minus. Any other type
            // leaves the price text and colour as they were.
            if(!TextUtils.isEmpty(transactionModel.getTxn_type()) && transactionModel.getTxn_type().equals("1")) {
                priceText.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.green_material));
                priceText.setText("+ " + activity.getString(R.string.rupee_symbol) + transactionModel.getAmount());
            }else if(!TextUtils.isEmpty(transactionModel.getTxn_type()) && transactionModel.getTxn_type().equals("2")) {
                priceText.setTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.Crimson));
                priceText.setText("- " + activity.getString(R.string.rupee_symbol) + transactionModel.getAmount());
            }


            // With 4 transactions the row at position 3 hides its divider; every other row shows
            // it again, which matters when rows are recycled.
            if (getAdapterPosition() == transactions.size() - 1) {
                divider.setVisibility(View.GONE);
            }else{
                divider.setVisibility(View.VISIBLE);
            }

        }
    }
}
