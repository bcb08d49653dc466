/*
 * Steps a user through an item's add-on templates in a bottom sheet, one page per template, and
 * then adds the item to the cart. newInstance turns each template into a WizardMenuModel in steps.
 * onViewCreated shows steps[step] by swapping a WizardMenuItemFragment into the frame, and that
 * page reports back through listener. The quantities are read from the add-on MenuItemModels that
 * addOns finds in the menu list of menuSource or searchActivity, so the sheet and the menu share
 * that state. close sets those quantities back to 0 and redraws menuAdapter; the item needs at
 * least one template, since showStep reads steps.get(step) from 0.
 */
package com.lanlarix.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lanlarix.R;
import com.lanlarix.activity.SearchActivity;
import com.lanlarix.helper.AppUtil;
import com.lanlarix.helper.home.HomeTemplateUtil;
import com.lanlarix.model.MenuItemModel;
import com.lanlarix.model.TemplateModelV2;
import com.lanlarix.model.WizardMenuModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet that pages an item's wizard steps, one WizardMenuItemFragment each: a step for
 * each of the item's templates. Add Items moves on once the step's min is chosen; after the last
 * step the item goes into the cart with its chosen add-ons. Cancel drops the choices.
 */
public class WizardSheetFragment extends BottomSheetDialogFragment {

    /**
     * The steps' cancel and add-items buttons report here.
     */
    public interface SheetActionListener {
        void onCancel();

        void onAddItems();
    }

    private MenuItemModel item;
    private MenuProvider menuSource;
    /**
     * Read only when menuSource is null, both to build each page and to fetch the menu items.
     */
    private SearchActivity searchActivity;
    private RecyclerView.Adapter<?> menuAdapter;
    /**
     * Holds one entry per template, in the item's order, filled once by newInstance.
     */
    private List<WizardMenuModel> steps = new ArrayList<>();
    /**
     * Index of the page on show; it starts at 0 and only rises, one at a time, in onAddItems.
     */
    private int step = 0;
    private TextView titleText;

    /**
     * The add-ons come from menuSource, or from searchActivity when it is null; menuAdapter is
     * redrawn when the sheet closes.
     */
    public static WizardSheetFragment newInstance(MenuItemModel item, MenuProvider menuSource, SearchActivity searchActivity,
                                                  RecyclerView.Adapter<?> menuAdapter) {
        WizardSheetFragment fragment = new WizardSheetFragment();
        fragment.item = item;
        fragment.menuSource = menuSource;
        fragment.searchActivity = searchActivity;
        fragment.menuAdapter = menuAdapter;
        // The template fields are copied unchanged; minQty stays a String and is parsed only when
        // Add Items is pressed.
        for (TemplateModelV2 template : item.getTemplates()) {
            WizardMenuModel wizardMenuModel = new WizardMenuModel();
            wizardMenuModel.setSectionTitle(template.getHeaderName());
            wizardMenuModel.setTemplateId(template.getTemplateId());
            wizardMenuModel.setMinQty(template.getMinQty());
            wizardMenuModel.setMaxQty(template.getMaxQty());
            wizardMenuModel.setIsPPItem(template.getIsPPItem());
            wizardMenuModel.setToppingPP(template.getToppingPP());
            fragment.steps.add(wizardMenuModel);
        }
        return fragment;
    }

    /**
     * Handed to every page, and both callbacks act on the current step only.
     */
    private final SheetActionListener listener = new SheetActionListener() {
        @Override
        public void onCancel() {
            close(false);
        }

        @Override
        public void onAddItems() {
            // Sums the quantities over all of the step's add-ons, toppingPP templates included.
            // For example, with min "2", quantities 1 and 0 give 1, so the toast shows and the
            // step stays; quantities 1 and 1 give 2, so the sheet moves on.
            int chosen = 0;
            for (MenuItemModel addOn : addOns(steps.get(step))) {
                chosen += addOn.getQuantity();
            }
            // Integer.parseInt throws NumberFormatException if minQty is not a whole number.
            if (chosen < Integer.parseInt(steps.get(step).getMinQty())) {
                AppUtil.showToast(getActivity(), "Please choose at least " + steps.get(step).getMinQty());
            } else if (step + 1 < steps.size()) {
                step++;
                showStep();
            } else {
                close(true);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.wizard_sheet_layout, container, false);
        titleText = rootView.findViewById(R.id.wizard_title_txt);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here, not earlier, because showStep writes to titleText, which onCreateView has
        // just set.
        showStep();
    }

    private void showStep() {
        WizardMenuModel wizardMenuModel = steps.get(step);
        titleText.setText(item.getItemName() + ": " + wizardMenuModel.getSectionTitle());
        // replace removes the previous page, so wizard_frame holds one page at a time.
        getChildFragmentManager().beginTransaction().replace(R.id.wizard_frame, menuSource != null
                ? WizardMenuItemFragment.newInstance(wizardMenuModel, menuSource, listener)
                : WizardMenuItemFragment.newInstance(wizardMenuModel, searchActivity, listener)).commit();
    }

    /**
     * The step's add-ons: its template's and those of each comma-separated toppingPP template.
     */
    private List<MenuItemModel> addOns(WizardMenuModel wizardMenuModel) {
        // Re-read on each call, so the counts reflect what the page has just changed.
        List<MenuItemModel> items = menuSource != null ? menuSource.getMenuItems() : searchActivity.getMenuItems();
        List<MenuItemModel> addOns = new ArrayList<>(HomeTemplateUtil.getTemplateIfExists(wizardMenuModel.getTemplateId(), items));
        if (!TextUtils.isEmpty(wizardMenuModel.getToppingPP())) {
            // The text is split on commas as written; "a,b" looks up template a, then template b.
            for (String pp : wizardMenuModel.getToppingPP().split(",")) {
                addOns.addAll(HomeTemplateUtil.getTemplateIfExists(pp, items));
            }
        }
        return addOns;
    }

    /**
     * Puts the item with its chosen add-ons into the cart when asked, clears the choices and
     * closes the sheet.
     */
    private void close(boolean addToCart) {
        // Collects chosen add-ons across every step, not just the current one.
        List<MenuItemModel> chosen = new ArrayList<>();
        for (WizardMenuModel wizardMenuModel : steps) {
            for (MenuItemModel addOn : addOns(wizardMenuModel)) {
                if (addOn.getQuantity() > 0) {
                    chosen.add(addOn);
                }
            }
        }
        if (addToCart) {
            // Runs before the reset below, while the chosen add-ons still carry their quantities.
            MenuProvider.addToCart(getActivity(), item, chosen);
        }
        // The reset happens on cancel too, so the menu list does not keep the choices.
        for (MenuItemModel addOn : chosen) {
            addOn.setQuantity(0);
        }
        menuAdapter.notifyDataSetChanged();
        dismiss();
    }
}
