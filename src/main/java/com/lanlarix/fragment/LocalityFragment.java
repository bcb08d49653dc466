package com.lanlarix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlarix.R;

/**
 * The brand's localities, opened from a deep link that carries "locality".
 */
public class LocalityFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.simple_list_fragment_layout, container, false);
        String locality = getArguments() != null ? getArguments().getString("locality") : null;
        ((TextView) rootView.findViewById(R.id.simple_title_txt)).setText(locality != null ? locality : "Localities");
        return rootView;
    }
}
