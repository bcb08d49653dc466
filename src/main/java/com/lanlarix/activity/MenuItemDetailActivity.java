package com.lanlarix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.lanlarix.R;
import com.lanlarix.callback.ApiCallback;
import com.lanlarix.database.DatabaseUtil;
import com.lanlarix.fragment.MenuProvider;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.model.MenuItemModel;
import com.lanlarix.model.ParentChildModel;
import com.lanlarix.model.cart.CartItemModel;
import com.lanlarix.model.cart.CartItemV2;

import java.util.List;

/**
 * Item detail (extras menu_item, parent_name, isApiDriven; request 123): the item with its
 * quantity in the cart, and a minus button (QuantityMinusListener and its callbacks), which work
 * on menuItem through the methods below; the parent-child map and the cart and menu lists are
 * HomeActivity's statics.
 */
public class MenuItemDetailActivity extends PlainActivity {

    MenuItemModel menuItem;

    public MenuItemDetailActivity() {
        super("Item Detail");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        menuItem = (MenuItemModel) getIntent().getSerializableExtra("menu_item");
        Button minusButton = findViewById(R.id.plain_btn);
        minusButton.setText("-");
        minusButton.setVisibility(View.VISIBLE);
        minusButton.setOnClickListener(new QuantityMinusListener(this));
        refreshItemView();
    }

    /**
     * Saves the new quantity on the item's cart rows (every variant of it); 0 takes them out with
     * their add-ons. Then tells the callback (the callers change the lists only on success).
     */
    void updateMenuItemQuantity(MenuItemModel item, String itemId, String qty, String parentId,
                                String isHnh, ApiCallback callback) {
        List<CartItemModel> cartItemModels = DatabaseUtil.getCartItemByActualParent(itemId);
        if (cartItemModels == null || cartItemModels.isEmpty()) {
            callback.onFailure();
            return;
        }
        UenPreferences prefs = new UenPreferences(this);
        for (CartItemModel cartItemModel : cartItemModels) {
            // removeCartItemFromDb takes a row out (with its child rows) at qty 1
            cartItemModel.setQty(qty.equals("0") ? "1" : qty);
            DatabaseUtil.addCartItemToDb(prefs, cartItemModel);
            if (qty.equals("0")) {
                DatabaseUtil.removeCartItemFromDb(cartItemModel);
            }
        }
        MenuProvider.refreshCartBars(this);
        refreshItemView();
        callback.onSuccess();
    }

    /**
     * Shows the item with its quantity as the database cart holds it, and puts that quantity back
     * in HomeActivity's cart list, which the minus button lowers before anything is saved.
     */
    void refreshItemView() {
        menuItem.setQuantity(MenuProvider.cartQty(menuItem.getId()));
        for (CartItemV2 cartItemV2 : HomeActivity.cartItemsList.getItems()) {
            if (cartItemV2.getItemId().equals(menuItem.getId())) {
                HomeActivity.cartItemsList.getItems().remove(cartItemV2);
                break;
            }
        }
        if (menuItem.getQuantity() > 0) {
            HomeActivity.cartItemsList.getItems().add(new CartItemV2(menuItem.getId(), String.valueOf(menuItem.getQuantity())));
        }
        plainText.setText(menuItem.getItemName() + "\n" + menuItem.getDescription() + "\n"
                + getString(R.string.rupee_symbol) + menuItem.getSp() + "\nQuantity: " + menuItem.getQuantity());
    }

    ParentChildModel getParentChild(String id) {
        return HomeActivity.getParentChild(id);
    }

    void putParentChild(String id, ParentChildModel parentChild) {
        HomeActivity.putParentChild(id, parentChild);
    }

    void updateParentChild(String id) {
        HomeActivity.updateParentChild(id);
    }

    void removeFromMenuItemList(MenuItemModel itemModel) {
        HomeActivity.removeFromMenuItemList(itemModel);
    }

    void removeFromCartList(MenuItemModel itemModel) {
        HomeActivity.removeFromCartList(itemModel);
    }
}
