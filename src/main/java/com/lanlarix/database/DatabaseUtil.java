package com.lanlarix.database;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.f.f.f_2;
import com.raizlabs.android.dbflow.f.f.q;
import com.raizlabs.android.dbflow.f.f.s;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.helper.logs.BLog;
import com.lanlarix.model.LocationModel;
import com.lanlarix.model.LocationModel_Table;
import com.lanlarix.model.RecentSearchModel;
import com.lanlarix.model.RecentSearchModel_Table;
import com.lanlarix.model.cart.CartItemModel;
import com.lanlarix.model.cart.CartItemModel_Table;

import java.util.List;

public class DatabaseUtil {

    private final static String LOG_TAG = DatabaseUtil.class.getSimpleName();

    /**
     * Returns the id of the saved or updated item, or "-1" when the model is null.
     */
    public static String addCartItemToDb(UenPreferences uenPreferences, CartItemModel cartItemModel) {

        String id;

        if (cartItemModel != null) {

            // Records which business the cart belongs to before any write; HeaderViewHolder
            // compares it with the newly selected business to decide whether to clear the cart.
            uenPreferences.setCurrentDbBusiness(cartItemModel.getBusinessId());

            CartItemModel cartModelDb = q.a().a(CartItemModel.class).a(
                    CartItemModel_Table.itemId.b(cartItemModel.getItemId())).j();

            // No match: the incoming model is saved as is. Match: only qty and status are copied
            // onto the stored row, and other incoming fields are ignored.
            if (cartModelDb == null) {

                // New Model
                cartItemModel.save();
                BLog.e(LOG_TAG, "New Item");
                BLog.e(LOG_TAG, "addCartItemToDb Id - " + cartItemModel.getItemId() +
                        ",    Qty - " + cartItemModel.getQty() +
                        ",     parentId - " + cartItemModel.getParentItemId() +
                        ",     actualParentId - " + cartItemModel.getActualParent());
                id = cartItemModel.getItemId();

            } else {

                // Old Model
                cartModelDb.setQty(cartItemModel.getQty());
                // Status 0 is what getAllCartWaitingItemsFromDb selects, so re-adding an item puts
                // it back among the waiting items.
                cartModelDb.setStatus(0);
                cartModelDb.save();
                BLog.e(LOG_TAG, "Old Item");
                BLog.e(LOG_TAG, "addCartItemToDb Id - " + cartModelDb.getItemId() +
                        ",    Qty - " + cartModelDb.getQty());
                id = cartModelDb.getItemId();
            }
        } else {
            id = "-1";
        }
        return id;
    }

    /**
     * Returns null for a null or empty id.
     */
    public static CartItemModel getCartItemByIdFromDb(String id) {

        CartItemModel cartItemModel = null;

        if (!TextUtils.isEmpty(id)) {
            cartItemModel = q.a().a(CartItemModel.class)
                    .a(CartItemModel_Table.itemId.b(id)).j();
        }
        return cartItemModel;
    }

    /**
     * Does one save per item, so a long cart means many separate writes.
     */
    public static void changeAllCartItemStatus(int status) {

        List<CartItemModel> cartItemModelList = getAllCartItemsFromDb();

        if (cartItemModelList != null) {

            for (int i = 0; i < cartItemModelList.size(); i++) {

                CartItemModel cartItemModel = cartItemModelList.get(i);
                cartItemModel.setStatus(status);
                cartItemModel.save();
            }
        }
    }


    /**
     * The stored qty must be a numeric string, or Integer.parseInt throws NumberFormatException. A
     * qty above 1 is decremented, e.g. "3" becomes "2". A qty of 1 or less removes the item and
     * every row whose parentItemId is its id.
     */
    public static void removeCartItemFromDb(CartItemModel cartItemModel) {

        if (cartItemModel != null) {

            CartItemModel cartModelDb = q.a().a(CartItemModel.class).a(
                    CartItemModel_Table.itemId.b(cartItemModel.getItemId())).j();

            if (cartModelDb != null) {
                if (Integer.parseInt(cartModelDb.getQty()) > 1) {

                    // If Qty greater than 1
                    int qty = Integer.parseInt(cartModelDb.getQty());
                    qty--;
                    cartModelDb.setQty(String.valueOf(qty));
                    cartModelDb.save();
                    BLog.e(LOG_TAG, "> 1 Item");
                    BLog.e(LOG_TAG, "removeCartItemFromDb Id - " + cartModelDb.getItemId() +
                            ",    Qty - " + cartModelDb.getQty());
                } else {
                    // Delete Item
                    // Remove all its choices/modifiers
                    q.a(CartItemModel.class)
                            .a(CartItemModel_Table.parentItemId.b(cartItemModel.getItemId())).d();
                    // Remove item itself
                    q.a(CartItemModel.class)
                            .a(CartItemModel_Table.itemId.b(cartItemModel.getItemId())).d();
                    // Logs the incoming model's qty, not the stored one.
                    BLog.e(LOG_TAG, "= 1 Item");
                    BLog.e(LOG_TAG, "removeCartItemFromDb Id - " + cartItemModel.getItemId() +
                            ",    Qty - " + cartItemModel.getQty());

                }
            }
        }
    }

