/*
 * Checks the promo-code screen under Robolectric, against a StubServer session from
 * CartTest.signedIn, by what the server records and what the toasts and cart texts show. In the
 * first test PromoActivity is reached from the cart's button through AppTestSupport.followNext. A
 * code is applied there, and the cart is then paused and resumed so its new totals can be read.
 * The other tests build PromoActivity straight from intent, which supplies the extras it reads.
 * Server answers arrive asynchronously, so results are waited for with await instead of being
 * asserted at once.
 */
package com.lanlarix.cart;

import static com.lanlarix.AppTestSupport.await;
import static com.lanlarix.AppTestSupport.texts;
import static com.lanlarix.cart.CartTest.shown;
import static com.lanlarix.cart.CartTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lanlarix.AppTestSupport;
import com.lanlarix.R;
import com.lanlarix.activity.CartActivity;
import com.lanlarix.activity.PromoActivity;
import com.lanlarix.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The promo codes opened from the cart, a code applied (the cart's totals then carry its
 * discount), a code the server does not know, and the read-only list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PromoTest {

    @Test
    public void listedCodeAppliedClosesTheScreenAndTheCartCarriesTheDiscount() {
        // "1001:1" puts one item in the cart. Later figures treat it as one item priced 249.
        StubServer server = CartTest.signedIn("1", "1001:1");
        ActivityController<CartActivity> controller = Robolectric.buildActivity(CartActivity.class).setup();
        CartActivity cart = controller.get();
        // ₹261.45 is 249 plus 5% GST of 12.45, the total before any discount. Waiting for it makes
        // sure the cart has loaded before its button is tapped.
        await(() -> texts(cart).contains("₹261.45"));
        tap(shown(cart.getWindow().getDecorView(), "APPLY PROMO CODE"));
        PromoActivity promos = AppTestSupport.followNext();
        await(() -> texts(promos).contains("ACME20"));
        assertTrue(texts(promos).containsAll(Arrays.asList("WELCOME50", "Flat Rs 50 off on orders above Rs 199", "FREEDEL")));

        // The Apply control is looked up inside the row that holds the WELCOME50 text, so the tap
        // applies that code and not the first row's.
        tap(((View) shown(promos.getWindow().getDecorView(), "WELCOME50").getParent()).findViewById(R.id.promo_apply_txt));
        // Applying finishes the screen only after the server accepts the code, so the test waits
        // instead of asserting at once.
        await(promos::isFinishing);
        assertEquals("Promo code WELCOME50 applied: Flat Rs 50 off", ShadowToast.getTextOfLatestToast());
        assertEquals("WELCOME50", server.appliedPromo("5001"));

        controller.pause().resume();
        // 249 less 50, GST 5% on 199
        await(() -> texts(cart).contains("₹208.95"));
        assertTrue(texts(cart).contains("- ₹50"));
    }

    @Test
    public void unknownCodeIsRefusedAndTheScreenStays() {
        StubServer server = CartTest.signedIn("1");
        PromoActivity promos = Robolectric.buildActivity(PromoActivity.class, intent(false)).setup().get();
        // An empty field is refused before any request is made, which is why this toast is
        // asserted without waiting.
        tap(promos.findViewById(R.id.apply_promo_txt));
        assertEquals("Promo field is empty", ShadowToast.getTextOfLatestToast());
        ((EditText) promos.findViewById(R.id.promo_edt)).setText("NOPE10");
        tap(promos.findViewById(R.id.apply_promo_txt));
        // This refusal comes from the server's answer, so the test waits for the toast.
        await(() -> "Invalid promo code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(promos.isFinishing());
        // A refused code leaves nothing recorded against "5001".
        assertNull(server.appliedPromo("5001"));
    }

    @Test
    public void anErrorAnswerAfterTheScreenIsLeftIsStillTold() {
        // The server answers the apply request with an error.
        CartTest.signedIn("1").failing("GET client/applyPromo");
        ActivityController<PromoActivity> controller = Robolectric.buildActivity(PromoActivity.class, intent(false)).setup();
        ((EditText) controller.get().findViewById(R.id.promo_edt)).setText("WELCOME50");
        controller.get().findViewById(R.id.apply_promo_txt).performClick();
        // The screen is torn down before the answer arrives, yet the error toast must still
        // appear.
        controller.pause().stop().destroy();
        await(() -> "Something went wrong!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void readOnlyListsCodesWithoutApplying() {
        CartTest.signedIn("1");
        PromoActivity promos = Robolectric.buildActivity(PromoActivity.class, intent(true)).setup().get();
        await(() -> texts(promos).contains("ACME20"));
        // Read-only mode shows neither the Apply controls nor the code entry field's hint.
        assertFalse(texts(promos).contains("Apply") || texts(promos).contains("[Enter promo code]"));
    }

    /** As NavigateUtil.navigateToOffersActivity starts it, with the list from the server. */
    private static Intent intent(boolean readOnly) {
        // With isReadOnly false the screen offers code entry and Apply buttons. The order and
        // mapping ids are empty, and allow_api is true.
        return new Intent(RuntimeEnvironment.getApplication(), PromoActivity.class).putExtra("isReadOnly", readOnly)
                .putExtra("order_id", "").putExtra("current_mapping_id", "").putExtra("allow_api", true);
    }
}
