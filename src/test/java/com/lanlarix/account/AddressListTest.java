/*
 * Checks the address list opened through NavigateUtil in two ways. In the first, a row's select
 * link finishes the list and hands the chosen AddressModel back to the caller. In the second,
 * opened from the profile, the empty list is shown without the selection bar. A stored token the
 * server rejects then clears the stored user and starts the sign-in screen.
 */
package com.lanlarix.account;

import static com.lanlarix.AppTestSupport.await;
import static com.lanlarix.AppTestSupport.followNext;
import static com.lanlarix.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.google.gson.Gson;
import com.lanlarix.AppTestSupport;
import com.lanlarix.R;
import com.lanlarix.activity.AddressActivity;
import com.lanlarix.activity.OnBoardActivity;
import com.lanlarix.helper.NavigateUtil;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.model.AddressModel;
import com.lanlarix.model.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The saved addresses (AddressActivity hosting AddressListFragment, a row per address) and
 * selecting one for the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressListTest {

    /**
     * A plain Activity per test instance, used only as the Context the list is started from.
     */
    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void addressesAreListedAndOneIsSelected() {
        SignedIn.as("9876543210");
        // Opened for a result, so the select link below can finish the list with RESULT_OK.
        NavigateUtil.navigateToAddressListWithResult(caller, true);
        AddressActivity list = followNext();
        await(() -> texts(list).contains("Asha Rao"));
        // The row shows the whole address joined with commas, ending in locality and city.
        assertTrue(texts(list).contains("14, 2nd Cross, HAL 2nd Stage, Near the park, Indiranagar, Bengaluru"));

        list.findViewById(R.id.addr_select_txt).performClick();
        // Selecting finishes the list at once, with no looper run needed.
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        // The result carries the chosen AddressModel as a Serializable under address_model; 301 is
        // the id of the seed address.
        assertEquals("301", ((AddressModel) shadowOf(list).getResultIntent().getSerializableExtra("address_model")).getDeliveryAddressId());
    }

    @Test
    public void noAddressesIsSaidAndAnOldTokenSignsOut() {
        // Seed user with no saved addresses.
        SignedIn.as("9876543211");
        NavigateUtil.navigateToAddressListWithResultFromProfile(caller, false);
        AddressActivity list = followNext();
        await(() -> texts(list).contains("No Addresses Found!"));
        // With no rows, the selection bar is hidden.
        assertEquals(View.GONE, list.findViewById(R.id.select_acc_ll).getVisibility());

        UenPreferences prefs = new UenPreferences(caller);
        // Replaces the stored user with one whose token is old, so the next list request is
        // rejected.
        prefs.setUserData(new Gson().fromJson("{\"id\":\"1001\",\"contactMappingId\":\"5001\",\"token\":\"old\"}", UserModel.class));
        NavigateUtil.navigateToAddressListWithResult(caller, true);
        followNext();
        // Signing out leaves a stored user object whose id is null, so getId is checked rather
        // than the object.
        await(() -> prefs.getUserData().getId() == null);
        // The sign-in intent is the next one recorded, because followNext above already took the
        // list's intent.
        assertEquals(OnBoardActivity.class.getName(), AppTestSupport.nextStarted().getComponent().getClassName());
    }
}
