/*
 * Runs the store home screen: a header with the current store's details, a row of order-type tabs,
 * a bottom navigation that swaps fragments into R.id.home_frame, a cart summary card and a side
 * drawer. onCreate reads the current business from UenPreferences, binds views in a fixed order
 * (header, tabs, main, drawer) and only then builds the bottom navigation, whose tab listener
 * calls replaceFragment and refreshCartBar. A back-stack listener keeps currentFragment in step
 * with the frame, and search taps, the veg filter and activity results are forwarded to it. Static
 * lists and maps hold menu, cart and parent-child state shared with other screens, and
 * resetHomeState empties them when the store changes. A separate path starts at the retry text:
 * permission check, location tracking, then fetchNearestStores, which saves the nearest store and
 * returns to position 0.
 */
package com.lanlarix.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.squareup.picasso.Picasso;
import com.lanlarix.R;
import com.lanlarix.base.AppConfig;
import com.lanlarix.callback.HomeCallbacks;
import com.lanlarix.fragment.ApiProductListFragment;
import com.lanlarix.fragment.CarNumberSheet;
import com.lanlarix.fragment.CartFragment;
import com.lanlarix.fragment.MenuProvider;
import com.lanlarix.fragment.TabFragment;
import com.lanlarix.fragment.WalletFragment;
import com.lanlarix.database.DatabaseUtil;
import com.lanlarix.helper.AppUtil;
import com.lanlarix.helper.NavigateUtil;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.helper.logs.BLog;
import com.lanlarix.helper.retrofit.UenApiClient;
import com.lanlarix.model.LocationModel;
import com.lanlarix.model.MenuItemModel;
import com.lanlarix.model.ParentChildModel;
import com.lanlarix.model.TemplateModel;
import com.lanlarix.model.cart.CartItemModel;
import com.lanlarix.model.cart.CartItemsListV2;
import com.lanlarix.model.response.BaseResponseModel;
import com.lanlarix.model.response.order_action.OrderDetailsModel;

