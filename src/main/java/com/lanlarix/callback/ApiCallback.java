package com.lanlarix.callback;

/**
 * Outcome of a server call.
 */
public interface ApiCallback {
    void onSuccess();

    void onFailure();
}
