/*
 * Static helpers that each build an explicit Intent for one screen, copy the caller's arguments
 * into extras, and start it from the given Context or Activity. Several use startActivityForResult
 * with fixed request codes that the launching activity must match in onActivityResult.
 * navigateToHome, navigateToNewHome, navigateToUjLanding and navigateToLogin either reset the task
 * through addClearTaskFlags or finish the current activity, so the caller does not stay behind on
 * the back stack. Two methods return a configured FinestWebView.Builder instead of starting
 * anything, which leaves the final launch to the caller. No state is kept between calls.
 */
package com.lanlarix.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.lanlarix.activity.AboutUsActivity;
import com.lanlarix.activity.ActiveOrdersActivity;
import com.lanlarix.activity.ActiveOrdersDetailActivity;
import com.lanlarix.activity.AddAddressActivity;
import com.lanlarix.activity.AddAddressActivityV2;
import com.lanlarix.activity.AddressActivity;
import com.lanlarix.activity.CartActivity;
import com.lanlarix.activity.ContactUsActivity;
import com.lanlarix.activity.CustomWebViewActivity;
import com.lanlarix.activity.DebugActivity;
import com.lanlarix.activity.DrawOverPermissonActivity;
import com.lanlarix.activity.EnquireUsActivity;
import com.lanlarix.activity.FeedbackActivity;
import com.lanlarix.activity.HomeActivity;
import com.lanlarix.activity.ImageViewActivity;
import com.lanlarix.activity.LocationActivity;
import com.lanlarix.activity.MainActivity;
import com.lanlarix.activity.MenuCardViewPagerActivity;
import com.lanlarix.activity.MenuItemDetailActivity;
import com.lanlarix.activity.MenuSectionActivity;
import com.lanlarix.activity.MyOrderDetailActivity;
import com.lanlarix.activity.MyOrdersActivity;
import com.lanlarix.activity.NotificationActivity;
import com.lanlarix.activity.OnBoardActivity;
import com.lanlarix.activity.OrderStatusActivity;
import com.lanlarix.activity.OrderSuccessActivity;
import com.lanlarix.activity.ProfileActivity;
import com.lanlarix.activity.ProfileActivityV2;
import com.lanlarix.activity.PromoActivity;
import com.lanlarix.activity.RatingActivity;
import com.lanlarix.activity.SafetyMeasuresActivity;
import com.lanlarix.activity.SearchActivity;
import com.lanlarix.activity.SearchActivityV2;
import com.lanlarix.activity.StoreSelectorActivity;
import com.lanlarix.activity.UjMoreActivity;
import com.lanlarix.activity.UpdateProfileActivity;
import com.lanlarix.base.AppConfig;
import com.lanlarix.helper.logs.BLog;
import com.lanlarix.model.AddressModel;
import com.lanlarix.model.MenuItemModel;
import com.lanlarix.model.MenuSectionModel;
import com.lanlarix.model.OpenOrderModel;
import com.lanlarix.model.SafetyMeasuresImagesModel;
import com.lanlarix.model.SafetyMeasuresModel;
import com.lanlarix.model.response.order_action.OrderDetailsModel;
import com.lanlarix.model.response.rating.RatingOrderData;
import com.lanlarix.v2.activity.QrCodeScannerActivity;
import com.lanlarix.v2.activity.UJLandingActivity;
import com.thefinestartist.finestwebview.FinestWebView;

import java.io.Serializable;
import java.util.List;

