/*
 * Bottom sheet that lists the user's previously used car numbers as radio buttons or takes a new
 * number typed in, and stores the choice in preferences. onCreateView wires the buttons and calls
 * loadCars right away, and the response fills the radio group or falls back to the entry form.
 * Confirming writes the car number and order type "4" to preferences, notifies the
 * CarSelectListener given through setListener, and dismisses the sheet. The user can switch from
 * the list to the entry form, but the code offers no way back.
 */
package com.lanlarix.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lanlarix.R;
import com.lanlarix.helper.AppUtil;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.helper.logs.BLog;
import com.lanlarix.helper.retrofit.UenApiClient;
import com.lanlarix.model.response.car.CarModel;
import com.lanlarix.model.response.car.CarResponseModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarNumberSheet extends BottomSheetDialogFragment {

    private Activity activity;
    private View rootView;

    private LinearLayout newCarLayout;
    private LinearLayout carListLayout;
    private TextView addNewNumberText;
    private RadioGroup carRadioGroup;
    private TextView cancelText;
    private TextView selectText;
    private UenPreferences prefs;
    private ProgressDialog progressDialog;
    private EditText carNumberEdit;
    private TextView continueText;
    private CarSelectListener listener;

    /**
     * Null until a radio button is checked. Unchecking a button does not clear it.
     */
    private CarModel selectedCar = null;
    private List<CarModel> cars = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured in onCreate and used later to inflate radio rows and to show toasts.
        activity = getActivity();
        prefs = new UenPreferences(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.car_number_selector_sheet_layout, container, false);
        initViews();
        // Cars are fetched every time the view is created, before it is attached.
        loadCars();
        return rootView;
    }

    /**
     * The argument bundle is empty and the sheet never reads it.
     */
    public static CarNumberSheet newInstance() {
        CarNumberSheet fragment = new CarNumberSheet();
        Bundle b = new Bundle();
        fragment.setArguments(b);
        return fragment;
    }

    private void initViews() {
        continueText = rootView.findViewById(R.id.continue_txt);
        carNumberEdit = rootView.findViewById(R.id.car_reg_edt);
        carListLayout = rootView.findViewById(R.id.car_list_ll);
        newCarLayout = rootView.findViewById(R.id.new_car_ll);
        addNewNumberText = rootView.findViewById(R.id.add_new_number_txt);
        carRadioGroup = rootView.findViewById(R.id.car_rg);
        cancelText = rootView.findViewById(R.id.cancel_txt);
        selectText = rootView.findViewById(R.id.select_txt);

        continueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty number is ignored and the sheet stays open. A non-empty one is saved
                // whether or not a listener is set.
                if (!TextUtils.isEmpty(carNumberEdit.getText().toString())) {
                    prefs.setCarNumber(carNumberEdit.getText().toString());
                    prefs.setCurrentOrderType("4");
                    if (listener != null) {
                        listener.onCarChosen();
                    }

                    dismiss();
                }
            }
        });

        // Switches to the entry form without clearing selectedCar.
        addNewNumberText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                carListLayout.setVisibility(View.GONE);
                newCarLayout.setVisibility(View.VISIBLE);
            }
        });

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        selectText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BLog.e("Car", "saved car - " + prefs.getCarNumber());

                // Without a listener nothing is saved. With no car selected, the listener is still
                // notified and any car number already in preferences stays unchanged.
                if (listener != null) {
                    if (selectedCar != null) {
                        prefs.setCurrentOrderType("4");
                        prefs.setCarNumber(selectedCar.getCarNumber());
                    }
                    listener.onCarChosen();
                }

                dismiss();
            }
        });
    }

    private void populateCarList() {
        if (cars != null && cars.size() > 0) {
            carListLayout.setVisibility(View.VISIBLE);
            newCarLayout.setVisibility(View.GONE);

            final RadioButton[] radioButtons = new RadioButton[cars.size()];
            for (int i = 0; i < cars.size(); i++) {
                // Each button comes from its own inflated row, and the whole row view is added to
                // the radio group.
                View rdView = activity.getLayoutInflater().inflate(R.layout.car_number_radio_layout, null);
                radioButtons[i] = rdView.findViewById(R.id.rd);
                radioButtons[i].setText(cars.get(i).getCarNumber());
                // the button id doubles as the index into the car list
                radioButtons[i].setId(i);
                radioButtons[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        // The third button has id 2, so checking it selects cars.get(2).
                        int index = compoundButton.getId();
                        BLog.e("Car", "onCheckedChanged index - " + index);
                        // Only the checked event sets the selection, so the car last checked stays
                        // selected.
                        if (isChecked && cars != null && !cars.isEmpty())
                            selectedCar = cars.get(index);
                    }
                });
                carRadioGroup.addView(rdView);
            }
        } else {
            // No cars means the list is hidden and the entry form is shown instead.
            carListLayout.setVisibility(View.GONE);
            newCarLayout.setVisibility(View.VISIBLE);
        }
    }

    public void loadCars() {
        if (!AppUtil.check_internet(activity, true, false))
            return;

        // Not cancelable. Both callbacks dismiss it, but when there is no connection it is never
        // created.
        progressDialog = AppUtil.createProgressDialog(activity, "Loading", "Please wait..", false);
        progressDialog.show();

        // Sends the user id, contact mapping id, the fixed value "5921", the current business id
        // and the token.
        UenApiClient.create().getUsedCarNo(prefs.getUserData().getId(),
                prefs.getUserData().getContactMappingId(), "5921", prefs.getCurrentBusiness().getId(),
                prefs.getUserData().getToken()).enqueue(new Callback<CarResponseModel>() {
            @Override
            public void onResponse(Call<CarResponseModel> call, Response<CarResponseModel> response) {
                progressDialog.dismiss();
                // When the reply is not HTTP success or its status is not 1, nothing is shown and
                // the layouts keep the visibility they had when inflated.
                if (response != null && response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        // Missing or empty car details become an empty list, and populateCarList
                        // then shows the entry form.
                        if (response.body().getCarDetails() != null && response.body().getCarDetails().size() > 0) {
                            cars = response.body().getCarDetails();
                        } else {
                            cars = new ArrayList<>();
                        }
                        populateCarList();
                    }
                }
            }

            @Override
            public void onFailure(Call<CarResponseModel> call, Throwable t) {
                progressDialog.dismiss();
                AppUtil.showToast(activity, activity.getString(R.string.something_went_wrong));
            }
        });
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    public void setListener(CarSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The callback carries no data: any number the sheet saves is written to preferences before it
     * is called.
     */
    public interface CarSelectListener {
        public void onCarChosen();
    }
}
