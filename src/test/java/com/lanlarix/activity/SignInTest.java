/*
 * Covers the launcher's routing, sign-in through OnBoardActivity and both ways of leaving the
 * account. Each test starts from a reset StubServer and a UenPreferences handle set in setUp. The
 * signedIn helper writes what a sign-in leaves, with a chosen token so a stale one can be tried.
 * enter fills the number field and clicks the button, and assertSignInShown checks that the
 * sign-in intent clears the task and opens a screen showing Continue. Network answers are
 * processed by AppTestSupport.await running the main looper.
 */
package com.lanlarix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanlarix.AppTestSupport;
import com.lanlarix.R;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.model.LocationModel;
import com.lanlarix.model.UserModel;
import com.lanlarix.stubserver.StubServer;
import com.lanlarix.v2.activity.UJLandingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/**
 * The launcher's choice, sign-in through OnBoardActivity, and leaving the account (log-out
 * from the More screen, or a server answer "Invalid Token"), against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Phone of seed user 1001, whose contact mapping id is 5001.
     */
    private static final String PHONE = "9876543210";
    private StubServer server;
    private UenPreferences prefs;

    @Before
    public void setUp() {
        // Restores the seed data before each test, so users, tokens and addresses do not carry
        // over between tests.
        server = AppTestSupport.server();
        prefs = new UenPreferences(RuntimeEnvironment.getApplication());
    }

    /** Stores the seed user of PHONE, with the given token, at a current store. */
    private void signedIn(String token) {
        // Copied into a HashMap so putting the token does not change the map the server returned.
        Map<String, String> user = new HashMap<>(server.user(PHONE));
        user.put("token", token);
        // Turns the map into a UserModel by writing it as JSON and reading it back with Gson.
        prefs.setUserData(new Gson().fromJson(new Gson().toJson(user), UserModel.class));
        prefs.setPhoneNumber(PHONE);
        // Only the id is set; 5922 is the first seed store.
        prefs.setCurrentBusiness(new Gson().fromJson("{\"id\":\"5922\"}", LocationModel.class));
    }

    private OnBoardActivity enter(String mobile) {
        OnBoardActivity onBoard = Robolectric.buildActivity(OnBoardActivity.class).setup().get();
        ((EditText) onBoard.findViewById(R.id.plain_edit)).setText(mobile);
        // The click checks the number and, when it is valid, sends the sign-in; callers wait for
        // the answer themselves.
        onBoard.findViewById(R.id.plain_btn).performClick();
        return onBoard;
    }

    /** The sign-in screen was asked for with the task cleared, and it opens. */
    private void assertSignInShown() {
        Intent next = AppTestSupport.nextStarted();
        assertEquals(OnBoardActivity.class.getName(), next.getComponent().getClassName());
        // The flags are masked because other flags may be set beside FLAG_ACTIVITY_CLEAR_TASK.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Builds the sign-in screen from that intent to check it opens and shows its Continue
        // button.
        assertTrue(AppTestSupport.texts(Robolectric.buildActivity(OnBoardActivity.class, next).setup().get()).contains("Continue"));
    }

    @Test
    public void launcherWithStoredUserOpensLanding() {
        // With the seed token, the launcher finds a stored user and routes to the landing screen
        // instead of sign-in.
        signedIn(server.user(PHONE).get("token"));
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(UJLandingActivity.class, AppTestSupport.followNext().getClass());
    }

    @Test
    public void signInStoresUserAndPhoneThenOpensLanding() {
        OnBoardActivity onBoard = enter(PHONE);
        // OnBoardActivity finishes once the sign-in answer is handled, so this waits for the
        // server round trip.
        AppTestSupport.await(onBoard::isFinishing);
        UserModel user = prefs.getUserData();
        assertEquals("1001", user.getId());
        assertEquals("5001", user.getContactMappingId());
        assertEquals(server.user(PHONE).get("token"), user.getToken());
        assertEquals(PHONE, prefs.getPhoneNumber());
        assertEquals(UJLandingActivity.class, AppTestSupport.followNext().getClass());
    }

    @Test
    public void emptyOrInvalidNumberIsRefused() {
        // The empty-number toast is checked right after the click; the check for the five-digit
        // number waits on the looper.
        Activity onBoard = enter("");
        assertEquals("Please enter your mobile number", ShadowToast.getTextOfLatestToast());
        enter("12345");
        AppTestSupport.await(() -> "Please enter a valid 10 digit mobile number".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refusal stored a user or started another screen, and the first sign-in screen
        // stayed open.
        assertNull(prefs.getUserData().getId());
        assertNull(AppTestSupport.nextStarted());
        assertFalse(onBoard.isFinishing());
    }

    @Test
    public void logOutFromMoreClearsPreferencesAndShowsSignIn() {
        signedIn(server.user(PHONE).get("token"));
        UjMoreActivity more = Robolectric.buildActivity(UjMoreActivity.class).setup().get();
        TextView name = more.findViewById(R.id.name_txt);
        // contentEquals compares the String with the CharSequence the TextView holds, without
        // converting it.
        AppTestSupport.await(() -> "Asha Rao".contentEquals(name.getText()));
        more.findViewById(R.id.logout_txt).performClick();
        // Logout clears the user id and leaves an empty phone number, not null.
        assertNull(prefs.getUserData().getId());
        assertEquals("", prefs.getPhoneNumber());
        assertSignInShown();
    }

    @Test
    public void invalidTokenAnswerSignsOut() {
        // A token the server does not know, so the address request is answered Invalid Token.
        signedIn("stale-token");
        Robolectric.buildActivity(AddressActivity.class, new Intent().putExtra("from", "profile")).setup();
        AppTestSupport.await(() -> prefs.getUserData().getId() == null);
        // Signing out after Invalid Token also clears the current business, not only the user.
        assertNull(prefs.getCurrentBusiness().getId());
        assertSignInShown();
    }
}
