/*
 * Reads the current business from UenPreferences while building the view, and writes its name and
 * joined address into the layout's two texts.
 */
package com.lanlarix.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlarix.R;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.model.LocationModel;

/**
 * About screen: the current business's name and its address as "address, locality, city",
 * skipping empty parts. Without a current business the layout's texts stay.
 */
public class AboutUsFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.about_us_fragment_layout, container, false);
        // Read once per view creation, so a change of business shows only when the view is made
        // again.
        LocationModel business = new UenPreferences(getActivity()).getCurrentBusiness();
        if (business != null) {
            ((TextView) rootView.findViewById(R.id.about_name_txt)).setText(business.getName());
            StringBuilder address = new StringBuilder();
            for (String part : new String[]{business.getAddress(), business.getLocality(), business.getCity()}) {
                if (!TextUtils.isEmpty(part)) {
                    // The separator goes before every part except the first non-empty one: address
                    // "12 Main Rd", an empty locality and city "Town" give "12 Main Rd, Town".
                    address.append(address.length() > 0 ? ", " : "").append(part);
                }
            }
            ((TextView) rootView.findViewById(R.id.about_address_txt)).setText(address);
        }
        return rootView;
    }
}
