package com.lanlarix.activity;

/**
 * Order placed screen (extra orderId).
 */
public class OrderSuccessActivity extends PlainActivity {

    public OrderSuccessActivity() {
        super("Order Placed");
    }
}
