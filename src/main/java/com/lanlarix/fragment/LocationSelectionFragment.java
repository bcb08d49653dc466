/*
 * Shows a list of stores to pick a business from: a QR scan entry, saved favorites from the local
 * database, and outlets fetched from the server for the current order type. The order type lives
 * in preferences. Choosing one through a tab or shortcut highlights its tab, rebuilds the local
 * entries with buildStoreList, then requests outlets with loadStores, whose response appends to
 * the same list the adapter reads. A scanned QR value arrives in onActivityResult and is looked up
 * by slug, and the first match becomes the current business before navigating home.
 */
package com.lanlarix.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.lanlarix.R;
import com.lanlarix.activity.BaseActivity;
import com.lanlarix.activity.HomeActivity;
import com.lanlarix.activity.StoreSelectorActivity;
import com.lanlarix.adapter.LocationListAdapter;
import com.lanlarix.database.DatabaseUtil;
import com.lanlarix.helper.AppUtil;
import com.lanlarix.helper.NavigateUtil;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.helper.logs.BLog;
import com.lanlarix.helper.retrofit.UenApiClient;
import com.lanlarix.model.LocationModel;
import com.lanlarix.model.SpecialStoreSelectionModel;
import com.lanlarix.model.response.location.SpecialStoreResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import lal.adhish.gifprogressbar.GifView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lifecycle order matters: onCreate fills activity, prefs and the argument fields before
 * onCreateView builds the views, because setupViews reads showBackButton and the saved order type.
 */
public class LocationSelectionFragment extends BaseFragment {

    /**
     * Inflated layout that every findViewById in the setup methods searches, so it must be set
     * before setupViews runs.
     */
    private View rootView;
    private RecyclerView addressRecycler;
    /**
     * Host captured in onCreate and used for navigation, toasts and preferences; the loadStores
     * failure callback checks it before touching the UI.
     */
    private FragmentActivity activity;
    private LocationListAdapter adapter;
    private UenPreferences prefs;
    private LinearLayout homeTabLayout, takeawayTabLayout, incarTabLayout,
            deliveryTabLayout, moreTabLayout;
    private LinearLayout ordertypeLayoutHome, ordertypeLayoutTakeaway, ordertypeLayoutIncar;
    private GifView gifProgressBar;
    private TextView businessNameText, backText, noDataText;
    /**
     * Self reference handed to each LocationListAdapter this fragment creates.
     */
    private LocationSelectionFragment fragment;
    /**
     * Read from the arguments; with no bundle or no key it stays false and the back text is
     * hidden.
     */
    private boolean showBackButton;
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Tag taken from the arguments, left empty when none was given, and returned by getFromSource.
     */
    private String from = "";
    /**
     * Single backing list shared with every adapter made here; buildStoreList clears it and
     * refills the local part, and loadStores appends the outlets after that part.
     */
    private ArrayList<SpecialStoreSelectionModel> storeItems = new ArrayList<>();
    /**
     * Latest outlet request, kept so the next loadStores can cancel one that is still running.
     */
    private Call<SpecialStoreResponse> storesCall;

    public LocationSelectionFragment() {
    }

    private void bindNetworkLayout() {
        RelativeLayout net_lyt = rootView.findViewById(R.id.net_lyt);
        AppCompatButton retry = rootView.findViewById(R.id.retry);
    }

