/*
 * Shows menu images fetched from the server in a swipeable pager, under a bottom tab bar that
 * leads off to other screens. onCreate creates the preferences, lets initViews wire the tabs, then
 * calls loadMenuImages. The pager gets an adapter only when a non-empty image list arrives. A
 * missing body, an empty list or a failed call closes the screen with a toast. The takeaway,
 * delivery and in-car tabs each write an order type into preferences and then open the store
 * selector with the same bundle.
 */
package com.lanlarix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lanlarix.R;
import com.lanlarix.adapter.MenuImagesPagerAdapter;
import com.lanlarix.fragment.CarNumberSheet;
import com.lanlarix.helper.AppUtil;
import com.lanlarix.helper.NavigateUtil;
import com.lanlarix.helper.UenPreferences;
import com.lanlarix.helper.logs.BLog;
import com.lanlarix.helper.retrofit.UenApiClient;
import com.lanlarix.model.response.MenuImagesModel;
import com.lanlarix.model.response.MenuImagesResponseModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenuCardViewPagerActivity extends BaseActivity {

    private TextView titleText,backText;
    private ViewPager menuViewPager;
    /**
     * Starts as an empty list so the field is never null before a response. A successful response
     * replaces the list outright rather than adding to it.
     */
    private List<MenuImagesModel> menuImages = new ArrayList<>();
    private MenuImagesPagerAdapter menuAdapter;

    private LinearLayout takeawayTabLayout, deliveryTabLayout, incarTabLayout, moreTabLayout,homeTabLayout;
    private UenPreferences preferences;

    private void loadMenuImages() {
        // When the check fails this returns with no dialog and no finish, so the screen stays open
        // over an empty pager.
        if(!AppUtil.check_internet(MenuCardViewPagerActivity.this,true,false))
            return;
        showProgressDialog();

        // The argument is a fixed constant, so every opening requests the same menu. The callbacks
        // run later, after onCreate has returned.
        UenApiClient.create().fetchMenuImages("5921").enqueue(new Callback<MenuImagesResponseModel>() {
            @Override
            public void onResponse(Call<MenuImagesResponseModel> call, Response<MenuImagesResponseModel> response) {
                // The dialog is hidden first on every outcome, so it never outlives the response.
                hideProgressDialog();
                if(response!=null){
                    MenuImagesResponseModel imagesResponse = response.body();
                    // A null body, which Retrofit gives for non-2xx responses, and an empty list
                    // both take the not-found path.
                    if(imagesResponse!=null&&imagesResponse.getMenu_images()!=null&&imagesResponse.getMenu_images().size()>0) {
                        menuImages = imagesResponse.getMenu_images();

                        // A new adapter is built from the freshly received list each time a
                        // response succeeds.
                        menuAdapter = new MenuImagesPagerAdapter(MenuCardViewPagerActivity.this,menuImages);
                        menuViewPager.setAdapter(menuAdapter);
                    }
                    else {
                        finish();
                        AppUtil.showToast(MenuCardViewPagerActivity.this, "Menu not found!");
                    }
                }
                else {
                    finish();
                    AppUtil.showToast(MenuCardViewPagerActivity.this, "Menu not found!");
                }
            }

            @Override
            public void onFailure(Call<MenuImagesResponseModel> call, Throwable t) {
                hideProgressDialog();
                finish();
                AppUtil.showToast(MenuCardViewPagerActivity.this,"Menu not found!");
            }
        });

    }

    private void initViews() {
        initBaseViews();

        homeTabLayout = (LinearLayout)findViewById(R.id.home_tab_ll);
        takeawayTabLayout = (LinearLayout)findViewById(R.id.takeaway_tab_ll);
        incarTabLayout = (LinearLayout)findViewById(R.id.incar_tab_ll);
        deliveryTabLayout = (LinearLayout)findViewById(R.id.delivery_tab_ll);
        moreTabLayout = (LinearLayout)findViewById(R.id.more_tab_ll);

        titleText = (TextView)findViewById(R.id.menu_title_txt);
        backText = (TextView)findViewById(R.id.back_txt);
        menuViewPager = (ViewPager)findViewById(R.id.menu_card_viewpager);

        titleText.setText("Menu");

        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        homeTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigateUtil.navigateToUjLanding(MenuCardViewPagerActivity.this,true,null);
            }
        });

        takeawayTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takeaway stores "2", delivery stores "1" and in-car stores "4". Each value is
                // written before the selector is opened.
                preferences.setCurrentOrderType("2");
                openStoreSelector();

            }
        });

        incarTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The in-car tab first shows a sheet. The order type is written and the selector
                // opened only when onCarChosen fires, so closing the sheet without choosing
                // changes nothing.
                CarNumberSheet carNumberSheet = CarNumberSheet.newInstance();
                carNumberSheet.setListener(new CarNumberSheet.CarSelectListener(){
                    @Override
                    public void onCarChosen() {
                        BLog.e("SPS","carNumberSheetFragment onSubmit 3");
                        preferences.setCurrentOrderType("4");
                        openStoreSelector();
                    }
                });
                carNumberSheet.show(getSupportFragmentManager(), "cn");
            }
        });

        deliveryTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preferences.setCurrentOrderType("1");
                openStoreSelector();
            }
        });




        moreTabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigateUtil.navigateToMoreActivity(MenuCardViewPagerActivity.this);
            }
        });
    }

    /**
     * Takeaway, delivery and in-car all share this bundle, so the selector can't tell from its
     * arguments which tab opened it.
     */
    private void openStoreSelector() {
        Bundle bundle = new Bundle();
        bundle.putString("from","UJBrandHome");
        bundle.putBoolean("showBackButton",true);
        NavigateUtil.navigateToStoreSelector(this,bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences must exist before any tab can be clicked, because the click listeners set in
        // initViews write to this field.
        preferences = new UenPreferences(this);
        setContentView(R.layout.menu_card_activity_layout);
        initViews();
        // Runs after initViews so that menuViewPager is already assigned when the response sets
        // the adapter.
        loadMenuImages();
    }
}
