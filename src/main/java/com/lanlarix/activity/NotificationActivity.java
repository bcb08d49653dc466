/*
 * A PlainActivity titled Notifications that lists its launch extras as JSON.
 */
package com.lanlarix.activity;

/**
 * Notifications screen.
 */
public class NotificationActivity extends PlainActivity {

    public NotificationActivity() {
        super("Notifications");
    }
}
