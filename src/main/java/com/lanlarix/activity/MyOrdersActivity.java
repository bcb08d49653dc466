/*
 * A PlainActivity titled My Orders that lists its launch extras as JSON.
 */
package com.lanlarix.activity;

/**
 * The user's orders.
 */
public class MyOrdersActivity extends PlainActivity {

    public MyOrdersActivity() {
        super("My Orders");
    }
}
