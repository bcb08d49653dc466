/*
 * Keeps the cart screen in step with the server. loadCart turns the database cart rows into a
 * string, sends it (or the orderId when read-only) with the current order type, and showOrder
 * stores the answer in fields that CartAdapter turns into rows. The holders get this fragment and
 * call back through the public getters and setCurrentOrderType, which reloads. onResume and a
 * successful car-number submission also reload. Nothing is listed until orderDetails has arrived.
 */
package com.lanlarix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlarix.R;
import com.lanlarix.base.AddressBinder;
import com.lanlarix.cart.CartAddressViewHolder;
import com.lanlarix.cart.CartOrderTypeViewHolder;
import com.lanlarix.cart.CartTotalsViewHolder;
import com.lanlarix.cart.PaymentModeViewHolder;
import com.lanlarix.database.DatabaseUtil;
import com.lanlarix.helper.AppUtil;
import com.lanlarix.helper.NavigateUtil;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.helper.retrofit.UenApiClient;
import com.lanlarix.model.AddressModel;
import com.lanlarix.model.UserModel;
import com.lanlarix.model.cart.CartItemModel;
import com.lanlarix.model.response.BaseResponseModel;
import com.lanlarix.model.response.order.ItemsModel;
import com.lanlarix.model.response.order.ViewOrderResponse;
import com.lanlarix.model.response.order_action.OrderDetailsModel;
import com.lanlarix.model.response.order_action.OrderRows;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The cart in one list: order type, delivery address, the rows, payment mode and totals. The rows
 * and amounts are the order's details the server works out from the cart's database rows
 * (getCartApi). Arguments: "orderId" and "isReadOnly" (a placed order, as the server has it).
 */
public class CartFragment extends BaseFragment {

