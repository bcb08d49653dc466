package com.lanlarix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lanlarix.R;

/**
 * Bottom sheet that pages an item's wizard steps, one WizardMenuItemFragment each.
 */
public class WizardSheetFragment extends BottomSheetDialogFragment {

    /**
     * The steps' cancel and add-items buttons report here.
     */
    public interface SheetActionListener {
        void onCancel();

        void onAddItems();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.simple_list_fragment_layout, container, false);
        ((TextView) rootView.findViewById(R.id.simple_title_txt)).setText("Customise");
        return rootView;
    }
}
