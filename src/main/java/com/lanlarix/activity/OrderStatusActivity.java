package com.lanlarix.activity;

/**
 * An open order's status (extra open_order_model).
 */
public class OrderStatusActivity extends PlainActivity {

    public OrderStatusActivity() {
        super("Order Status");
    }
}
