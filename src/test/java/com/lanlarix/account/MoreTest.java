/*
 * Tests the profile screen both as UjMoreActivity and as the fifth tab of HomeActivity's bottom
 * navigation. The first test shows that a loaded profile fills the screen and writes the display
 * name and phone back to UenPreferences, and that logout clears the user and starts
 * OnBoardActivity. The last test contrasts a server refusal, which only shows its message, with a
 * request the StubServer is set to fail. That failure posts one debug log carrying user, business
 * and URL.
 */
package com.lanlarix.account;

import static com.lanlarix.AppTestSupport.await;
import static com.lanlarix.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.lanlarix.AppTestSupport;
import com.lanlarix.R;
import com.lanlarix.activity.HomeActivity;
import com.lanlarix.activity.OnBoardActivity;
import com.lanlarix.activity.UjMoreActivity;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.model.UserModel;
import com.lanlarix.stubserver.StubServer;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/**
 * The More screen (UjMoreActivity, and the Profile tab of HomeActivity) loads the profile,
 * shows and stores it; a failed load sends the debug log.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    /**
     * One handle for the application's preferences, used to seed and read the stored user.
     */
    private final UenPreferences prefs = new UenPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void profileIsShownAndStoredThenLogOut() {
        SignedIn.as("9876543210");
        // a sign-in stores the user without a display name
        prefs.setUserData(new Gson().fromJson("{\"id\":\"1001\",\"contactMappingId\":\"5001\",\"token\":\"seed-token-1001\"}", UserModel.class));
        // The profile answer arrives on the main looper, which await keeps running until the name
        // shows.
        UjMoreActivity more = Robolectric.buildActivity(UjMoreActivity.class).setup().get();
        await(() -> texts(more).contains("Asha Rao"));
        assertTrue(texts(more).containsAll(List.of("+91-9876543210", "Acme Bistro Indiranagar", "Indiranagar, Bengaluru")));
        // The profile answer fills in the display name the stored user lacked, so the screen
        // writes back to preferences.
        assertEquals("Asha Rao", prefs.getUserData().getDisplayName());
        assertEquals("9876543210", prefs.getPhoneNumber());

        // Logout acts at once: the next intent and the cleared id are checked with no await.
        more.findViewById(R.id.logout_txt).performClick();
        assertEquals(OnBoardActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
        assertNull(prefs.getUserData().getId());
    }

    @Test
    public void profileTabShowsTheSameScreen() {
        SignedIn.as("9876543210");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((AHBottomNavigation) home.findViewById(R.id.bottom_navigation)).setCurrentItem(4);
        // Waits for the phone line, then checks the rest of the profile screen is present.
        await(() -> texts(home).contains("+91-9876543210"));
        assertTrue(texts(home).containsAll(List.of("Asha Rao", "My Addresses", "Logout")));
    }

    @Test
    public void aRefusedProfileIsToldAndAFailedOneLogged() {
        StubServer server = SignedIn.as("9876543210");
        // The server refuses token old with the message Invalid Token, which this screen shows as
        // a toast.
        prefs.setUserData(new Gson().fromJson("{\"id\":\"1001\",\"contactMappingId\":\"5001\",\"token\":\"old\"}", UserModel.class));
        Robolectric.buildActivity(UjMoreActivity.class).setup();
        await(() -> "Invalid Token".equals(ShadowToast.getTextOfLatestToast()));
        // A refusal is an answer rather than a failure, so no debug log is posted.
        assertTrue(server.debugLogs().isEmpty());

        // Makes the stub server fail this route, so the next screen's profile request errors out.
        server.failing("GET client/getProfile");
        Robolectric.buildActivity(UjMoreActivity.class).setup();
        // One failure posts exactly one log; 5922 is the current business SignedIn.as stored.
        await(() -> server.debugLogs().size() == 1);
        Map<String, String> log = server.debugLogs().get(0);
        assertEquals("1001", log.get("userId"));
        assertEquals("5922", log.get("businessId"));
        assertTrue(log.get("failed_url").contains("client/getProfile"));
        assertEquals("Something went wrong!", ShadowToast.getTextOfLatestToast());
        // Neither the refusal nor the failure signed the user out on this screen: the stored token
        // is still old.
        assertEquals("old", prefs.getUserData().getToken());
    }
}
