/*
 * Shows the saved delivery addresses of the signed-in user for the business stored in preferences,
 * and opens an add-address screen on top of the list. onCreate reads optional launch arguments,
 * and onCreateView wires the views and fills a header from the stored business. loadAddresses runs
 * from onResume, from swipe-to-refresh and after an OK result with code 109; it replaces the list
 * and builds a new adapter. Each successful load also sets isNewFlow and localityList, which are
 * then passed both to the adapter and to the add-address screen. An "Invalid Token" reply clears
 * preferences and sends the user to login.
 */
package com.lanlarix.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.picasso.Picasso;
import com.lanlarix.R;
import com.lanlarix.adapter.AddressAdapter;
import com.lanlarix.base.AppConfig;
import com.lanlarix.helper.AppUtil;
import com.lanlarix.helper.NavigateUtil;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.helper.logs.BLog;
import com.lanlarix.helper.retrofit.UenApiClient;
import com.lanlarix.model.AddressModel;
import com.lanlarix.model.LocalityListModel;
import com.lanlarix.model.LocationModel;
import com.lanlarix.model.response.AddressListResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lal.adhish.gifprogressbar.GifView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * As the dialog click listener, the positive button does nothing and the negative button finishes
 * the host activity.
 */
public class AddressListFragment extends BaseFragment implements DialogInterface.OnClickListener {

    /**
     * A new adapter replaces this one on every load that returns at least one address.
     */
    private AddressAdapter adapter;
    private RecyclerView addressRecycler;
    private Activity activity;
    private SwipeRefreshLayout swipeRefresh;
    private TextView noDataText, addNewAddressText, addMeText;
    private UenPreferences prefs;
    private LinearLayout noDataLayout, distanceLayout,selectAccountLayout;
    private LinearLayout gifLayout;
    private GifView gifProgressBar;
    /**
     * Replaced by the rows of each status 1 response, and turned into an empty list when the rows
     * are null.
     */
    private List<AddressModel> addresses = new ArrayList<>();

    public TextView nameText;
    public TextView localityText;
    public TextView timeText,distanceText;
    public ImageView logoView;
    private View  rootView;

    private static final String TAG = AddressListFragment.class.getSimpleName();


