/*
 * Exercises StoreSelectorActivity, its car number sheet, deep links and ContactUsActivity against
 * the StubServer seed, each test starting from a signed-in user. Most tests open the selector
 * through open, which stores the order type first and waits for the Outlets header, then read the
 * screen with AppTestSupport.texts and check which activity was asked to start next. Order types
 * are stored strings: the delivery tab sets 1, takeaway 2 and in-car 4. Some tests change server
 * or device state mid-test, a broken store record or no active network, to check how a reload
 * ends.
 */
package com.lanlarix.landing;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlarix.AppTestSupport;
import com.lanlarix.R;
import com.lanlarix.activity.ContactUsActivity;
import com.lanlarix.activity.HomeActivity;
import com.lanlarix.activity.StoreSelectorActivity;
import com.lanlarix.database.DatabaseUtil;
import com.lanlarix.fragment.LocationSelectionFragment;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.model.LocationModel;
import com.lanlarix.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The store selector and its car number sheet, deep links and contact us, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // tall enough to show every store at once
public class StoreSelectionTest {

    private StubServer server;
    private UenPreferences prefs;

    @Before
    public void signIn() {
        server = AppTestSupport.server();
        prefs = Screens.signIn(server);
    }

    /**
     * Builds the selector with one extra as its entry mode plus showBackButton; setup takes it
     * through to resume, so its first load starts at once.
     */
    private static StoreSelectorActivity start(String key, String value) {
        return Robolectric.buildActivity(StoreSelectorActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                StoreSelectorActivity.class).putExtra(key, value).putExtra("showBackButton", true)).setup().get();
    }

    /** The selector as the landing's cards open it, for the order type, its outlets loaded. */
    private StoreSelectorActivity open(String orderType) {
        // The order type is saved before the activity is built, since the list it loads follows
        // the stored type.
        prefs.setCurrentOrderType(orderType);
        StoreSelectorActivity activity = start("from", "UJBrandHome");
        // Waiting for the Outlets header lets callers read or tap stores without waiting
        // themselves.
        AppTestSupport.await(() -> shows(activity, "Outlets"));
        return activity;
    }

    private static boolean shows(android.app.Activity activity, String text) {
        // Matches whole texts only, so a word inside a longer label does not count.
        return AppTestSupport.texts(activity).contains(text);
    }

    private static void assertHomeOpened() {
        assertEquals(HomeActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void opensWithScanRowFavouritesAndTheOutletsOfTheOrderType() {
        // Picking Jayanagar under delivery, type 1, opens home and makes it a favourite for the
        // next step.
        Screens.tap(open("1").getWindow().getDecorView(), "Acme Bistro Jayanagar");
        assertHomeOpened();
        List<String> shown = AppTestSupport.texts(open("2"));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Scan QR Code", "My Favorites", "Jayanagar, Bengaluru", "Outlets",
                "Acme Bistro Indiranagar", "Acme Bistro Koramangala", "Acme Bistro HSR Layout", "Acme Bistro Whitefield")));
        // Because of that earlier pick, Jayanagar appears under takeaway exactly once, in the
        // favourites, and never again among the outlets.
        assertEquals("delivery-only Jayanagar: a favourite, no outlet", 1, Collections.frequency(shown, "Acme Bistro Jayanagar"));
    }

    @Test
    public void changingTheOrderTypeSavesHighlightsAndReloads() {
        StoreSelectorActivity selector = open("2");
        // Tapping the delivery text saves type 1 and moves the highlight: only the selected tab
        // has a background drawable.
        Screens.tap(selector.findViewById(R.id.delivery_order_type_txt));
        assertEquals("1", prefs.getCurrentOrderType());
        assertNotNull(selector.findViewById(R.id.delivery_tab_ll).getBackground());
        assertNull(selector.findViewById(R.id.takeaway_tab_ll).getBackground());
        AppTestSupport.await(() -> shows(selector, "Acme Bistro Jayanagar"));
        // Delivery hides the scan row and does not list HSR; switching back to takeaway restores
        // both and drops Jayanagar.
        assertFalse(shows(selector, "Scan QR Code") || shows(selector, "Acme Bistro HSR Layout"));

        Screens.tap(selector.findViewById(R.id.takeaway_tab_ll));
        assertEquals("2", prefs.getCurrentOrderType());
        AppTestSupport.await(() -> shows(selector, "Acme Bistro HSR Layout"));
        assertTrue(shows(selector, "Scan QR Code") && !shows(selector, "Acme Bistro Jayanagar"));
    }

    @Test
    public void switchingTwiceBeforeTheAnswersListsOnlyTheLatestOrderTypesOutlets() {
        StoreSelectorActivity selector = open("2");
        // performClick is called directly, without idling the looper, so both store requests are
        // in flight together and the later takeaway answer has to win.
        selector.findViewById(R.id.delivery_order_type_txt).performClick();
        selector.findViewById(R.id.takeaway_order_type_txt).performClick();
        AppTestSupport.await(() -> shows(selector, "Acme Bistro HSR Layout"));
        // The half-second wait gives the earlier delivery answer time to arrive, so a late answer
        // overwriting the list would show in the checks below.
        long settled = System.currentTimeMillis() + 500; // the delivery answer has come by then
        AppTestSupport.await(() -> System.currentTimeMillis() > settled);
        RecyclerView list = selector.findViewById(R.id.address_recycler);
        // Three adapter rows means nothing from the delivery answer was added to the takeaway
        // list.
        assertEquals("scan row, Outlets and their grid", 3, list.getAdapter().getItemCount());
        assertFalse(shows(selector, "Acme Bistro Jayanagar"));
    }

    @Test
    public void aPermanentlyDeniedLocationIsNotAskedForAgain() {
        StoreSelectorActivity selector = open("2");
        ((LocationSelectionFragment) selector.getSupportFragmentManager().getFragments().get(0)).requestLocation();
        Activity dexter = AppTestSupport.followNext();
        // The system prompt started by the helper is taken off the queue, so the final null check
        // sees only starts made after the denial.
        AppTestSupport.nextStarted(); // the system prompt
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(dexter).getLastRequestedPermission();
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // A wait on a condition that already holds lets the posted permission handling run before
        // the toast is read.
        AppTestSupport.await(() -> true);
        assertEquals("Location is required to fetch the nearest stores", ShadowToast.getTextOfLatestToast());
        assertNull("not asked again", AppTestSupport.nextStarted());
    }

    @Test
    public void listFollowsTheOrderTypeOfflineAndAFailedAnswerEndsTheLoading() {
        StoreSelectorActivity selector = open("2");
        ConnectivityManager connectivity = (ConnectivityManager) selector.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The active network is kept for restoring later; setting it to null makes the app see no
        // connection.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        Screens.tap(selector.findViewById(R.id.delivery_order_type_txt));
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        // Even offline the tap switches to delivery, so the scan row goes although no stores were
        // fetched.
        assertFalse("no scan row for delivery", shows(selector, "Scan QR Code"));

        Shadows.shadowOf(connectivity).setActiveNetworkInfo(network);
        // Removing orderTypes from the first seed store makes the stores request fail; the
        // selector then has to show its empty message and hide the progress bar instead of loading
        // forever.
        server.stores().get(0).remove("orderTypes"); // a broken store record: the server answers 500
        Screens.tap(selector.findViewById(R.id.takeaway_order_type_txt));
        AppTestSupport.await(() -> shows(selector, "No stores Found!"));
        assertEquals(View.GONE, selector.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void pickingAStoreMakesItCurrentAndOpensHome() {
        // Store 5922 is current with a cart row, so picking it again keeps the cart while picking
        // another store clears it.
        prefs.setCurrentBusiness(Screens.store(server, "5922"));
        Screens.cartRowOf(prefs, "5922");
        StoreSelectorActivity selector = open("2");
        // Tapping the locality line reaches the store row's listener through the parent walk in
        // Screens.tap.
        Screens.tap(selector.getWindow().getDecorView(), "Indiranagar, Bengaluru");
        assertHomeOpened();
        assertTrue(selector.isFinishing());
        assertEquals("the same store keeps its cart", 1, DatabaseUtil.getAllCartItemsFromDb().size());

        Screens.tap(open("2").getWindow().getDecorView(), "Acme Bistro HSR Layout");
        assertHomeOpened();
        assertEquals("5924", prefs.getCurrentBusiness().getId());
        assertTrue("another store drops the cart", DatabaseUtil.getAllCartItemsFromDb().isEmpty());

        List<String> shown = AppTestSupport.texts(open("2"));
        // Favourites sit between the My Favorites and Outlets headers, so that sub-list holds
        // exactly the two picked stores, each name followed by its locality.
        assertEquals("both picked stores are favourites, newest first", Arrays.asList("My Favorites", "Acme Bistro HSR Layout",
                "HSR Layout, Bengaluru", "Acme Bistro Indiranagar", "Indiranagar, Bengaluru"),
                shown.subList(shown.indexOf("My Favorites"), shown.indexOf("Outlets")));
        List<LocationModel> favourites = DatabaseUtil.getAllLocationFromDb();
        // In the database the newest pick, 5924, comes first and is the only one marked default
        // with 1; the older 5922 is 0.
        assertEquals(Arrays.asList("5924", "1", "5922", "0"), Arrays.asList(favourites.get(0).getId(), favourites.get(0).getIsDefault(),
                favourites.get(1).getId(), favourites.get(1).getIsDefault()));
    }

    @Test
    public void inCarAsksForTheCarNumberFirstAndTakesAPickedButNoEmptyOne() {
        // With in-car, type 4, tapping a store shows the car sheet before anything else opens.
        StoreSelectorActivity selector = open("4");
        Screens.tap(selector.getWindow().getDecorView(), "Acme Bistro Whitefield");
        View sheet = Screens.carSheet(selector);
        assertNull("no car number yet: no home", AppTestSupport.nextStarted());
        ((RadioButton) Screens.find(sheet, "KA01AB1234")).setChecked(true);
        Screens.tap(sheet, "Select");
        assertEquals("KA01AB1234", prefs.getCarNumber());
        assertHomeOpened();
        assertEquals("5925", prefs.getCurrentBusiness().getId());

        StoreSelectorActivity tabs = open("2");
        // The in-car tab on a takeaway selector also opens the sheet; Continue after Add new
        // number with nothing typed leaves the sheet showing and the saved number unchanged.
        Screens.tap(tabs.findViewById(R.id.incar_tab_ll));
        View again = Screens.carSheet(tabs);
        Screens.tap(again, "+ Add new number");
        Screens.tap(again, "Continue");
        assertTrue("an empty number is not taken", again.isShown());
        assertEquals("KA01AB1234", prefs.getCarNumber());
    }

    @Test
    public void deepLinksOpenTheStoreOrTheBrandsLocalities() {
        // A business_uri extra skips the list: home is started at once and gets the same uri.
        start("business_uri", "acme-hsr");
        Intent home = AppTestSupport.nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("acme-hsr", home.getStringExtra("business_uri"));

        // A locality extra lists the brand's localities; once Domlur's line shows, the given
        // locality and its store's locality line must both be on screen.
        StoreSelectorActivity localities = start("locality", "Indiranagar");
        AppTestSupport.await(() -> shows(localities, "Domlur, Bengaluru"));
        assertTrue(AppTestSupport.texts(localities).containsAll(Arrays.asList("Indiranagar", "Indiranagar, Bengaluru")));
    }

    @Test
    public void contactUsShowsEveryStore() {
        // Contact us lists every seed store, including delivery-only Jayanagar, which the selector
        // leaves out of its takeaway outlets.
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        AppTestSupport.await(() -> shows(contact, "Acme Bistro Jayanagar"));
        List<String> shown = AppTestSupport.texts(contact);
        assertTrue(shown.containsAll(Arrays.asList("Acme Bistro Indiranagar", "Acme Bistro HSR Layout", "HSR Layout, Bengaluru", "9800000003")));
        assertEquals("only HSR is pure veg", 1, Collections.frequency(shown, "Pure Veg"));
    }
}
