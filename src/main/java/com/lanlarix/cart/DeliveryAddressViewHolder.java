/*
 * Thin holder whose item view must itself be a DeliveryAddressRelativeLayout. The constructor
 * configures that layout once with the selection mode from AddressListFragment, the list and flow
 * flags and the locality list, and registers the activity for its edit, selected-text and detail
 * callbacks. bind only hands each AddressModel to the layout.
 */
package com.lanlarix.cart;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlarix.fragment.AddressListFragment;
import com.lanlarix.model.AddressModel;
import com.lanlarix.model.LocalityListModel;
import com.lanlarix.views.DeliveryAddressRelativeLayout;

import java.util.List;

public class DeliveryAddressViewHolder extends RecyclerView.ViewHolder {

    public DeliveryAddressViewHolder (View itemView, Activity activity, androidx.fragment.app.FragmentManager fragmentManager, boolean onlyList,
                                      AddressListFragment addressListFragment, boolean isNewFlow,
                                      List<LocalityListModel> localityModels) {
        super(itemView);
        // The cast throws ClassCastException if the inflated row is any other view type.
        DeliveryAddressRelativeLayout mLayout = (DeliveryAddressRelativeLayout) this.itemView;
        mLayout.init(activity,onlyList,addressListFragment.getSelectionMode(), isNewFlow,localityModels);
        mLayout.setEditAddressClickListener(activity);
        mLayout.setSelectedTextListener(activity);
        mLayout.setAddressDetailListener(activity);
    }

    public void bind(AddressModel addressModel) {
        DeliveryAddressRelativeLayout mLayout = (DeliveryAddressRelativeLayout) this.itemView;
            mLayout.bindAddress(addressModel);
    }
}