    /**
     * Passed to the adapter from inside the anonymous Retrofit callback, where "this" would refer
     * to the callback and not the fragment.
     */
    private AddressListFragment self;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before anything else, because initViews and loadAddresses both read the current
        // business and the user data from it.
        prefs=new UenPreferences(getActivity());
        self = this;
        // The arguments are optional: without them selectable stays true, from stays "" and
        // selectedAddress stays null, because the field initializers run before onCreate.
        Bundle b = getArguments();
        if (b != null) {
            selectable = b.getBoolean("is_selectable");
            from = b.getString("from");
            selectedAddress = (AddressModel) b.getSerializable("address_model");
            BLog.e(TAG, "selectedAddressModel - " + selectedAddress);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.address_list_fragment_layout, container, false);
        // Cached here for the click handlers and network callbacks, which use it for the fragment
        // manager, toasts and navigation.
        activity = getActivity();
        initViews();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, including the first time it is shown.
        loadAddresses();
    }

    private void initNetworkViews(){
        final RelativeLayout netLyt = rootView.findViewById(R.id.net_lyt);
        final AppCompatButton retryBtn = rootView.findViewById(R.id.retry);
    }

    private void initViews() {
        initNetworkViews();
        selectAccountLayout=rootView.findViewById(R.id.select_acc_ll);
        distanceText = rootView.findViewById(R.id.distance);
        distanceLayout = rootView.findViewById(R.id.distance_ll);
        nameText = rootView.findViewById(R.id.name);
        localityText = rootView.findViewById(R.id.locality);
        logoView = rootView.findViewById(R.id.logo);
        timeText = rootView.findViewById(R.id.time);
        addMeText = rootView.findViewById(R.id.add_me_txt);
        noDataLayout = rootView.findViewById(R.id.no_data_ll);
        gifProgressBar = rootView.findViewById(R.id.gif_progressbar);
        gifLayout = rootView.findViewById(R.id.gif_ll);
        gifProgressBar.setImageResource(R.drawable.giphy_pz);


        ProgressBar spinner = rootView.findViewById(R.id.progressBar);

        addNewAddressText = rootView.findViewById(R.id.add_new_address_txt);
        noDataText = rootView.findViewById(R.id.no_data);
        swipeRefresh = rootView.findViewById(R.id.swiperefresh);

        addressRecycler = rootView.findViewById(R.id.address_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        addressRecycler.setLayoutManager(layoutManager);


        // loadAddresses only enqueues the request and returns at once, so the pull indicator is
        // stopped straight away and the gif overlay shows progress instead.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadAddresses();
                swipeRefresh.setRefreshing(false);
            }
        });

        // Opens AddAddressFragment inside address_frame with target request code 109, so its
        // result comes back to onActivityResult. Before any successful load it receives isNewFlow
        // false and an empty locality list.
        addNewAddressText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment addAddressFragment = new AddAddressFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_new_flow", isNewFlow);
                bundle.putSerializable("locality_list", (Serializable) localityList);
                addAddressFragment.setArguments(bundle);
                addAddressFragment.setTargetFragment(AddressListFragment.this, 109);
                FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_down,
                        R.anim.slide_out_down, R.anim.slide_out_up);
                transaction.add(R.id.address_frame, addAddressFragment, AddAddressFragment.class.getSimpleName());
                // Adding to the back stack lets the back key remove the add screen and return to
                // this list.
                transaction.addToBackStack(AddressListFragment.class.getSimpleName());
                transaction.commit();
            }
        });

        // Same screen and arguments as the "add new address" link. commitAllowingStateLoss lets
        // the commit go ahead even after the activity state has been saved.
        addMeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment addAddressFragment = new AddAddressFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_new_flow",isNewFlow );
                bundle.putSerializable("locality_list", (Serializable) localityList);

                addAddressFragment.setArguments(bundle);
                addAddressFragment.setTargetFragment(AddressListFragment.this, 109);

                FragmentTransaction transaction = ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_down,
                        R.anim.slide_out_down, R.anim.slide_out_up);
                transaction.add(R.id.address_frame, addAddressFragment, AddAddressFragment.class.getSimpleName());
                transaction.addToBackStack(AddressListFragment.class.getSimpleName());
                transaction.commitAllowingStateLoss();
            }
        });





        // The header is filled only when a current business is stored. The delivery-time and
        // distance rows are hidden when their text is empty.
        LocationModel model = prefs.getCurrentBusiness();
        if(model!=null){
            nameText.setText(model.getName());
            localityText.setText(model.getLocality()+", "+model.getCity()+"");

            String img = model.getLogo();

            if (!TextUtils.isEmpty(model.getDelivery_time())) {
                timeText.setText("Approx Delivery Time is "+model.getDelivery_time());
                timeText.setVisibility(View.VISIBLE);
            } else {
                timeText.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(model.getDistance_text())){
                distanceText.setText(model.getDistance_text());
                distanceLayout.setVisibility(View.VISIBLE);
            }else {
                distanceLayout.setVisibility(View.GONE);
            }
            // The logo path is built from AppConfig.BASE_URL: a file name "a.png" loads BASE_URL +
            // "logos/a.png", and an empty or null name leaves the image untouched.
            if (img!=null && !img.isEmpty()) {
                Picasso.get().load(AppConfig.BASE_URL + "logos/" + img).into(logoView);
            }
        }
        // "profile", matched in any letter case, hides the account-selection row; a null, empty or
        // other value shows it.
        if(!TextUtils.isEmpty(from) && from.equalsIgnoreCase("profile")){
            selectAccountLayout.setVisibility(View.GONE);
        }else {
            selectAccountLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Defaults to true and is overwritten by the "is_selectable" argument; the adapter receives it
     * when it is built.
     */
    private boolean selectable = true;

    /**
     * Read once per adapter build in loadAddresses.
     */
    public boolean isSelectable() {
        return selectable;
    }

    /**
     * The selectable flag, as the address rows read it.
     */
    public boolean getSelectionMode() {
        return selectable;
    }

    /**
     * May become null when the arguments lack "from".
     */
    private String from="";
    private AddressModel selectedAddress=null;
    /**
     * Set by each status 1 response: true only when the locality mapping equals "1", false
     * otherwise.
     */
    private boolean isNewFlow=false;

    /**
     * Returns without a request when the connectivity check fails. Otherwise it shows the gif
     * overlay and sends the business id, contact mapping id and token, and both callbacks hide the
     * overlay again.
     */
    public void loadAddresses() {
        if (!AppUtil.check_internet(activity, true, false))
            return;

        gifLayout.setVisibility(View.VISIBLE);


        UenApiClient.create().getAddressApi(prefs.getCurrentBusiness().getId(),prefs.getUserData().getContactMappingId(),prefs.getUserData().getToken()).enqueue(new Callback<AddressListResponse>() {
            @Override
            public void onFailure(Call<AddressListResponse> call, Throwable t) {
                gifLayout.setVisibility(View.GONE);
                AppUtil.showToast(activity, activity.getString(R.string.something_went_wrong));

            }

            @Override
            public void onResponse(Call<AddressListResponse> call, Response<AddressListResponse> response) {

                gifLayout.setVisibility(View.GONE);

                // A missing response or body gets only the generic error toast, and the list stays
                // as it was.
                if (response == null || response.body() == null) {
                    AppUtil.showToast(activity, activity.getString(R.string.something_went_wrong));

                } else {
                    AddressListResponse model = response.body();
                    if (model != null) {
                        // If the message is null, equals throws here and the catch swallows it, so
                        // processing goes on to the status checks below.
                        try{
                            if(model.getStatus() == 0){
                                if(model.getMsg().equals("Invalid Token")){
                                    // Returning right after the login navigation keeps the list
                                    // and the toasts below from running.
                                    prefs.clearPreferences();
                                    NavigateUtil.navigateToLogin(activity,true);
                                    return;
                                }
                            }
                        }catch (Exception e){}


                        if (model.getStatus() == 1) {
                            // Null rows become an empty list so that the size check below can run.
                            addresses = model.getRows();
                            if(addresses==null){
                                addresses=new ArrayList<>();
                            }

                            if(!TextUtils.isEmpty(model.getLocalityMapping()) && model.getLocalityMapping().equals("1")){
                                isNewFlow=true;
                            }else {
                                isNewFlow=false;
                            }
                            // The locality list is replaced only by a non-empty one, so a missing
                            // or empty list keeps the one from an earlier load.
                            if(model.getLocality_list()!=null && model.getLocality_list().size()>0){
                                localityList=model.getLocality_list();
                            }
                            if (addresses.size() > 0) {
                                noDataLayout.setVisibility(View.GONE);
                                addNewAddressText.setVisibility(View.VISIBLE);
                                adapter = new AddressAdapter(activity, addresses, ((FragmentActivity) activity).getSupportFragmentManager(),
                                        isSelectable(), self,isNewFlow,localityList);
                                addressRecycler.setAdapter(adapter);
                            } else {

                                // With no addresses, the no-data layout and its message take the
                                // place of the "add new address" link.
                                noDataLayout.setVisibility(View.VISIBLE);
                                addNewAddressText.setVisibility(View.GONE);
                                noDataText.setText("No Addresses Found!");
                            }
                        } else if (model.getStatus() == 0) {
                            AppUtil.showToast(activity, model.getMsg());
                        }
                    }
                }
            }
        });


    }

    /**
     * A cancelled result, or any request code other than 109, leaves the list as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 109 is the request code given to the add-address screen
        if (requestCode == 109 && resultCode == Activity.RESULT_OK) {
            loadAddresses();
        }

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                activity.finish();
                break;
        }
    }

    /**
     * Returns the address passed in as "address_model". Nothing in this class changes it after
     * onCreate, so it is null when that argument was absent.
     */
    public AddressModel getSelectedAddress() {
        return selectedAddress;
    }

    /**
     * Never null: it starts empty and is only ever replaced by a non-empty list from a response.
     */
    private List<LocalityListModel> localityList=new ArrayList<>();
}
