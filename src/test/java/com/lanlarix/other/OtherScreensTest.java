/*
 * Drives the remaining screens under Robolectric, with the stub server answering their requests. A
 * NavigateUtil call from a bare caller activity starts a screen, which followNext brings up; the
 * test then fills or clicks its views and reads what the server recorded or what the screen shows.
 * Each test first calls signedIn, which stores the user and current store that the screens read
 * from UenPreferences. The token passed to signedIn decides whether the server accepts the
 * requests. Asynchronous answers are waited for with await, or by idling the main looper, before
 * they are checked.
 */
package com.lanlarix.other;

import static com.lanlarix.AppTestSupport.await;
import static com.lanlarix.AppTestSupport.followNext;
import static com.lanlarix.AppTestSupport.nextStarted;
import static com.lanlarix.AppTestSupport.texts;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.*;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.lanlarix.AppTestSupport;
import com.lanlarix.R;
import com.lanlarix.activity.*;
import com.lanlarix.fragment.*;
import com.lanlarix.helper.NavigateUtil;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.model.*;
import com.lanlarix.model.response.order_action.OrderDetailsModel;
import com.lanlarix.model.response.rating.RatingOrderData;
import com.lanlarix.stubserver.StubServer;
import com.thefinestartist.finestwebview.FinestWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.*;

