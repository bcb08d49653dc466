package com.lanlarix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlarix.R;
import com.lanlarix.activity.AppState;
import com.lanlarix.activity.HomeActivity;
import com.lanlarix.activity.MenuSectionVariantsActivity;
import com.lanlarix.adapter.MenuItemAdapter;
import com.lanlarix.database.DatabaseUtil;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.helper.home.HomeTemplateUtil;
import com.lanlarix.helper.retrofit.UenApiClient;
import com.lanlarix.model.MenuItemModel;
import com.lanlarix.model.MenuSectionModel;
import com.lanlarix.model.MinMaxItemModel;
import com.lanlarix.model.ParentChildModel;
import com.lanlarix.model.TemplateModel;
import com.lanlarix.model.cart.CartItemModel;
import com.lanlarix.model.cart.CartItemV2;
import com.lanlarix.model.response.MenuSectionResponseModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The current store's menu: sections and items, with the template list the search and the item
 * wizard read. With a "sectionId" argument (MenuSectionVariantsActivity) only that section is
 * shown. Adding and removing items writes the database cart rows and refreshes the cart bars.
 */
public class MenuProvider extends BaseFragment {

    protected Activity activity;
    protected UenPreferences prefs;
    protected List<MenuSectionModel> sections = new ArrayList<>();
    private List<MenuItemModel> menuItems = new ArrayList<>();
    private List<TemplateModel> templateList = new ArrayList<>();
    private boolean vegOnly = false;
    private String sectionId;
    private RecyclerView menuRecycler;
    private TextView emptyText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        prefs = new UenPreferences(activity);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        sectionId = args.getString("sectionId");
        View rootView = inflater.inflate(R.layout.simple_list_fragment_layout, container, false);
        ((TextView) rootView.findViewById(R.id.simple_title_txt)).setText(args.getString("title", "Menu"));
        emptyText = rootView.findViewById(R.id.simple_empty_txt);
        menuRecycler = rootView.findViewById(R.id.simple_recycler);
        menuRecycler.setLayoutManager(new LinearLayoutManager(activity));
        loadMenu();
        return rootView;
    }

    /**
     * The store's sections, each with its items (getAllMenuSectionsApi).
     */
    protected void loadMenu() {
        UenApiClient.create().getAllMenuSectionsApi(prefs.getCurrentBusiness().getId()).enqueue(new Callback<MenuSectionResponseModel>() {
            @Override
            public void onResponse(Call<MenuSectionResponseModel> call, Response<MenuSectionResponseModel> response) {
                if (response.body() != null && response.body().getSectionList() != null) {
                    for (MenuSectionModel section : response.body().getSectionList()) {
                        if (sectionId == null || sectionId.equals(section.getId())) {
                            sections.add(section);
                        }
                    }
                }
                showMenu();
            }

            @Override
            public void onFailure(Call<MenuSectionResponseModel> call, Throwable t) {
                showMenu();
            }
        });
    }

    /**
     * Lists the sections, only their veg items ("1") while the veg filter is on, and keeps every
     * item and the templates their add-ons belong to (also HomeActivity's template list).
     */
    protected void showMenu() {
        menuItems = new ArrayList<>();
        List<MinMaxItemModel> shown = new ArrayList<>();
        for (MenuSectionModel section : sections) {
            List<MenuItemModel> items = new ArrayList<>();
            if (section.getMenuItemModelList() != null) {
                for (MenuItemModel item : section.getMenuItemModelList()) {
                    menuItems.add(item);
                    if (!vegOnly || "1".equals(item.getVegNonvegBoth())) {
                        items.add(item);
                    }
                }
            }
            MinMaxItemModel minMaxItemModel = new MinMaxItemModel();
            minMaxItemModel.setSectionTitle(section.getSectionName());
            minMaxItemModel.setMenuItemModelList(items);
            shown.add(minMaxItemModel);
        }
        Map<String, TemplateModel> templates = new LinkedHashMap<>();
        for (MenuItemModel item : menuItems) {
            if (item.getTemplate() != null) {
                for (MenuItemModel addOn : item.getTemplate()) {
                    if (!templates.containsKey(addOn.getTemplateId())) {
                        TemplateModel templateModel = new TemplateModel();
                        templateModel.setTemplateId(addOn.getTemplateId());
                        templateModel.setTemplate(HomeTemplateUtil.getTemplateIfExists(addOn.getTemplateId(), menuItems));
                        templates.put(addOn.getTemplateId(), templateModel);
                    }
                }
            }
        }
        templateList = new ArrayList<>(templates.values());
        HomeActivity.setTemplateList(templateList);
        emptyText.setText("No menu found!");
        emptyText.setVisibility(sections.isEmpty() ? View.VISIBLE : View.GONE);
        menuRecycler.setAdapter(new MenuItemAdapter(activity, shown, this, null, null));
    }

    public List<TemplateModel> getTemplateList() {
        return templateList;
    }

    public List<MenuItemModel> getMenuItems() {
        return menuItems;
    }

    /**
     * Shows only vegetarian items while on.
     */
    public void filterVeg(boolean vegOnly) {
        this.vegOnly = vegOnly;
        showMenu();
    }

    /**
     * A section's title opens that section under a cart summary (MenuSectionVariantsActivity),
     * whose card answers 122 to take home to the cart. Not from within that screen.
     */
    public void openSection(int position) {
        if (sectionId == null) {
            Intent intent = new Intent(activity, MenuSectionVariantsActivity.class);
            intent.putExtra("title", sections.get(position).getSectionName());
            intent.putExtra("sectionId", sections.get(position).getId());
            activity.startActivityForResult(intent, 122);
        }
    }

    /**
     * Adds one of the item to the database cart, with the add-ons chosen for it as its child rows
     * (parentItemId). Each row keeps the item as its actualParent and adds to a stored row's qty.
     */
    public static void addToCart(Activity activity, MenuItemModel item, List<MenuItemModel> addOns) {
        UenPreferences prefs = new UenPreferences(activity);
        addCartRow(prefs, item.getId(), "", item.getId(), item.getSp(), 1);
        for (MenuItemModel addOn : addOns) {
            addCartRow(prefs, addOn.getId(), item.getId(), item.getId(), addOn.getSp(), addOn.getQuantity());
        }
        cartChanged(activity, item);
    }

    /**
     * Takes one of the item out of the database cart; at qty 1 its add-ons go with it.
     */
    public static void removeFromCart(Activity activity, MenuItemModel item) {
        DatabaseUtil.removeCartItemFromDb(DatabaseUtil.getCartItemByIdFromDb(item.getId()));
        cartChanged(activity, item);
    }

    private static void addCartRow(UenPreferences prefs, String itemId, String parentItemId, String actualParent,
                                   String price, int qty) {
        CartItemModel cartItemModel = new CartItemModel();
        cartItemModel.setItemId(itemId);
        cartItemModel.setParentItemId(parentItemId);
        cartItemModel.setActualParent(actualParent);
        cartItemModel.setItemPrice(price);
        cartItemModel.setQty(String.valueOf(qty + cartQty(itemId)));
        cartItemModel.setBusinessId(prefs.getCurrentBusiness().getId());
        DatabaseUtil.addCartItemToDb(prefs, cartItemModel);
    }

    /**
     * The item's quantity in the database cart (0 when it has no row).
     */
    public static int cartQty(String itemId) {
        CartItemModel cartItemModel = DatabaseUtil.getCartItemByIdFromDb(itemId);
        return cartItemModel == null ? 0 : Integer.parseInt(cartItemModel.getQty());
    }

    /**
     * Mirrors the item's new cart quantity in HomeActivity's statics (parent-child map, cart and
     * menu lists), then refreshes the cart bars.
     */
    private static void cartChanged(Activity activity, MenuItemModel item) {
        int qty = cartQty(item.getId());
        item.setQuantity(qty);
        HomeActivity.putParentChild(item.getId(), new ParentChildModel(item.getParentId(), String.valueOf(qty)));
        HomeActivity.updateParentChild(item.getId());
        for (CartItemV2 cartItemV2 : HomeActivity.cartItemsList.getItems()) {
            if (cartItemV2.getItemId().equals(item.getId())) {
                HomeActivity.cartItemsList.getItems().remove(cartItemV2);
                break;
            }
        }
        if (qty > 0) {
            HomeActivity.cartItemsList.getItems().add(new CartItemV2(item.getId(), String.valueOf(qty)));
            HomeActivity.addToCartList(item);
            if (AppState.activity instanceof HomeActivity) {
                ((HomeActivity) AppState.activity).addToMenuItemList(item);
            }
        } else {
            HomeActivity.removeFromCartList(item);
            HomeActivity.removeFromMenuItemList(item);
        }
        refreshCartBars(activity);
    }

    /**
     * The cart changed: the screen answers RESULT_OK, and home's cart bar and a section's cart
     * summary are rebuilt from the database.
     */
    public static void refreshCartBars(Activity activity) {
        activity.setResult(Activity.RESULT_OK);
        if (AppState.activity instanceof HomeActivity) {
            ((HomeActivity) AppState.activity).refreshCartBar();
        }
        if (activity instanceof MenuSectionVariantsActivity) {
            ((MenuSectionVariantsActivity) activity).updateCartSummary();
        }
    }
}