public class NavigateUtil {
    /**
     * Uses setFlags, not addFlags, so any flags already on the intent are replaced by NEW_TASK,
     * CLEAR_TOP and CLEAR_TASK. The started activity becomes the root of a fresh task, and every
     * activity in the existing task is finished. The same intent is returned, but callers here
     * ignore the return value and rely on the mutation.
     */
    private static Intent addClearTaskFlags(Intent intent) {
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    public static void navigateToAboutUsActivity(Activity context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }


    /**
     * Forwards every key of the bundle unchanged, and a null bundle starts the screen with no
     * extras; navigateToActiveOrdersDetail and navigateToStoreSelector follow the same rule.
     */
    public static void navigateToActiveOrders(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ActiveOrdersActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public static void navigateToActiveOrdersDetail(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ActiveOrdersDetailActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public static void navigateToAddAddressActivityV2(Activity context) {
        Intent intent = new Intent(context, AddAddressActivityV2.class);
        context.startActivity(intent);
    }

    /**
     * Opens AddAddressActivity in edit mode with request code 201. Only three keys are copied
     * rather than the whole bundle, so a missing key arrives as null for the serializable ones and
     * false for is_new_flow. The target extra is set even when the bundle is null.
     */
    public static void navigateToAddAddressToEditWithResult(Activity context, Bundle bundle) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        intent.putExtra("target", "edit_address");
        if (bundle != null) {
            intent.putExtra(AppConfig.EDIT_ADDRESS_KEY, bundle.getSerializable(AppConfig.EDIT_ADDRESS_KEY));
            intent.putExtra("is_new_flow", bundle.getBoolean("is_new_flow"));
            intent.putExtra("locality_list", bundle.getSerializable("locality_list"));
        }
        context.startActivityForResult(intent, 201);
    }

    /**
     * Request code 202 is shared with navigateToAddressListWithResultFromProfile, the
     * three-argument overload and navigateToQrCodeScannerActivity, so a result carrying 202 does
     * not by itself tell which of these screens returned it.
     */
    public static void navigateToAddressListWithResult(Activity context, boolean isSelectable) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra("is_selectable", isSelectable);
        context.startActivityForResult(intent, 202);
    }

    public static void navigateToAddressListWithResultFromProfile(Activity context, boolean isSelectable) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra("is_selectable", isSelectable);
        // Same launch and request code as navigateToAddressListWithResult; the only difference is
        // the extra from set to profile.
        intent.putExtra("from", "profile");
        context.startActivityForResult(intent, 202);
    }

