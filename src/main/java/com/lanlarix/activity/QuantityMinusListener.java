/*
 * Handles the minus tap on the item detail screen. It lowers the item's quantity by one, never
 * below zero, and applies the same change to the shared HomeActivity cart list. It then asks the
 * database how many cart rows have this item as their actual parent. With more than one row, a
 * dialog asks before anything is removed, and the two Removal listeners handle its buttons.
 * Otherwise the new quantity is saved right away, and ZeroQuantityCallback updates the screen's
 * lists after a successful save.
 */
package com.lanlarix.activity;

import android.view.View;

import com.lanlarix.database.DatabaseUtil;
import com.lanlarix.helper.MaterialDialogUtil;
import com.lanlarix.helper.logs.BLog;
import com.lanlarix.model.MenuItemModel;
import com.lanlarix.model.ParentChildModel;
import com.lanlarix.model.cart.CartItemModel;
import com.lanlarix.model.cart.CartItemV2;

import java.util.List;

class QuantityMinusListener implements View.OnClickListener {
        final MenuItemDetailActivity activity;

        QuantityMinusListener(MenuItemDetailActivity menuItemDetailActivity) {
            this.activity = menuItemDetailActivity;
        }

        @Override
        public void onClick(View v) {
            BLog.e("LIS", "quantity_minus:: minus called");
            MenuItemModel menuItem = this.activity.menuItem;
            // A stored parent-child quantity outranks the item's own one. For example, a record of
            // "3" sets the item to 2, while "1", "0" or anything lower sets it to 0.
            ParentChildModel parentChild = this.activity.getParentChild(menuItem.getId());
            if (parentChild != null) {
                int qty = Integer.parseInt(parentChild.getQty());
                if (qty > 1) {
                    BLog.e("LIS", "quantity_minus:: minus 1");
                    menuItem.setQuantity(qty - 1);
                } else {
                    BLog.e("LIS", "quantity_minus:: minus 2");
                    menuItem.setQuantity(0);
                }
            } else if (menuItem.getQuantity() > 1) {
                BLog.e("LIS", "quantity_minus:: minus 3");
                menuItem.setQuantity(menuItem.getQuantity() - 1);
            } else {
                BLog.e("LIS", "quantity_minus:: minus 4");
                menuItem.setQuantity(0);
            }

            // Only the first in-memory cart row with a matching item id is changed. A quantity of
            // 1 or less removes it, and anything higher drops by one. This happens before the
            // database save below and isn't undone by it.
            if (HomeActivity.cartItemsList!=null&&!HomeActivity.cartItemsList.getItems().isEmpty()){
                BLog.e("MenuDetail","quantity_minus if 1");
                if (HomeActivity.cartItemsList.getItems()!=null){
                    for (int i =0;i<HomeActivity.cartItemsList.getItems().size();i++){
                        if (HomeActivity.cartItemsList.getItems().get(i).getItemId().equals(menuItem.getId())){
                            BLog.e("MenuDetail","quantity_minus if 2");
                            int qty = Integer.parseInt(HomeActivity.cartItemsList.getItems().get(i).getQty());
                            BLog.e("HH", "MINUS QTY:: " + qty);
                            if (qty <= 1){
                                // Removes by object, and the break that follows keeps the shifted
                                // indices from being read.
                                HomeActivity.cartItemsList.getItems().remove(HomeActivity.cartItemsList.getItems().get(i));
                            } else {
                                CartItemV2 cartItemV2 = HomeActivity.cartItemsList.getItems().get(i);
                                cartItemV2.setQty(String.valueOf(qty - 1));
                                HomeActivity.cartItemsList.getItems().set(i, cartItemV2);
                            }
                            break;
                        }
                    }
                }
            }
            BLog.e("MenuDetail","quantity_minus if 3 getId - "+menuItem.getId());
            List<CartItemModel> actualCartItem = DatabaseUtil.getCartItemByActualParent(menuItem.getId());
            BLog.e("MenuDetail","quantity_minus if 3 actualCartItem - "+actualCartItem);
            // With several variant rows the decremented quantity isn't saved here. The dialog's
            // confirm button sets zero instead, and its dismiss button saves nothing.
            if (actualCartItem!=null&&actualCartItem.size()>1) {
                BLog.e("MenuDetail","quantity_minus if 3");
                MaterialDialogUtil.showMultipleVariantRemovalDialog(this.activity,new RemovalDismissListener(this),new RemovalConfirmListener(this,menuItem));
            } else {
                BLog.e("MenuDetail","quantity_minus if 4");
                BLog.e("MenuDetail","quantity_minus if 4 parentId - "+menuItem.getParentId());
                // Saves the decremented quantity as a string, for example 2 as "2". The callback
                // applies the local updates only after the save succeeds.
                this.activity.updateMenuItemQuantity(menuItem, menuItem.getId(), String.valueOf(menuItem.getQuantity()), "", "0", new ZeroQuantityCallback(this,menuItem));
            }
        }
    }
