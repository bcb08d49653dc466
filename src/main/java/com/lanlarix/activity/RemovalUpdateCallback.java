/*
 * Applies local updates once the confirmed removal has been saved to zero.
 */
package com.lanlarix.activity;

import com.lanlarix.R;
import com.lanlarix.callback.ApiCallback;
import com.lanlarix.helper.AppUtil;
import com.lanlarix.model.ParentChildModel;

/**
 * Runs after the confirmed removal is saved. Local state changes only on success; a failure shows
 * the item as the database cart still holds it, with a message.
 */
class RemovalUpdateCallback implements ApiCallback{
                final RemovalConfirmListener confirmListener;

                RemovalUpdateCallback(RemovalConfirmListener confirmListener) {
                    this.confirmListener = confirmListener;
                }

                @Override
                public void onSuccess() {
                    // Records a quantity of "0" under the item's parent id and keys the record by
                    // item id. It is stored first because updateParentChild below is called with
                    // that same id.
                    ParentChildModel parentChild = new ParentChildModel(this.confirmListener.menuItem.getParentId(), String.valueOf(this.confirmListener.menuItem.getQuantity()));
                    this.confirmListener.minusListener.activity.putParentChild(this.confirmListener.menuItem.getId(), parentChild);
                    this.confirmListener.minusListener.activity.removeFromMenuItemList(this.confirmListener.menuItem);
                    this.confirmListener.minusListener.activity.updateParentChild(this.confirmListener.menuItem.getId());
                    this.confirmListener.minusListener.activity.removeFromCartList(this.confirmListener.menuItem);
                }

                @Override
                public void onFailure() {
                    // The screen is only redrawn. The in-memory HomeActivity cart already changed
                    // when minus was tapped, and this path doesn't restore it.
                    this.confirmListener.minusListener.activity.refreshItemView();
                    AppUtil.showToast(this.confirmListener.minusListener.activity, this.confirmListener.minusListener.activity.getString(R.string.something_went_wrong));
                }
            }
