/*
 * Answer of the wallet call: status and msg come from the base class, balance is kept as the
 * server's text, and transactions stays null when the answer has none.
 */
package com.lanlarix.model.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanlarix.model.response.BaseResponseModel;

import java.util.List;

/**
 * The wallet's balance and its transactions.
 */
public class WalletResponseModel extends BaseResponseModel {

    @Expose
    @SerializedName("balance")
    private String balance;

    @Expose
    @SerializedName("transactions")
    private List<WalletTransactionModel> transactions;

    public String getBalance() {
        return balance;
    }

    public List<WalletTransactionModel> getTransactions() {
        return transactions;
    }
}
