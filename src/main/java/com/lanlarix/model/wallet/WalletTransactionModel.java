/*
 * One wallet entry read from JSON, with every value, amount included, kept as text.
 */
package com.lanlarix.model.wallet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One wallet entry. txn_type "1" is a credit and "2" a debit.
 */
public class WalletTransactionModel implements Serializable {

    @Expose
    @SerializedName("orderId")
    private String orderId;

    @Expose
    @SerializedName("createdAt")
    private String createdAt;

    @Expose
    @SerializedName("txn_name")
    private String txn_name;

    /**
     * Compared as a string, so a credit is tested with "1".equals(...) rather than as a number;
     * any value other than "1" or "2" is neither a credit nor a debit.
     */
    @Expose
    @SerializedName("txn_type")
    private String txn_type;

    @Expose
    @SerializedName("amount")
    private String amount;

    public String getOrderId() {
        return orderId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getTxn_name() {
        return txn_name;
    }

    public String getTxn_type() {
        return txn_type;
    }

    public String getAmount() {
        return amount;
    }
}