    /**
     * View types returned by getItemViewType. ITEM is not matched in onCreateViewHolder and gets
     * the plain text holder.
     */
    private static final int ORDER_TYPE = 0, ADDRESS = 1, ITEM = 2, PAYMENT = 3, TOTALS = 4;
    private UenPreferences preferences;
    private boolean readOnly = false;
    /**
     * Stays "" without the argument, and is sent as is to getCartApi and setCarNumberDelivery.
     */
    private String orderId = "";
    /**
     * Sent with every cart request, so the server prices the cart for this type.
     */
    private String currentOrderType = "";
    /**
     * Never null after a response; the getter returns "" before any order arrives.
     */
    private String onlineOrderStatus = "";
    /**
     * currentAddress comes from the server's answer and lastSavedAddress from the address picker.
     * addressRow prefers lastSavedAddress, which nothing here clears.
     */
    private AddressModel currentAddress, lastSavedAddress;
    /**
     * While this is null, getItemCount is 0 and the list is empty.
     */
    private OrderDetailsModel orderDetails;
    private List<ItemsModel> items = new ArrayList<>();
    private TextView emptyText, minOrderText, promoText;
    /**
     * Created once with the fragment and attached to the RecyclerView in onCreateView. It reads
     * the fields above whenever it binds.
     */
    private final CartAdapter adapter = new CartAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new UenPreferences(getActivity());
        // resolveOrderType reads currentOrderType, which is still "" here, so an empty saved type
        // becomes "1".
        currentOrderType = resolveOrderType(preferences.getCurrentOrderType());
        if (getArguments() != null) {
            // Without arguments, read-only stays off and orderId stays "", so loadCart sends the
            // database cart.
            readOnly = getArguments().getBoolean("isReadOnly");
            orderId = getArguments().getString("orderId", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.cart_fragment_layout, container, false);
        emptyText = rootView.findViewById(R.id.cart_empty_txt);
        minOrderText = rootView.findViewById(R.id.min_order_txt);
        // The promo link is made visible only by showOrder, and only for an editable cart.
        promoText = rootView.findViewById(R.id.cart_promo_txt);
        promoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigateUtil.navigateToOffersActivity(getActivity(), true, false);
            }
        });
        RecyclerView recyclerView = rootView.findViewById(R.id.cart_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        return rootView;
    }

    /**
     * Reloads on every return, so an applied promo code shows in the totals.
     */
    @Override
    public void onResume() {
        super.onResume();
        // onResume also follows the first onCreateView, so this is the first load as well.
        loadCart();
    }

    /**
     * An address picked in the address list (request 202) becomes the cart's delivery address.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the local field changes; rebinding the list makes addressRow pick up the new
        // address.
        if (requestCode == 202 && data != null && data.getSerializableExtra("address_model") != null) {
            lastSavedAddress = (AddressModel) data.getSerializableExtra("address_model");
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the database cart rows ("itemId:qty:parentItemId", comma separated), or asks for the
     * order when read-only, and shows the details the server answers. An empty cart asks nothing.
     */
    private void loadCart() {
        StringBuilder cart = new StringBuilder();
        for (CartItemModel row : DatabaseUtil.getAllCartItemsFromDb()) {
            // A main item written with an empty parent and its add-on give, for example,
            // "12:2:,40:1:12".
            cart.append(cart.length() > 0 ? "," : "").append(row.getItemId()).append(':').append(row.getQty())
                    .append(':').append(row.getParentItemId());
        }
        // A read-only cart skips this check, because its order is looked up by orderId and not by
        // these rows.
        if (!readOnly && cart.length() == 0) {
            // Clearing the details drops the item count to 0, so old rows disappear.
            orderDetails = null;
            adapter.notifyDataSetChanged();
            emptyText.setVisibility(View.VISIBLE);
            minOrderText.setVisibility(View.GONE);
            promoText.setVisibility(View.GONE);
            return;
        }
        // When check_internet returns false, no request is sent and the rows already shown stay.
        if (!AppUtil.check_internet(getActivity(), true, false)) {
            return;
        }
        UserModel user = preferences.getUserData();
        // The mode is "view" for a placed order and "cart" otherwise.
        UenApiClient.create().getCartApi(preferences.getCurrentBusiness().getId(), user.getToken(), user.getContactMappingId(),
                readOnly ? "view" : "cart", null, cart.toString(), orderId, null, currentOrderType).enqueue(new Callback<ViewOrderResponse>() {
            @Override
            public void onResponse(Call<ViewOrderResponse> call, Response<ViewOrderResponse> response) {
                ViewOrderResponse body = response.body();
                // The answer can arrive after the fragment has been detached. getString and the
                // views need it attached, so the answer is dropped.
                if (!isAdded()) {
                    return;
                }
                // Only status 1 with rows counts as success. Otherwise the server's msg is shown,
                // or the generic text when there is no body.
                if (body != null && body.getStatus() == 1 && body.getRows() != null) {
                    showOrder(body.getRows());
                } else {
                    AppUtil.showToast(getActivity(), body != null ? body.getMsg() : getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<ViewOrderResponse> call, Throwable t) {
                if (isAdded()) {
                    AppUtil.showToast(getActivity(), getString(R.string.something_went_wrong));
                }
            }
        });
    }

    /**
     * A placed order brings its own order type; the holders read it when they are made.
     */
    private void showOrder(OrderRows rows) {
        if (readOnly) {
            // An editable cart keeps the user's chosen type, and the server's type is not copied.
            currentOrderType = rows.getOrderType();
        }
        onlineOrderStatus = rows.getOnlineOrderStatus() == null ? "" : rows.getOnlineOrderStatus();
        currentAddress = rows.getDeliveryAddress();
        // A null item list becomes empty, so the adapter's position arithmetic still works.
        items = rows.getItems() == null ? new ArrayList<ItemsModel>() : rows.getItems();
        orderDetails = rows.getOrderDetails();
        emptyText.setVisibility(View.GONE);
        // The promo link is offered only on an editable cart.
        promoText.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * The address row: the picked or the order's address for delivery, else "-1" (not needed).
     * Without one it is "0" (only the change link).
     */
    private AddressModel addressRow() {
        AddressModel address = lastSavedAddress != null ? lastSavedAddress : currentAddress;
        // Type "2" gives "-1" even when an address is known. Type "1" with neither address gives
        // "0".
        if (!currentOrderType.equals("1") || address == null) {
            address = new AddressModel();
            address.setDeliveryAddressId(currentOrderType.equals("1") ? "0" : "-1");
        }
        return address;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    /**
     * The order type the cart is being placed with: "1" delivery, "2" pickup, "4" in-car.
     */
    public String advanceOrderType() {
        // In read-only mode this is the placed order's type taken from the server.
        return currentOrderType;
    }

    /**
     * A new type changes the charges, so the order is asked for again.
     */
    public void setCurrentOrderType(String orderType) {
        // loadCart also runs when the cart is empty, and then only clears the screen.
        currentOrderType = orderType;
        loadCart();
    }

    /**
     * An empty type is the cart's current one, and delivery before one is chosen.
     */
    public String resolveOrderType(String orderType) {
        if (!TextUtils.isEmpty(orderType)) {
            return orderType;
        }
        // "" with nothing chosen gives "1"; "" after "2" was chosen gives "2"; "4" gives "4".
        return TextUtils.isEmpty(currentOrderType) ? "1" : currentOrderType;
    }

    public AddressModel getCurrentAddress() {
        return currentAddress;
    }

    public AddressModel getLastSavedAddress() {
        return lastSavedAddress;
    }

    /**
     * The store's delivery charge.
     */
    public String getDeliveryCharges() {
        return preferences.getCurrentBusiness().getOnlineOrdersDeliveryCharges();
    }

    public String getOnlineOrderStatus() {
        return onlineOrderStatus;
    }

    /**
     * Shows or hides the store's minimum order value; a store without one shows nothing.
     */
    public void handleMinOrderView(boolean show) {
        String min = preferences.getCurrentBusiness().getOnlineOrdersMinValue();
        // An empty or "0" minimum hides the text, and a false show hides it too. The text is set
        // in every case.
        boolean shown = show && !TextUtils.isEmpty(min) && !min.equals("0");
        minOrderText.setVisibility(shown ? View.VISIBLE : View.GONE);
        minOrderText.setText("Minimum order value: " + getString(R.string.rupee_symbol) + min);
    }

    /**
     * Sends the stored car number for this order, then asks for the order again to show it.
     */
    public void submitCarNumber() {
        UserModel user = preferences.getUserData();
        // The car number is read from preferences, so it must be stored before this is called.
        UenApiClient.create().setCarNumberDelivery(user.getId(), user.getContactMappingId(), preferences.getCurrentBusiness().getId(),
                user.getToken(), preferences.getCarNumber(), orderId).enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                BaseResponseModel body = response.body();
                if (isAdded() && body != null) {
                    AppUtil.showToast(getActivity(), body.getMsg());
                    // The server's message is shown in every case, but only status 1 reloads the
                    // order.
                    if (body.getStatus() == 1) {
                        loadCart();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                if (isAdded()) {
                    AppUtil.showToast(getActivity(), getString(R.string.something_went_wrong));
                }
            }
        });
    }

    /**
     * Rows: order type, address, one per item, payment mode, totals; none before the order is in.
     */
    private class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            // Four fixed rows (order type, address, payment, totals) plus one per item: three
            // items give seven rows.
            return orderDetails == null ? 0 : items.size() + 4;
        }

        @Override
        public int getItemViewType(int position) {
            if (position < 2) {
                return position == 0 ? ORDER_TYPE : ADDRESS;
            }
            // With three items, positions 2 to 4 are ITEM, 5 is PAYMENT and 6 is TOTALS.
            return position < items.size() + 2 ? ITEM : position == items.size() + 2 ? PAYMENT : TOTALS;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == ORDER_TYPE) {
                return new CartOrderTypeViewHolder(inflater.inflate(R.layout.cart_order_type_layout, parent, false), getActivity(), CartFragment.this);
            } else if (viewType == ADDRESS) {
                return new CartAddressViewHolder(inflater.inflate(R.layout.cart_address_layout, parent, false), getActivity(), CartFragment.this);
            } else if (viewType == PAYMENT) {
                return new PaymentModeViewHolder(inflater.inflate(R.layout.payment_mode_layout, parent, false), getActivity());
            } else if (viewType == TOTALS) {
                return new CartTotalsViewHolder(inflater.inflate(R.layout.cart_totals_layout, parent, false), getActivity(), CartFragment.this);
            }
            // The item row is the platform's single-line text layout, and onBindViewHolder casts
            // its itemView to TextView.
            return new RecyclerView.ViewHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Holders implementing AddressBinder get the order details, CartAddressViewHolder gets
            // addressRow(), and any other holder is treated as an item row.
            if (holder instanceof AddressBinder) {
                ((AddressBinder) holder).bind(orderDetails);
            } else if (holder instanceof CartAddressViewHolder) {
                ((CartAddressViewHolder) holder).bind(addressRow());
            } else {
                // Subtract the order type and address rows that come before the items.
                ItemsModel item = items.get(position - 2);
                ((TextView) holder.itemView).setText(item.getQty() + " x " + item.getItemName() + "   "
                        + getString(R.string.rupee_symbol) + item.getTotal());
            }
        }
    }
}
