/*
 * Data-binding observable that stores a clicked-from label. Its two click handlers take a View so
 * layouts can bind them.
 */
package com.lanlarix.model;

import android.view.View;

import androidx.databinding.BaseObservable;

public class NoNetworkViewModel extends BaseObservable {

    private String mClickedFrom;

    public NoNetworkViewModel(String clickedFrom) {
        this.mClickedFrom = clickedFrom;
    }

    public void setClickedFrom(String clickedFrom) {
        this.mClickedFrom = clickedFrom;
    }

    public void onNetworkViewClick(View view) {
    }

    public void onRetryClick(View view) {
    }
}
