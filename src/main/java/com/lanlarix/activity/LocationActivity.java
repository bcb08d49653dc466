/*
 * A PlainActivity titled Location that lists its launch extras as JSON.
 */
package com.lanlarix.activity;

/**
 * Location screen (request 203).
 */
public class LocationActivity extends PlainActivity {

    public LocationActivity() {
        super("Location");
    }
}
