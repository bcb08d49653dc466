package com.lanlarix.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.lanlarix.base.AppConfig;
import com.lanlarix.fragment.AddressListFragment;
import com.lanlarix.helper.NavigateUtil;
import com.lanlarix.model.AddressModel;
import com.lanlarix.model.LocalityListModel;
import com.lanlarix.views.DeliveryAddressRelativeLayout;

import java.io.Serializable;
import java.util.List;

/**
 * Hosts AddressListFragment (extras is_selectable, from, address_model), which adds
 * AddAddressFragment into the same frame. Its rows call back here: edit opens the edit screen,
 * select answers the caller's request with the address under "address_model".
 */
public class AddressActivity extends FragmentHostActivity implements DeliveryAddressRelativeLayout.AddressListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("Saved Addresses");
    }

    @Override
    protected Fragment createFragment() {
        return new AddressListFragment();
    }

    @Override
    public void onEditAddress(AddressModel address, boolean isNewFlow, List<LocalityListModel> localities) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(AppConfig.EDIT_ADDRESS_KEY, address);
        bundle.putBoolean("is_new_flow", isNewFlow);
        bundle.putSerializable("locality_list", (Serializable) localities);
        NavigateUtil.navigateToAddAddressToEditWithResult(this, bundle);
    }

    @Override
    public void onSelectAddress(AddressModel address) {
        setResult(Activity.RESULT_OK, new Intent().putExtra("address_model", address));
        finish();
    }
}
