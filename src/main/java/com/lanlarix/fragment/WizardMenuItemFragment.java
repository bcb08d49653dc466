/*
 * Builds sections of menu items for one wizard step and shows them in a vertical RecyclerView. Its
 * cancel and add buttons forward to a sheet listener. Menu items come from a MenuProvider or a
 * SearchActivity, whichever factory overload set, and the provider is tried first. The wizard
 * model travels in the arguments bundle and is read in onCreate, while the source and listener are
 * plain fields set only by the factories. buildMinMaxItems produces one section for the model's
 * template plus one per comma-separated topping template, each carrying the same min, max and
 * topping values.
 */
package com.lanlarix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlarix.R;
import com.lanlarix.activity.SearchActivity;
import com.lanlarix.adapter.MenuItemAdapter;
import com.lanlarix.helper.home.HomeTemplateUtil;
import com.lanlarix.helper.logs.BLog;
import com.lanlarix.model.MenuItemModel;
import com.lanlarix.model.MinMaxItemModel;
import com.lanlarix.model.WizardMenuModel;

import java.util.ArrayList;
import java.util.List;

public class WizardMenuItemFragment extends BaseFragment {

    private View                rootView;
    private Activity            activity;
    private WizardMenuModel     wizardModel;
    private MenuProvider        menuSource;
    private SearchActivity      searchActivity;
    private RecyclerView        recyclerView;
    private MenuItemAdapter     adapter;
    private TextView            addItemsText, cancelText;
    private WizardSheetFragment.SheetActionListener listener;

    /**
     * Only the serializable model goes into the arguments; the provider and listener are assigned
     * directly to fields.
     */
    public static WizardMenuItemFragment newInstance(WizardMenuModel wizardMenuModel, MenuProvider menuSource,
                                                     WizardSheetFragment.SheetActionListener listener) {
        WizardMenuItemFragment fragment = new WizardMenuItemFragment();
        Bundle                 args     = new Bundle();
        args.putSerializable("wizard_model", wizardMenuModel);
        fragment.setArguments(args);
        fragment.menuSource = menuSource;
        fragment.listener   = listener;
        return fragment;
    }

    /**
     * Same as the provider overload but takes items from the search activity; menuSource stays
     * null, so every branch falls through to searchActivity.
     */
    public static WizardMenuItemFragment newInstance(WizardMenuModel wizardMenuModel, SearchActivity searchActivity,
                                                     WizardSheetFragment.SheetActionListener listener) {
        WizardMenuItemFragment fragment = new WizardMenuItemFragment();
        Bundle                 args     = new Bundle();
        args.putSerializable("wizard_model", wizardMenuModel);
        fragment.setArguments(args);
        fragment.searchActivity = searchActivity;
        fragment.listener       = listener;
        return fragment;
    }

    private void setupViews() {

        addItemsText    = rootView.findViewById(R.id.add_sheet_items);
        cancelText      = rootView.findViewById(R.id.cancel_txt);
        recyclerView    = rootView.findViewById(R.id.sheet_recycler);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);

        List<WizardMenuModel> wizardMenuModels = new ArrayList<>();
        wizardMenuModels.add(wizardModel);

        // Must run before the adapter is built, because the adapter is given this same list
        // instance.
        buildMinMaxItems();

        // If neither source is set, adapter stays null and setAdapter receives null.
        if (menuSource != null) {
            adapter     = new MenuItemAdapter(activity, minMaxItemModels, menuSource, listener, null);
        } else if (searchActivity != null) {
            adapter     = new MenuItemAdapter(activity, minMaxItemModels, searchActivity, listener, null);
        }

