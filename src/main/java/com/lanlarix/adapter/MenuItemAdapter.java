package com.lanlarix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlarix.R;
import com.lanlarix.activity.SearchActivity;
import com.lanlarix.fragment.MenuProvider;
import com.lanlarix.fragment.WizardSheetFragment;
import com.lanlarix.model.MenuItemModel;
import com.lanlarix.model.MinMaxItemModel;

import java.util.List;

/**
 * Sections of one wizard step (menu_item_section_layout): the section title, its min/max choice
 * and its items. The items come from the menu (MenuProvider) or from the search screen.
 */
public class MenuItemAdapter extends RecyclerView.Adapter<MenuItemAdapter.SectionViewHolder> {

    private Activity activity;
    private List<MinMaxItemModel> sections;
    private MenuProvider menuProvider;
    private SearchActivity searchActivity;
    private WizardSheetFragment.SheetActionListener listener;
    private MenuItemModel parentItem;

    public MenuItemAdapter(Activity activity, List<MinMaxItemModel> sections, MenuProvider menuProvider,
                           WizardSheetFragment.SheetActionListener listener, MenuItemModel parentItem) {
        this.activity = activity;
        this.sections = sections;
        this.menuProvider = menuProvider;
        this.listener = listener;
        this.parentItem = parentItem;
    }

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
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {
        MinMaxItemModel section = sections.get(position);
        holder.titleText.setText(section.getSectionTitle() + " (min " + section.getMinQty() + ", max " + section.getMaxQty() + ")");
        StringBuilder items = new StringBuilder();
        if (section.getMenuItemModelList() != null) {
            for (MenuItemModel item : section.getMenuItemModelList()) {
                items.append(items.length() > 0 ? "\n" : "").append(item.getItemName());
            }
        }
        holder.itemsText.setText(items);
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    static class SectionViewHolder extends RecyclerView.ViewHolder {
        TextView titleText, itemsText;

        SectionViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.section_title_txt);
            itemsText = itemView.findViewById(R.id.section_items_txt);
        }
    }
}
