/*
 * Exercises DatabaseUtil's static calls over the application's SQLite file: cart rows, favourite
 * stores and recent searches. It also covers opening a hand-made version 1 file, whose rows must
 * survive the upgrade and take the newer columns. item builds cart rows and store saves locations.
 * ids turns a result list into its ids. Both stores and searches sleep before each add so their
 * insertion stamps differ and newest-first order can be asserted.
 */
package com.lanlarix.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.lanlarix.helper.UenPreferences;
import com.lanlarix.model.LocationModel;
import com.lanlarix.model.RecentSearchModel;
import com.lanlarix.model.cart.CartItemModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The local database through DatabaseUtil, over the SQLite file the application opens at start.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseUtilTest {

    /**
     * Every row is priced "100" for business 5922 with status 1. actualParent is set equal to
     * parentItemId unless a test overrides it.
     */
    private static CartItemModel item(String id, String parent, String qty) {
        CartItemModel m = new CartItemModel();
        m.setItemId(id);
        m.setParentItemId(parent);
        m.setActualParent(parent);
        m.setQty(qty);
        m.setItemPrice("100");
        m.setBusinessId("5922");
        m.setStatus(1);
        return m;
    }

    /**
     * Saves a location named "Store " plus the id, after sleeping so its stamp is later than the
     * previous one.
     */
    private static void store(String id) throws InterruptedException {
        Thread.sleep(2); // each add is stamped with the current millisecond
        LocationModel l = new LocationModel();
        l.setId(id);
        l.setName("Store " + id);
        DatabaseUtil.addLocationToDb(l);
    }

    private static List<String> ids(List<LocationModel> list) {
        List<String> out = new ArrayList<>();
        for (LocationModel l : list) {
            out.add(l.getId());
        }
        return out;
    }

    @Test
    public void cartRows() {
        UenPreferences prefs = new UenPreferences(RuntimeEnvironment.getApplication());
        // The first add returns "1".
        assertEquals("1", DatabaseUtil.addCartItemToDb(prefs, item("1", "", "1")));
        DatabaseUtil.addCartItemToDb(prefs, item("2", "1", "1"));
        DatabaseUtil.addCartItemToDb(prefs, item("3", "", "2"));
        // Row 4 points at 3 only through parentItemId, with an empty actualParent.
        // getCartItemByActualParentWizV2("3") finds it, but getCartItemByActualParent("3") does
        // not.
        CartItemModel choice = item("4", "3", "1");
        choice.setActualParent("");
        DatabaseUtil.addCartItemToDb(prefs, choice);
        // Adding rows records their businessId as the current database business in preferences.
        assertEquals("5922", prefs.getCurrentDbBusiness());
        // All four rows were added with status 1, so none is waiting yet.
        assertTrue(DatabaseUtil.getAllCartWaitingItemsFromDb().isEmpty());

        // Re-adding id 1 updates the existing row instead of adding a fifth. qty becomes 4 and
        // status becomes 0, but the price stays "100", not "999".
        CartItemModel again = item("1", "", "4");
        again.setItemPrice("999");
        DatabaseUtil.addCartItemToDb(prefs, again);
        CartItemModel one = DatabaseUtil.getCartItemByIdFromDb("1");
        assertEquals("4", one.getQty());
        assertEquals(0, one.getStatus());
        assertEquals("100", one.getItemPrice());
        assertEquals(4, DatabaseUtil.getAllCartItemsFromDb().size());
        // Only the re-added row has status 0, so it is the one waiting row.
        assertEquals("1", DatabaseUtil.getAllCartWaitingItemsFromDb().get(0).getItemId());
        assertEquals("2", DatabaseUtil.getCartItemByActualParent("1").get(0).getItemId());
        assertEquals("4", DatabaseUtil.getCartItemByActualParentWizV2("3").get(0).getItemId());
        assertTrue(DatabaseUtil.getCartItemByActualParent("3").isEmpty());

        // Row 3 holds qty 2. Removing it with qty "2" leaves 1, and removing it with qty "1"
        // deletes the row.
        DatabaseUtil.removeCartItemFromDb(item("3", "", "2"));
        assertEquals("1", DatabaseUtil.getCartItemByIdFromDb("3").getQty());
        DatabaseUtil.removeCartItemFromDb(item("3", "", "1"));
        assertNull(DatabaseUtil.getCartItemByIdFromDb("3"));
        // Deleting row 3 also deletes row 4, whose parentItemId is 3.
        assertNull(DatabaseUtil.getCartItemByIdFromDb("4"));
        assertEquals(2, DatabaseUtil.getAllCartItemsFromDb().size()); // item 1 and its row 2 stay

        // Both remaining rows move to status 0, so both count as waiting.
        DatabaseUtil.changeAllCartItemStatus(0);
        assertEquals(2, DatabaseUtil.getAllCartWaitingItemsFromDb().size());
        DatabaseUtil.removeAllCartItemsFromDb();
        assertTrue(DatabaseUtil.getAllCartItemsFromDb().isEmpty());
    }

    @Test
    public void favouriteStores() throws InterruptedException {
        // Six stores go in, but only five come back, newest first, so the oldest, s1, is dropped.
        for (int i = 1; i <= 6; i++) {
            store("s" + i);
        }
        List<LocationModel> list = DatabaseUtil.getAllLocationFromDb();
        assertEquals(Arrays.asList("s6", "s5", "s4", "s3", "s2"), ids(list));
        assertEquals("Store s6", list.get(0).getName());

        store("s1"); // a store added again is updated, not refused, and comes first
        list = DatabaseUtil.getAllLocationFromDb();
        assertEquals("s1", list.get(0).getId());

        // Removing s1 leaves s6, the next newest, in first place.
        DatabaseUtil.removeLocationFromDb(list.get(0));
        assertEquals("s6", DatabaseUtil.getAllLocationFromDb().get(0).getId());
    }

    @Test
    public void recentSearches() throws InterruptedException {
        // Four searches go in with distinct stamps. Only three are kept, newest first: pizza 4,
        // pizza 3, pizza 2.
        for (int i = 1; i <= 4; i++) {
            Thread.sleep(2);
            RecentSearchModel r = new RecentSearchModel("pizza " + i);
            r.setId("r" + i);
            DatabaseUtil.addRecentSearchToDb(r);
        }
        List<RecentSearchModel> list = DatabaseUtil.getAllRecentSearchesFromDb();
        assertEquals(3, list.size());
        assertEquals("pizza 4", list.get(0).getItemName());
        assertEquals("pizza 2", list.get(2).getItemName());
        DatabaseUtil.removeAllRecentSearches();
        assertTrue(DatabaseUtil.getAllRecentSearchesFromDb().isEmpty());
    }

    @Test
    public void versionOneFileIsUpgradedWithItsRows() {
        Application app = RuntimeEnvironment.getApplication();
        File file = app.getDatabasePath("AppDatabase.db");
        // The file the application already created is removed so the hand-made one takes its
        // place.
        app.deleteDatabase("AppDatabase.db");
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(file, null);
        v1.execSQL("CREATE TABLE `LocationModel`(`id` TEXT, `name` TEXT, `address` TEXT, `city` TEXT, `contactNumber` TEXT,"
                + " `logo` TEXT, `latitude` TEXT, `longitude` TEXT, `delivery_time` TEXT, `duration_text` TEXT, `duration_value` TEXT,"
                + " `distance_text` TEXT, `distance_value` TEXT, `locality` TEXT, `distance` TEXT, `pureVegetarian` TEXT,"
                + " `onlineOrdersDeliveryCharges` TEXT, `onlineOrdersMinValue` TEXT, `onlineDeliveryTime` TEXT,"
                + " `onlineDeliveryRadius` TEXT, `insertedAt` INTEGER, PRIMARY KEY(`id`))");
        v1.execSQL("CREATE TABLE `CartItemModel`(`itemId` TEXT, `parentItemId` TEXT, `itemPrice` TEXT, `qty` TEXT,"
                + " `status` INTEGER, `businessId` TEXT, PRIMARY KEY(`itemId`))");
        v1.execSQL("INSERT INTO LocationModel (id, name, insertedAt) VALUES ('7', 'Old store', 5)");
        v1.execSQL("INSERT INTO CartItemModel VALUES ('9', '', '20', '2', 0, '5922')");
        // Setting version 1 makes the next open see an older file and upgrade it.
        v1.setVersion(1);
        v1.close();

        app.onCreate(); // the app starts over the old file
        // The row written directly into the version 1 table is still there after the upgrade.
        LocationModel old = DatabaseUtil.getAllLocationFromDb().get(0);
        assertEquals("Old store", old.getName());
        // Saving values for columns added since version 1 shows that the upgraded table has them.
        old.setAiFlag("1");
        old.setHeader_img("h.png");
        DatabaseUtil.addLocationToDb(old);
        // The version 1 cart row keeps its qty through the upgrade.
        assertEquals("2", DatabaseUtil.getCartItemByIdFromDb("9").getQty());
        CartItemModel half = item("10", "9", "1");
        half.setIsHnh("1");
        half.setMappingId("m");
        // item sets actualParent to "9", so getCartItemByActualParent("9") finds this row later.
        DatabaseUtil.addCartItemToDb(new UenPreferences(app), half);
        RecentSearchModel search = new RecentSearchModel("x");
        search.setId("1");
        // This save only works if the upgrade created the recent-search table.
        DatabaseUtil.addRecentSearchToDb(search);

        app.onCreate(); // and again, now over the version 2 file
        SQLiteDatabase now = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // The second start leaves the file at AppDatabase.VERSION.
        assertEquals(AppDatabase.VERSION, now.getVersion());
        now.close();
        // Values saved in the new columns survive a second open of the already-upgraded file.
        assertEquals("1", DatabaseUtil.getAllLocationFromDb().get(0).getAiFlag());
        assertEquals("1", DatabaseUtil.getCartItemByActualParent("9").get(0).getIsHnh());
        assertEquals(1, DatabaseUtil.getAllRecentSearchesFromDb().size());
    }
}
