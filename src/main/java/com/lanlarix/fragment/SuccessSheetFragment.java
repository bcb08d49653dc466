/*
 * Bottom sheet that shows a success animation with an optional message and closes itself when the
 * animation ends. newInstance puts the message into the arguments, and onCreate reads it back.
 * onCreateView binds the message, registers the end-of-animation handler and starts playback.
 * After the sheet dismisses itself, the DismissListener is notified if one was set.
 */
package com.lanlarix.fragment;

import android.animation.Animator;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lanlarix.R;
import com.lanlarix.helper.logs.BLog;

public class SuccessSheetFragment extends BottomSheetDialogFragment {

    private Activity activity;
    private View rootView;
    private LottieAnimationView successView;
    private TextView messageText;
    private DismissListener listener;
    /**
     * Starts as "" and becomes null if the arguments lack "message". In either case
     * TextUtils.isEmpty keeps the layout's own text.
     */
    private String message="";

    private void setupViews() {
        messageText = rootView.findViewById(R.id.msg_txt);
        successView = rootView.findViewById(R.id.success_view);
        successView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // Dismisses only while the sheet is attached and visible. dismissAllowingStateLoss
                // does not throw when the state is already saved, and the listener runs only after
                // the dismiss call; any exception from either is swallowed.
                if(activity!=null && isVisible()){
                    try{
                        dismissAllowingStateLoss();
                        if(listener!=null){
                            listener.onDismissed();
                        }
                    }catch (Exception e){}
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        if (!TextUtils.isEmpty(message)) {
            messageText.setText(message);
        }
    }

    private void playAnimation() {
        successView.playAnimation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();

        Bundle b = getArguments();
        if(b!=null)
        {
            message=b.getString("message");
        }

        BLog.e("SuccessSheetFragment", "message - " + message);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.success_sheet_fragment, container, false);
        setupViews();
        // Playback starts while the view is still being created, so the end handler is registered
        // before the animation can finish.
        playAnimation();
        return rootView;
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    public static SuccessSheetFragment newInstance(String message) {
        SuccessSheetFragment fragment = new SuccessSheetFragment();
        Bundle b = new Bundle();
        b.putString("message", message);
        fragment.setArguments(b);
        return fragment;
    }

    public void setListener(DismissListener listener) {
        this.listener = listener;
    }

    /**
     * Package-private, so only classes in com.lanlarix.fragment can implement it.
     */
    interface DismissListener {
        public void onDismissed();
    }
}
