/*
 * Loads the current user's wallet once, when the view is created, and shows the balance in the
 * title and the transactions as a list. loadWallet builds the request from the stored user and
 * current store. showWallet sets an adapter that makes one WalletTransactionViewHolder per visible
 * row, each also given the whole transaction list. Status 1 is the only success. Any other answer
 * shows the server's message, or the generic text when there is no body.
 */
package com.lanlarix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlarix.R;
import com.lanlarix.cart.WalletTransactionViewHolder;
import com.lanlarix.helper.AppUtil;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.helper.retrofit.UenApiClient;
import com.lanlarix.model.UserModel;
import com.lanlarix.model.wallet.WalletResponseModel;
import com.lanlarix.model.wallet.WalletTransactionModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Wallet tab of HomeActivity: the balance and the transactions (getWalletDetails), one
 * WalletTransactionViewHolder (wallet_transaction_item_layout) per transaction.
 */
public class WalletFragment extends BaseFragment {

    /**
     * Captured in onCreateView and used by the callbacks and the adapter.
     */
    private Activity activity;
    private TextView titleText, emptyText;
    private RecyclerView walletRecycler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.simple_list_fragment_layout, container, false);
        activity = getActivity();
        titleText = rootView.findViewById(R.id.simple_title_txt);
        emptyText = rootView.findViewById(R.id.simple_empty_txt);
        walletRecycler = rootView.findViewById(R.id.simple_recycler);
        walletRecycler.setLayoutManager(new LinearLayoutManager(activity));
        // Shown until a wallet loads; showWallet replaces it with the balance.
        titleText.setText("Wallet");
        loadWallet();
        return rootView;
    }

    private void loadWallet() {
        // Offline, no request is sent: the title stays "Wallet" and the empty text keeps its
        // layout default.
        if (!AppUtil.check_internet(activity, true, false))
            return;
        UenPreferences prefs = new UenPreferences(activity);
        UserModel user = prefs.getUserData();
        // All ids and the token come from the stored user data and current store, so a user must
        // be stored before this runs.
        UenApiClient.create().getWalletDetails(user.getContactMappingId(), prefs.getCurrentBusiness().getId(), user.getToken(),
                user.getPhone(), "5921").enqueue(new Callback<WalletResponseModel>() {
            @Override
            public void onResponse(Call<WalletResponseModel> call, Response<WalletResponseModel> response) {
                WalletResponseModel wallet = response.body();
                // A missing body shows the generic text, a status other than 1 shows the server's
                // msg, and in both cases the list stays unset.
                if (wallet == null) {
                    AppUtil.showToast(activity, activity.getString(R.string.something_went_wrong));
                } else if (wallet.getStatus() == 1) {
                    showWallet(wallet);
                } else {
                    AppUtil.showToast(activity, wallet.getMsg());
                }
            }

            @Override
            public void onFailure(Call<WalletResponseModel> call, Throwable t) {
                AppUtil.showToast(activity, activity.getString(R.string.something_went_wrong));
            }
        });
    }

    private void showWallet(WalletResponseModel wallet) {
        // The balance is appended as returned, with no formatting.
        titleText.setText("Wallet Balance: " + activity.getString(R.string.rupee_symbol) + wallet.getBalance());
        // A null list is treated as empty, so the size and isEmpty checks below work.
        final List<WalletTransactionModel> transactions = wallet.getTransactions() != null ? wallet.getTransactions() : new ArrayList<WalletTransactionModel>();
        emptyText.setText("No Transactions Found!");
        // Only an empty transaction list shows the empty text; otherwise it is hidden.
        emptyText.setVisibility(transactions.isEmpty() ? View.VISIBLE : View.GONE);
        walletRecycler.setAdapter(new RecyclerView.Adapter<WalletTransactionViewHolder>() {
            @NonNull
            @Override
            public WalletTransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Every holder gets the same transaction list, besides the item it is bound to.
                return new WalletTransactionViewHolder(LayoutInflater.from(activity).inflate(R.layout.wallet_transaction_item_layout, parent, false),
                        activity, transactions);
            }

            @Override
            public void onBindViewHolder(@NonNull WalletTransactionViewHolder holder, int position) {
                // Rows follow the server's order of transactions.
                holder.bind(transactions.get(position));
            }

            @Override
            public int getItemCount() {
                // Fixed when the adapter is made, because the list is not changed afterwards here.
                return transactions.size();
            }
        });
    }
}