    private void setupTabs() {
        LinearLayout lyt_bottom = rootView.findViewById(R.id.home_tab_parent_ll);
        homeTabLayout = rootView.findViewById(R.id.home_tab_ll);
        takeawayTabLayout = rootView.findViewById(R.id.takeaway_tab_ll);
        incarTabLayout = rootView.findViewById(R.id.incar_tab_ll);
        deliveryTabLayout = rootView.findViewById(R.id.delivery_tab_ll);
        moreTabLayout = rootView.findViewById(R.id.more_tab_ll);

        homeTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The home tab leaves this screen instead of changing the order type.
                NavigateUtil.navigateToUjLanding(activity, true, null);
            }
        });
        takeawayTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectOrderType("2");
            }
        });
        incarTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In-car is selected only when the sheet reports a chosen car; dismissing the
                // sheet without a choice keeps the current order type and highlight.
                CarNumberSheet carNumberSheet = CarNumberSheet.newInstance();
                carNumberSheet.setListener(new CarNumberSheet.CarSelectListener() {
                    @Override
                    public void onCarChosen() {
                        BLog.e("SPS", "carNumberSheetFragment onSubmit 3");
                        prefs.setCurrentOrderType("4");
                        selectOrderType("4");
                    }
                });
                carNumberSheet.show(getFragmentManager(), "cn");
            }
        });
        deliveryTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectOrderType("1");
            }
        });
        moreTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigateUtil.navigateToMoreActivity(activity);
            }
        });
    }

    /**
     * Binds views and wires listeners, then applies the saved order type, which also builds the
     * list and starts the first outlet request; the adapter and view fields must be set before
     * that last call.
     */
    private void setupViews() {
        bindNetworkLayout();

        setupTabs();
        ordertypeLayoutHome = rootView.findViewById(R.id.delivery_order_type_txt);
        ordertypeLayoutTakeaway = rootView.findViewById(R.id.takeaway_order_type_txt);
        ordertypeLayoutIncar = rootView.findViewById(R.id.incar_order_type_txt);
        LinearLayout gifProgressBar_ll = rootView.findViewById(R.id.gif_ll);
        gifProgressBar = rootView.findViewById(R.id.gif_progressbar);
        CircleImageView logo = rootView.findViewById(R.id.logo);
        businessNameText = rootView.findViewById(R.id.business_name_txt);
        backText = rootView.findViewById(R.id.back_txt);
        TextView addMeTxt = rootView.findViewById(R.id.add_me_txt);
        progressBar = rootView.findViewById(R.id.progressBar);
        TextView addNewAddressTxt = rootView.findViewById(R.id.add_new_address_txt);
        noDataText = rootView.findViewById(R.id.no_data);
        swipeRefresh = rootView.findViewById(R.id.swiperefresh);
        addressRecycler = rootView.findViewById(R.id.address_recycler);
        // The adapter reads storeItems directly, so later edits to that list need only
        // notifyDataSetChanged or a fresh adapter over it.
        adapter = new LocationListAdapter(storeItems, activity, fragment);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        addressRecycler.setLayoutManager(mLayoutManager);
        addressRecycler.setAdapter(adapter);

        gifProgressBar.setImageResource(R.drawable.giphy_pz);

        ordertypeLayoutHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectOrderType("1");
            }
        });
        ordertypeLayoutTakeaway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectOrderType("2");
            }
        });

        ordertypeLayoutIncar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the in-car tab, this shortcut selects type 4 at once, without the car
                // sheet.
                selectOrderType("4");
            }
        });

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Rebuilding first clears the previous outlets, since loadStores only appends;
                // without it each refresh would add another Outlets section.
                buildStoreList();
                loadStores();
            }
        });

        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });


        // The header always shows the app name from resources.
        businessNameText.setText(getString(R.string.app_name));

        if (showBackButton) {
            backText.setVisibility(View.VISIBLE);
        } else {
            backText.setVisibility(View.GONE);
        }

        // The saved type is applied as if chosen, highlighting its tab and starting the first
        // load; a value other than 1, 2 or 4 leaves the tab backgrounds as the layout set them but
        // still loads.
        selectOrderType(prefs.getCurrentOrderType());
    }

    /**
     * Rebuilds only the local part of the list. Example: with type 2 and two saved locations it
     * holds three entries: the QR row, a My Favorites header and one FAV entry carrying both
     * locations. With type 1 and no saved locations it ends empty.
     */
    private void buildStoreList() {
        storeItems.clear();

        // QR scanning is offered for every order type except delivery
        if (!prefs.getCurrentOrderType().equals("1")) {
            SpecialStoreSelectionModel scanQrCodeModel = new SpecialStoreSelectionModel(SpecialStoreSelectionModel.QR_CODE_TYPE,
                    "Scan QR Code");
            storeItems.add(scanQrCodeModel);
        }

        List<LocationModel> allLocationFromDb = DatabaseUtil.getAllLocationFromDb();

        if (allLocationFromDb != null && allLocationFromDb.size() > 0) {
            SpecialStoreSelectionModel specialStoreSelectionModel = new SpecialStoreSelectionModel(SpecialStoreSelectionModel.HEADER_TYPE,
                    "My Favorites");
            storeItems.add(specialStoreSelectionModel);

            specialStoreSelectionModel = new SpecialStoreSelectionModel(SpecialStoreSelectionModel.FAV_TYPE,
                    "");
            specialStoreSelectionModel.setLocationModels(allLocationFromDb);
            storeItems.add(specialStoreSelectionModel);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && data != null) {
            if (data.hasExtra("scanner_result")) {
                String result = data.getStringExtra("scanner_result");
                if (TextUtils.isEmpty(result)) {
                    AppUtil.showToast(activity, "No data found!");
                } else {
                    openScannedStore(result);
                }
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured before readArguments, whose forwarding calls need the host.
        activity = getActivity();
        prefs = new UenPreferences(getActivity());
        fragment = this;
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager adds the returned view to the
        // container.
        rootView = inflater.inflate(R.layout.location_selection_fragment, container, false);
        setupViews();

        // setupViews already built the list through selectOrderType and started a request; this
        // rebuild clears and refills the local entries, and an outlet response that arrives later
        // still appends behind them.
        buildStoreList();

        return rootView;
    }

    private void selectOrderType(String orderType) {
        // Saved first so buildStoreList and loadStores read the new type from preferences.
        prefs.setCurrentOrderType(orderType);
        // Highlights only the matching tab, delivery for 1, takeaway for 2 and in-car for 4, and
        // clears the other two by passing 0 as the drawable.
        switch (orderType) {
            case "1":
                AppUtil.setCustomBackgroundDrawable(activity, deliveryTabLayout,
                        R.drawable.order_type_selector);
                AppUtil.setCustomBackgroundDrawable(activity, incarTabLayout,
                        0);
                AppUtil.setCustomBackgroundDrawable(activity, takeawayTabLayout,
                        0);
                break;
            case "2":
                AppUtil.setCustomBackgroundDrawable(activity, takeawayTabLayout,
                        R.drawable.order_type_selector);
                AppUtil.setCustomBackgroundDrawable(activity, deliveryTabLayout,
                        0);
                AppUtil.setCustomBackgroundDrawable(activity, incarTabLayout,
                        0);
                break;
            case "4":
                AppUtil.setCustomBackgroundDrawable(activity, incarTabLayout,
                        R.drawable.order_type_selector);
                AppUtil.setCustomBackgroundDrawable(activity, deliveryTabLayout,
                        0);
                AppUtil.setCustomBackgroundDrawable(activity, takeawayTabLayout,
                        0);
                break;
        }
        // Local entries are rebuilt before the request so the outlet response appends to the list
        // of the new type.
        buildStoreList();
        loadStores();
    }


    /**
     * Reads the fragment arguments, if any, into fields and forwards
     * to the matching screen when a business or locality was passed.
     */
    private void readArguments() {
        Bundle b = getArguments();
        if (b != null) {
            // getBoolean gives false when the key is absent.
            showBackButton = b.getBoolean("showBackButton");
            // A business_uri takes priority over locality, and the from tag is still read after
            // either forward.
            if (!TextUtils.isEmpty(b.getString("business_uri"))) {
                NavigateUtil.navigateToNewHome(activity, true, b);
            } else if (!TextUtils.isEmpty(b.getString("locality"))) {
                ((StoreSelectorActivity) activity).loadFragment(new LocalityFragment(), b);
            }
            if (b.containsKey("from")) {
                from = b.getString("from");
            }
        }
    }

    private void checkLocationPermission() {
        BLog.e("Dexter", "checkLocationPermission");
        // Requests coarse and fine location together through Dexter, against the host activity;
        // the result arrives later in the listener.
        Dexter.withActivity(activity)
                .withPermissions(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // A denial shows a toast and asks again, so the prompt repeats until both
                // permissions are granted or one is permanently denied.
                if (!report.areAllPermissionsGranted()) {
                    AppUtil.showLongToast(activity, "Location is required to fetch the nearest stores");
                    if (!report.isAnyPermissionPermanentlyDenied())
                        checkLocationPermission();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continuing without a custom rationale lets the system permission dialog appear
                // again.
                token.continuePermissionRequest();
            }
        }).withErrorListener(new PermissionRequestErrorListener() {
            @Override
            public void onError(DexterError error) {

            }
        }).check();
    }

    /**
     * Looks the scanned value up as a store slug. When offline it returns before the progress
     * dialog opens, and both callbacks hide the dialog it opened.
     */
    public void openScannedStore(String storeUri) {
        if (!AppUtil.check_internet(activity, true, false)) {
            return;
        }
        ((BaseActivity) activity).showProgressDialog();

        UenApiClient.create().getStoreListBySlug(storeUri).enqueue(new Callback<SpecialStoreResponse>() {
            @Override
            public void onResponse(Call<SpecialStoreResponse> call, Response<SpecialStoreResponse> response) {
                ((BaseActivity) activity).hideProgressDialog();
                if (response != null) {
                    SpecialStoreResponse specialStoreResponse = response.body();
                    if (specialStoreResponse != null && specialStoreResponse.getStores() != null
                            && specialStoreResponse.getStores().size() > 0) {
                        // Only the first store is used; a slug that matches three stores selects
                        // the one at index 0.
                        selectStore(specialStoreResponse.getStores().get(0));
                    } else {
                        AppUtil.showToast(activity, "Store not found!");
                    }
                } else {
                    AppUtil.showToast(activity, activity.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<SpecialStoreResponse> call, Throwable t) {
                ((BaseActivity) activity).hideProgressDialog();
                AppUtil.showToast(activity, activity.getString(R.string.something_went_wrong));
            }
        });
    }

    public void loadStores() {
        // When offline it only stops the refresh spinner and keeps the current list.
        if (!AppUtil.check_internet(activity, true, false)) {
            swipeRefresh.setRefreshing(false);
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // The pull-to-refresh spinner is dropped at once, and progressBar shows instead until a
        // callback hides it.
        swipeRefresh.setRefreshing(false);


        // The request is filtered by the user's phone and the saved order type, so
        // prefs.getUserData() must be non-null here. A request still running is cancelled, so
        // only the latest order type's outlets are appended.
        if (storesCall != null) storesCall.cancel();
        storesCall = UenApiClient.create().getAllStoresApi("5921",
                prefs.getUserData().getPhone(), prefs.getCurrentOrderType());
        storesCall.enqueue(new Callback<SpecialStoreResponse>() {
                    @Override
                    public void onResponse(Call<SpecialStoreResponse> call, Response<SpecialStoreResponse> response) {
                        // A response with no body is treated like an empty result: the list is
                        // cleared and the no-data text is shown.
                        if (response != null && response.body() != null) {
                            progressBar.setVisibility(View.GONE);
                            noDataText.setVisibility(View.GONE);

                            SpecialStoreResponse specialStoreResponse = response.body();

                            if (specialStoreResponse != null && specialStoreResponse.getStores() != null
                                    && specialStoreResponse.getStores().size() > 0) {
                                // outlets are appended after the entries built by buildStoreList()
                                SpecialStoreSelectionModel specialStoreSelectionModel = new SpecialStoreSelectionModel(SpecialStoreSelectionModel.HEADER_TYPE,
                                        "Outlets");
                                storeItems.add(specialStoreSelectionModel);

                                specialStoreSelectionModel = new SpecialStoreSelectionModel(SpecialStoreSelectionModel.MAIN_TYPE,
                                        "");
                                specialStoreSelectionModel.setLocationModels(specialStoreResponse.getStores());
                                storeItems.add(specialStoreSelectionModel);

                                // A fresh adapter over the same list is attached instead of
                                // notifying the old one. Example: with type 2 and saved favorites
                                // the list ends as QR row, My Favorites header, FAV entry, Outlets
                                // header and MAIN entry, five in all.
                                adapter = new LocationListAdapter(storeItems, activity, fragment);
                                addressRecycler.setAdapter(adapter);
                            } else {
                                // An empty outlet result clears the whole list, including the QR
                                // row and favorites built locally, so only the no-stores text
                                // remains.
                                storeItems.clear();
                                adapter.notifyDataSetChanged();

                                noDataText.setVisibility(View.VISIBLE);
                                noDataText.setText("No stores Found!");
                            }
                        } else {
                            progressBar.setVisibility(View.GONE);
                            storeItems.clear();
                            adapter.notifyDataSetChanged();

                            noDataText.setVisibility(View.VISIBLE);
                            noDataText.setText("No stores Found!");
                        }
                    }

                    @Override
                    public void onFailure(Call<SpecialStoreResponse> call, Throwable t) {
                        // Skips UI work when the fragment is no longer attached, since getString
                        // would throw after detach, and for a request cancelled by a newer one.
                        if (activity == null || !isAdded() || call.isCanceled()) {
                            return;
                        }
                        progressBar.setVisibility(View.GONE);

                        noDataText.setVisibility(View.VISIBLE);
                        noDataText.setText(getString(R.string.something_went_wrong));
                        storeItems.clear();
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Returns the from argument, or the empty default when none was passed.
     */
    public String getFromSource() {
        return from;
    }

    /**
     * Public entry to the permission flow; it returns at once, and the outcome is handled in the
     * Dexter listener.
     */
    public void requestLocation() {
        checkLocationPermission();
    }

    private void selectStore(LocationModel selectedBusiness) {
        // Saved before the check, so getCurrentBusiness below returns the business just chosen.
        prefs.setCurrentBusiness(selectedBusiness);

        // the cart belongs to one business; switching business empties it
        if (!prefs.getCurrentDbBusiness()
                .equals(prefs.getCurrentBusiness().getId())) {
            DatabaseUtil.removeAllCartItemsFromDb();
        }
        // Home state is reset inside a try, so an exception there is printed and navigation to the
        // new home still runs.
        try {
            HomeActivity.resetHomeState();
            HomeActivity.clearCartMenuItems();
            HomeActivity.storeOpenOrderId("");
            HomeActivity.handleOrderDetails(null);
            prefs.setOpenOrderId("");
        } catch (Exception e) {
            e.printStackTrace();
        }

        NavigateUtil.navigateToNewHome(activity, false, null);
    }
}
