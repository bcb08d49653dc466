/*
 * Drives the address form through three entry points against the StubServer that SignedIn.as
 * seeds: adding from the address list, editing an existing row, and checking input on the V2 form.
 * Each test signs in a seed user and starts a screen through NavigateUtil from a bare caller
 * activity. It then picks up the started intent with followNext, fills EditTexts through the type
 * helper and clicks save. Results are checked on screen with texts and await, and on the server
 * through server.addresses for ids such as 5001.
 */
package com.lanlarix.account;

import static com.lanlarix.AppTestSupport.await;
import static com.lanlarix.AppTestSupport.followNext;
import static com.lanlarix.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.lanlarix.R;
import com.lanlarix.activity.AddAddressActivity;
import com.lanlarix.activity.AddAddressActivityV2;
import com.lanlarix.activity.AddressActivity;
import com.lanlarix.helper.NavigateUtil;
import com.lanlarix.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * The address form (AddAddressFragment) adding on top of the list, editing in
 * AddAddressActivity, and refusing missing fields in AddAddressActivityV2.
 */
@RunWith(RobolectricTestRunner.class)
public class AddAddressTest {

    /**
     * A plain Activity built for each test instance; it serves only as the Context NavigateUtil
     * starts from, and followNext then opens the screen it asked for.
     */
    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Replaces the whole content of the EditText with this id; an id missing from the activity
     * fails with a NullPointerException, and a non-EditText fails with a ClassCastException.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void anAddressAddedOnTheListIsListed() {
        // Seed user whose addresses are read under 5001; it starts with one address, Asha Rao's,
        // which the later index and size checks rely on.
        StubServer server = SignedIn.as("9876543210");
        NavigateUtil.navigateToAddressListWithResultFromProfile(caller, false);
        AddressActivity list = followNext();
        // The list loads asynchronously, so the add link is only clicked once the seed row is on
        // screen.
        await(() -> texts(list).contains("Asha Rao"));
        list.findViewById(R.id.add_new_address_txt).performClick();
        // Lets the main looper run the work the click posted, so the form's fields exist in the
        // same activity before they are looked up.
        ShadowLooper.idleMainLooper();
        type(list, R.id.name_edt, "Ravi Kumar");
        type(list, R.id.address1_edt, "5, 1st Main");
        type(list, R.id.city_edt, "Bengaluru");
        type(list, R.id.pin_edt, "560034");
        // the server maps localities ("localityMapping" 1): the locality is picked from its list
        Spinner localities = list.findViewById(R.id.locality_spinner);
        assertEquals(View.GONE, list.findViewById(R.id.locality_edt).getVisibility());
        // Index 1 rather than 0, so the stored value differs from the spinner's initial position.
        localities.setSelection(1);
        list.findViewById(R.id.save_txt).performClick();

        // Done only when the form is gone, with save_txt no longer found, and the list shows the
        // new name.
        await(() -> list.findViewById(R.id.save_txt) == null && texts(list).contains("Ravi Kumar"));
        // The new address is the second stored for 5001, after the seed one, and its locality is
        // the spinner's selected text.
        assertEquals(localities.getSelectedItem(), server.addresses("5001").get(1).get("locality"));
    }

    @Test
    public void anEditedAddressIsSaved() {
        StubServer server = SignedIn.as("9876543210");
        NavigateUtil.navigateToAddressListWithResultFromProfile(caller, false);
        AddressActivity list = followNext();
        await(() -> texts(list).contains("Asha Rao"));
        list.findViewById(R.id.addr_edit_txt).performClick();
        AddAddressActivity edit = followNext();
        // The same form opened for editing takes this title, and its fields arrive prefilled from
        // the seed address, with pin 560038 and locality Indiranagar.
        assertEquals("Update Address", edit.getSupportActionBar().getTitle());
        assertEquals("560038", ((EditText) edit.findViewById(R.id.pin_edt)).getText().toString());
        assertEquals("Indiranagar", ((Spinner) edit.findViewById(R.id.locality_spinner)).getSelectedItem());

        type(edit, R.id.address2_edt, "Opposite the school");
        edit.findViewById(R.id.save_txt).performClick();
        // Saving finishes the activity only after the server answers, so waiting on isFinishing
        // also waits for the request.
        await(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        Map<String, String> saved = server.addresses("5001").get(0);
        assertEquals("Opposite the school", saved.get("addressLine2"));
        // Still one address: the edit changed the seed row in place instead of adding another.
        assertEquals(1, server.addresses("5001").size());
    }

    @Test
    public void aMissingFieldIsRefusedAndAWrongOneTold() {
        // Seed user whose addresses are read under 5002; it starts with none, so an empty list at
        // the end shows nothing was saved.
        StubServer server = SignedIn.as("9876543211");
        NavigateUtil.navigateToAddAddressActivityV2(caller);
        AddAddressActivityV2 form = followNext();
        type(form, R.id.name_edt, "Ravi Kumar");
        type(form, R.id.address1_edt, "5, 1st Main");
        type(form, R.id.locality_edt, "Koramangala");
        type(form, R.id.city_edt, "Bengaluru");
        form.findViewById(R.id.save_txt).performClick();
        // The empty-pin check needs no looper run: its toast is already the latest right after the
        // click.
        assertEquals("Please enter the pin code", ShadowToast.getTextOfLatestToast());

        // Four digits pass the empty check but fail the length rule.
        type(form, R.id.pin_edt, "5600");
        form.findViewById(R.id.save_txt).performClick();
        await(() -> "Please enter a valid 6 digit pin code".equals(ShadowToast.getTextOfLatestToast()));
        // Refused input keeps the form open and sends no address to the server.
        assertFalse(form.isFinishing());
        assertTrue(server.addresses("5002").isEmpty());
    }
}