        recyclerView.setAdapter(adapter);

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buttons do nothing when no listener was passed to the factory.
                if (listener != null) listener.onCancel();
            }
        });

        addItemsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onAddItems();
            }
        });

    }

    /**
     * Kept as one instance that is cleared and refilled, so rebuilding the view does not duplicate
     * sections.
     */
    private List<MinMaxItemModel> minMaxItemModels = new ArrayList<>();

    /**
     * Leaves the list empty when wizardModel is null. Otherwise it adds the main template section
     * first, then the topping sections in the order they appear in the string.
     */
    private void buildMinMaxItems() {
        minMaxItemModels.clear();
        if (wizardModel != null) {
            String template_id = wizardModel.getTemplateId();

            List<MenuItemModel> menuItemModels;

            if (menuSource != null) {
                menuItemModels = menuSource.getMenuItems();
            } else if (searchActivity != null) {
                menuItemModels = searchActivity.getMenuItems();
            } else {
                menuItemModels = null;
            }
            // The template id selects which items form the main section from the full menu list.
            List<MenuItemModel> items_model = HomeTemplateUtil.getTemplateIfExists(template_id, menuItemModels);

            MinMaxItemModel minMaxItemModel = new MinMaxItemModel();
            minMaxItemModel.setMenuItemModelList(items_model);
            minMaxItemModel.setToppingPP(wizardModel.getToppingPP());
            minMaxItemModel.setIsPPItem(wizardModel.getToppingPP());
            minMaxItemModel.setMinQty(wizardModel.getMinQty());
            minMaxItemModel.setMaxQty(wizardModel.getMaxQty());
            // The section title comes from the first item, so the template lookup must return at
            // least one item or get(0) throws.
            minMaxItemModel.setSectionTitle(items_model.get(0).getSectionName());
            minMaxItemModels.add(minMaxItemModel);

            BLog.e("WIZ", "WIZ:: getToppingPP menuItemFragment - " + wizardModel.getToppingPP());

            // each comma-separated topping template gets its own section
            if (!TextUtils.isEmpty(wizardModel.getToppingPP())) {
                BLog.e("WIZ", "WIZ NEW:: starting");
                // For example, "a,b" yields two extra sections, for three in total. split keeps
                // surrounding spaces, so " b" is looked up as is, and trailing empty parts are
                // dropped, so "a," yields one.
                String[] toppingPPs = wizardModel.getToppingPP().split(",");
                for (int i = 0; i < toppingPPs.length; i++) {
                    String pp = toppingPPs[i];

                    List<MenuItemModel> toppingMenuItems;

                    if (menuSource != null) {
                        toppingMenuItems = menuSource.getMenuItems();
                    } else if (searchActivity != null) {
                        toppingMenuItems = searchActivity.getMenuItems();
                    } else {
                        toppingMenuItems = null;
                    }
                    List<MenuItemModel> toppingItems = HomeTemplateUtil.getTemplateIfExists(pp, toppingMenuItems);

                    MinMaxItemModel toppingSection = new MinMaxItemModel();
                    toppingSection.setMenuItemModelList(toppingItems);
                    // Each topping section gets the whole toppingPP string and the same min and
                    // max as the main section, not just its own part.
                    toppingSection.setToppingPP(wizardModel.getToppingPP());
                    toppingSection.setIsPPItem(wizardModel.getToppingPP());
                    toppingSection.setMinQty(wizardModel.getMinQty());
                    toppingSection.setMaxQty(wizardModel.getMaxQty());
                    // Like the main section, each topping template must match at least one item
                    // for get(0) to succeed.
                    toppingSection.setSectionTitle(toppingItems.get(0).getSectionName());
                    minMaxItemModels.add(toppingSection);
                }
            }
            BLog.e("WIZ", "WIZ:: minMaxItemModelList size - " + minMaxItemModels.size());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // Without arguments wizardModel stays null, and setupViews then shows an empty list.
        if (getArguments() != null) {
            wizardModel = (WizardMenuModel) getArguments().getSerializable("wizard_model");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.wizard_menu_item_fragment_layout, container, false);
        setupViews();
        return rootView;
    }
}
