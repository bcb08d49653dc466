/*
 * Success path for saving the quantity after a single minus tap. It runs for any new quantity, not
 * only zero. It stores a parent-child record with that quantity, then makes the same list and cart
 * updates as RemovalUpdateCallback, in the same order.
 */
package com.lanlarix.activity;

import com.lanlarix.callback.ApiCallback;
import com.lanlarix.helper.logs.BLog;
import com.lanlarix.model.MenuItemModel;
import com.lanlarix.model.ParentChildModel;

class ZeroQuantityCallback implements ApiCallback {
    final MenuItemModel menuItem;
    final QuantityMinusListener minusListener;

    ZeroQuantityCallback(QuantityMinusListener minusListener, MenuItemModel menuItem) {
        this.minusListener = minusListener;
        this.menuItem = menuItem;
    }

    @Override
    public void onSuccess() {
        BLog.e("MenuDetail", "quantity_minus if 5");
        BLog.e("MenuDetail", "quantity_minus if 5 parentId - " + this.menuItem.getParentId());
        // The record carries the decremented quantity, for example "2" after a tap from 3, keyed
        // by the item id that updateParentChild reads next.
        ParentChildModel parentChild = new ParentChildModel(this.menuItem.getParentId(), String.valueOf(this.menuItem.getQuantity()));
        this.minusListener.activity.putParentChild(this.menuItem.getId(), parentChild);
        this.minusListener.activity.removeFromMenuItemList(this.menuItem);
        this.minusListener.activity.updateParentChild(this.menuItem.getId());
        this.minusListener.activity.removeFromCartList(this.menuItem);
    }

    @Override
    public void onFailure() {
    }
}
