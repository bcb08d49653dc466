/*
 * Shared steps for the landing and store-selection tests: signing in the seed's user, turning a
 * seed store into a LocationModel, putting a cart row in the database, and finding and tapping
 * views by their visible text. Each tap idles the main looper, so the click's posted work is done
 * before the caller checks results. carSheet waits until the sheet has loaded the user's saved car
 * number, so callers can tap its rows at once.
 */
package com.lanlarix.landing;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.lanlarix.AppTestSupport;
import com.lanlarix.database.DatabaseUtil;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.model.LocationModel;
import com.lanlarix.model.UserModel;
import com.lanlarix.model.cart.CartItemModel;
import com.lanlarix.stubserver.StubServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Map;

/** What the landing and store-selection tests share. */
final class Screens {

    private static final Gson GSON = new Gson();

    /** Stores the seed's known user as signed in. */
    static UenPreferences signIn(StubServer server) {
        UenPreferences prefs = new UenPreferences(RuntimeEnvironment.getApplication());
        // The seed record goes through JSON and back so it becomes a UserModel with matching field
        // names.
        prefs.setUserData(GSON.fromJson(GSON.toJson(server.user("9876543210")), UserModel.class));
        return prefs;
    }

    /**
     * Returns the seed store with that id as a LocationModel, converted the same JSON way; an
     * unknown id fails the test with an AssertionError naming the id.
     */
    static LocationModel store(StubServer server, String id) {
        for (Map<String, String> s : server.stores()) {
            if (s.get("id").equals(id)) {
                return GSON.fromJson(GSON.toJson(s), LocationModel.class);
            }
        }
        throw new AssertionError(id);
    }

    /** One cart row of the store, as the menu adds it. */
    static void cartRowOf(UenPreferences prefs, String businessId) {
        CartItemModel row = new CartItemModel();
        row.setItemId("1001");
        row.setQty("1");
        row.setBusinessId(businessId);
        DatabaseUtil.addCartItemToDb(prefs, row);
    }

    /** The shown TextView with the text, or null. */
    static View find(View view, String text) {
        // The view itself is tried first; children are searched depth first only when it does not
        // match, and the first match wins.
        View found = view instanceof TextView && text.equals(((TextView) view).getText().toString()) ? view : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), text);
        }
        // A match under a view that is not VISIBLE is discarded, so text in hidden or gone
        // branches is never returned.
        return view.getVisibility() == View.VISIBLE ? found : null;
    }

    /** Taps the shown text (through the nearest view that takes clicks). */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("not shown: " + text);
        }
        // Labels often carry no listener themselves, so the walk climbs to the first ancestor that
        // has one, such as the row around a store name.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    static void tap(View view) {
        view.performClick();
        // Idling the main looper runs what the click posted, so its effects are visible as soon as
        // tap returns.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown car number sheet ("cn"), the known user's saved number loaded. */
    static View carSheet(FragmentActivity activity) {
        // Idling first lets a pending fragment transaction add the sheet before it is looked up by
        // its tag cn.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("cn");
        if (sheet == null || !sheet.getDialog().isShowing()) {
            throw new AssertionError("no car number sheet");
        }
        AppTestSupport.await(() -> find(sheet.requireView(), "KA01AB1234") != null);
        return sheet.requireView();
    }
}
