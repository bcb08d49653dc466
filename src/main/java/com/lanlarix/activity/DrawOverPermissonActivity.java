/*
 * Shows each launch extra as JSON text under the Draw Over Permission title.
 */
package com.lanlarix.activity;

/**
 * Draw-over-other-apps permission screen (request 121).
 */
public class DrawOverPermissonActivity extends PlainActivity {

    public DrawOverPermissonActivity() {
        super("Draw Over Permission");
    }
}
