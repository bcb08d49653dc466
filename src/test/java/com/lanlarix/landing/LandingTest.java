/*
 * Drives the brand landing screen in Robolectric, each test starting from a signed-in user and a
 * freshly set-up UJLandingActivity built in openLanding. Cards are tapped through Screens.tap, and
 * the activity each tap asks to start is read back with AppTestSupport.nextStarted, so assertions
 * check which screen would open next rather than running it. The scan helper plays both sides of a
 * scan: it builds the scanner from the landing's own request, types a code, and hands the
 * scanner's result back to the landing as its activity result.
 */
package com.lanlarix.landing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.lanlarix.AppTestSupport;
import com.lanlarix.R;
import com.lanlarix.activity.FeedbackActivity;
import com.lanlarix.activity.HomeActivity;
import com.lanlarix.activity.MenuCardViewPagerActivity;
import com.lanlarix.activity.StoreSelectorActivity;
import com.lanlarix.database.DatabaseUtil;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.stubserver.StubServer;
import com.lanlarix.v2.activity.QrCodeScannerActivity;
import com.lanlarix.v2.activity.UJLandingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The brand landing (UJLandingActivity hosting LandingFragment) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LandingTest {

    /**
     * Taken from AppTestSupport before each test; its seed supplies the user, the stores and the
     * menu pages these tests expect.
     */
    private StubServer server;
    private UenPreferences prefs;
    private UJLandingActivity landing;

    @Before
    public void openLanding() {
        server = AppTestSupport.server();
        prefs = Screens.signIn(server);
        // Built only after signIn has stored the user, so the landing starts as a signed-in
        // screen.
        landing = Robolectric.buildActivity(UJLandingActivity.class).setup().get();
    }

    /** Taps scan, types the code into the scanner screen and hands its result back to the landing. */
    private void scan(String code) {
        Screens.tap(landing.findViewById(R.id.scan_now_card));
        // The landing's own start request is used both to build the scanner and, below, as the
        // request the result answers, so the landing receives the result for the intent it sent.
        Intent asked = AppTestSupport.nextStarted();
        QrCodeScannerActivity scanner = Robolectric.buildActivity(QrCodeScannerActivity.class, asked).setup().get();
        ((EditText) scanner.findViewById(R.id.plain_edit)).setText(code);
        Screens.tap(scanner.findViewById(R.id.plain_btn));
        // A code reaches the landing only as a RESULT_OK result, so the test stops here if the
        // scanner did not accept the typed code.
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        shadowOf(landing).receiveResult(asked, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
    }

    @Test
    public void scannedCodeOpensHomeWithThatStoreAndAnUnknownOneIsRefused() {
        // Store 5922 is made current with one cart row, so the later scan of a different store can
        // show that cart being dropped.
        prefs.setCurrentBusiness(Screens.store(server, "5922"));
        Screens.cartRowOf(prefs, "5922");
        scan("no-such-store");
        AppTestSupport.await(() -> "Store not found!".equals(ShadowToast.getTextOfLatestToast()));
        // An unknown code only toasts; null from nextStarted means nothing was started.
        assertNull(AppTestSupport.nextStarted());

        scan("acme-hsr");
        // Waits on the saved store instead of checking at once, since the code is resolved only
        // after a server answer; acme-hsr resolves to store 5924.
        AppTestSupport.await(() -> "5924".equals(prefs.getCurrentBusiness().getId()));
        assertEquals(HomeActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
        assertEquals("Acme Bistro HSR Layout", prefs.getCurrentBusiness().getName());
        assertTrue("the other store's cart is dropped", DatabaseUtil.getAllCartItemsFromDb().isEmpty());
    }

    @Test
    public void menuCardPagesTheMenuImagesAndClosesWithoutThem() {
        Screens.tap(landing.findViewById(R.id.menu_card));
        // The menu card stores order type 1 before opening the image pager.
        assertEquals("1", prefs.getCurrentOrderType());
        ViewPager pager = AppTestSupport.<MenuCardViewPagerActivity>followNext().findViewById(R.id.menu_card_viewpager);
        AppTestSupport.await(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());

        // With the server stopped a fresh pager gets no images, so it toasts and finishes itself;
        // the finally block calls AppTestSupport.server again so later tests get a running server.
        StubServer.stop();
        try {
            MenuCardViewPagerActivity none = Robolectric.buildActivity(MenuCardViewPagerActivity.class).setup().get();
            AppTestSupport.await(none::isFinishing);
            assertEquals("Menu not found!", ShadowToast.getTextOfLatestToast());
        } finally {
            AppTestSupport.server();
        }
    }

    @Test
    public void orderTypeCardsSaveTheTypeAndOpenTheStoreSelector() {
        Screens.tap(landing.findViewById(R.id.takeaway_card));
        assertEquals("2", prefs.getCurrentOrderType());
        Intent selector = AppTestSupport.nextStarted();
        assertEquals(StoreSelectorActivity.class.getName(), selector.getComponent().getClassName());
        // from=UJBrandHome is the same extra StoreSelectionTest passes when it opens the selector
        // the way the landing does.
        assertEquals("UJBrandHome", selector.getStringExtra("from"));

        Screens.tap(landing.findViewById(R.id.in_car_dine_card));
        // In-car first shows the car number sheet; the store selector opens only once a number is
        // given.
        View sheet = Screens.carSheet(landing);
        assertNull("no store selector before a car is given", AppTestSupport.nextStarted());
        // A new number is typed instead of picking the saved one, so Continue must store the
        // entered text and order type 4.
        Screens.tap(sheet, "+ Add new number");
        ((EditText) sheet.findViewById(R.id.car_reg_edt)).setText("KA05MN4321");
        Screens.tap(sheet, "Continue");
        assertEquals("4", prefs.getCurrentOrderType());
        assertEquals("KA05MN4321", prefs.getCarNumber());
        assertEquals(StoreSelectorActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void reviewOpensFeedbackAndSocialIconsTheirPages() {
        Screens.tap(landing.findViewById(R.id.review_card));
        assertEquals(FeedbackActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
        // Icons and hosts are paired by index, so both arrays must keep the same order and length.
        int[] icons = {R.id.fb_ic, R.id.insta_ic, R.id.pin_ic, R.id.twitter_ic};
        String[] hosts = {"www.facebook.com", "instagram.com", "in.pinterest.com", "twitter.com"};
        for (int i = 0; i < icons.length; i++) {
            Screens.tap(landing.findViewById(icons[i]));
            Intent page = AppTestSupport.nextStarted();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(hosts[i], page.getData().getHost());
        }
    }
}
