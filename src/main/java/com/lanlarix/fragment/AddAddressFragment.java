/*
 * onCreate reads the arguments, and onCreateView builds the locality spinner, fills the form for
 * an edit and wires Save. saveAddress validates the form and sends getAddAddressApi; on status 1,
 * onSaved reports back. The localityNames list is the shared switch: when it has entries the
 * spinner supplies the locality, otherwise the locality edit text does. A loading view covers the
 * screen from the send until either callback runs.
 */
package com.lanlarix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.lanlarix.R;
import com.lanlarix.base.AppConfig;
import com.lanlarix.helper.AppUtil;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.helper.retrofit.UenApiClient;
import com.lanlarix.model.AddressModel;
import com.lanlarix.model.LocalityListModel;
import com.lanlarix.model.UserModel;
import com.lanlarix.model.response.BaseResponseModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form for a new or edited delivery address. Arguments: "is_new_flow" with a non-empty
 * "locality_list" picks the locality from that list; AppConfig.EDIT_ADDRESS_KEY holds the address
 * to edit, whose values fill the form. Name, address, locality, city and pin code are required.
 * Once saved, a target fragment (the address list, request 109) is told and this form is popped;
 * without one the host activity closes with RESULT_OK.
 */
public class AddAddressFragment extends BaseFragment {

    /**
     * The form's fields, in the order of the values fillForm writes into them.
     */
    private static final int[] FIELDS = {R.id.name_edt, R.id.mobile_edt, R.id.email_edt, R.id.address1_edt,
            R.id.address2_edt, R.id.locality_edt, R.id.city_edt, R.id.state_edt, R.id.pin_edt};

    private boolean isNewFlow;
    /**
     * Starts empty, so the isEmpty check in onCreateView holds when no list is passed.
     */
    private List<LocalityListModel> localities = new ArrayList<>();
    private AddressModel editAddress;
    private Activity activity;
    private View rootView, gifLayout;
    private Spinner localitySpinner;
    /**
     * Filled only in spinner mode, so an empty list means the edit text is in use; fillForm and
     * saveAddress both rely on that.
     */
    private final List<String> localityNames = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if (b != null) {
            isNewFlow = b.getBoolean("is_new_flow");
            // The list is replaced only when the argument is present, keeping the empty default
            // otherwise.
            if (b.getSerializable("locality_list") != null) {
                localities = (List<LocalityListModel>) b.getSerializable("locality_list");
            }
            editAddress = (AddressModel) b.getSerializable(AppConfig.EDIT_ADDRESS_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.add_address_fragment_layout, container, false);
        activity = getActivity();
        gifLayout = rootView.findViewById(R.id.gif_ll);
        localitySpinner = rootView.findViewById(R.id.locality_spinner);
        // Both the flag and a non-empty list are needed; otherwise the locality edit text stays
        // and the spinner is unused.
        if (isNewFlow && !localities.isEmpty()) {
            for (LocalityListModel locality : localities) {
                localityNames.add(locality.getLocalityName());
            }
            localitySpinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, localityNames));
            localitySpinner.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.locality_edt).setVisibility(View.GONE);
        }
        if (editAddress != null) {
            // Runs after the spinner names are built, so fillForm can select the saved locality in
            // the spinner.
            fillForm(editAddress);
        }
        rootView.findViewById(R.id.save_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveAddress();
            }
        });
        return rootView;
    }

    private void fillForm(AddressModel address) {
        String[] values = {address.getName(), address.getMobile(), address.getEmail(), address.getAddress1(),
                address.getAddress2(), address.getLocality(), address.getCity(), address.getState(), address.getPincode()};
        // values[i] goes into FIELDS[i], so both arrays must keep the same order; the locality
        // also lands in the edit text even when that text is hidden.
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) rootView.findViewById(FIELDS[i])).setText(values[i]);
        }
        // The spinner moves only on an exact name match; otherwise it stays on its first entry.
        if (localityNames.contains(address.getLocality())) {
            localitySpinner.setSelection(localityNames.indexOf(address.getLocality()));
        }
    }

    private String text(int id) {
        // Trimmed, so a field of only spaces counts as empty in validation.
        return ((EditText) rootView.findViewById(id)).getText().toString().trim();
    }

    private void saveAddress() {
        String locality = localityNames.isEmpty() ? text(R.id.locality_edt) : (String) localitySpinner.getSelectedItem();
        String[] required = {text(R.id.name_edt), text(R.id.address1_edt), locality, text(R.id.city_edt), text(R.id.pin_edt)};
        String[] labels = {"name", "address", "locality", "city", "pin code"};
        for (int i = 0; i < required.length; i++) {
            if (TextUtils.isEmpty(required[i])) {
                AppUtil.showToast(activity, "Please enter the " + labels[i]);
                return;
            }
        }
        // Returns before the loading view shows, so an offline tap leaves the form as it was.
        if (!AppUtil.check_internet(activity, true, false))
            return;

        gifLayout.setVisibility(View.VISIBLE);
        UenPreferences prefs = new UenPreferences(activity);
        UserModel user = prefs.getUserData();
        // A new address has no id or coordinates; null fields are left out of the form body.
        AddressModel address = editAddress != null ? editAddress : new AddressModel();
        // The form is read again here, so the values sent are the trimmed ones just validated; an
        // edit reuses editAddress's id and coordinates.
        UenApiClient.create().getAddAddressApi(user.getId(), prefs.getCurrentBusiness().getId(), user.getContactMappingId(),
                text(R.id.address1_edt), text(R.id.address2_edt), locality, text(R.id.city_edt), text(R.id.state_edt),
                text(R.id.pin_edt), text(R.id.mobile_edt), text(R.id.email_edt), text(R.id.name_edt),
                address.getLatitude(), address.getLongitude(), address.getDeliveryAddressId(), user.getToken())
                .enqueue(new Callback<BaseResponseModel>() {
                    @Override
                    public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                        // Hidden before any other handling, so the form is usable again whatever
                        // the outcome.
                        gifLayout.setVisibility(View.GONE);
                        // A response with no body, as on an HTTP error status, gets the generic
                        // error toast.
                        if (response.body() == null) {
                            AppUtil.showToast(activity, activity.getString(R.string.something_went_wrong));
                            return;
                        }
                        // The server's message is shown for any status; only status 1 goes on to
                        // onSaved.
                        AppUtil.showToast(activity, response.body().getMsg());
                        if (response.body().getStatus() == 1) {
                            onSaved();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                        gifLayout.setVisibility(View.GONE);
                        AppUtil.showToast(activity, activity.getString(R.string.something_went_wrong));
                    }
                });
    }

    private void onSaved() {
        if (getTargetFragment() != null) {
            // The target fragment receives RESULT_OK with its own request code and no data, then
            // this form is popped off the back stack.
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
            getParentFragmentManager().popBackStack();
        } else {
            // Without a target, the host activity is finished with RESULT_OK for its caller.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
