/*
 * Builds the shared list layout, then loadOrders asks userNotification for the user's
 * notifications. The callback either hands a non-empty list to showOrders, which sets a one-off
 * adapter over it, or writes a message into the empty-text view. The activity, recycler and
 * message view are kept in fields because the callback runs after onCreateView has returned.
 */
package com.lanlarix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlarix.R;
import com.lanlarix.cart.ActiveOrderViewHolder;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.helper.retrofit.UenApiClient;
import com.lanlarix.model.UserModel;
import com.lanlarix.model.response.notification.NotificationModel;
import com.lanlarix.model.response.notification.NotificationResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's active orders (ActiveOrdersActivity): the notifications of userNotification, one
 * ActiveOrderViewHolder card each. With none, or on an error, the server's message is shown.
 */
public class ActiveOrdersFragment extends BaseFragment {

    private Activity activity;
    private RecyclerView ordersRecycler;
    private TextView emptyText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored before loadOrders, whose callbacks use it for strings and for the holders'
        // context.
        activity = getActivity();
        View rootView = inflater.inflate(R.layout.simple_list_fragment_layout, container, false);
        ((TextView) rootView.findViewById(R.id.simple_title_txt)).setText("Active Orders");
        emptyText = rootView.findViewById(R.id.simple_empty_txt);
        ordersRecycler = rootView.findViewById(R.id.simple_recycler);
        ordersRecycler.setLayoutManager(new LinearLayoutManager(activity));
        loadOrders();
        return rootView;
    }

    private void loadOrders() {
        UenPreferences preferences = new UenPreferences(activity);
        // Both stored user data and a current business must be present, since their ids and token
        // are read directly for the call.
        UserModel user = preferences.getUserData();
        UenApiClient.create().userNotification(user.getId(), user.getContactMappingId(), preferences.getCurrentBusiness().getId(),
                "5921", user.getToken()).enqueue(new Callback<NotificationResponse>() {
            @Override
            public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                NotificationResponse body = response.body();
                // The list is shown only for status 1 with a non-null, non-empty notification
                // list; every other case falls to the message branch.
                if (body != null && body.getStatus() == 1 && body.getRows() != null
                        && body.getRows().getUser_notification() != null && !body.getRows().getUser_notification().isEmpty()) {
                    showOrders(body.getRows().getUser_notification());
                } else {
                    // Status 0 shows the server's own message; a null body or any other status
                    // shows "No Active Orders Found!".
                    showMessage(body != null && body.getStatus() == 0 ? body.getMsg() : "No Active Orders Found!");
                }
            }

            @Override
            public void onFailure(Call<NotificationResponse> call, Throwable t) {
                // A failed call shows the generic error string.
                showMessage(activity.getString(R.string.something_went_wrong));
            }
        });
    }

    private void showMessage(String message) {
        emptyText.setText(message);
        emptyText.setVisibility(View.VISIBLE);
    }

    private void showOrders(final List<NotificationModel> orders) {
        // A fresh anonymous adapter is set per load; each holder also receives the whole orders
        // list besides its own entry.
        ordersRecycler.setAdapter(new RecyclerView.Adapter<ActiveOrderViewHolder>() {
            @NonNull
            @Override
            public ActiveOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.active_order_item_layout, parent, false);
                return new ActiveOrderViewHolder(view, activity, orders);
            }

            @Override
            public void onBindViewHolder(@NonNull ActiveOrderViewHolder holder, int position) {
                holder.bind(orders.get(position));
            }

            @Override
            public int getItemCount() {
                return orders.size();
            }
        });
    }
}
