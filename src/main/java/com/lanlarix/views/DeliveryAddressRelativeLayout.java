/*
 * Shows one saved address and routes its taps to the hosting activity. The layout must be inflated
 * before init, which finds the four text views and sets whether Select shows. The three listener
 * setters come after init because they attach to those views. bindAddress stores the address that
 * every click hands on. Each listener casts the Activity to AddressListener only at click time, so
 * a host that does not implement it fails when tapped, not when set up.
 */
package com.lanlarix.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlarix.R;
import com.lanlarix.model.AddressModel;
import com.lanlarix.model.LocalityListModel;

import java.util.List;

/**
 * Row of the saved-address list (address_item_layout). The host activity is its listener: "Edit"
 * asks it to edit the address, and in selection mode "Select" or a tap on the row asks it to
 * select the address.
 */
public class DeliveryAddressRelativeLayout extends RelativeLayout {

    /**
     * Implemented by the activity hosting the address list.
     */
    public interface AddressListener {
        void onEditAddress(AddressModel address, boolean isNewFlow, List<LocalityListModel> localities);

        void onSelectAddress(AddressModel address);
    }

    private boolean selectionMode, isNewFlow;
    private List<LocalityListModel> localities;
    private AddressModel address;
    private TextView nameText, addressText, editText, selectText;

    public DeliveryAddressRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Activity activity, boolean onlyList, boolean selectionMode, boolean isNewFlow, List<LocalityListModel> localities) {
        this.selectionMode = selectionMode;
        this.isNewFlow = isNewFlow;
        this.localities = localities;
        nameText = findViewById(R.id.addr_name_txt);
        addressText = findViewById(R.id.addr_txt);
        editText = findViewById(R.id.addr_edit_txt);
        selectText = findViewById(R.id.addr_select_txt);
        // Outside selection mode Select is gone and a tap on the row does nothing, so only Edit
        // reacts.
        selectText.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
    }

    /**
     * The click sends whichever address was bound last, so a reused row hands on its current
     * address; before bindAddress it sends null.
     */
    public void setEditAddressClickListener(final Activity listener) {
        editText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AddressListener) listener).onEditAddress(address, isNewFlow, localities);
            }
        });
    }

    public void setSelectedTextListener(final Activity listener) {
        selectText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AddressListener) listener).onSelectAddress(address);
            }
        });
    }

    public void setAddressDetailListener(final Activity listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Outside selection mode the tap is swallowed: the row still takes clicks because
                // a listener is set, but nothing is called.
                if (selectionMode) {
                    ((AddressListener) listener).onSelectAddress(address);
                }
            }
        });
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
                // A comma goes in only once text exists. For example, address1 "Flat 4", an empty
                // address2, locality "North Road" and city "Ayr" give "Flat 4, North Road, Ayr".
                text.append(text.length() > 0 ? ", " : "").append(part);
            }
        }
        addressText.setText(text);
    }
}
