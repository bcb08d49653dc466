/*
 * Covers HomeActivity: header, order-type row, bottom tabs, drawer, cart bar, location lookup,
 * permission flow, push registration, veg filter and search hand-off. setUp stores a user from the
 * server's records and order type "1" in UenPreferences. open copies the matching store from
 * server.stores() into preferences as the current business before building the activity, so a test
 * chooses its store flags just by id. The tests idle the main looper so posted work runs before
 * they read fragments or views, and they wait for server answers with AppTestSupport.await.
 * Launched screens are read from AppTestSupport.nextStarted or from the shadow's
 * started-for-result queue.
 */
package com.lanlarix.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.lanlarix.AppTestSupport;
import com.lanlarix.R;
import com.lanlarix.activity.FeedbackActivity;
import com.lanlarix.activity.HomeActivity;
import com.lanlarix.activity.SearchActivity;
import com.lanlarix.activity.SearchActivityV2;
import com.lanlarix.activity.StoreSelectorActivity;
import com.lanlarix.activity.UjMoreActivity;
import com.lanlarix.base.AppConfig;
import com.lanlarix.database.DatabaseUtil;
import com.lanlarix.fragment.ApiProductListFragment;
import com.lanlarix.fragment.CartFragment;
import com.lanlarix.fragment.MenuProvider;
import com.lanlarix.fragment.TabFragment;
import com.lanlarix.fragment.WalletFragment;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.model.LocationModel;
import com.lanlarix.model.UserModel;
import com.lanlarix.model.cart.CartItemModel;
import com.lanlarix.stubserver.StubServer;
import com.lanlarix.v2.activity.UJLandingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/**
 * Home: HomeActivity opened as the store pickers open it, with the current store and
 * the signed-in user in preferences, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private StubServer server;
    private UenPreferences prefs;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        // library manifests are not merged, so Robolectric does not create Picasso's provider itself
        prefs = new UenPreferences(RuntimeEnvironment.getApplication());
        prefs.setUserData(new Gson().fromJson(new Gson().toJson(server.user("9876543210")), UserModel.class));
        prefs.setCurrentOrderType("1");
    }

    /**
     * If no store has the id, the current business stays as it was. Each call builds a new
     * activity and does not destroy earlier ones.
     */
    private HomeActivity open(String storeId) {
        for (Map<String, String> store : server.stores()) {
            if (store.get("id").equals(storeId)) {
                prefs.setCurrentBusiness(new Gson().fromJson(new Gson().toJson(store), LocationModel.class));
            }
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
        idle();
        return home;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment shown(HomeActivity home) {
        idle();
        // Idling first lets pending fragment transactions commit, so the frame holds the fragment
        // now shown.
        return home.getSupportFragmentManager().findFragmentById(R.id.home_frame);
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String started() {
        return AppTestSupport.nextStarted().getComponent().getClassName();
    }

    /**
     * Positions follow the tab order Home, Cart, Order Now, Wallet, Profile. Without the wallet,
     * position 3 is Profile.
     */
    private static void tab(HomeActivity home, int position) {
        ((ViewGroup) home.findViewById(R.id.bottom_navigation)).getChildAt(position).performClick();
    }

    /** The location library hands a fix to the listener; the lookup it starts is awaited. */
    private static void locate(HomeActivity home, double latitude, double longitude) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The listener is called directly instead of through a real location client.
        home.onLocationUpdated(location);
        // gif_ll shows while the store lookup runs, so its leaving marks the lookup as done.
        AppTestSupport.await(() -> visibility(home, R.id.gif_ll) != View.VISIBLE);
    }

    /** Header, greeting, highlighted order type, bottom tabs, drawer header and the order tab. */
    @Test
    public void opensWithStoreHeaderTabsAndDrawer() {
        HomeActivity home = open("5922");
        String shown = String.join("|", AppTestSupport.texts(home));
        // The texts are joined in view order, so each run checks order as well as presence.
        assertTrue(shown, shown.contains("Hi, Asha Rao|Acme Bistro Indiranagar|Indiranagar, Bengaluru"));
        assertTrue(shown, shown.contains("Approx Delivery Time is 30 mins"));
        assertTrue(shown, shown.contains("Home|Cart|Order Now|Wallet|Profile"));
        // The distance row stays hidden until a location fix is known.
        assertEquals(View.GONE, visibility(home, R.id.distance_ll));
        // A highlighted order-type tab has a background and the others have none. Order type "1"
        // from setUp highlights delivery.
        assertNotNull(home.findViewById(R.id.delivery_tab_ll).getBackground());
        assertNull(home.findViewById(R.id.takeaway_tab_ll).getBackground());
        NavigationView nav = home.findViewById(R.id.navigation_view);
        assertEquals("+91-9876543210", ((TextView) nav.getHeaderView(0).findViewById(R.id.phn_txt)).getText().toString());
        assertEquals("v 1.0.2", text(home, R.id.version_txt));
        assertTrue(shown(home) instanceof MenuProvider);
    }

    /** Takeaway, in-car (through the car sheet) and delivery are saved and highlighted; home and more open. */
    @Test
    public void orderTypeRowSavesTheTypeAndOpensLandingAndMore() {
        HomeActivity home = open("5922");
        home.findViewById(R.id.takeaway_tab_ll).performClick();
        assertEquals("2", prefs.getCurrentOrderType());
        assertNotNull(home.findViewById(R.id.takeaway_tab_ll).getBackground());
        assertNull(home.findViewById(R.id.delivery_tab_ll).getBackground());
        home.findViewById(R.id.incar_tab_ll).performClick();
        idle();
        DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("cn");
        // The car options are buttons given id 0 once the car list loads, so the first one is
        // found by id 0.
        AppTestSupport.await(() -> sheet.getView().findViewById(0) != null);
        CompoundButton car = sheet.getView().findViewById(0);
        assertEquals("KA01AB1234", car.getText().toString());
        car.setChecked(true);
        // Select saves order type "4" together with the checked car's number.
        sheet.getView().findViewById(R.id.select_txt).performClick();
        assertEquals("4", prefs.getCurrentOrderType());
        assertEquals("KA01AB1234", prefs.getCarNumber());
        assertNotNull(home.findViewById(R.id.incar_tab_ll).getBackground());
        home.findViewById(R.id.delivery_tab_ll).performClick();
        assertEquals("1", prefs.getCurrentOrderType());
        home.findViewById(R.id.home_tab_ll).performClick();
        Intent landing = AppTestSupport.nextStarted();
        assertEquals(UJLandingActivity.class.getName(), landing.getComponent().getClassName());
        // The home tab opens the landing screen with FLAG_ACTIVITY_CLEAR_TASK, starting a fresh
        // task.
        assertTrue((landing.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        home.findViewById(R.id.more_tab_ll).performClick();
        assertEquals(UjMoreActivity.class.getName(), started());
    }

    /** A location makes the nearest store current and shows it; a point with no store near says so. */
    @Test
    public void locationMakesTheNearestStoreCurrent() {
        // Store 5924 is opened and a point near 5922 is given, so the nearest-store switch is
        // visible.
        HomeActivity home = open("5924");
        locate(home, 12.97, 77.64);
        assertEquals("5922", prefs.getCurrentBusiness().getId());
        String shown = String.join("|", AppTestSupport.texts(home));
        assertTrue(shown, shown.contains("Acme Bistro Indiranagar|Indiranagar, Bengaluru"));
        assertEquals(View.VISIBLE, visibility(home, R.id.distance_ll));
        assertTrue(text(home, R.id.distance_txt).endsWith(" km"));
        assertTrue(shown(home) instanceof MenuProvider);
        // No store is near this point. The panel says so and the current store stays 5922.
        locate(home, 13.5, 78.5);
        assertEquals(View.VISIBLE, visibility(home, R.id.no_data_ll));
        assertEquals("No stores Found!", text(home, R.id.no_data_open));
        assertEquals("5922", prefs.getCurrentBusiness().getId());
    }

    /** Retry asks for the location permission; granted starts tracking, permanently denied offers the settings. */
    @Test
    public void retryChecksLocationPermissionThenTracksOrOffersSettings() {
        HomeActivity home = open("5922");
        // The far point brings up the no-data panel whose retry_txt is tapped below.
        locate(home, 13.5, 78.5);
        String[] location = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        // With permission already granted, retry starts tracking at once. The lookup animation
        // shows and no other screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
        home.findViewById(R.id.retry_txt).performClick();
        idle();
        assertEquals(View.VISIBLE, visibility(home, R.id.gif_ll));
        assertNull(AppTestSupport.nextStarted());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(location);
        home.findViewById(R.id.retry_txt).performClick();
        // When permission is denied, retry opens the permission helper's screen. The test answers
        // its request as denied for both permissions.
        Activity dexter = AppTestSupport.followNext();
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Need Permission(s)", shadowOf(dialog).getTitle().toString());
        // The dialog's positive button opens the app's system details page with request code 101.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.IntentForResult settings = shadowOf(home).getNextStartedActivityForResult();
        while (settings.requestCode != 101) { // Dexter's screen and the system prompt come first
            settings = shadowOf(home).getNextStartedActivityForResult();
        }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:com.lanlarix", settings.intent.getDataString());
    }

    /** A newly made token is kept and registered; a stored one is registered again on the next open. */
    @Test
    public void pushTokenIsRegisteredWithTheServer() {
        open("5922");
        // The first open creates a token, keeps it in preferences and sends it with user 1001. The
        // businessId sent is "5921", not the current store's 5922.
        AppTestSupport.await(() -> server.fcmRegistrations().size() == 1);
        Map<String, String> registered = server.fcmRegistrations().get(0);
        assertFalse(prefs.getRegId().isEmpty());
        assertEquals(prefs.getRegId(), registered.get("fcm_id"));
        assertEquals("1001", registered.get("user_id"));
        assertEquals("5921", registered.get("businessId"));
        // A token already in preferences is reused and sent again by the next open.
        prefs.setRegId("stored-token-7");
        open("5922");
        AppTestSupport.await(() -> server.fcmRegistrations().size() == 2);
        assertEquals("stored-token-7", server.fcmRegistrations().get(1).get("fcm_id"));
    }

    /**
     * Writes a cart row for store 5922 straight into the database. Status is left unset.
     */
    private void cartRow(String id, String parent, String isHnh, String price, String qty) {
        CartItemModel row = new CartItemModel();
        row.setItemId(id);
        row.setParentItemId(parent);
        row.setIsHnh(isHnh);
        row.setItemPrice(price);
        row.setQty(qty);
        row.setBusinessId("5922");
        DatabaseUtil.addCartItemToDb(prefs, row);
    }

    /** Rows count price times qty; a half-and-half adds its dearer half once, keeping the rows before it; tap opens the cart. */
    @Test
    public void cartBarTotalsTheCartRowsAndOpensTheCart() {
        // Worked total: 329×2 = 658 for row 1002. The half-and-half group 9001 is priced 0 and
        // adds only its dearer half, 379 from row 1003. Row 1006 adds 99. 658 + 379 + 99 =
        // 1136.00.
        cartRow("1002", "", null, "329", "2");
        cartRow("9001", "", "1", "0", "1");
        cartRow("1001", "9001", null, "249", "1");
        cartRow("1003", "9001", null, "379", "1");
        cartRow("1006", "", null, "99", "1");
        HomeActivity home = open("5922");
        assertEquals(View.VISIBLE, visibility(home, R.id.cart_card));
        assertEquals("\u20B91136.00", text(home, R.id.cart_price_txt));
        // The count is the number of rows, 5, not the summed qty, which would be 6.
        assertEquals("5 Items", text(home, R.id.cart_item_count_txt));
        home.findViewById(R.id.cart_card).performClick();
        assertTrue(shown(home) instanceof CartFragment);
        // the stand-in prices rows from its menu, which has no half-and-half group 9001
        AppTestSupport.await(() -> "Item not available".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Cart (bars hidden, back returns to the order tab), wallet and profile tabs. */
    @Test
    public void tabsOpenTheirFragmentsAndBackLeavesTheCart() {
        HomeActivity home = open("5922");
        // The cart tab hides both the bottom bar and the order-type row.
        tab(home, 1);
        assertTrue(shown(home) instanceof CartFragment);
        assertEquals(View.GONE, visibility(home, R.id.bottom_navigation));
        assertEquals(View.GONE, visibility(home, R.id.home_tab_parent_ll));
        // Back from the cart returns to the order tab instead of finishing the activity.
        home.onBackPressed();
        assertTrue(shown(home) instanceof MenuProvider);
        assertEquals(View.VISIBLE, visibility(home, R.id.home_tab_parent_ll));
        assertEquals(View.VISIBLE, visibility(home, R.id.bottom_navigation));
        assertFalse(home.isFinishing());
        tab(home, 3);
        assertTrue(shown(home) instanceof WalletFragment);
        tab(home, 4);
        assertTrue(shown(home) instanceof TabFragment);
    }

    /** With feedFlow "1" the order tab goes through categories; hideWallet "1" drops the wallet and Profile takes its place. */
    @Test
    public void storeFlagsChooseTheOrderTabAndTheWalletTab() {
        // Store 5925 has feedFlow "1", so the order tab shows the category list.
        HomeActivity categories = open("5925");
        assertTrue(shown(categories) instanceof ApiProductListFragment);
        assertTrue(AppTestSupport.texts(categories).contains("Categories"));
        // Store 5926 has hideWallet "1".
        HomeActivity noWallet = open("5926");
        String shown = String.join("|", AppTestSupport.texts(noWallet));
        assertTrue(shown, shown.contains("Home|Cart|Order Now|Profile") && !shown.contains("Wallet"));
        tab(noWallet, 3);
        assertTrue(shown(noWallet) instanceof TabFragment);
    }

    /** A frame after the slide: the drawer settles as drawing it would. */
    private static void settle(DrawerLayout drawer) {
        // One second of looper time lets the slide run. computeScroll then applies its final
        // position, since no real drawing pass happens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        idle();
    }

    /** Back closes the open drawer first; its items share the app, change store, open feedback and the powered-by link. */
    @Test
    public void drawerOpensItsScreensAndBackClosesIt() {
        HomeActivity home = open("5922");
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        home.findViewById(R.id.nav_ic).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        // Back closes the open drawer first, and the activity does not finish.
        home.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        assertFalse(home.isFinishing());
        NavigationView nav = home.findViewById(R.id.navigation_view);
        nav.getMenu().performIdentifierAction(R.id.share_app, 0);
        Intent share = AppTestSupport.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Share wraps an ACTION_SEND intent in a chooser.
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        nav.getMenu().performIdentifierAction(R.id.change_store_nav, 0);
        Intent selector = AppTestSupport.nextStarted();
        assertEquals(StoreSelectorActivity.class.getName(), selector.getComponent().getClassName());
        // The store picker is opened with a back button shown.
        assertTrue(selector.getBooleanExtra("showBackButton", false));
        nav.getMenu().performIdentifierAction(R.id.feedback, 0);
        assertEquals(FeedbackActivity.class.getName(), started());
        nav.findViewById(R.id.powered_txt).performClick();
        Intent powered = AppTestSupport.nextStarted();
        assertEquals(Intent.ACTION_VIEW, powered.getAction());
        assertEquals(AppConfig.poweredByUrl, powered.getDataString());
    }

    /** The veg switch filters the shown menu; a pure-veg store shows the badge instead of the switch. */
    @Test
    public void vegSwitchFiltersTheMenuAndPureVegStoreShowsTheBadge() {
        HomeActivity home = open("5922");
        AppTestSupport.await(() -> AppTestSupport.texts(home).contains("Chicken Tikka Pizza"));
        // Store 5922 is not pure veg, so the badge is hidden and the switch is used instead.
        assertEquals(View.GONE, visibility(home, R.id.veg_ll));
        home.findViewById(R.id.veg_switch).performClick();
        // Turning the switch on removes non-veg items from the shown menu while veg ones stay.
        AppTestSupport.await(() -> !AppTestSupport.texts(home).contains("Chicken Tikka Pizza"));
        assertTrue(AppTestSupport.texts(home).contains("Margherita Pizza"));
        HomeActivity pureVeg = open("5924");
        assertEquals(View.VISIBLE, visibility(pureVeg, R.id.veg_ll));
        assertEquals(View.GONE, visibility(pureVeg, R.id.veg_switch_ll));
    }

    /** Search hands the menu's templates to SearchActivity, or to SearchActivityV2 once the store's feedFlow is "1". */
    @Test
    public void searchHandsTheTemplatesToTheStoresSearchScreen() {
        HomeActivity home = open("5922");
        MenuProvider menu = (MenuProvider) shown(home);
        // The template list is handed over at tap time, so the test waits until the menu has
        // loaded it.
        AppTestSupport.await(() -> !menu.getTemplateList().isEmpty());
        home.findViewById(R.id.search_ll).performClick();
        ShadowActivity.IntentForResult search = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(SearchActivity.class.getName(), search.intent.getComponent().getClassName());
        assertEquals(130, search.requestCode);
        assertEquals(menu.getTemplateList(), search.intent.getSerializableExtra("template_list"));
        // This point makes a store with feedFlow "1" current, which switches search to
        // SearchActivityV2.
        locate(home, 12.9698, 77.75);
        assertEquals("1", prefs.getCurrentBusiness().getFeedFlow());
        home.findViewById(R.id.search_ll).performClick();
        search = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(SearchActivityV2.class.getName(), search.intent.getComponent().getClassName());
        assertTrue(search.intent.getBooleanExtra("isSearch", false));
    }
}
