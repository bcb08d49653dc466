/*
 * Shows a list of promo codes in a RecyclerView and lets the user type a code and apply it to an
 * order. onCreate reads the arguments before onCreateView builds the views, so readOnly, allowApi
 * and promoList are already set when initViews and the list logic run. When allow_api is set,
 * fetchPromos replaces promoList with the server's list and rebuilds the adapter; otherwise the
 * list passed in the arguments is shown as is. applyPromo sends one code with currentMappingId and
 * orderId and reports the outcome through an ApiCallback.
 */
package com.lanlarix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanlarix.R;
import com.lanlarix.adapter.PromoAdapter;
import com.lanlarix.callback.ApiCallback;
import com.lanlarix.helper.AppUtil;
import com.lanlarix.helper.NavigateUtil;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.helper.ViewUtil;
import com.lanlarix.helper.retrofit.UenApiClient;
import com.lanlarix.model.response.BaseResponseModel;
import com.lanlarix.model.response.PromoResponseModel;
import com.lanlarix.model.response.order_action.PromoModel;

import java.util.ArrayList;
import java.util.List;

import lal.adhish.gifprogressbar.GifView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PromoFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private LinearLayout noDataLayout;
    private UenPreferences preferences;
    private TextView couponTitle;

    private View rootView;
    private Activity activity;
    private PromoFragment promoFragment;

    /**
     * Returns the isReadOnly argument read in readArguments; it stays false when the fragment has
     * no arguments or the key is missing, since getBoolean then yields false.
     */
    public boolean isReadOnly() {
        return readOnly;
    }

    /**
     * Backs only the adapter first built in initViews, which onCreateView replaces right away with
     * one over promoList; this class never adds to it.
     */
    private List<PromoModel> promoModels = new ArrayList<>();
    /**
     * currentMappingId and orderId come from the arguments and are sent by applyPromo; if the
     * bundle exists but lacks a key, getString sets the field to null.
     */
    private String currentMappingId = "";
    private String orderId = "";

    private EditText promoEditText;
    private TextView applyPromoText;
    private LinearLayout gifLayout;
    private GifView gifView;
    private PromoAdapter adapter;
    /**
     * The list on screen: first the one passed as promo_list (null if that key is absent, which
     * updateNoDataVisibility treats as empty), then whatever fetchPromos receives.
     */
    private List<PromoModel> promoList = new ArrayList<>();
    /**
     * allowApi decides in onCreateView between fetching from the server and showing the argument
     * list; readOnly hides the code-entry row.
     */
    private boolean allowApi = false;
    private boolean readOnly = false;
    private LinearLayout enterPromoLayout;

    /**
     * Decides from promoList, the list read from the arguments or, once fetchPromos has one, the
     * server's. The coupon title is hidden on empty and shown again otherwise.
     */
    private void updateNoDataVisibility() {
        if (promoList == null || promoList.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            couponTitle.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            couponTitle.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        enterPromoLayout = rootView.findViewById(R.id.enter_promo_ll);
        couponTitle = rootView.findViewById(R.id.coupon_title);
        gifView = rootView.findViewById(R.id.gif_progressbar);
        gifLayout = rootView.findViewById(R.id.gif_ll);
        gifView.setImageResource(R.drawable.giphy_pz);

        promoEditText = rootView.findViewById(R.id.promo_edt);
        applyPromoText = rootView.findViewById(R.id.apply_promo_txt);
        noDataLayout = rootView.findViewById(R.id.no_data_ll);
        LinearLayout noNetworkLayout = rootView.findViewById(R.id.no_network);
        swipeRefresh = rootView.findViewById(R.id.swiperefresh);
        TextView noDataOpen = rootView.findViewById(R.id.no_data_open);
        ProgressBar progressBarHistory = rootView.findViewById(R.id.progressBar);
        recyclerView = rootView.findViewById(R.id.notification_recycler);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchPromos();
            }
        });
        // This first adapter is over promoModels; onCreateView swaps in one over promoList as soon
        // as initViews returns.
        adapter = new PromoAdapter(activity, promoModels, promoFragment);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        applyPromoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field only shows a toast; a non-empty code is sent with "1" as the
                // first argument, and the host activity is closed only when the server answers
                // with status 1.
                if(promoEditText.getText().toString().isEmpty()){
                    AppUtil.showToast(activity,"Promo field is empty");
                }else{
                    applyPromo("1",promoEditText.getText().toString(), new ApiCallback() {
                        @Override
                        public void onSuccess() {
                            activity.finish();
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
                }

            }
        });

        // readOnly is set in onCreate, which runs before onCreateView calls this method, so the
        // entry row already matches the argument.
        if(readOnly){
            enterPromoLayout.setVisibility(View.GONE);
        }else{
            enterPromoLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        promoFragment = this;
        preferences = new UenPreferences(activity);
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.promo_fragment_layout, container, false);
        initViews();
        // Replacing the adapter here puts the argument list on screen at once, even while a fetch
        // is still running.
        adapter = new PromoAdapter(activity, promoList, promoFragment);
        recyclerView.setAdapter(adapter);
        // With allow_api false no request is made, and the empty state is decided straight from
        // the argument list.
        if (allowApi) {
            fetchPromos();
        } else {
            updateNoDataVisibility();
        }
        ViewUtil.hideKeyboard(activity);
        return rootView;
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            readOnly = bundle.getBoolean("isReadOnly");
            currentMappingId = bundle.getString("current_mapping_id");
            orderId = bundle.getString("order_id");
            // Unchecked cast of the serialized list; a missing key gives null, not an empty list.
            promoList = (List<PromoModel>) bundle.getSerializable("promo_list");
            allowApi = bundle.getBoolean("allow_api");

        }
    }

    public void fetchPromos() {
        // Without a connection only the pull-to-refresh spinner is stopped, so the current list
        // and empty state stay as they were.
        if (!AppUtil.check_internet(activity, true, false)) {
            swipeRefresh.setRefreshing(false);
            return;
        }
        gifLayout.setVisibility(View.VISIBLE);
        // The swipe spinner is stopped straight away, leaving the gif overlay as the only busy
        // indicator while the request runs.
        swipeRefresh.setRefreshing(false);
        // getUserData() and getCurrentBusiness() are dereferenced directly, so both must be stored
        // in preferences before a fetch.
        Call<PromoResponseModel> call = UenApiClient.create().getPromosCodesApiV2(preferences.getUserData().getId(), preferences.getUserData().getContactMappingId(), preferences.getCurrentBusiness().getId(),
                "5921", preferences.getUserData().getToken());
        call.enqueue(new Callback<PromoResponseModel>() {
            @Override
            public void onResponse(Call<PromoResponseModel> call, Response<PromoResponseModel> response) {
                gifLayout.setVisibility(View.GONE);
                if (response != null && response.body() != null) {
                    PromoResponseModel promoResponseModel = response.body();
                    // If getMsg() returns null, equals throws; the catch swallows that and
                    // handling goes on as for any other response.
                    try {
                        // Expired session: log the user out
                        if (promoResponseModel != null && promoResponseModel.getStatus() == 0 && promoResponseModel.getMsg().equals("Invalid Token")) {
                            preferences.clearPreferences();
                            NavigateUtil.navigateToLogin(activity, true);
                            return;
                        }
                    } catch (Exception ignored) {
                    }
                    if (promoResponseModel != null) {
                        // A null promo list leaves promoList, the adapter and the empty state
                        // untouched.
                        if (promoResponseModel.getPromos() != null) {
                            // The result replaces promoList and gets a fresh adapter, so what was
                            // shown before goes and the no-data check judges the new list.
                            promoList = promoResponseModel.getPromos();
                            // Both branches install an adapter over the new list and rerun the
                            // empty check; an empty result shows the no-data layout and hides the
                            // title.
                            if (promoResponseModel.getPromos().size() > 0) {
                                adapter = new PromoAdapter(activity, promoResponseModel.getPromos(), promoFragment);
                                recyclerView.setAdapter(adapter);
                                updateNoDataVisibility();
                            } else {
                                adapter = new PromoAdapter(activity, promoList, promoFragment);
                                recyclerView.setAdapter(adapter);
                                updateNoDataVisibility();
                            }
                        }
                    }
                } else {
                    // A missing body keeps the current list and only re-evaluates the empty state
                    // before the error toast.
                    updateNoDataVisibility();
                    AppUtil.showToast(activity, activity.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<PromoResponseModel> call, Throwable t) {
                gifLayout.setVisibility(View.GONE);
                updateNoDataVisibility();
                AppUtil.showToast(activity, activity.getString(R.string.something_went_wrong));
            }
        });
    }

    /**
     * Sends promo_code for the stored orderId and currentMappingId, passing member_benifits_id
     * through unchanged. Status 1 calls onSuccess and status 0 calls onFailure, each after
     * toasting the server message; any other status only hides the gif and calls neither.
     */
    public void applyPromo(String member_benifits_id, String promo_code, ApiCallback apiCallback) {
        // Without a connection it returns before the gif is shown, and the callback is never
        // called.
        if (!AppUtil.check_internet(activity, true, false)) {
            return;
        }
        gifLayout.setVisibility(View.VISIBLE);
        Call<BaseResponseModel> call = UenApiClient.create().getApplyPromoApi(member_benifits_id, preferences.getUserData().getId(), currentMappingId, preferences.getCurrentBusiness().getId(),
                preferences.getUserData().getToken(), orderId, promo_code);
        call.enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                gifLayout.setVisibility(View.GONE);
                if (response != null && response.body() != null) {
                    BaseResponseModel model = response.body();
                    if (model != null) {
                        if (model.getStatus() == 1) {
                            AppUtil.showToast(activity, model.getMsg());
                            apiCallback.onSuccess();
                        } else if (model.getStatus() == 0) {
                            AppUtil.showToast(activity, model.getMsg());
                            apiCallback.onFailure();
                        }
                    }
                } else {
                    // A missing body counts as failure.
                    apiCallback.onFailure();
                    AppUtil.showToast(activity, activity.getString(R.string.something_went_wrong));
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                // On a transport failure the gif and callback are handled only when activity was
                // set and the fragment is visible; otherwise nothing happens and the callback is
                // never called.
                if (activity != null && isVisible()) {
                    gifLayout.setVisibility(View.GONE);
                    apiCallback.onFailure();
                    AppUtil.showToast(activity, getString(R.string.something_went_wrong));
                }
            }
        });
    }
}
