package com.lanlarix.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlarix.R;
import com.lanlarix.base.AppConfig;
import com.lanlarix.helper.NavigateUtil;
import com.lanlarix.model.AddressModel;
import com.lanlarix.model.LocalityListModel;

import java.io.Serializable;
import java.util.List;

/**
 * Row of the saved-address list (address_item_layout). In selection mode a tap on the row or on
 * "Select" answers the caller's request 202 with RESULT_OK and the address under "address_model";
 * "Edit" opens the edit screen.
 */
public class DeliveryAddressRelativeLayout extends RelativeLayout {

    private Activity activity;
    private boolean selectionMode, isNewFlow;
    private List<LocalityListModel> localities;
    private AddressModel address;
    private TextView nameText, addressText, editText, selectText;

    public DeliveryAddressRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Activity activity, boolean onlyList, boolean selectionMode, boolean isNewFlow, List<LocalityListModel> localities) {
        this.activity = activity;
        this.selectionMode = selectionMode;
        this.isNewFlow = isNewFlow;
        this.localities = localities;
        nameText = findViewById(R.id.addr_name_txt);
        addressText = findViewById(R.id.addr_txt);
        editText = findViewById(R.id.addr_edit_txt);
        selectText = findViewById(R.id.addr_select_txt);
        selectText.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
    }

    public void setEditAddressClickListener(final Activity activity) {
        editText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putSerializable(AppConfig.EDIT_ADDRESS_KEY, address);
                bundle.putBoolean("is_new_flow", isNewFlow);
                bundle.putSerializable("locality_list", (Serializable) localities);
                NavigateUtil.navigateToAddAddressToEditWithResult(activity, bundle);
            }
        });
    }

    public void setSelectedTextListener(final Activity activity) {
        selectText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                selectAddress(activity);
            }
        });
    }

    public void setAddressDetailListener(final Activity activity) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectionMode) {
                    selectAddress(activity);
                }
            }
        });
    }

    private void selectAddress(Activity activity) {
        Intent data = new Intent();
        data.putExtra("address_model", address);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    /**
     * Shows the name and "address1, address2, locality, city", skipping empty parts.
     */
    public void bindAddress(AddressModel addressModel) {
        address = addressModel;
        nameText.setText(addressModel.getName());
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{addressModel.getAddress1(), addressModel.getAddress2(), addressModel.getLocality(), addressModel.getCity()}) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() > 0 ? ", " : "").append(part);
            }
        }
        addressText.setText(text);
    }
}
