package com.lanlarix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlarix.R;

/**
 * The user's active orders (ActiveOrdersActivity).
 */
public class ActiveOrdersFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.simple_list_fragment_layout, container, false);
        ((TextView) rootView.findViewById(R.id.simple_title_txt)).setText("Active Orders");
        return rootView;
    }
}
