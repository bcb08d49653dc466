package com.lanlarix.activity;

import android.os.Bundle;

import com.lanlarix.callback.ApiCallback;
import com.lanlarix.model.MenuItemModel;
import com.lanlarix.model.ParentChildModel;

/**
 * Item detail (extras menu_item, parent_name, isApiDriven; request 123). The minus button's
 * listeners (QuantityMinusListener and its callbacks) work on menuItem through the methods below;
 * the parent-child map and the cart and menu lists are HomeActivity's statics.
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
    }

    /**
     * Sets the item's new quantity, then tells the callback (the callers change the lists only on
     * success).
     */
    void updateMenuItemQuantity(MenuItemModel item, String itemId, String qty, String parentId,
                                String isHnh, ApiCallback callback) {
        item.setQuantity(Integer.parseInt(qty));
        refreshItemView();
        callback.onSuccess();
    }

    void refreshItemView() {
        plainText.setText(menuItem.getItemName() + " x " + menuItem.getQuantity());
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
