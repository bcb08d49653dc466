/*
 * Binds each section by inflating one row per item into the section's container, and bindItem
 * wires each row's name, minus and plus. The listener field picks the mode for every row. When it
 * is null (cart mode), quantities are reread from MenuProvider's cart on each bind. When it is set
 * (wizard mode), quantities live only on the MenuItemModel objects of the sections list. Plus goes
 * through addItem, which caps wizard choices, opens the wizard for items with templates or adds to
 * the cart. Every click ends in notifyDataSetChanged, so all sections rebind and show the new
 * counts.
 */
package com.lanlarix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlarix.R;
import com.lanlarix.activity.SearchActivity;
import com.lanlarix.fragment.MenuProvider;
import com.lanlarix.fragment.WizardSheetFragment;
import com.lanlarix.helper.AppUtil;
import com.lanlarix.helper.NavigateUtil;
import com.lanlarix.model.MenuItemModel;
import com.lanlarix.model.MinMaxItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Sections (menu_item_section_layout), each a title and its items with minus and plus. Without a
 * listener they are the menu's sections (MenuProvider) or the search results: plus and minus
 * change the cart, an item with templates opens its wizard, a name opens the item's detail. In a
 * wizard step (listener set) they choose the step's add-ons, at most the section's max.
 */
public class MenuItemAdapter extends RecyclerView.Adapter<MenuItemAdapter.SectionViewHolder> {

    private Activity activity;
    private List<MinMaxItemModel> sections;
    private MenuProvider menuProvider;
    private SearchActivity searchActivity;
    private WizardSheetFragment.SheetActionListener listener;
    private MenuItemModel parentItem;

    /**
     * Menu-screen constructor: searchActivity stays null, so a wizard opened from addItem gets
     * only the menu provider.
     */
    public MenuItemAdapter(Activity activity, List<MinMaxItemModel> sections, MenuProvider menuProvider,
                           WizardSheetFragment.SheetActionListener listener, MenuItemModel parentItem) {
        this.activity = activity;
        this.sections = sections;
        this.menuProvider = menuProvider;
        this.listener = listener;
        this.parentItem = parentItem;
    }

    /**
     * Search-screen constructor: menuProvider stays null, so section titles get no click listener
     * and the wizard gets only the search activity.
     */
    public MenuItemAdapter(Activity activity, List<MinMaxItemModel> sections, SearchActivity searchActivity,
                           WizardSheetFragment.SheetActionListener listener, MenuItemModel parentItem) {
        this.activity = activity;
        this.sections = sections;
        this.searchActivity = searchActivity;
        this.listener = listener;
        this.parentItem = parentItem;
    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item_section_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final SectionViewHolder holder, int position) {
        final MinMaxItemModel section = sections.get(position);
        if (listener != null) {
            // Wizard mode shows the limits: title Toppings with min 1 and max 3 gives "Toppings
            // (min 1, max 3)".
            holder.titleText.setText(section.getSectionTitle() + " (min " + section.getMinQty() + ", max " + section.getMaxQty() + ")");
        } else {
            holder.titleText.setText(section.getSectionTitle());
            if (menuProvider != null) {
                holder.titleText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read when the title is clicked, not captured at bind
                        // time, so it stays right after the list changes.
                        menuProvider.openSection(holder.getAdapterPosition());
                    }
                });
            }
        }
        // A reused holder still holds the rows of the section it showed before; clearing first
        // keeps rows from piling up across binds.
        holder.itemsLayout.removeAllViews();
        for (MenuItemModel item : section.getMenuItemModelList()) {
            View row = LayoutInflater.from(activity).inflate(R.layout.menu_item_row_layout, holder.itemsLayout, false);
            bindItem(row, section, item);
            holder.itemsLayout.addView(row);
        }
    }

    private void bindItem(View row, final MinMaxItemModel section, final MenuItemModel item) {
        if (listener == null) {
            // In cart mode the model's quantity is overwritten from the cart by item id, so the
            // count shown follows the cart after each rebind.
            item.setQuantity(MenuProvider.cartQty(item.getId()));
            row.findViewById(R.id.item_name_txt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NavigateUtil.navigateToMenuItemActivity(activity, item, section.getSectionTitle(), false);
                }
            });
        }
        TextView vegText = row.findViewById(R.id.item_veg_txt);
        vegText.setText("\u25CF ");
        // Only the value "1" gives green; any other value, null included, gives red, since equals
        // is called on the literal.
        vegText.setTextColor(activity.getResources().getColor("1".equals(item.getVegNonvegBoth()) ? R.color.green_material : R.color.Red));
        ((TextView) row.findViewById(R.id.item_name_txt)).setText(item.getItemName());
        ((TextView) row.findViewById(R.id.item_price_txt)).setText(activity.getString(R.string.rupee_symbol) + item.getSp());
        ((TextView) row.findViewById(R.id.item_qty_txt)).setText(item.getQuantity() > 0 ? String.valueOf(item.getQuantity()) : "");
        View minusText = row.findViewById(R.id.item_minus_txt);
        // Minus appears only for a positive quantity, so it can be tapped only on a row with at
        // least one chosen.
        minusText.setVisibility(item.getQuantity() > 0 ? View.VISIBLE : View.GONE);
        minusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wizard mode changes only the model; cart mode lets MenuProvider remove one from
                // the cart, and the next bind rereads the count.
                if (listener != null) {
                    item.setQuantity(item.getQuantity() - 1);
                } else {
                    MenuProvider.removeFromCart(activity, item);
                }
                notifyDataSetChanged();
            }
        });
        row.findViewById(R.id.item_plus_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addItem(section, item);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * In wizard mode the cap counts the quantities of all add-ons in the section, not just this
     * one. With max "2" and two add-ons at 1 each, chosen is 2, so the toast shows and nothing
     * changes; at 1 and 0, the tapped one rises. getMaxQty must hold an int string for parseInt.
     */
    private void addItem(MinMaxItemModel section, MenuItemModel item) {
        if (listener != null) {
            int chosen = 0;
            for (MenuItemModel addOn : section.getMenuItemModelList()) {
                chosen += addOn.getQuantity();
            }
            if (chosen < Integer.parseInt(section.getMaxQty())) {
                item.setQuantity(item.getQuantity() + 1);
            } else {
                AppUtil.showToast(activity, "You can choose at most " + section.getMaxQty());
            }
        } else if (item.getTemplates() != null && !item.getTemplates().isEmpty()) {
            // The activity must be a FragmentActivity for the cast. The wizard gets this adapter
            // along with whichever of menuProvider or searchActivity the constructor set.
            WizardSheetFragment.newInstance(item, menuProvider, searchActivity, this)
                    .show(((FragmentActivity) activity).getSupportFragmentManager(), WizardSheetFragment.class.getSimpleName());
        } else {
            // An item without templates is added to the cart with an empty add-on list.
            MenuProvider.addToCart(activity, item, new ArrayList<MenuItemModel>());
        }
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    /**
     * Holds a section's title and the container that onBindViewHolder refills with item rows on
     * each bind.
     */
    static class SectionViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        LinearLayout itemsLayout;

        SectionViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.section_title_txt);
            itemsLayout = itemView.findViewById(R.id.section_items_ll);
        }
    }
}
