/*
 * A PlainActivity titled Debug that lists its launch extras as JSON.
 */
package com.lanlarix.activity;

/**
 * Debug screen.
 */
public class DebugActivity extends PlainActivity {

    public DebugActivity() {
        super("Debug");
    }
}