    /**
     * Returns null, not an empty list, for an empty id, so callers must null-check.
     */
    public static List<CartItemModel> getCartItemByActualParent(String actualParentId) {

        List<CartItemModel> cartItemModelList = null;
        if (!TextUtils.isEmpty(actualParentId)) {
            cartItemModelList = q.a().a(CartItemModel.class).a(
                    CartItemModel_Table.actualParent.b(actualParentId)).i();
        }
        return cartItemModelList;
    }

    /**
     * Matches on parentItemId, not actualParent, unlike getCartItemByActualParent.
     */
    public static List<CartItemModel> getCartItemByActualParentWizV2(String actualParentId) {

        List<CartItemModel> cartItemModelList = null;
        if (!TextUtils.isEmpty(actualParentId)) {
            cartItemModelList = q.a().a(CartItemModel.class).a(
                    CartItemModel_Table.parentItemId.b(actualParentId)).i();
        }
        return cartItemModelList;
    }

    public static List<CartItemModel> getAllCartWaitingItemsFromDb() {

        return q.a().a(CartItemModel.class).a(CartItemModel_Table.status.b(0)).i();
    }

    public static List<CartItemModel> getAllCartItemsFromDb() {

        return q.a().a(CartItemModel.class).i();
    }

    public static void removeAllCartItemsFromDb() {

        f_2.a(CartItemModel.class);
        BLog.e(LOG_TAG, "removeAllCartItemsFromDb");
    }


    public static List<LocationModel> getAllLocationFromDb() {

        // Ordering uses insertedAt, which the add methods set to System.currentTimeMillis() on
        // every call.
        s<LocationModel> orderByQueriable = q.a().a(LocationModel.class).a(LocationModel_Table.insertedAt, false);
        orderByQueriable.a(5);
        return orderByQueriable.i();
    }

    public static List<RecentSearchModel> getAllRecentSearchesFromDb() {

        s<RecentSearchModel> orderByQueriable = q.a().a(RecentSearchModel.class).a(RecentSearchModel_Table.insertedAt, false);
        orderByQueriable.a(3);
        return orderByQueriable.i();
    }

    public static void removeAllRecentSearches() {
        f_2.a(RecentSearchModel.class);
    }

    /**
     * Each call stamps insertedAt anew. Returns null for a null model, unlike the cart's "-1".
     */
    public static String addLocationToDb(LocationModel locationModel) {

        String id;

        if (locationModel != null) {

            // New Model
            locationModel.setInsertedAt(System.currentTimeMillis());
            locationModel.save();
            id = locationModel.getId();

        } else {
            id = null;
        }
        return id;
    }

    public static void removeLocationFromDb(LocationModel locationModel) {

        BLog.e(LOG_TAG, "removeLocationFromDb");

        if (locationModel != null) {

            q.a(LocationModel.class).a(LocationModel_Table.id.b(locationModel.getId())).d();
        }
    }

    /**
     * Sets isDefault to "0" on every listed location except the given one. Only rows returned by
     * getAllLocationFromDb are touched, and each needs a non-null id.
     */
    public static void resetOtherLocationItems(LocationModel locationModel) {

        if (locationModel != null) {

            List<LocationModel> locationModelList = getAllLocationFromDb();

            for (int i = 0; i < locationModelList.size(); i++) {
                if (!locationModelList.get(i).getId().equals(locationModel.getId())) {

                    locationModelList.get(i).setIsDefault("0");
                    locationModelList.get(i).save();
                }
            }
        }
    }

    public static String addRecentSearchToDb(RecentSearchModel recentSearchModel) {

        String id;

        if (recentSearchModel != null) {

            // New Model
            recentSearchModel.setInsertedAt(System.currentTimeMillis());
            recentSearchModel.save();
            id = recentSearchModel.getId();

        } else {
            id = null;
        }
        return id;
    }
}
