/*
 * A ViewTypeItem with no state whose getBaseViewType always returns null.
 */
package com.lanlarix.model;

import com.lanlarix.base.ViewTypeItem;

public class MyOrdersModel implements ViewTypeItem {


    @Override
    public String getBaseViewType() {
        return null;
    }
}
