/*
 * Binds each PromoModel to a row's code, description and Apply text, and hands the Apply tap to
 * the fragment's applyPromo with a callback. The fragment decides both whether Apply shows
 * (isReadOnly, read on every bind) and how the code is applied. The adapter only reacts to the
 * outcome, by finishing the activity on success.
 */
package com.lanlarix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlarix.R;
import com.lanlarix.callback.ApiCallback;
import com.lanlarix.fragment.PromoFragment;
import com.lanlarix.model.response.order_action.PromoModel;

import java.util.List;

/**
 * Promo codes, one row each (promo_item_layout). Unless the screen is read-only, "Apply" applies
 * the row's code through the fragment and closes the screen when it is accepted.
 */
public class PromoAdapter extends RecyclerView.Adapter<PromoAdapter.PromoViewHolder> {

    private Activity activity;
    private List<PromoModel> promos;
    private PromoFragment fragment;

    public PromoAdapter(Activity activity, List<PromoModel> promos, PromoFragment fragment) {
        this.activity = activity;
        this.promos = promos;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public PromoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PromoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.promo_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PromoViewHolder holder, int position) {
        final PromoModel promo = promos.get(position);
        holder.codeText.setText(promo.getPromoCode());
        holder.descText.setText(promo.getDescription());
        // Visibility is set on every bind in both directions, since a recycled row may carry the
        // other state.
        holder.applyText.setVisibility(fragment.isReadOnly() ? View.GONE : View.VISIBLE);
        holder.applyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first argument is always "1" from this adapter. On failure nothing happens
                // here, so the row and the screen stay as they were.
                fragment.applyPromo("1", promo.getPromoCode(), new ApiCallback() {
                    @Override
                    public void onSuccess() {
                        activity.finish();
                    }

                    @Override
                    public void onFailure() {
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return promos == null ? 0 : promos.size();
    }

    /**
     * Looks up the three texts once per row, so binds need no findViewById.
     */
    static class PromoViewHolder extends RecyclerView.ViewHolder {
        TextView codeText, descText, applyText;

        PromoViewHolder(View itemView) {
            super(itemView);
            codeText = itemView.findViewById(R.id.promo_code_txt);
            descText = itemView.findViewById(R.id.promo_desc_txt);
            applyText = itemView.findViewById(R.id.promo_apply_txt);
        }
    }
}