    /**
     * Copies only orderId and isReadOnly from the bundle, and a missing isReadOnly becomes false;
     * navigateToOrderDetail hands MyOrderDetailActivity the same two keys.
     */
    public static void navigateToCart(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, CartActivity.class);
        if (bundle != null) {
            intent.putExtra("orderId", bundle.getString("orderId"));
            intent.putExtra("isReadOnly", bundle.getBoolean("isReadOnly"));
        }
        activity.startActivity(intent);
    }

    public static void navigateToContactUsActivity(Activity context) {
        Intent intent = new Intent(context, ContactUsActivity.class);
        context.startActivity(intent);
    }


    public static void navigateToCustomWebView(Context context, String url, String title) {
        Intent intent = new Intent(context, CustomWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }


    public static void navigateToDebugActivity(Activity context) {
        Intent intent = new Intent(context, DebugActivity.class);
        context.startActivity(intent);
    }

    /**
     * The result comes back to the caller under request code 121.
     */
    public static void navigateToDrawOverActivity(Activity activity) {
        Intent intent = new Intent(activity, DrawOverPermissonActivity.class);
        activity.startActivityForResult(intent, 121);
    }

    public static void navigateToEnquireUsActivity(Activity context) {
        Intent intent = new Intent(context, EnquireUsActivity.class);
        context.startActivity(intent);
    }

    public static void navigateToFeedbackActivity(Activity context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    /**
     * With shouldClearTask, the flags already wipe the old task, so finish() is skipped. Without
     * it, the caller is finished explicitly so that back does not return to it. For example,
     * navigateToHome(a, false) starts MainActivity on top of the current task and then finishes a.
     */
    public static void navigateToHome(Activity context, boolean shouldClearTask) {
        Intent intent = new Intent(context, MainActivity.class);
        if (shouldClearTask)
            addClearTaskFlags(intent);
        context.startActivity(intent);
        if (!shouldClearTask) {
            context.finish();
        }
    }


    public static void navigateToImageViewActivity(Activity context, String url) {
        Intent intent = new Intent(context, ImageViewActivity.class);
        intent.putExtra("img_url", url);
        context.startActivity(intent);
    }

    /**
     * The result comes back under request code 203.
     */
    public static void navigateToLocationWithResult(Activity context) {
        Intent intent = new Intent(context, LocationActivity.class);
        context.startActivityForResult(intent, 203);
    }


    /**
     * clearPreferences runs on both branches before the onboarding screen starts. With isDashBoard
     * true, the whole task is cleared. With false, OnBoardActivity starts normally and only the
     * calling activity is finished, so any activities below it stay in the task.
     */
    public static void navigateToLogin(Activity context, boolean isDashBoard) {
        UenPreferences uenPreferences = new UenPreferences(context);
        uenPreferences.clearPreferences();
        Intent intent = new Intent(context, OnBoardActivity.class);
        if (isDashBoard) {
            addClearTaskFlags(intent);
            context.startActivity(intent);
        } else {
            context.startActivity(intent);
            context.finish();
        }
    }



    public static void navigateToMenuCardViewActivity(Activity context) {
        Intent intent = new Intent(context, MenuCardViewPagerActivity.class);
        context.startActivity(intent);
    }

    /**
     * Logs the item and parent name under the NAV tag, then launches with request code 123, which
     * the caller's onActivityResult must check.
     */
    public static void navigateToMenuItemActivity(Activity context, MenuItemModel menuItem, String parent_name, boolean isApiDriven) {
        BLog.e("NAV", "menuItemModel - " + menuItem);
        BLog.e("NAV", "parentName - " + parent_name);
        Intent intent = new Intent(context, MenuItemDetailActivity.class);
        intent.putExtra("menu_item", menuItem);
        intent.putExtra("parent_name", parent_name);
        intent.putExtra("isApiDriven", isApiDriven);
        context.startActivityForResult(intent, 123);
    }

    /**
     * The list is cast to Serializable, so it must be a serializable implementation such as
     * ArrayList, or the cast throws ClassCastException. The result comes back under request code
     * 204.
     */
    public static void navigateToMenuSectionActivity(Activity context, List<MenuSectionModel> menuSectionModelList, boolean isApiDriven) {
        Intent intent = new Intent(context, MenuSectionActivity.class);
        intent.putExtra("menu_section_list", (Serializable) menuSectionModelList);
        intent.putExtra("isApiDriven", isApiDriven);
        context.startActivityForResult(intent, 204);
    }

    public static void navigateToMoreActivity(Activity context) {
        Intent intent = new Intent(context, UjMoreActivity.class);
        context.startActivity(intent);
    }

    public static void navigateToMyOrders(Activity context) {
        Intent intent = new Intent(context, MyOrdersActivity.class);
        context.startActivity(intent);
    }

    /**
     * Returns silently on a null activity. Params are copied wholesale when present, and then the
     * same clear-or-finish rule as in navigateToHome applies.
     */
    public static void navigateToNewHome(Activity context, boolean shouldClearTask, Bundle params) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, HomeActivity.class);
        if (params != null) {
            intent.putExtras(params);
        }
        if (shouldClearTask)
            addClearTaskFlags(intent);
        context.startActivity(intent);
        if (!shouldClearTask) {
            context.finish();
        }
    }

    /**
     * Like navigateToNewHome, but finish() is never called. Without shouldClearTask, the caller
     * stays beneath HomeActivity and back returns to it.
     */
    public static void navigateToNewHomeWithoutFinish(Activity context, boolean shouldClearTask, Bundle params) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, HomeActivity.class);
        if (params != null) {
            intent.putExtras(params);
        }
        if (shouldClearTask)
            addClearTaskFlags(intent);
        context.startActivity(intent);
    }

    public static void navigateToNotifications(Activity context) {
        Intent intent = new Intent(context, NotificationActivity.class);
        context.startActivity(intent);
    }

    /**
     * order_id and current_mapping_id are always sent empty here; only isReadOnly and allow_api
     * come from the arguments.
     */
    public static void navigateToOffersActivity(Activity context, boolean allowApi, boolean isReadOnly) {
        Intent intent = new Intent(context, PromoActivity.class);
        intent.putExtra("isReadOnly", isReadOnly);
        intent.putExtra("order_id", "");
        intent.putExtra("current_mapping_id", "");
        intent.putExtra("allow_api", allowApi);
        context.startActivity(intent);
    }

    public static void navigateToOrderDetail(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MyOrderDetailActivity.class);
        if (bundle != null) {
            intent.putExtra("orderId", bundle.getString("orderId"));
            intent.putExtra("isReadOnly", bundle.getBoolean("isReadOnly"));
        }
        context.startActivity(intent);
    }


    public static void navigateToOrderStatus(Activity context, OpenOrderModel openOrderModel) {
        Intent intent = new Intent(context, OrderStatusActivity.class);
        intent.putExtra("open_order_model", openOrderModel);
        context.startActivity(intent);
    }

    public static void navigateToOrderSuccessActivity(Context context, String orderId) {
        Intent intent = new Intent(context, OrderSuccessActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * Creates a FinestWebView builder, applies a fixed series of calls and returns it without
     * launching, so the caller must complete the launch. navigateToSimpleWebView uses the same
     * sequence, except that it first calls m(true) and passes its url argument to b instead of a
     * fixed string.
     */
    public static FinestWebView.Builder navigateToPaymentFinestWebView(Activity context) {
        FinestWebView.Builder finestWebView = new FinestWebView.Builder(context);
        finestWebView.f(true);
        finestWebView.h(true);
        finestWebView.b("Acme Bistro's Payment");

        finestWebView.i(false);

        // a and b are each called twice, once with an int or String and once with a boolean. By
        // Java overload rules these are different methods, not repeated settings of one value.
        finestWebView.a( 0);
        finestWebView.g( false);
        finestWebView.k(false);
        finestWebView.l(true);
        finestWebView.a( false);
        finestWebView.b(true);
        finestWebView.c( false);
        finestWebView.d( true);
        finestWebView.e( true);
        finestWebView.j(false);
        return finestWebView;


    }

    public static void navigateToPaymentWebView(Activity context, Bundle bundle) {
        Intent intent = new Intent(context, ProfileActivity.class);
        if (bundle != null) {
            intent.putExtra("orderId", bundle.getSerializable("orderId"));
        }
        context.startActivity(intent);
    }

    public static void navigateToProfile(Activity context) {
        Intent intent = new Intent(context, ProfileActivity.class);
        context.startActivity(intent);
    }

    public static void navigateToProfileV2(Activity context) {
        Intent intent = new Intent(context, ProfileActivityV2.class);
        context.startActivity(intent);
    }

    /**
     * Request code 202 is the same value the address-list launchers use.
     */
    public static void navigateToQrCodeScannerActivity(Activity context) {
        Intent intent = new Intent(context, QrCodeScannerActivity.class);
        context.startActivityForResult(intent, 202);
    }

    /**
     * The rating_model extra is present only when ratingOrderData is non-null.
     */
    public static void navigateToRatingActivity(Activity context, RatingOrderData ratingOrderData) {
        Intent intent = new Intent(context, RatingActivity.class);
        if (ratingOrderData != null) {
            intent.putExtra("rating_model", ratingOrderData);
        }
        context.startActivity(intent);
    }


    /**
     * Both lists are cast to Serializable, so each must be a serializable List implementation, or
     * the cast throws ClassCastException.
     */
    public static void navigateToSafetyMeasuresActivity(Activity context, List<SafetyMeasuresModel> safetyMeasuresModelList, List<SafetyMeasuresImagesModel> safetyMeasuresImagesModelList) {
        Intent intent = new Intent(context, SafetyMeasuresActivity.class);
        intent.putExtra("safety_model_list", (Serializable) safetyMeasuresModelList);
        intent.putExtra("safety_model_images_list", (Serializable) safetyMeasuresImagesModelList);
        context.startActivity(intent);
    }

    /**
     * Request code 130 is shared with navigateToSearchActivityV2.
     */
    public static void navigateToSearchActivity(Activity context,Bundle bundle) {
        Intent intent = new Intent(context, SearchActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivityForResult(intent, 130);
    }

    /**
     * Writes isSearch=true into the caller's own bundle before copying it, so the caller sees that
     * key afterwards too. With a null bundle, the activity receives no isSearch extra at all.
     */
    public static void navigateToSearchActivityV2(Activity context,Bundle bundle) {
        Intent intent = new Intent(context, SearchActivityV2.class);
        if (bundle != null) {
            bundle.putBoolean("isSearch",true);
            intent.putExtras(bundle);
        }
        context.startActivityForResult(intent, 130);
    }

    public static FinestWebView.Builder navigateToSimpleWebView(Activity context, String url) {
        FinestWebView.Builder finestWebView = new FinestWebView.Builder(context);
        finestWebView.m(true);
        finestWebView.f(true);
        finestWebView.h(true);
        finestWebView.b(url);


        finestWebView.i(false);

        finestWebView.a( 0);
        finestWebView.g(false);
        finestWebView.k(false);
        finestWebView.l(true);
        finestWebView.a(false);
        finestWebView.b(true);
        finestWebView.c( false);
        finestWebView.d(true);
        finestWebView.e(true);
        finestWebView.j(false);
        return finestWebView;


    }


    public static void navigateToStoreSelector(Context context, Bundle bundle) {
        Intent intent = new Intent(context, StoreSelectorActivity.class);
        if (bundle != null)
            intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Opens the same screen as navigateToActiveOrdersDetail but with typed extras. order_data is
     * added only when non-null and orderId only when non-empty, so either may be absent.
     */
    public static void navigateToTrackOrderActivity(Activity activity, OrderDetailsModel orderDetailsModel, String orderId) {
        Intent intent = new Intent(activity, ActiveOrdersDetailActivity.class);
        BLog.e("NAV", "navigateToTrackOrderActivity orderDetailsModel - " + orderDetailsModel);
        if (orderDetailsModel != null)
            intent.putExtra("order_data", orderDetailsModel);
        if (!TextUtils.isEmpty(orderId))
            intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    /**
     * A null or empty url returns without launching. Otherwise the implicit ACTION_VIEW intent
     * lets the system pick a handler, and if none exists, startActivity throws
     * ActivityNotFoundException, which is not caught here.
     */
    public static void navigateToURLinBrowser(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }

    /**
     * Same null guard, params copy and clear-or-finish handling as navigateToNewHome, but the
     * target is UJLandingActivity.
     */
    public static void navigateToUjLanding( Activity context, boolean shouldClearTask, Bundle params) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, UJLandingActivity.class);
        if (params != null) {
            intent.putExtras(params);
        }
        if (shouldClearTask)
            addClearTaskFlags(intent);
        context.startActivity(intent);
        if (!shouldClearTask) {
            context.finish();
        }
    }

    public static void navigateToUpdateProfile(Activity activity) {
        Intent intent = new Intent(activity, UpdateProfileActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Overload of the two-argument version that also passes address_model, with the same request
     * code 202.
     */
    public static void navigateToAddressListWithResult(Activity context, boolean isSelectable, AddressModel addressModel) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra("is_selectable", isSelectable);
        intent.putExtra("address_model", addressModel);
        context.startActivityForResult(intent, 202);
    }
}
