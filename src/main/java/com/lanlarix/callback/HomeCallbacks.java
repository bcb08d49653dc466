package com.lanlarix.callback;

/**
 * Marks the home screen; it declares no calls.
 */
public interface HomeCallbacks {
}
