package com.lanlarix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlarix.R;
import com.lanlarix.model.LocalityListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Form for a new or edited delivery address. Arguments: "is_new_flow" and "locality_list".
 */
public class AddAddressFragment extends BaseFragment {

    private boolean isNewFlow;
    private List<LocalityListModel> localities = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if (b != null) {
            isNewFlow = b.getBoolean("is_new_flow");
            if (b.getSerializable("locality_list") != null) {
                localities = (List<LocalityListModel>) b.getSerializable("locality_list");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.simple_list_fragment_layout, container, false);
        ((TextView) rootView.findViewById(R.id.simple_title_txt)).setText("Add New Address");
        return rootView;
    }
}
