/*
 * Exercises CartActivity and MyOrderDetailActivity with cart rows written to the local database
 * and totals that come back from the StubServer. The helpers are meant to be called in order.
 * signedIn resets the server, stores the seed user, the first store and an order type, and
 * replaces the cart rows. openCart then waits until a given grand total is on screen, while tap
 * and shown click and find views. The h2000dp qualifier gives a tall screen, so more of the cart's
 * lines are laid out where texts can read them.
 */
package com.lanlarix.cart;

import static com.lanlarix.AppTestSupport.await;
import static com.lanlarix.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.lanlarix.AppTestSupport;
import com.lanlarix.R;
import com.lanlarix.activity.CartActivity;
import com.lanlarix.activity.MyOrderDetailActivity;
import com.lanlarix.database.DatabaseUtil;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.model.LocationModel;
import com.lanlarix.model.UserModel;
import com.lanlarix.model.cart.CartItemModel;
import com.lanlarix.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * The cart's rows and the totals the stand-in server computes from them, the empty
 * cart, a placed order read-only, and switching the order type inside the cart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CartTest {

    /** The seed user signed in at store 5922 (delivery, pickup, in-car) with these "itemId:qty" rows. */
    static StubServer signedIn(String orderType, String... rows) {
        // Restores the seed data first, so the totals depend only on the rows added below.
        StubServer server = AppTestSupport.server();
        Gson gson = new Gson();
        UenPreferences prefs = new UenPreferences(RuntimeEnvironment.getApplication());
        prefs.setUserData(gson.fromJson(gson.toJson(server.user("9876543210")), UserModel.class));
        prefs.setCurrentBusiness(gson.fromJson(gson.toJson(server.stores().get(0)), LocationModel.class));
        // Codes used in these tests: 1 delivery, 2 pickup, 4 in-car.
        prefs.setCurrentOrderType(orderType);
        // Empties the local cart before adding, so rows never build up across calls; signedIn("1")
        // with no rows leaves the cart empty.
        DatabaseUtil.removeAllCartItemsFromDb();
        for (String row : rows) {
            CartItemModel item = new CartItemModel();
            // Each row splits on the colon, so "1006:1" gives item 1006 with quantity "1"; a row
            // without a colon throws ArrayIndexOutOfBoundsException on the second split.
            item.setItemId(row.split(":")[0]);
            item.setQty(row.split(":")[1]);
            // Every row belongs to business 5922, the current store stored above.
            item.setBusinessId("5922");
            DatabaseUtil.addCartItemToDb(prefs, item);
        }
        return server;
    }

    static CartActivity openCart(String grandTotal) {
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        // Waits until the grand total the server computed is on screen before the caller reads the
        // rest.
        await(() -> texts(cart).contains(grandTotal));
        return cart;
    }

    static void tap(View view) {
        view.performClick();
        // Runs what the click posted to the main looper, such as dialog transactions, before the
        // caller inspects the screen.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown text view with this text. */
    static View shown(View view, String text) {
        // A match must itself be visible and have exactly this text; the search is depth-first and
        // returns the first match in layout order.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        // Groups that are not visible are never descended into, so a TextView under a hidden
        // parent is skipped.
        for (int i = 0; view instanceof ViewGroup && view.getVisibility() == View.VISIBLE && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        // Null when no visible view has this text.
        return null;
    }

    @Test
    public void cartRowsAndTotalsAsTheServerComputedThem() {
        // Delivery with one each of items 1006 and 1007.
        signedIn("1", "1006:1", "1007:1");
        // 227.40 is 188 + 9.40 + 30.
        CartActivity cart = openCart("₹227.40");
        List<String> shown = texts(cart);
        // 99 + 89 = 188, GST 5% 9.40, below the store's minimum of 199 so its 30 delivery charge
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("1 x Cold Coffee   ₹99", "1 x Lemon Iced Tea   ₹89",
                "₹188", "₹9.40", "₹30", "(Delivery Charges Applicable for Orders Below ₹199)", "14, 2nd Cross, HAL 2nd Stage",
                "Cash Payment", "Minimum order value: ₹199")));
        // No promo is applied, so no discount line is shown.
        assertFalse(shown.contains("Discount"));

        // Same user and store with no rows.
        signedIn("1");
        // No await: the empty state is on screen right after setup, with no grand total.
        CartActivity empty = Robolectric.buildActivity(CartActivity.class).setup().get();
        assertTrue(texts(empty).contains("Your cart is empty"));
        assertFalse(texts(empty).contains("Grand Total"));
    }

    @Test
    public void placedOrderIsShownReadOnly() {
        signedIn("1", "1006:1");
        // Opens a placed order by id, so its rows come from the server rather than the cart, with
        // isReadOnly set.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivity.class)
                .putExtra("orderId", "7001").putExtra("isReadOnly", true);
        Activity order = Robolectric.buildActivity(MyOrderDetailActivity.class, intent).setup().get();
        // 521.85 is 547 − 50 + 24.85: the items are 329 + 40 + 178 = 547, the promo takes 50, and
        // 5% GST on the remaining 497 is 24.85, with no delivery charge for pickup.
        await(() -> texts(order).contains("₹521.85"));
        List<String> shown = texts(order);
        // the order's own rows (an add-on with its pizza) and its promo, not the cart's; pickup, prepaid
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Order #7001", "1 x Farmhouse Pizza   ₹329",
                "1 x Extra Cheese   ₹40", "2 x Lemon Iced Tea   ₹178", "₹547", "- ₹50", "₹24.85", "Prepaid", "ORDER TYPE",
                "NOT REQUIRED FOR SELF PICK-UP", "12, 100 Feet Road, Indiranagar, Bengaluru 560038")));
        assertFalse(shown.contains("Cold Coffee") || shown.contains("APPLY PROMO CODE") || shown.contains("CHANGE"));

        // Reuses the intent with an order id the server does not have.
        intent.putExtra("orderId", "7999");
        Robolectric.buildActivity(MyOrderDetailActivity.class, intent).setup();
        await(() -> "Order not found".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Delivery for a user with no saved address shows only the change link, not the pick-up note before it. */
    @Test
    public void deliveryWithoutAnAddressDropsThePickupNote() {
        // Starts at pickup, type 2, so no delivery charge is added.
        StubServer server = signedIn("2", "1006:1", "1007:1");
        Gson gson = new Gson();
        // Stores user 9876543211, who has no saved address, over the seed user; the cart rows
        // stay.
        new UenPreferences(RuntimeEnvironment.getApplication()).setUserData(gson.fromJson(gson.toJson(server.user("9876543211")), UserModel.class));
        // Pickup total: 188 + 9.40 = 197.40.
        CartActivity cart = openCart("₹197.40");
        assertTrue(texts(cart).contains("NOT REQUIRED FOR SELF PICK-UP"));
        tap(cart.findViewById(R.id.delivery_ll));
        // Delivery adds the 30 charge, giving 227.40, even with no address to deliver to.
        await(() -> texts(cart).contains("₹227.40"));
        assertFalse(texts(cart).contains("NOT REQUIRED FOR SELF PICK-UP"));
    }

    @Test
    public void switchingOrderTypeAndChangingTheCarNumber() {
        signedIn("1", "1006:1", "1007:1");
        CartActivity cart = openCart("₹227.40");
        UenPreferences prefs = new UenPreferences(cart);

        // Each tap stores the new order type; the test then waits for that type's total.
        tap(cart.findViewById(R.id.pickup_ll));
        await(() -> texts(cart).contains("₹197.40"));
        assertEquals("2", prefs.getCurrentOrderType());
        assertTrue(texts(cart).containsAll(Arrays.asList("12, 100 Feet Road, Indiranagar, Bengaluru 560038", "NOT REQUIRED FOR SELF PICK-UP")));
        // Pickup drops both the delivery charge and the minimum-order line.
        assertFalse(texts(cart).contains("₹30") || texts(cart).contains("Minimum order value: ₹199"));

        tap(cart.findViewById(R.id.incar_ll));
        // In-car starts with no car number chosen.
        await(() -> texts(cart).contains("Car number: Not Selected"));
        assertEquals("4", prefs.getCurrentOrderType());
        assertFalse(texts(cart).contains("Minimum order value: ₹199"));
        tap(cart.findViewById(R.id.change_car_number_txt));
        // The car number picker is a DialogFragment added under the tag cn.
        DialogFragment sheet = (DialogFragment) cart.getSupportFragmentManager().findFragmentByTag("cn");
        // Its numbers arrive asynchronously, so the test waits until KA01AB1234 is shown before
        // tapping it.
        await(() -> shown(sheet.requireView(), "KA01AB1234") != null);
        tap(shown(sheet.requireView(), "KA01AB1234"));
        // Tapping the row only chooses it; select_txt confirms, and the cart then shows the saved
        // number.
        tap(sheet.requireView().findViewById(R.id.select_txt));
        await(() -> texts(cart).contains("Car number: KA01AB1234"));
        assertEquals("Car number saved", ShadowToast.getTextOfLatestToast());
        // In-car keeps the pickup total of 197.40, with no delivery charge.
        assertTrue(texts(cart).contains("₹197.40"));

        tap(cart.findViewById(R.id.delivery_ll));
        await(() -> texts(cart).contains("₹227.40"));
        assertTrue(texts(cart).containsAll(Arrays.asList("14, 2nd Cross, HAL 2nd Stage", "Minimum order value: ₹199")));
        // Switching back to delivery leaves the stored car number as an empty string.
        assertEquals("", prefs.getCarNumber());
    }
}
