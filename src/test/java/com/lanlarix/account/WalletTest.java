package com.lanlarix.account;

import static com.lanlarix.AppTestSupport.await;
import static com.lanlarix.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.lanlarix.R;
import com.lanlarix.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The Wallet tab (WalletFragment) shows the balance and the transactions, newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void walletTabShowsBalanceAndTransactions() {
        SignedIn.as("9876543210");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((AHBottomNavigation) home.findViewById(R.id.bottom_navigation)).setCurrentItem(3);
        await(() -> texts(home).contains("Wallet Balance: ₹35"));
        // the newest of the three transactions comes first; the screen has room for one row
        List<String> shown = texts(home);
        assertEquals(List.of("Order #7002", "- ₹40", "Paid for order", "2024-04-28 13:40:00"),
                shown.subList(shown.indexOf("Wallet Balance: ₹35") + 1, shown.indexOf("Wallet Balance: ₹35") + 5));
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.simple_recycler)).getAdapter().getItemCount());
    }
}
