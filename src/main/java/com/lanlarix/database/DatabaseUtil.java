/*
 * Static helpers over DBFlow for three local tables: cart items, recently used locations and
 * recent searches. Cart rows are keyed by itemId, and choices or modifiers point to their item
 * through parentItemId. Adding an item records its business in UenPreferences, which
 * HeaderViewHolder compares when switching outlets to decide whether to wipe the cart. Location
 * and search helpers stamp insertedAt on save and read back the newest few.
 */
package com.lanlarix.database;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;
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
     * Upserts by itemId: a new id saves the whole model, while an existing row only takes the
     * incoming quantity and has status reset to 0, keeping its other stored columns. Returns the
     * item id, or "-1" for null input; the business id is recorded before the lookup even when the
     * row already exists.
     */
    public static String addCartItemToDb(UenPreferences uenPreferences, CartItemModel cartItemModel) {

        String id;

        if (cartItemModel != null) {

            uenPreferences.setCurrentDbBusiness(cartItemModel.getBusinessId());

            CartItemModel cartModelDb = SQLite.select().from(CartItemModel.class).where(
                    CartItemModel_Table.itemId.is(cartItemModel.getItemId())).querySingle();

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
     * An empty or null id skips the query and returns null, as does an id with no row.
     */
    public static CartItemModel getCartItemByIdFromDb(String id) {

        CartItemModel cartItemModel = null;

        if (!TextUtils.isEmpty(id)) {
            cartItemModel = SQLite.select().from(CartItemModel.class)
                    .where(CartItemModel_Table.itemId.is(id)).querySingle();
        }
        return cartItemModel;
    }

    public static void changeAllCartItemStatus(int status) {

        // Rows are saved one at a time, so each status change is a separate write.
        List<CartItemModel> cartItemModelList = getAllCartItemsFromDb();

        if (cartItemModelList != null) {

            for (int i = 0; i < cartItemModelList.size(); i++) {

                CartItemModel cartItemModel = cartItemModelList.get(i);
                cartItemModel.setStatus(status);
                cartItemModel.save();
            }
        }
    }


    public static void removeCartItemFromDb(CartItemModel cartItemModel) {

        if (cartItemModel != null) {

            CartItemModel cartModelDb = SQLite.select().from(CartItemModel.class).where(
                    CartItemModel_Table.itemId.is(cartItemModel.getItemId())).querySingle();

            // Quantity is stored as a string and parsed, so a non-numeric value throws
            // NumberFormatException. E.g. qty "3" becomes "2" and the row stays; at qty "1" the
            // rows whose parentItemId is this item are deleted first, then the item itself.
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
                    SQLite.delete(CartItemModel.class)
                            .where(CartItemModel_Table.parentItemId.is(cartItemModel.getItemId())).execute();
                    // Remove item itself
                    SQLite.delete(CartItemModel.class)
                            .where(CartItemModel_Table.itemId.is(cartItemModel.getItemId())).execute();
                    BLog.e(LOG_TAG, "= 1 Item");
                    BLog.e(LOG_TAG, "removeCartItemFromDb Id - " + cartItemModel.getItemId() +
                            ",    Qty - " + cartItemModel.getQty());

                }
            }
        }
    }

    /**
     * Matches on the actualParent column, while the WizV2 variant below matches parentItemId
     * instead; both return null, not an empty list, for an empty id.
     */
    public static List<CartItemModel> getCartItemByActualParent(String actualParentId) {

        List<CartItemModel> cartItemModelList = null;
        if (!TextUtils.isEmpty(actualParentId)) {
            cartItemModelList = SQLite.select().from(CartItemModel.class).where(
                    CartItemModel_Table.actualParent.is(actualParentId)).queryList();
        }
        return cartItemModelList;
    }

    public static List<CartItemModel> getCartItemByActualParentWizV2(String actualParentId) {

        List<CartItemModel> cartItemModelList = null;
        if (!TextUtils.isEmpty(actualParentId)) {
            cartItemModelList = SQLite.select().from(CartItemModel.class).where(
                    CartItemModel_Table.parentItemId.is(actualParentId)).queryList();
        }
        return cartItemModelList;
    }

    public static List<CartItemModel> getAllCartWaitingItemsFromDb() {

        // Returns only status-0 rows; addCartItemToDb sets 0 on updates and
        // changeAllCartItemStatus can move every row to another status.
        return SQLite.select().from(CartItemModel.class).where(CartItemModel_Table.status.is(0)).queryList();
    }

    public static List<CartItemModel> getAllCartItemsFromDb() {

        return SQLite.select().from(CartItemModel.class).queryList();
    }

    public static void removeAllCartItemsFromDb() {

        // Drops every cart row at once, parents and children alike.
        Delete.table(CartItemModel.class);
        BLog.e(LOG_TAG, "removeAllCartItemsFromDb");
    }


    public static List<LocationModel> getAllLocationFromDb() {

        // Newest first by insertedAt, capped at 5; addLocationToDb sets that timestamp on every
        // save, so re-saving a location moves it to the top.
        Where<LocationModel> query = SQLite.select().from(LocationModel.class).orderBy(LocationModel_Table.insertedAt, false);
        query.limit(5);
        return query.queryList();
    }

    public static List<RecentSearchModel> getAllRecentSearchesFromDb() {

        // Same pattern as locations, capped at the 3 newest searches.
        Where<RecentSearchModel> query = SQLite.select().from(RecentSearchModel.class).orderBy(RecentSearchModel_Table.insertedAt, false);
        query.limit(3);
        return query.queryList();
    }

    public static void removeAllRecentSearches() {
        Delete.table(RecentSearchModel.class);
    }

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

            // Deletes by id only; a null model does nothing.
            SQLite.delete(LocationModel.class).where(LocationModel_Table.id.is(locationModel.getId())).execute();
        }
    }

    public static void resetOtherLocationItems(LocationModel locationModel) {

        if (locationModel != null) {

            // Only the five newest locations are visited, so older rows keep their isDefault
            // value; the passed location itself is not changed.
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
            // Returns the saved model's id, or null for null input; unlike addCartItemToDb there
            // is no lookup, so save decides between insert and update.
            recentSearchModel.save();
            id = recentSearchModel.getId();

        } else {
            id = null;
        }
        return id;
    }
}