import de.hdodenhof.circleimageview.CircleImageView;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;
import io.nlopez.smartlocation.location.providers.LocationGooglePlayServicesProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lal.adhish.gifprogressbar.GifView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends BaseActivity implements OnLocationUpdatedListener, HomeCallbacks {
    public static MenuProvider productListFragment;
    private static final String TAG = HomeActivity.class.getSimpleName();
    /**
     * Keyed by item id. putParentChild fills it, getParentChild reads it, and updateParentChild
     * drops an entry once its quantity string is "0".
     */
    public static Map<String, ParentChildModel> parentChildMap = new HashMap<>();
    /**
     * Kept free of duplicates under MenuItemModel equality by addToCartList and
     * removeFromCartList. resetHomeState leaves it alone; clearCartMenuItems empties it.
     */
    public static ArrayList<MenuItemModel> cartMenuItems = new ArrayList<>();
    /**
     * Same add/replace/remove rules as cartMenuItems, through addToMenuItemList and
     * removeFromMenuItemList. Cleared on a store switch.
     */
    public static List<MenuItemModel> menuItemList = new ArrayList<>();
    public static boolean storeOpenFlag = false;
    public static List<MenuItemModel> selectedMenuItems = new ArrayList<>();
    public static List<MenuItemModel> pendingMenuItems = new ArrayList<>();
    /**
     * Private so callers go through getTemplateList and setTemplateList. resetHomeState swaps in a
     * new empty list instead of clearing the old one.
     */
    private static List<TemplateModel> templateList = new ArrayList<>();
    public static CartItemsListV2 cartItemsList = new CartItemsListV2();
    /**
     * Empty until setRegionCode is called, and emptied again by resetHomeState.
     */
    private static String regionCode = "";
    /**
     * Position that goBackToOrderTab selects. The Order item is the third one added, so its
     * position is 2.
     */
    public static int orderTabIndex = 2;
    /**
     * Position of the Cart item, which is always added second. onBackPressed and onActivityResult
     * compare against it.
     */
    public static int cartTabIndex = 1;
    /**
     * Recomputed in setupBottomNavigation from the tab flags, and overwritten by
     * showSecondaryFragment with whatever position it shows.
     */
    public static int walletTabIndex = 4;
    private LinearLayout noDataLayout;
    private LinearLayout locationLayout;
    private LinearLayout timeLayout;
    private LinearLayout distanceLayout;
    private LinearLayout closeLayout;
    private LinearLayout vegLayout;
    private LinearLayout searchLayout;
    private LinearLayout changeStoreLayout;
    private LinearLayout vegSwitchLayout;
    private CardView cartCard;
    private RelativeLayout topBarLayout;
    private CircleImageView logoImage;
    private SmartLocation smartLocation;
    private BroadcastReceiver registrationReceiver;
    private Switch vegSwitch;
    private FloatingActionButton orderFab;
    private Bundle extrasBundle;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private NavigationView navigationView;
    private ImageView navIcon;
    private LinearLayout homeTabLayout;
    private LinearLayout takeawayTabLayout;
    private FragmentManager fragmentManager;
    private LinearLayout inCarTabLayout;
    private FragmentTransaction fragmentTransaction;
    private LinearLayout deliveryTabLayout;
    private Fragment currentFragment;
    private LinearLayout moreTabLayout;
    private Activity activity;
    private UenPreferences prefs;
    private LinearLayout tabParentLayout;
    private AHBottomNavigation bottomNavigation;
    private TextView businessNameText;
    private TextView locationText;
    private TextView noDataText;
    private TextView retryText;
    private TextView cartCountText;
    private TextView cartPriceText;
    private TextView deliveryTimeText;
    private TextView distanceText;
    private TextView closeText;
    private TextView callStoreText;
    private TextView greetingText;
    private TextView directionText;
    private TextView likeText;
    private LocationGooglePlayServicesProvider locationProvider;
    /**
     * Written by fetchNearestStores before each store request and read by the retry text's click
     * handler.
     */
    private String retryAction = "store_retry";
    private GifView loadingGif;
    private LinearLayout loadingLayout;
    /**
     * Last bottom-navigation position shown. onResume reselects it unless it is 1 (the cart), and
     * refreshCartBar shows the cart card only for 0 or 2.
     */
    private int selectedTab = 2;
    private boolean doubleBackToExitPressedOnce;
    private boolean isStoreServiceable = true;
    /**
     * Copied from the current business in onCreate, before setupBottomNavigation and
     * showOrderFragment read it. "1" selects the Categories label and the API-driven product list.
     */
    private String feedFlow = "";
    /**
     * "1" leaves the Wallet item out of the bottom navigation, which moves Profile from position 4
     * to 3.
     */
    private String hideWallet = "";
    /**
     * Together with showWalletTab, decides which fragment position 3 opens and what walletTabIndex
     * becomes.
     */
    private boolean showHomeTab = true;
    private boolean showWalletTab = true;

    /**
     * Must run first among the bind methods because it calls initBaseViews and binds vegLayout,
     * which bindMainViews then toggles. The call, direction and like texts start hidden.
     * locationText is marked selected, the state a TextView needs for marquee scrolling.
     */
    private void bindHeaderViews() {
        initBaseViews();
        changeStoreLayout = findViewById(R.id.change_ll);
        searchLayout = findViewById(R.id.search_ll);
        likeText = findViewById(R.id.like_txt);
        directionText = findViewById(R.id.direct_txt);
        callStoreText = findViewById(R.id.call_store_txt);
        greetingText = findViewById(R.id.hello_txt);
        vegLayout = findViewById(R.id.veg_ll);
        closeLayout = findViewById(R.id.close_ll);
        closeText = findViewById(R.id.close_txt);
        distanceLayout = findViewById(R.id.distance_ll);
        distanceText = findViewById(R.id.distance_txt);
        locationLayout = findViewById(R.id.loc_ll);
        timeLayout = findViewById(R.id.time_ll);
        businessNameText = findViewById(R.id.business_name_txt);
        locationText = findViewById(R.id.location_txt);
        deliveryTimeText = findViewById(R.id.time_txt);
        locationText.setSelected(true);
        callStoreText.setVisibility(View.GONE);
        directionText.setVisibility(View.GONE);
        likeText.setVisibility(View.GONE);

        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The template list for the search screen comes from the fragment itself. A tap
                // therefore does nothing unless the frame holds an attached MenuProvider.
                if (currentFragment != null && currentFragment instanceof MenuProvider &&
                        currentFragment.isAdded()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("template_list", (Serializable) ((MenuProvider)
                            currentFragment).getTemplateList());
                    // Read fresh from prefs rather than from the feedFlow field, so it follows the
                    // business saved at tap time. "1" opens the second search screen.
                    String feedFlow = prefs.getCurrentBusiness().getFeedFlow();
                    if (!TextUtils.isEmpty(feedFlow) && feedFlow.equals("1")) {
                        NavigateUtil.navigateToSearchActivityV2(HomeActivity.this, bundle);
                    } else {
                        NavigateUtil.navigateToSearchActivity(HomeActivity.this, bundle);
                    }
                }
            }
        });

        changeStoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("showBackButton", true);
                NavigateUtil.navigateToStoreSelector(HomeActivity.this, bundle);
            }
        });
    }

    /**
     * Order type is kept in prefs as a string code: "1" delivery, "2" takeaway, "4" in-car. Each
     * tab saves its code and repaints the three backgrounds through updateOrderTypeBackgrounds.
     * prefs must already exist, since the last line reads the saved type.
     */
    private void bindTabViews() {
        tabParentLayout = findViewById(R.id.home_tab_parent_ll);
        homeTabLayout = findViewById(R.id.home_tab_ll);
        takeawayTabLayout = findViewById(R.id.takeaway_tab_ll);
        inCarTabLayout = findViewById(R.id.incar_tab_ll);
        deliveryTabLayout = findViewById(R.id.delivery_tab_ll);
        moreTabLayout = findViewById(R.id.more_tab_ll);

        homeTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Home tab leaves this screen for the landing page instead of changing the order
                // type.
                NavigateUtil.navigateToUjLanding(activity, true, null);
            }
        });

        takeawayTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.setCurrentOrderType("2");
                updateOrderTypeBackgrounds("2");
            }
        });

        inCarTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The in-car code is saved only inside onCarChosen. Until the sheet calls it, the
                // previous order type and highlight stay as they were.
                CarNumberSheet carNumberSheet = CarNumberSheet.newInstance();
                carNumberSheet.setListener(new CarNumberSheet.CarSelectListener() {
                    @Override
                    public void onCarChosen() {
                        BLog.e("SPS", "carNumberSheetFragment onSubmit 3");
                        prefs.setCurrentOrderType("4");
                        updateOrderTypeBackgrounds("4");
                    }
                });
                carNumberSheet.show(getSupportFragmentManager(), "cn");
            }
        });

        deliveryTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.setCurrentOrderType("1");
                updateOrderTypeBackgrounds("1");
            }
        });

        moreTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigateUtil.navigateToMoreActivity(HomeActivity.this);
            }
        });

        // Highlights the saved order type at startup. An empty or unknown code leaves all three
        // backgrounds as the layout set them.
        updateOrderTypeBackgrounds(prefs.getCurrentOrderType());
    }

    /**
     * Binds the cart card, loading overlay, no-data panel and veg switch. It sets their listeners
     * and initial visibility from the current business and user data, so it depends on prefs and
     * on bindHeaderViews having run.
     */
    private void bindMainViews() {
        vegSwitchLayout = findViewById(R.id.veg_switch_ll);
        orderFab = findViewById(R.id.order_fab);
        vegSwitch = findViewById(R.id.veg_switch);
        logoImage = findViewById(R.id.logo_img);
        topBarLayout = findViewById(R.id.topbar_ll);
        cartCard = findViewById(R.id.cart_card);
        cartCountText = findViewById(R.id.cart_item_count_txt);
        cartPriceText = findViewById(R.id.cart_price_txt);
        loadingGif = findViewById(R.id.gif_progressbar);
        loadingLayout = findViewById(R.id.gif_ll);
        noDataLayout = findViewById(R.id.no_data_ll);
        retryText = findViewById(R.id.retry_txt);
        noDataText = findViewById(R.id.no_data_open);

        retryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only "store_retry" is handled; any other value makes retry do nothing. The retry
                // asks for the location permission first; once granted, tracking starts again.
                switch (retryAction) {
                    case "store_retry":
                        checkLocationPermission();
                        break;
                }
            }
        });

        // The card only selects the cart position; the tab listener does the fragment swap and
        // hides the navigation.
        cartCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomNavigation.setCurrentItem(cartTabIndex);
            }
        });

        topBarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // The filter is applied by the fragment itself. With no attached MenuProvider in the
        // frame, the switch changes state without filtering anything.
        vegSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (currentFragment != null && currentFragment instanceof MenuProvider &&
                        currentFragment.isAdded()) {
                    ((MenuProvider) currentFragment).filterVeg(isChecked);
                }
            }
        });

        loadingGif.setImageResource(R.drawable.giphy_pz);

        // A business marked "1" for pure vegetarian shows the veg badge and hides the filter
        // switch. Any other value, including empty, hides the badge and offers the switch.
        if (!TextUtils.isEmpty(prefs.getCurrentBusiness().getPureVegetarian())) {
            if (prefs.getCurrentBusiness().getPureVegetarian().equals("1")) {
                setVegLayoutVisible(true);
                vegSwitchLayout.setVisibility(View.GONE);
            } else {
                setVegLayoutVisible(false);
                vegSwitchLayout.setVisibility(View.VISIBLE);
            }
        } else {
            setVegLayoutVisible(false);
            vegSwitchLayout.setVisibility(View.VISIBLE);
        }

        callStoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed. If no app handles it, the exception is printed and the
                    // tap does nothing.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + prefs.getCurrentBusiness().getContactNumber()));
                    activity.startActivity(callIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        directionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Opens a map view with the store's latitude and longitude as destination. Any
                    // failure, such as no app able to open the link, is swallowed.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://maps.google.com/maps?daddr=" + prefs.getCurrentBusiness()
                                    .getLatitude() + "," + prefs.getCurrentBusiness().getLongitude()));
                    startActivity(intent);
                } catch (Exception ignored) {

                }
            }
        });

        orderFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position 0 loads the order fragment and also brings back the order-type row.
                bottomNavigation.setCurrentItem(0);
            }
        });

        if (TextUtils.isEmpty(prefs.getCurrentBusiness().getContactNumber())) {
            callStoreText.setVisibility(View.GONE);
        }

        // Falls back to a generic greeting when the saved user has no display name.
        if (TextUtils.isEmpty(prefs.getUserData().getDisplayName())) {
            greetingText.setVisibility(View.VISIBLE);
            greetingText.setText("Hi there!");
        } else {
            greetingText.setVisibility(View.VISIBLE);
            greetingText.setText("Hi, " + prefs.getUserData().getDisplayName());
        }
    }

    /**
     * Store switch: empties the statics that belong to the old store (parent-child map, menu,
     * selection and cart lists, templates, region code, open flag). Callers then clear
     * cartMenuItems with clearCartMenuItems().
     */
    public static void resetHomeState() {
        clearParentChildMap();
        menuItemList.clear();
        selectedMenuItems.clear();
        pendingMenuItems.clear();
        cartItemsList = new CartItemsListV2();
        templateList = new ArrayList<>();
        regionCode = "";
        storeOpenFlag = false;
    }

    /**
     * Clears the list in place, so any other reference to the same list also becomes empty.
     */
    public static void clearCartMenuItems() {
        if (cartMenuItems != null) {
            cartMenuItems.clear();
        }
    }

    /**
     * Shown once the location permission is permanently denied. Settings opens this app's details
     * screen with request code 101, and onActivityResult answers 101 by checking the permission
     * again, so coming back from settings retries. Exit finishes the activity.
     */
    private void showPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permission(s)");
        builder.setMessage("This app needs location permission to fetch stores near you. " +
                "You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, 101);
                    }
                });
        builder.setNegativeButton("Exit",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        finish();
                    }
                });
        builder.show();
    }

    /**
     * Builds a fresh provider and SmartLocation on every call, so each retry replaces the earlier
     * pair. With setCheckLocationSettings(true), the provider's settings prompt returns through
     * onActivityResult under REQUEST_CHECK_SETTINGS.
     */
    private void startLocationTracking() {
        locationProvider = new LocationGooglePlayServicesProvider();
        locationProvider.setCheckLocationSettings(true);
        SmartLocation.Builder locationBuilder = new SmartLocation.Builder(this);
        locationBuilder.logging(true);
        smartLocation = locationBuilder.build();
        restartLocationUpdates();
    }

    /**
     * Starts updates with this activity as the listener, so each fix arrives in onLocationUpdated.
     * Does nothing until startLocationTracking has built smartLocation.
     */
    private void restartLocationUpdates() {
        BLog.e(TAG, "smartLocation - " + smartLocation);
        BLog.e(TAG, "provider - " + locationProvider);
        if (smartLocation != null) {
            smartLocation.location(locationProvider).start(this);
        }
    }

    /**
     * Only creates the receiver. onResume registers it for both actions and onPause unregisters
     * it, so it listens only while the activity is in the foreground.
     */
    private void registerPushReceiver() {
        registrationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("registrationComplete")) {
                    // Subscription to the "global" topic happens only on a registration-complete
                    // broadcast. A push broadcast just logs the saved id.
                    FirebaseMessaging.getInstance().subscribeToTopic("global");
                    logRegistrationId();
                } else if (intent.getAction().equals("pushNotification")) {
                    logRegistrationId();
                    String message = intent.getStringExtra("message");
                }
            }
        };
    }

    public static String getRegionCode() {
        return regionCode;
    }

    public static List<TemplateModel> getTemplateList() {
        return templateList;
    }

    /**
     * The database cart is tagged with the business id it was filled for. When the current
     * business differs, every row is deleted and the tag is moved, so items from one store are not
     * shown under another. onCreate runs this before anything reads the cart.
     */
    private void clearCartIfBusinessChanged() {
        if (prefs != null) {
            if (!(prefs.getCurrentDbBusiness().equals(prefs.getCurrentBusiness().getId()))) {
                DatabaseUtil.removeAllCartItemsFromDb();
                prefs.setCurrentDbBusiness(prefs.getCurrentBusiness().getId());
            }
        }
    }

    /**
     * Starts with removeAllItems, so a second call rebuilds instead of appending. Items go in as
     * Home 0, Cart 1, Order 2, then Wallet 3 unless hideWallet is "1", then Profile last at 4, or
     * at 3 when Wallet is left out.
     */
    private void setupBottomNavigation() {
        Typeface typeface = Typeface.createFromAsset(getAssets(),
                "fonts/roboto_regular.ttf");
        bottomNavigation = findViewById(R.id.bottom_navigation);
        bottomNavigation.removeAllItems();
        int orderNowIcon;
        String orderString;
        if (!TextUtils.isEmpty(feedFlow) && feedFlow.equals("1")) {
            orderNowIcon = R.drawable.category_ic;
            orderString = "Categories";
        } else {
            orderNowIcon = R.drawable.ic_order_outline;
            orderString = "Order Now";
        }
        AHBottomNavigationItem orderTab = new AHBottomNavigationItem(orderString,
                orderNowIcon, R.color.colorPrimary);
        AHBottomNavigationItem cartTab = new AHBottomNavigationItem("Cart",
                R.drawable.ic_cart_outline, R.color.colorPrimary);
        AHBottomNavigationItem walletTab = new AHBottomNavigationItem("Wallet",
                R.drawable.wallet_ic, R.color.colorPrimary);
        AHBottomNavigationItem profileTab = new AHBottomNavigationItem("Profile",
                R.drawable.ic_user_outline, R.color.colorPrimary);
        AHBottomNavigationItem homeTab = new AHBottomNavigationItem("Home", R.drawable.ic_home_outline,
                R.color.colorPrimary);

        bottomNavigation.addItem(homeTab);
        bottomNavigation.addItem(cartTab);
        bottomNavigation.addItem(orderTab);

        if (!TextUtils.isEmpty(hideWallet) && hideWallet.equals("1")) {
            showWalletTab = false;
        } else {
            showWalletTab = true;
            bottomNavigation.addItem(walletTab);
        }

        // Worked case: hideWallet "1" with showHomeTab true gives walletTabIndex 3, the position
        // Profile takes once Wallet is missing.
        if (showHomeTab) {
            if (!showWalletTab) {
                walletTabIndex = 3;
            }
        } else {
            if (!showWalletTab) {
                walletTabIndex = 2;
            }
        }

        if (showHomeTab && showWalletTab) {

        } else if (showHomeTab && !showWalletTab) {

        } else if (!showHomeTab && showWalletTab) {
            walletTabIndex = 3;
        }

        bottomNavigation.addItem(profileTab);
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        bottomNavigation.setAccentColor(getResources().getColor(R.color.colorPrimary));
        bottomNavigation.setInactiveColor(getResources().getColor(R.color.tab_text));
        bottomNavigation.setTitleTextSizeInSp(15, 12);
        bottomNavigation.setTitleTypeface(typeface);
        bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                // Positions 0 and 2 both load the order fragment with selectedTab 2. Only 0 also
                // restores the order-type row that the cart hides.
                switch (position) {
                    case 0:
                        // showOrderFragment records 2, not 0, so after a Home tap onResume
                        // reselects position 2.
                        showOrderFragment(2);
                        showHomeTabLayout();
                        break;
                    // The cart hides both the bottom navigation and the order-type row. Back press
                    // on this tab restores both and returns to orderTabIndex.
                    case 1:
                        Bundle bnd = new Bundle();
                        selectedTab = 1;
                        cartTabIndex = 1;
                        topBarLayout.setVisibility(View.GONE);
                        replaceFragment(new CartFragment(), bnd);
                        // selectedTab is already 1 here, so this call hides the cart card while
                        // the cart fragment is shown.
                        refreshCartBar();
                        hideBottomNavigation();
                        break;
                    case 2:
                        showOrderFragment(2);
                        break;
                    case 3:
                        // Position 3 is Wallet only when both Home and Wallet items exist;
                        // otherwise it is Profile and opens TabFragment.
                        if (showHomeTab && showWalletTab) {
                            showWalletFragment(3);
                        } else if (!showHomeTab && showWalletTab) {
                            showSecondaryFragment(3);
                        } else if (showHomeTab && !showWalletTab) {
                            showSecondaryFragment(3);
                        }
                        break;
                    case 4:
                        // Position 4 exists only when Wallet is shown, and it is then Profile.
                        showSecondaryFragment(4);
                        break;
                }
                return true;
            }
        });

        // Initial state before any tab is chosen: header from the saved store, fab hidden,
        // selectedTab 0. onResume then selects position 0 through setCurrentItem, and the tab
        // listener loads the first fragment.
        showStoreInfo(prefs.getCurrentBusiness());
        orderFab.hide();
        selectedTab = 0;
        topBarLayout.setVisibility(View.GONE);
        refreshCartBar();
    }

    /**
     * drawerToggle is only registered as a drawer listener; the drawer opens from navIcon or
     * openDrawer. Every menu choice closes it afterwards, including choices not matched by the
     * switch.
     */
    private void setupNavigationDrawer() {
        drawerLayout = findViewById(R.id.drawer_layout);
        navIcon = findViewById(R.id.nav_ic);
        navigationView = findViewById(R.id.navigation_view);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open_with, R.string.material_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);

        View userDetailLayout = navigationView.getHeaderView(0);
        TextView userContactText = userDetailLayout.findViewById(R.id.phn_txt);
        // The phone number is shown after a fixed dialing prefix.
        userContactText.setText("+91-" + prefs.getUserData().getPhone());

        TextView versionText = navigationView.findViewById(R.id.version_txt);
        versionText.setText("v 1.0.2");
        LinearLayout poweredByLayout = navigationView.findViewById(R.id.powered_txt);
        poweredByLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigateUtil.navigateToURLinBrowser(activity, AppConfig.poweredByUrl);
            }
        });

        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.share_app:
                        AppUtil.shareApp(HomeActivity.this);
                        break;
                    case R.id.change_store_nav:
                        // Reuses the activity's extras bundle, so keys already in it, such as
                        // tabPosition, go to the store selector along with showBackButton.
                        extrasBundle.putBoolean("showBackButton", true);
                        NavigateUtil.navigateToStoreSelector(activity, extrasBundle);
                        break;
                    case R.id.feedback:
                        NavigateUtil.navigateToFeedbackActivity(HomeActivity.this);
                        break;
                }
                drawerLayout.closeDrawer(Gravity.LEFT);
                return true;
            }
        });

        navIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(Gravity.LEFT);

            }
        });
    }

    /**
     * Shows the loading overlay before tracking starts. fetchNearestStores hides it once its
     * request ends.
     */
    private void retryLocation() {
        loadingLayout.setVisibility(View.VISIBLE);
        startLocationTracking();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is first handed to the current fragment, whatever its code. The checks
        // below are then tried in order and at most one branch runs.
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
        BLog.e(TAG, "onActivityResult");
        BLog.e(TAG, "requestCode - " + requestCode);
        BLog.e(TAG, "resultCode - " + resultCode);
        BLog.e(TAG, "data - " + data);
        // An accepted location-settings prompt is passed to the provider, which resumes its own
        // updates. A cancelled one restarts updates through restartLocationUpdates.
        if (requestCode == LocationGooglePlayServicesProvider.REQUEST_CHECK_SETTINGS && resultCode == RESULT_OK) {
            if (locationProvider != null) {
                locationProvider.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == LocationGooglePlayServicesProvider.REQUEST_CHECK_SETTINGS && resultCode == RESULT_CANCELED) {
            restartLocationUpdates();
        } else if (requestCode == 101) {
            // Code 101 is the app-settings screen opened by showPermissionDeniedDialog; returning
            // from it rechecks the permission.
            checkLocationPermission();
        } else if (resultCode == RESULT_OK && requestCode == 130) {
            if (currentFragment != null) {
                // Request 130 returning RESULT_OK moves to the cart, except while Home
                // (selectedTab 0) is current.
                if (selectedTab != 0) {
                    bottomNavigation.setCurrentItem(cartTabIndex);
                }
            }
        } else if (resultCode == 122 && data != null && data.getBooleanExtra("cart", false)) {
            // Any request that ends with result code 122 and a true "cart" extra also opens the
            // cart.
            selectCartTab();
        }
    }

    @Override
    public void onBackPressed() {
        // Order of handling: an open drawer closes first. On the cart position, back returns to
        // the order tab and restores the order-type row. Any other position finishes the activity
        // at once.
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            BLog.e(TAG, "bottom_navigation - " + bottomNavigation);
            BLog.e(TAG, "getCurrentItem - " + bottomNavigation.getCurrentItem());
            BLog.e(TAG, "doubleBackToExitPressedOnce - " + doubleBackToExitPressedOnce);
            BLog.e(TAG, "isStoreServiceable - " + isStoreServiceable);

            if (bottomNavigation != null) {
                if (bottomNavigation.getCurrentItem() == cartTabIndex) {
                    goBackToOrderTab();
                    showHomeTabLayout();
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        activity = this;
        // prefs must exist before anything else here, since the business fields, the cart check
        // and every bind method read it.
        prefs = new UenPreferences(this);
        feedFlow = prefs.getCurrentBusiness().getFeedFlow();
        hideWallet = prefs.getCurrentBusiness().getHideWallet();
        AppState.activity = this;
        clearCartIfBusinessChanged();

        extrasBundle = getIntent().getExtras();
        // Replaced with an empty bundle so later containsKey and the drawer's putBoolean never see
        // null.
        if (extrasBundle == null) {
            extrasBundle = new Bundle();
        }

        bindHeaderViews();
        bindTabViews();
        bindMainViews();
        setupNavigationDrawer();

        // Assigned before setupBottomNavigation so the tab listener's replaceFragment calls have a
        // manager.
        fragmentManager = getSupportFragmentManager();
        // currentFragment changes only through this listener. Because replaceFragment adds every
        // swap to the back stack, it updates after each commit has run, not at the moment
        // replaceFragment is called.
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                BLog.e(TAG, "BackStackChanged");
                currentFragment = fragmentManager.findFragmentById(R.id.home_frame);
                if (currentFragment != null) {
                    BLog.e(TAG, "current_fragment - " + currentFragment);
                }
            }
        });

        setupBottomNavigation();

        // Resets the veg preference and the open order id on every creation of this screen.
        prefs.setShowVeg(false);
        prefs.setOpenOrderId("");
        registerPushReceiver();
        BLog.e(TAG, "pref regId - " + prefs.getRegId());
        // A saved id is sent again on every creation. Otherwise the current token is read
        // directly; getToken can return null while the token is still being generated, and then
        // nothing is saved or sent here.
        if (!prefs.getRegId().isEmpty()) {
            registerFcmToken(prefs.getRegId());
        } else {
            String refreshedToken = FirebaseInstanceId.getInstance().getToken();
            BLog.e(TAG, "FIREBASE - " + refreshedToken);
            if (!TextUtils.isEmpty(refreshedToken)) {
                prefs.setRegId(refreshedToken);
                registerFcmToken(prefs.getRegId());
            }
        }

        // Lets the caller open a given bottom-navigation position at start through the tabPosition
        // extra.
        if (extrasBundle.containsKey("tabPosition")) {
            bottomNavigation.setCurrentItem(extrasBundle.getInt("tabPosition"));
        }

    }

    /**
     * Deletes every cart row whenever this activity is destroyed, so the database cart never
     * outlives it, and stops the location updates.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        DatabaseUtil.removeAllCartItemsFromDb();
        if (smartLocation != null) {
            smartLocation.location(locationProvider).stop();
        }
    }

    @Override
    protected void onPause() {
        // Unregisters before super.onPause, mirroring the two registrations in onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(registrationReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same receiver is registered under two filters, so it gets both actions and tells
        // them apart in onReceive.
        LocalBroadcastManager.getInstance(this).registerReceiver(registrationReceiver,
                new IntentFilter("registrationComplete"));
        LocalBroadcastManager.getInstance(this).registerReceiver(registrationReceiver,
                new IntentFilter("pushNotification"));
        // Returning to this screen reselects the last non-cart position, which re-runs the tab
        // listener and loads a fresh fragment.
        if (selectedTab != 1) {
            bottomNavigation.setCurrentItem(selectedTab);
        }
    }

    /**
     * Gives the chosen type's tab the order_type_selector drawable and passes 0 for the other two.
     * Codes other than "1", "2" and "4", and empty codes, change nothing.
     */
    private void updateOrderTypeBackgrounds(String orderType) {
        if (!TextUtils.isEmpty(orderType)) {
            switch (orderType) {
                case "1":
                    AppUtil.setCustomBackgroundDrawable(activity, deliveryTabLayout,
                            R.drawable.order_type_selector);
                    AppUtil.setCustomBackgroundDrawable(activity, inCarTabLayout, 0);
                    AppUtil.setCustomBackgroundDrawable(activity, takeawayTabLayout, 0);
                    break;
                case "2":
                    AppUtil.setCustomBackgroundDrawable(activity, takeawayTabLayout,
                            R.drawable.order_type_selector);
                    AppUtil.setCustomBackgroundDrawable(activity, deliveryTabLayout, 0);
                    AppUtil.setCustomBackgroundDrawable(activity, inCarTabLayout, 0);
                    break;
                case "4":
                    AppUtil.setCustomBackgroundDrawable(activity, inCarTabLayout,
                            R.drawable.order_type_selector);
                    AppUtil.setCustomBackgroundDrawable(activity, deliveryTabLayout, 0);
                    AppUtil.setCustomBackgroundDrawable(activity, takeawayTabLayout, 0);
                    break;
            }
        }
    }

    /**
     * Asks for both coarse and fine location. All granted starts tracking, and a permanent denial
     * shows the settings dialog. Any other outcome shows a toast and asks again straight away, so
     * the request repeats until it is granted or permanently denied.
     */
    private void checkLocationPermission() {
        BLog.e("Dexter", "checkLocationPermission");
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            retryLocation();
                        } else if (report.isAnyPermissionPermanentlyDenied()) {
                            showPermissionDeniedDialog();
                        } else {
                            AppUtil.showLongToast(HomeActivity.this, "Location is required to fetch the nearest stores");
                            checkLocationPermission();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues the request without showing any rationale screen first.
                        token.continuePermissionRequest();
                    }
                })
                .withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {

                    }
                })
                .check();
    }

    public static void clearParentChildMap() {
        if (parentChildMap != null) {
            parentChildMap.clear();
        }
    }

    private void logRegistrationId() {
        String regId = prefs.getRegId();
        BLog.e(TAG, "Firebase reg id: " + regId);
    }

    public void clearMenuItems() {
        if (menuItemList != null) {
            menuItemList.clear();
        }
    }

    public void selectHomeTab() {
        bottomNavigation.setCurrentItem(0);
    }

    public List<MenuItemModel> getMenuItemList() {
        if (menuItemList != null) {
            return menuItemList;
        }
        return null;
    }

    public int getMenuItemCount() {
        if (menuItemList != null) {
            return menuItemList.size();
        }
        return 0;
    }

    public void selectCartTab() {
        bottomNavigation.setCurrentItem(cartTabIndex);
    }

    /**
     * Goes to orderTabIndex (2, the order tab), not to Home at position 0, and shows the bottom
     * navigation that the cart tab hid.
     */
    public void goBackToOrderTab() {
        try {
            bottomNavigation.setVisibility(View.VISIBLE);
            bottomNavigation.setCurrentItem(orderTabIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The navigation and fab are hidden only when both are bound, but the order-type row is hidden
     * regardless. showHomeTabLayout is the matching call that brings the row back.
     */
    public void hideBottomNavigation() {
        if (bottomNavigation != null && orderFab != null) {
            bottomNavigation.setVisibility(View.GONE);
            orderFab.hide();
        }
        tabParentLayout.setVisibility(View.GONE);
    }

    /**
     * Reads every cart row from the database on each call. The card is shown only on positions 0
     * or 2 and only when rows exist. Prices and quantities are stored as strings and parsed here,
     * so a non-numeric value throws NumberFormatException out of this method.
     */
    public void refreshCartBar() {
        List<CartItemModel> cartItemList = DatabaseUtil.getAllCartItemsFromDb();
        int cartItemCount = cartItemList.size();
        if (selectedTab == 2 || selectedTab == 0) {
            if (cartItemCount > 0) {
                cartCard.setVisibility(View.VISIBLE);
                double cartPrice = 0.0;
                String groupParentId = "";
                double groupMaxPrice = 0.0;
                int cartQuantity = 0;
                // Rows are read in database order. A row with isHnh "1" opens a group keyed by its
                // item id and adds nothing itself. Following rows whose parent id matches are
                // halves: each adds its quantity, and the total keeps only the dearest half's
                // price, not multiplied by quantity. Any other row adds price times quantity and
                // ends the group. Example: regular 100 x2 gives 200 and 2 items; parent P opens a
                // group; half 150 x1 gives 350 and 3 items; half 120 x1 stays at 350 and 4 items.
                for (int i = 0; i < cartItemList.size(); i++) {
                    BLog.e(TAG, "newHandleBottomCartLayout getIsHnh - " + cartItemList.get(i).getIsHnh());
                    BLog.e(TAG, "newHandleBottomCartLayout i - " + i);
                    BLog.e(TAG, "newHandleBottomCartLayout getParentItemId - " + cartItemList.get(i).getParentItemId());
                    BLog.e(TAG, "newHandleBottomCartLayout getQty - " + cartItemList.get(i).getQty());
                    BLog.e(TAG, "newHandleBottomCartLayout tempParentId - " + groupParentId);
                    BLog.e(TAG, "newHandleBottomCartLayout tempPrice - " + groupMaxPrice);
                    BLog.e(TAG, "newHandleBottomCartLayout getItemPrice - " + cartItemList.get(i).getItemPrice());
                    if (!TextUtils.isEmpty(cartItemList.get(i).getIsHnh()) && cartItemList.get(i).getIsHnh().equals("1")) {
                        BLog.e(TAG, "newHandleBottomCartLayout case 1");
                        groupParentId = cartItemList.get(i).getItemId();
                        groupMaxPrice = 0.0;
                    } else if (!groupParentId.isEmpty() && cartItemList.get(i).getParentItemId().equals(groupParentId)) {
                        BLog.e(TAG, "newHandleBottomCartLayout case 2");
                        // child of a half-and-half item: the total keeps the group's dearer half once, on top of the rows before
                        if (Double.parseDouble(cartItemList.get(i).getItemPrice()) > groupMaxPrice) {
                            cartPrice = cartPrice - groupMaxPrice + Double.parseDouble(cartItemList.get(i).getItemPrice());
                            groupMaxPrice = Double.parseDouble(cartItemList.get(i).getItemPrice());
                        }
                        cartQuantity = cartQuantity + Integer.parseInt(cartItemList.get(i).getQty());
                    } else {
                        BLog.e(TAG, "newHandleBottomCartLayout case 3");
                        cartPrice = cartPrice + Double.parseDouble(cartItemList.get(i).getItemPrice()) * Integer.parseInt(cartItemList.get(i).getQty());
                        cartQuantity = cartQuantity + Integer.parseInt(cartItemList.get(i).getQty());
                        groupParentId = "";
                    }
                    BLog.e(TAG, "newHandleBottomCartLayout temp after - " + cartPrice);
                }

                // Shows the rupee symbol with the total to two decimals, for example 350.0 becomes
                // 350.00.
                cartPriceText.setText(getString(R.string.rupee_symbol) + String.format("%.2f", cartPrice));
                cartCountText.setText(cartQuantity + " Items");
            } else {
                cartCard.setVisibility(View.GONE);

                if (bottomNavigation != null) {
                    // An empty cart also clears the notification badge on item 0.
                    bottomNavigation.setNotification("", 0);
                }
            }
        } else {
            cartCard.setVisibility(View.GONE);
        }
    }

    public void openDrawer() {
        drawerLayout.openDrawer(Gravity.LEFT);
    }

    public void showHomeTabLayout() {
        tabParentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Creates a new fragment on every call. feedFlow "1" picks ApiProductListFragment with
     * isApiDriven and source "home" arguments; anything else picks MenuProvider with no arguments.
     */
    private void showOrderFragment(int tabPosition) {
        Bundle bnd = new Bundle();
        selectedTab = tabPosition;
        topBarLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(feedFlow) && feedFlow.equals("1")) {
            bnd.putBoolean("isApiDriven", true);
            bnd.putString("source", "home");
            replaceFragment(new ApiProductListFragment(), bnd);
        } else {
            replaceFragment(new MenuProvider(), bnd);
        }

        refreshCartBar();
        if (currentFragment != null && currentFragment instanceof MenuProvider) {
            currentFragment.isAdded();
        }
    }

    /**
     * Records the shown position as walletTabIndex. The TabFragment is opened for a Profile
     * position and, with Wallet hidden, for position 3.
     */
    private void showSecondaryFragment(int tabPosition) {
        selectedTab = tabPosition;
        walletTabIndex = tabPosition;
        Bundle bnd = new Bundle();
        topBarLayout.setVisibility(View.GONE);
        replaceFragment(new TabFragment(), bnd);
        refreshCartBar();
    }

    private void showWalletFragment(int tabPosition) {
        Bundle bnd = new Bundle();
        selectedTab = tabPosition;
        topBarLayout.setVisibility(View.GONE);
        replaceFragment(new WalletFragment(), bnd);
        refreshCartBar();
    }

    public static void setRegionCode(String regionCode) {
        HomeActivity.regionCode = regionCode;
    }

    /**
     * Sends user id, device id, token, phone and a fixed value. The response body is read but not
     * used, and failures are ignored, so nothing here retries or reports a failed registration.
     */
    private void registerFcmToken(String fcmToken) {
        Call<BaseResponseModel> call = UenApiClient.create().registerFcm(prefs.getUserData()
                        .getId(), AppUtil.getDeviceId(this), fcmToken, prefs.getUserData().getPhone(),
                "5921");
        call.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel>
                    response) {
                if (response != null) {
                    if (response.body() != null) {
                        BaseResponseModel responseModel = response.body();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {

            }
        });
    }

    /**
     * Arguments are attached before the finishing check, and no transaction starts once the
     * activity is finishing. Every swap replaces the single frame and is added to the back stack
     * under newFrag.getTag(), which is null for a fragment not yet added. onBackPressed does not
     * call super, so the back key does not pop these entries.
     */
    public void replaceFragment(Fragment newFrag, Bundle bnd) {
        if (bnd != null) {
            newFrag.setArguments(bnd);
        }
        if (isFinishing()) {
            return;
        }
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.home_frame, newFrag);
        fragmentTransaction.addToBackStack(newFrag.getTag());
        // After state is saved, commit would throw IllegalStateException. commitAllowingStateLoss
        // goes ahead, accepting that this change may be lost if the activity is recreated.
        if (fragmentManager.isStateSaved()) {
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            fragmentTransaction.commit();
        }
    }

    /**
     * Equality is MenuItemModel.equals, so an equal item is replaced by the new instance at the
     * same index and the list never holds two equal items. A null item is ignored.
     */
    public static void addToCartList(MenuItemModel itemModel) {
        if (itemModel != null) {
            if (cartMenuItems.contains(itemModel)) {
                int index = cartMenuItems.indexOf(itemModel);
                cartMenuItems.set(index, itemModel);
            } else {
                cartMenuItems.add(itemModel);
            }
        }
    }

    /**
     * Only a quantity exactly equal to the string "0" removes the entry. Any other quantity puts
     * the same object back under its id. An id with no entry changes nothing.
     */
    public static void updateParentChild(String id) {
        if (parentChildMap != null) {
            ParentChildModel parentChild = parentChildMap.get(id);
            if (parentChild != null) {
                BLog.e(TAG, "remove from map - " + parentChild.getQty());
                if (parentChild.getQty().equals("0")) {
                    BLog.e(TAG, "Map if");
                    parentChildMap.remove(id);
                } else {
                    BLog.e(TAG, "Map else");
                    parentChild.setQty(parentChild.getQty());
                    parentChildMap.put(id, parentChild);
                }
            }
        }
    }

    /**
     * An empty or null message hides the closed banner, so calling this with "" clears it.
     */
    public void showCloseMessage(String storeCloseMsg) {
        if (!TextUtils.isEmpty(storeCloseMsg)) {
            closeLayout.setVisibility(View.VISIBLE);
            closeText.setText(storeCloseMsg);
        } else {
            closeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Recreates the map if it was set to null. A second put with the same id replaces the earlier
     * entry.
     */
    public static void putParentChild(String id, ParentChildModel parentChild) {
        if (parentChildMap == null) {
            parentChildMap = new HashMap<>();
        }
        parentChildMap.put(id, parentChild);
    }

    /**
     * Returns null both for an unknown id and when the map is null.
     */
    public static ParentChildModel getParentChild(String id) {
        ParentChildModel parentChild = null;
        if (parentChildMap != null) {
            parentChild = parentChildMap.get(id);
        }
        return parentChild;
    }

    /**
     * The zero test reads the element already stored at the matching index. When the caller passes
     * that same instance after setting its quantity to 0, it is removed; otherwise the passed
     * instance replaces it.
     */
    public static void removeFromCartList(MenuItemModel itemModel) {
        if (itemModel != null) {
            if (cartMenuItems.contains(itemModel)) {
                int index = cartMenuItems.indexOf(itemModel);
                if (cartMenuItems.get(index).getQuantity() == 0) {
                    cartMenuItems.remove(itemModel);
                } else {
                    cartMenuItems.set(index, itemModel);
                }
            } else {
                cartMenuItems.remove(itemModel);
            }
        }
    }

    public void addToMenuItemList(MenuItemModel itemModel) {
        if (itemModel != null) {
            if (menuItemList.contains(itemModel)) {
                int index = menuItemList.indexOf(itemModel);
                menuItemList.set(index, itemModel);
            } else {
                menuItemList.add(itemModel);
            }
        }
    }

    /**
     * vegLayout is bound in bindHeaderViews, which onCreate runs before bindMainViews calls this.
     * The null check covers any call made before binding.
     */
    public void setVegLayoutVisible(boolean flag) {
        if (vegLayout != null) {
            if (flag) {
                vegLayout.setVisibility(View.VISIBLE);
            } else {
                vegLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same rules as removeFromCartList, applied to menuItemList.
     */
    public static void removeFromMenuItemList(MenuItemModel itemModel) {
        if (itemModel != null) {
            if (menuItemList.contains(itemModel)) {
                int index = menuItemList.indexOf(itemModel);
                if (menuItemList.get(index).getQuantity() == 0) {
                    menuItemList.remove(itemModel);
                } else {
                    menuItemList.set(index, itemModel);
                }
            } else {
                menuItemList.remove(itemModel);
            }
        }
    }

    /**
     * Saves the fix as the user's coordinates and marks an address as available, then looks up
     * stores for exactly these coordinates.
     */
    @Override
    public void onLocationUpdated(Location location) {
        BLog.e(TAG, "onLocationUpdated");
        prefs.setLatLong(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
        prefs.setLastAddressAvailable(true);
        fetchNearestStores(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
    }

    /**
     * Without a connection it returns before the request. The loading overlay set by retryLocation
     * is then not hidden here. The fixed request values are passed through as they stand.
     */
    public void fetchNearestStores(String latitude, String longitude) {
        retryAction = "store_retry";
        if (!AppUtil.check_internet(this, true, true)) {
            return;
        }
        loadingLayout.setVisibility(View.VISIBLE);
        Call<List<LocationModel>> call = UenApiClient.create().getNearestStoreApi("5921",
                latitude, longitude, "3", "1", "30", prefs.getUserData().getPhone(), "", "");
        call.enqueue(new Callback<List<LocationModel>>() {
            @Override
            public void onResponse(Call<List<LocationModel>> call, Response<List<LocationModel>>
                    response) {
                loadingLayout.setVisibility(View.GONE);
                if (response != null && response.body() != null) {
                    noDataLayout.setVisibility(View.GONE);
                    List<LocationModel> locationList = response.body();
                    // On a non-empty list, every store is saved, the first one becomes the current
                    // business and fills the header, and position 0 is selected with the
                    // navigation kept hidden. feedFlow and hideWallet keep the values read in
                    // onCreate.
                    if (locationList != null && locationList.size() > 0) {
                        ArrayList<LocationModel> stores = new ArrayList<>(locationList);
                        prefs.setAllUserData(stores);
                        prefs.setCurrentBusiness(stores.get(0));
                        showStoreInfo(locationList.get(0));
                        bottomNavigation.setVisibility(View.GONE);
                        orderFab.hide();
                        if (bottomNavigation != null) {
                            bottomNavigation.setCurrentItem(0);
                        }
                    } else {
                        // An empty list shows "No stores Found!" in the no-data panel, where the
                        // retry text can start the location path again.
                        noDataLayout.setVisibility(View.VISIBLE);
                        noDataText.setText("No stores Found!");
                        bottomNavigation.setVisibility(View.GONE);
                        orderFab.hide();
                    }
                } else {
                    // A null body, which Retrofit gives for an unsuccessful HTTP status, only
                    // toasts and leaves the no-data panel hidden.
                    orderFab.hide();
                    bottomNavigation.setVisibility(View.GONE);
                    AppUtil.showToast(HomeActivity.this, getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<List<LocationModel>> call, Throwable t) {
                // Network or parsing failures show the no-data panel with a generic error, so the
                // user can retry from it.
                loadingLayout.setVisibility(View.GONE);
                bottomNavigation.setVisibility(View.GONE);
                orderFab.hide();
                noDataLayout.setVisibility(View.VISIBLE);
                noDataText.setText(getString(R.string.something_went_wrong));
                AppUtil.showToast(HomeActivity.this, getString(R.string.something_went_wrong));
            }
        });
    }

    public void setStoreServiceable(boolean isStoreServiceable) {
        this.isStoreServiceable = isStoreServiceable;
    }

    /**
     * Does nothing for a null store. Locality and city are shown only when locality is non-empty.
     * Distance is hidden when empty or "na"/"n/a" in any letter case. With no logo name, the
     * previous image stays in logoImage.
     */
    public void showStoreInfo(LocationModel storeInfo) {
        if (storeInfo != null) {
            businessNameText.setText(storeInfo.getName());
            if (!TextUtils.isEmpty(storeInfo.getLocality())) {
                locationText.setText(AppUtil.capitalizeFirstLetter(storeInfo.getLocality())
                        + ", " + AppUtil.capitalizeFirstLetter(storeInfo.getCity()));
                locationLayout.setVisibility(View.VISIBLE);
            } else {
                locationLayout.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(storeInfo.getDelivery_time())) {
                deliveryTimeText.setText("Approx Delivery Time is " + storeInfo.getDelivery_time());
                timeLayout.setVisibility(View.VISIBLE);
            } else {
                timeLayout.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(storeInfo.getDistance_text())) {
                if (storeInfo.getDistance_text().equalsIgnoreCase("na") ||
                        storeInfo.getDistance_text().equalsIgnoreCase("n/a")) {
                    distanceLayout.setVisibility(View.GONE);
                } else {
                    distanceText.setText(storeInfo.getDistance_text());
                    distanceLayout.setVisibility(View.VISIBLE);
                }
            } else {
                distanceLayout.setVisibility(View.GONE);
            }

            BLog.e(TAG, "image url - " + storeInfo.getLogo());
            if (storeInfo.getLogo() != null) {
                if (!storeInfo.getLogo().isEmpty()) {
                    Picasso.get().load(AppConfig.imageBaseUrl + "logos/" + storeInfo.getLogo())
                            .into(logoImage);
                }
            }
        }
    }

    /**
     * The old list is cleared in place, so a reference earlier taken from getTemplateList turns
     * empty. The caller's list is then held as given. If that list is the one already held,
     * clear() empties it first and the result is empty.
     */
    public static void setTemplateList(List<TemplateModel> mTemplateList) {
        templateList.clear();
        templateList = mTemplateList;
    }

    public static void handleOrderDetails(OrderDetailsModel orderDetails) {
    }

    public static void storeOpenOrderId(String id) {
    }
}