/**
 * The other screens (feedback, enquiry, about us, active orders, menu sections / order detail, the plain
 * NavigateUtil targets) against the stand-in server, its seed user signed in at the first store.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    private static final Gson GSON = new Gson();

    /**
     * Stores a user whose token is the argument and makes the server's first store the current
     * business, both in the app's preferences. It then returns the server so the test can read
     * what it records. With seed-token-1001 the server answers normally, while a stale token gets
     * a refusal, as activeOrdersShowTheServersRefusal expects.
     */
    private static StubServer signedIn(String token) {
        StubServer server = AppTestSupport.server();
        UenPreferences prefs = new UenPreferences(RuntimeEnvironment.getApplication());
        // Gson reads this lenient JSON, with single quotes and bare names. Only these four fields
        // of the user are set.
        prefs.setUserData(GSON.fromJson("{id:'1001',contactMappingId:'5001',token:'" + token + "',phone:'9876543210'}", UserModel.class));
        // The server's store object is written to JSON and read back as the app's LocationModel,
        // so the fields the two types share by name are carried over.
        prefs.setCurrentBusiness(GSON.fromJson(GSON.toJson(server.stores().get(0)), LocationModel.class));
        return server;
    }

    /**
     * A bare AppCompatActivity, taken through setup (create, start, resume), serves as the context
     * that NavigateUtil launches from. The launch is then taken up by followNext or nextStarted in
     * the tests.
     */
    private static Activity caller() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Clicks submit and waits for a showing AlertDialog that is not a ProgressDialog.
     * ProgressDialog extends AlertDialog, so without that check a progress dialog would end the
     * wait before the answer dialog appears.
     */
    private static AlertDialog answerDialog(Activity activity) {
        activity.findViewById(R.id.submit_btn).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Ratings go to the five bars in this order: menu, offer, payment, staff, service. Fewer than
     * five values throw ArrayIndexOutOfBoundsException, and extra values are ignored.
     */
    private static void rate(Activity activity, float... values) {
        int[] ids = {R.id.menu_rating, R.id.offer_rating, R.id.payment_rating, R.id.staff_rating, R.id.service_rating};
        for (int i = 0; i < ids.length; i++) {
            ((RatingBar) activity.findViewById(ids[i])).setRating(values[i]);
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Casts to TextView, so a missing view fails with NullPointerException and a view of another
     * type fails with ClassCastException.
     */
    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void i1FeedbackRatingsAreSentAndTheDialogOffersThePlayStore() {
        StubServer server = signedIn("seed-token-1001");
        NavigateUtil.navigateToFeedbackActivity(caller());
        Activity activity = followNext();
        // The sum is 4+3+3+4+5 = 19, and 19 / 5 = 3.8, truncated to 3. That is not below three, so
        // the answer dialog offers the Play Store rather than a bare OK.
        rate(activity, 4, 3, 3, 4, 5);
        type(activity, R.id.desc_edt, "Lovely pizza");
        AlertDialog dialog = answerDialog(activity);

        Map<String, String> sent = server.feedbacks().get(0);
        // Contact 1001 and the mobile number come from the signed-in user, and the ratings are
        // sent as float strings such as 4.0. The offer and staff ratings are not checked here.
        assertEquals(Arrays.asList("1001", "5921", "5922", "9876543210", "Lovely pizza", "4.0", "3.0", "5.0"),
                Arrays.asList(sent.get("contactId"), sent.get("parentBusinessId"), sent.get("businessId"), sent.get("mobileNo"),
                        sent.get("description"), sent.get("menu_rating"), sent.get("payment_rating"), sent.get("service_rating")));
        assertEquals("Thank you for your feedback!", text(dialog.findViewById(R.id.dia_msg)));
        assertEquals("Later", text(dialog.getButton(AlertDialog.BUTTON_NEGATIVE)));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work that the click posted to the main looper, before the started intent and
        // the reset form are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.lanlarix", nextStarted().getDataString());
        // After the answer the form is cleared: the ratings are back to zero and the description
        // is empty.
        assertEquals(0f, ((RatingBar) activity.findViewById(R.id.menu_rating)).getRating(), 0f);
        assertEquals("", text(activity.findViewById(R.id.desc_edt)));
    }

    @Test
    public void feedbackWithoutRatingIsRefusedAndAnAverageBelowThreeOnlySaysOk() {
        StubServer server = signedIn("seed-token-1001");
        Activity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // No bar has been rated yet, so submit only shows a toast and nothing reaches the server.
        activity.findViewById(R.id.submit_btn).performClick();
        assertEquals("Please give rating to submit feedback", ShadowToast.getTextOfLatestToast());
        assertTrue(server.feedbacks().isEmpty());

        rate(activity, 4, 3, 3, 2, 2); // 14 / 5 = 2.8, truncated to 2
        AlertDialog dialog = answerDialog(activity);
        assertEquals("OK", text(dialog.getButton(AlertDialog.BUTTON_POSITIVE)));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With an average below three, the OK button starts no activity.
        assertNull(nextStarted());
    }

    @Test
    public void i2EnquiryIsSentThenTheSuccessSheetEndsAndTheScreenCloses() throws Exception {
        StubServer server = signedIn("seed-token-1001");
        NavigateUtil.navigateToEnquireUsActivity(caller());
        Activity activity = followNext();
        type(activity, R.id.name_edt, "Ravi Kumar");
        type(activity, R.id.mobile_edt, "9123456789");
        type(activity, R.id.email_edt, "ravi@example.com");
        type(activity, R.id.city_edt, "Mysuru");
        activity.findViewById(R.id.submit_txt).performClick();
        // the sheet's animation (1 s) runs frame by frame, its end dismisses the sheet, the screen closes 2 s later
        long end = System.currentTimeMillis() + 10000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue(activity.isFinishing());
        Map<String, String> sent = server.enquiries().get(0);
        assertEquals(Arrays.asList("Ravi Kumar", "9123456789", "ravi@example.com", "Mysuru", "5922"), Arrays.asList(
                sent.get("name"), sent.get("contact_number"), sent.get("email_id"), sent.get("city"), sent.get("businessId")));
        // The last dialog shown is the success sheet. It is already dismissed, but its views can
        // still be read.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog);
        assertFalse(sheet.isShowing());
        assertEquals("Thank you! Our team will get in touch with you soon.", text(sheet.findViewById(R.id.msg_txt)));
    }

    @Test
    public void enquiryFieldsAreCheckedInOrderAndTheServersRefusalIsShown() {
        StubServer server = signedIn("seed-token-1001");
        Activity activity = Robolectric.buildActivity(EnquireUsActivity.class).setup().get();
        // Fields are checked in the order name, mobile, email, city. Each click shows the refusal
        // for the first empty field, then the test fills that field, so the next click moves on to
        // the next refusal.
        int[] fields = {R.id.name_edt, R.id.mobile_edt, R.id.email_edt, R.id.city_edt};
        // The email is not empty, so it passes the presence check, but it is expected to fail the
        // format check once all four fields are filled.
        String[] values = {"Ravi", "9123456789", "ravi-at-example", "Mysuru"};
        String[] refusals = {"Please enter your name", "Please enter your mobile number", "Please enter your email", "Please enter city"};
        for (int i = 0; i < fields.length; i++) {
            activity.findViewById(R.id.submit_txt).performClick();
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
            type(activity, fields[i], values[i]);
        }
        activity.findViewById(R.id.submit_txt).performClick();
        await(() -> "Please enter a valid email".equals(ShadowToast.getTextOfLatestToast()));
        // The refused enquiry is not sent and the screen stays open.
        assertTrue(server.enquiries().isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void i3AboutUsShowsTheCurrentStore() {
        signedIn("seed-token-1001");
        NavigateUtil.navigateToAboutUsActivity(caller());
        Activity activity = followNext();
        assertTrue(texts(activity).contains("Acme Bistro Indiranagar"));
        assertTrue(texts(activity).contains("12, 100 Feet Road, Indiranagar, Bengaluru 560038, Indiranagar, Bengaluru"));
    }

    /** A host recreated with its saved state (a rotation) keeps its one fragment, so back closes it. */
    @Test
    public void recreatedHostsKeepOneFragmentAndBackClosesThem() {
        signedIn("seed-token-1001");
        for (Class<? extends AppCompatActivity> host : Arrays.asList(AboutUsActivity.class, AddAddressActivity.class,
                AddAddressActivityV2.class, MyOrderDetailActivity.class)) {
            // setup() followed by recreate() destroys the activity and builds it again from its
            // saved state. A count of 1 shows that the host did not add its fragment a second
            // time.
            AppCompatActivity activity = Robolectric.buildActivity(host).setup().recreate().get();
            assertEquals(host.getSimpleName(), 1, activity.getSupportFragmentManager().getBackStackEntryCount());
            // With that single entry, back is expected to finish the host, not merely pop the
            // fragment and leave an empty screen.
            activity.onBackPressed();
            assertTrue(host.getSimpleName(), activity.isFinishing());
        }
    }

    @Test
    public void i4ActiveOrdersListTheUsersNotificationsAndATapOpensTheDetail() {
        signedIn("seed-token-1001");
        // The second argument is null here, and the list still loads from the server.
        NavigateUtil.navigateToActiveOrders(caller(), null);
        Activity activity = followNext();
        // The notifications arrive from the server asynchronously, so the test waits for one title
        // before checking the others.
        await(() -> texts(activity).contains("Weekend feast"));
        assertTrue(texts(activity).contains("Use ACME20 for 20% off this weekend"));
        RecyclerView list = activity.findViewById(R.id.simple_recycler);
        // The view holder exists only because the list has been laid out. Tapping the first row's
        // card opens its detail.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.my_order_card).performClick();
        Activity opened = followNext();
        assertTrue(opened instanceof ActiveOrdersDetailActivity && texts(opened).contains("Order"));

        // An order built from lenient JSON is handed straight to the track-order screen, which
        // shows it under the order id passed next.
        OrderDetailsModel order = GSON.fromJson("{store_address:'12, 100 Feet Road',paymentMode:'COD',subTotal:'478',taxes:'24',totalAmt:'502'}",
                OrderDetailsModel.class);
        NavigateUtil.navigateToTrackOrderActivity(caller(), order, "9001");
        Activity detail = followNext();
        assertTrue(texts(detail).contains("Order #9001"));
        // The detail screen puts store, payment mode, sub total, taxes and total on separate
        // lines.
        assertTrue(texts(detail).contains("Store: 12, 100 Feet Road\nPayment: COD\nSub total: 478\nTaxes: 24\nTotal: 502"));
    }

    @Test
    public void activeOrdersShowTheServersRefusal() {
        signedIn("stale-token");
        Activity activity = Robolectric.buildActivity(ActiveOrdersActivity.class).setup().get();
        // With a stale token the server refuses, and the screen shows the refusal message instead
        // of a list.
        await(() -> texts(activity).contains("Invalid Token"));
    }

    @Test
    public void i5MenuSectionsAndOrderDetailOpenWithTheirHeaderAndFragment() {
        signedIn("seed-token-1001");
        // An empty section list together with true still opens the sections screen with its
        // fragment.
        NavigateUtil.navigateToMenuSectionActivity(caller(), new ArrayList<>(), true);
        AppCompatActivity sections = followNext();
        assertEquals("Menu Sections", sections.getSupportActionBar().getTitle());
        // Both screens put their fragment in the address_frame container.
        assertTrue(sections.getSupportFragmentManager().findFragmentById(R.id.address_frame) instanceof ApiProductListFragment);

        Bundle bundle = new Bundle();
        bundle.putString("orderId", "9001");
        bundle.putBoolean("isReadOnly", true);
        NavigateUtil.navigateToOrderDetail(caller(), bundle);
        AppCompatActivity order = followNext();
        assertEquals("Order #9001", order.getSupportActionBar().getTitle());
        assertTrue(order.getSupportFragmentManager().findFragmentById(R.id.address_frame) instanceof CartFragment);
        // The server does not know order 9001, so the order detail ends with a toast, which is
        // awaited because the request is asynchronous.
        AppTestSupport.await(() -> "Order not found".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The launch started its target (with the request code, -1 for none), which shows its title and extras. */
    private static void opens(Activity caller, Runnable launch, Class<? extends AppCompatActivity> target, String title, String extras, int request) {
        launch.run();
        // Read before the started intent. A null record means the launch used plain startActivity,
        // which is reported as request -1.
        ShadowActivity.IntentForResult forResult = shadowOf(caller).getNextStartedActivityForResult();
        Intent intent = nextStarted();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        assertEquals(request, forResult == null ? -1 : forResult.requestCode);
        // Builds the target from the same intent, so the title and the extras shown come from what
        // the launcher put in it.
        AppCompatActivity shown = Robolectric.buildActivity(target, intent).setup().get();
        assertEquals(title, shown.getSupportActionBar().getTitle());
        // plain_txt is expected to render the extras, and the message carries its full text so a
        // failure shows what was there. An empty extras string passes for any text.
        assertTrue(target + ": " + text(shown.findViewById(R.id.plain_txt)), text(shown.findViewById(R.id.plain_txt)).contains(extras));
    }

    @Test
    public void i6EachLauncherOpensItsScreenWithItsExtras() {
        signedIn("seed-token-1001");
        Activity c = caller();
        OpenOrderModel open = GSON.fromJson("{id:'9001',deliveryStatus:'Preparing'}", OpenOrderModel.class);
        // The bar is expected to read Web View, not the Terms argument.
        opens(c, () -> NavigateUtil.navigateToCustomWebView(c, "https://example.com/t", "Terms"), CustomWebViewActivity.class, "Web View",
                "url: \"https://example.com/t\"", -1);
        opens(c, () -> NavigateUtil.navigateToImageViewActivity(c, "images/a.png"), ImageViewActivity.class, "Image", "img_url: \"images/a.png\"", -1);
        opens(c, () -> NavigateUtil.navigateToNotifications(c), NotificationActivity.class, "Notifications", "", -1);
        opens(c, () -> NavigateUtil.navigateToMyOrders(c), MyOrdersActivity.class, "My Orders", "", -1);
        opens(c, () -> NavigateUtil.navigateToOrderStatus(c, open), OrderStatusActivity.class, "Order Status", "\"deliveryStatus\":\"Preparing\"", -1);
        opens(c, () -> NavigateUtil.navigateToOrderSuccessActivity(c, "9001"), OrderSuccessActivity.class, "Order Placed", "orderId: \"9001\"", -1);
        opens(c, () -> NavigateUtil.navigateToProfile(c), ProfileActivity.class, "Profile", "", -1);
        opens(c, () -> NavigateUtil.navigateToProfileV2(c), ProfileActivityV2.class, "Profile", "", -1);
        opens(c, () -> NavigateUtil.navigateToUpdateProfile(c), UpdateProfileActivity.class, "Update Profile", "", -1);
        opens(c, () -> NavigateUtil.navigateToRatingActivity(c, new RatingOrderData()), RatingActivity.class, "Rating", "rating_model: {}", -1);
        opens(c, () -> NavigateUtil.navigateToSafetyMeasuresActivity(c, new ArrayList<>(Collections.singletonList(new SafetyMeasuresModel())),
                new ArrayList<>()), SafetyMeasuresActivity.class, "Safety Measures", "safety_model_list: [{}]", -1);
        opens(c, () -> NavigateUtil.navigateToDebugActivity(c), DebugActivity.class, "Debug", "", -1);
        // Only these two launchers start for a result, with request codes 121 and 203.
        opens(c, () -> NavigateUtil.navigateToDrawOverActivity(c), DrawOverPermissonActivity.class, "Draw Over Permission", "", 121);
        opens(c, () -> NavigateUtil.navigateToLocationWithResult(c), LocationActivity.class, "Location", "", 203);

        // These two launchers return a FinestWebView builder, whose settings map holds what the
        // builder was given under the keys b(String) and m. Here the URL sits under b(String) and
        // m is true.
        FinestWebView.Builder simple = NavigateUtil.navigateToSimpleWebView(c, "https://example.com/menu");
        assertEquals(Arrays.asList("https://example.com/menu", true), Arrays.asList(simple.settings.get("b(String)"), simple.settings.get("m")));
        FinestWebView.Builder paymentView = NavigateUtil.navigateToPaymentFinestWebView(c);
        // The payment builder has the store's payment title under b(String) and nothing under m.
        assertEquals(Arrays.asList("Acme Bistro's Payment", null), Arrays.asList(paymentView.settings.get("b(String)"), paymentView.settings.get("m")));
    }
}
