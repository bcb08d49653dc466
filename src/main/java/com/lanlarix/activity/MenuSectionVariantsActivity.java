/*
 * Hosts the menu fragment for one section, under a toolbar titled by the optional "title" extra.
 * Below it sits a cart card that summarises the cart database table. updateCartSummary recomputes
 * price and count and hides the card when the table is empty; it runs at creation and whenever
 * something else calls it. Tapping the card returns result 122 with a cart flag and closes the
 * screen. Fragment hosting, result forwarding and back handling follow the same pattern as the
 * other section screens: a listener tracks the fragment in the frame, and back pops until one
 * fragment is left.
 */
package com.lanlarix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanlarix.R;
import com.lanlarix.database.DatabaseUtil;
import com.lanlarix.fragment.MenuProvider;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.helper.logs.BLog;
import com.lanlarix.model.cart.CartItemModel;

import java.util.List;

public class MenuSectionVariantsActivity extends AppState {

    private static final String LOG_TAG = MenuSectionVariantsActivity.class.getSimpleName();
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private Fragment currentFragment;
    /**
     * Defaults to empty, so without a "title" extra the toolbar header is blank.
     */
    private String title = "";

    private TextView cartPriceText, cartItemCountText;
    private CardView cartCard;

    private void setupToolbar() {
        setToolbarHeader(title);
        setToolbarVisibility(true);
        setToolbarNavigationMode(1);
    }

    /**
     * Recomputes the total price and item count from the cart table on each call (on opening and
     * after each change the menu makes). The card is hidden when the table is empty.
     */
    public void updateCartSummary() {
        // Rows are read in table order, and the grouping below depends on that order. Example: a
        // plain row priced 100 with qty 2 gives 200 and 2 items. A marker row H adds nothing.
        // Child A (parent H, 150) raises the total to 350. Child B (parent H, 120) leaves the
        // price alone. Each child adds its qty, giving "₹350.00" and 4 items.
        List<CartItemModel> cartItemModels = DatabaseUtil.getAllCartItemsFromDb();
        if(cartItemModels.size()>0){
            cartCard.setVisibility(View.VISIBLE);
            String hnhId = "";
            double groupMaxPrice = 0.0;
            double cartPrice = 0.0;
            int cartTotalQty = 0;

            for (int i=0;i<cartItemModels.size();i++){
                // A row whose isHnh is "1" opens a group. Its own price and quantity are never
                // counted, and the group's running maximum starts again from zero.
                if(!TextUtils.isEmpty(cartItemModels.get(i).getIsHnh())&&cartItemModels.get(i).getIsHnh().equals("1")){
                    hnhId = cartItemModels.get(i).getItemId();
                    groupMaxPrice = 0.0;
                } else {
                    // Only rows that directly follow their marker count as group members. Any
                    // other row adds price times quantity and ends the group by clearing hnhId.
                    if(!hnhId.isEmpty()&&cartItemModels.get(i).getParentItemId().equals(hnhId)){

                        // The group adds its dearer half once, on top of the rows before it.
                        if(Double.parseDouble(cartItemModels.get(i).getItemPrice())>groupMaxPrice) {
                            cartPrice=cartPrice-groupMaxPrice+Double.parseDouble(cartItemModels.get(i).getItemPrice());
                            groupMaxPrice = Double.parseDouble(cartItemModels.get(i).getItemPrice());
                        }
                        // Group members count their full quantity toward the item total, even
                        // though the group's price isn't multiplied by quantity.
                        cartTotalQty += Integer.parseInt(cartItemModels.get(i).getQty());
                    } else {
                        // Prices and quantities are stored as strings. A value that doesn't parse
                        // throws NumberFormatException out of this method.
                        cartPrice += Double.parseDouble(cartItemModels.get(i).getItemPrice())*Integer.parseInt(cartItemModels.get(i).getQty());
                        cartTotalQty += Integer.parseInt(cartItemModels.get(i).getQty());
                        hnhId = "";
                    }
                }
            }

            // Formats with two decimals in the default locale, behind the rupee symbol from
            // resources.
            cartPriceText.setText(getString(R.string.rupee_symbol)+String.format("%.2f",cartPrice ));
            cartItemCountText.setText(cartTotalQty+" Items");
        } else {
            cartCard.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(currentFragment != null)
            currentFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (fragmentManager.getBackStackEntryCount() > 1)
            fragmentManager.popBackStack();
        else
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_section_variant_activity_layout);
        Bundle extra = getIntent().getExtras();
        if (extra.containsKey("title"))
            title = extra.getString("title");
        LinearLayout cartLl = (LinearLayout)findViewById(R.id.cart_ll);
        cartCard = (CardView)findViewById(R.id.cart_card);
        cartPriceText = (TextView)findViewById(R.id.cart_price_txt);
        cartItemCountText = (TextView)findViewById(R.id.cart_item_count_txt);

        setupToolbar();

        new UenPreferences(this);

        fragmentManager = getSupportFragmentManager();
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {

            @Override
            public void onBackStackChanged() {

                BLog.e(LOG_TAG, "BackStackChanged");
                currentFragment = fragmentManager.findFragmentById(R.id.address_frame);
                if (currentFragment != null) {
                    BLog.e(LOG_TAG, "current_fragment - " + currentFragment);
                }
            }
        });

        // The card hands control back to the caller through result code 122 and the "cart" extra
        // instead of opening the cart itself.
        cartCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("cart",true);
                setResult(122,intent);
                finish();
            }
        });

        // On recreation the restored fragment is reused and only the field is read again, so a
        // second MenuProvider isn't stacked on top.
        if (savedInstanceState == null) {
            addFragment(new MenuProvider(), extra);
        } else {
            currentFragment = fragmentManager.findFragmentById(R.id.address_frame);
        }
        // Runs on every creation, including recreation, so the card matches the table as soon as
        // the screen opens.
        updateCartSummary();

    }



    public void addFragment(Fragment fragment,Bundle bundle) {
        if(bundle!=null)
            fragment.setArguments(bundle);
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        fragmentTransaction.replace(R.id.address_frame, fragment);
        fragmentTransaction.addToBackStack(MenuProvider.class.getSimpleName());
        fragmentTransaction.commit();
    }
}
