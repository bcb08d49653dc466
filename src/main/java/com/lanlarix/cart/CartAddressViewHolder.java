/*
 * Cart row showing the delivery address and a link to change it. bind takes a ListItem, keeps it
 * as selectedAddress when it is an AddressModel, and picks the text and link visibility from its
 * delivery-address id. The change link's click handler later passes that same selectedAddress to
 * the address list screen unless the fragment is read-only. The ids "-1" and "0" are matched as
 * exact strings before any real address is shown.
 */
package com.lanlarix.cart;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlarix.R;
import com.lanlarix.activity.CartActivity;
import com.lanlarix.common.ItemBinder;
import com.lanlarix.common.ListItem;
import com.lanlarix.fragment.CartFragment;
import com.lanlarix.helper.NavigateUtil;
import com.lanlarix.model.AddressModel;
import com.lanlarix.model.ModelModel;

import java.util.ArrayList;

public class CartAddressViewHolder extends RecyclerView.ViewHolder  implements ItemBinder {

    private TextView deliveryText, changeAddressText;

    /**
     * Stays null until bind receives an AddressModel, so a tap before bind sends null as the
     * current selection.
     */
    private AddressModel selectedAddress = null;
    private Activity activity;
    private CartFragment cartFragment;
    private ArrayList<ModelModel> modelList;



    public CartAddressViewHolder (View itemView, Activity activity,  CartFragment fragment) {

        super(itemView);
        this.activity = activity;
        cartFragment = fragment;

        LinearLayout cartMenuLl = (LinearLayout) itemView.findViewById(R.id.cart_menu_ll);
        deliveryText = (TextView) itemView.findViewById(R.id.delivery_txt);
        changeAddressText = (TextView) itemView.findViewById(R.id.cart_change_add_txt);

        changeAddressText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Read-only is checked on the fragment at click time, so a cart that becomes
                // read-only after binding stops navigating.
                if(!fragment.isReadOnly()) {
                    NavigateUtil.navigateToAddressListWithResult(activity, true, selectedAddress);
                }
            }
        });
    }

    @Override
    public void bind(ListItem item) {

        if (item instanceof AddressModel) {

            selectedAddress = (AddressModel) item;

            if (selectedAddress != null) {

                // Id "-1" is self pick-up: no address is needed, so the link is hidden and a fixed
                // notice replaces the address.
                if (!TextUtils.isEmpty(selectedAddress.getDeliveryAddressId()) && selectedAddress.getDeliveryAddressId().equals("-1")) {

                    changeAddressText.setVisibility(View.GONE);
                    deliveryText.setText("NOT REQUIRED FOR SELF PICK-UP");

                } else if (!TextUtils.isEmpty(selectedAddress.getDeliveryAddressId()) && selectedAddress.getDeliveryAddressId().equals("0")) {

                    // For "0" only the change link is shown; deliveryText is emptied.
                    changeAddressText.setVisibility(View.VISIBLE);
                    deliveryText.setText("");

                } else {

                    deliveryText.setText(selectedAddress.getAddress1());

                    // For any other id the first address line shows; the link hides when the
                    // fragment is read-only or the host CartActivity reports an empty cart, and is
                    // otherwise made visible again, which resets a reused row.
                    if (cartFragment != null && cartFragment.isReadOnly()) {
                        changeAddressText.setVisibility(View.GONE);
                    }else if(activity instanceof  CartActivity && ((CartActivity) activity).isEmptyCart()){
                        changeAddressText.setVisibility(View.GONE);
                    }
                    else {
                        changeAddressText.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
