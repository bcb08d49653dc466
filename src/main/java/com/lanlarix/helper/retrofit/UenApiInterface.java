/*
 * Declares the HTTP endpoints as a Retrofit service interface. UenApiClient.create() builds its
 * implementation on a client that adds a User-Agent header to every request, and
 * UenApiUtil.initiateDebugApi sends its debug log through getDebugApi. Each method only describes
 * a request: relative paths resolve against UenApiClient.BASE_URL, and the annotations decide
 * where each argument goes. Bodies are decoded by the lenient Gson converter into the declared
 * model, and enqueued calls report back on the main thread through the executor UenApiClient
 * installs. Retrofit binds path placeholders by name, drops null query and form values, and
 * rejects a null path value when the call is built.
 */
package com.lanlarix.helper.retrofit;

import com.lanlarix.model.DeliveryOtpResponseModel;
import com.lanlarix.model.LocalityResponse;
import com.lanlarix.model.LocationModel;
import com.lanlarix.model.MenuItemDetailResponseModel;
import com.lanlarix.model.SearchItemResponseModel;
import com.lanlarix.model.response.AddressListResponse;
import com.lanlarix.model.response.AppVersionResponseModel;
import com.lanlarix.model.response.BaseResponseModel;
import com.lanlarix.model.response.LoginResponse;
import com.lanlarix.model.response.MenuImagesResponseModel;
import com.lanlarix.model.response.MenuItemResponseModel;
import com.lanlarix.model.response.MenuSectionResponseModel;
import com.lanlarix.model.response.OpenOrderResponse;
import com.lanlarix.model.response.ProfileResponse;
import com.lanlarix.model.response.PromoResponseModel;
import com.lanlarix.model.response.UploadParachiResponseModel;
import com.lanlarix.model.response.car.CarResponseModel;
import com.lanlarix.model.response.feed.FeedResponseModel;
import com.lanlarix.model.response.homev2.HomeResponseModelV2;
import com.lanlarix.model.response.location.SpecialStoreResponse;
import com.lanlarix.model.response.notification.NotificationResponse;
import com.lanlarix.model.response.order.ViewOrderResponse;
import com.lanlarix.model.response.order_action.OrderActionResponse;
import com.lanlarix.model.response.rating.RatingResponse;
import com.lanlarix.model.response.tracking.RiderTrackingResponse;
import com.lanlarix.model.wallet.WalletResponseModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Class to Define All The API Endpoints
 */

public interface UenApiInterface {

    /**
     * Both values become path segments, so neither may be null; Retrofit percent-encodes them, and
     * a "+" in the mobile number is sent encoded rather than read as a separator.
     */
    @GET("client/login/{mobile}/{businessId}")
    Call<LoginResponse> getLoginApi(
            @Path(value = "mobile") String mobile,
            @Path(value = "businessId") String businessId
    );

    /**
     * Placeholders bind by name, not by argument order, so the OTP passed last fills the middle
     * segment: mobile "98", businessId "7" and otp "1234" give
     * client/validateMobileByOTP/98/1234/7.
     */
    @GET("client/validateMobileByOTP/{mobile}/{OTP}/{businessId}")
    Call<LoginResponse> getValidateOtpApi(
            @Path(value = "mobile") String mobile,
            @Path(value = "businessId") String businessId,
            @Path(value = "OTP") String otp
    );

    /**
     * Mobile and business id go in the path and the profile details go in a form-encoded body;
     * Retrofit drops a null field, and a form call with every field null posts an empty body.
     */
    @FormUrlEncoded
    @POST("client/signup/{mobile}/{businessId}")
    Call<BaseResponseModel> getSignUpApi(
            @Path(value = "mobile") String mobile,
            @Path(value = "businessId") String businessId,
            @Field("gender") String gender,
            @Field("dob") String dob,
            @Field("emailId") String emailId,
            @Field("name") String name
    );

    /**
     * Identity and session values all travel as query parameters; a null argument removes that
     * parameter from the URL, while an empty string still sends it with no value.
     */
    @GET("client/getProfile")
    Call<ProfileResponse> getUserProfileApi(
            @Query("businessId") String businessId,
            @Query("contactId") String contactId,
            @Query("contactMappingId") String contactMappingId,
            @Query("token") String token
    );

    /**
     * The identity values go in the query string and the editable profile values go in the form
     * body of the same POST, so moving an argument between the two changes what the server
     * receives.
     */
    @FormUrlEncoded
    @POST("client/updateProfile")
    Call<BaseResponseModel> getUpdateUserProfileApi(
            @Query("businessId") String businessId,
            @Query("contactId") String contactId,
            @Query("token") String token,
            @Query("contactMappingId") String contactMappingId,
            @Field("gender") String gender,
            @Field("dob") String dob,
            @Field("email") String email,
            @Field("name") String name,
            @Field("married") String married,
            @Field("anniversary") String anniversary
    );

    /**
     * The unnamed MultipartBody.Part must carry its own form name and filename; the three named
     * parts are plain RequestBody values, so callers wrap each string before the call.
     */
    @Multipart
    @POST("client/uploadImage/{businessId}")
    Call<UploadParachiResponseModel> uploadParachiApi(
            @Path("businessId") String businessId,
            @Part MultipartBody.Part file,
            @Part("mobileNo") RequestBody mobile,
            @Part("contactMappingId") RequestBody mappingId,
            @Part("parentBusinessId") RequestBody parentBusinessId
    );

    /**
     * The action query value tells the server what to do with promoCode on the given order; this
     * method does not interpret the answer beyond the base response model.
     */
    @GET("client/applyPromo")
    Call<BaseResponseModel> getApplyPromoApi(
            @Query("action") String action,
            @Query("contactId") String contactId,
            @Query("contactMappingId") String contactMappingId,
            @Query("businessId") String businessId,
            @Query("token") String token,
            @Query("orderId") String orderId,
            @Query("promoCode") String promoCode
    );

    /**
     * Same parameters as getApplyWallet, and only the endpoint differs, so swapping the two
     * methods reverses the wallet operation on the order.
     */
    @GET("client/removeWallet")
    Call<BaseResponseModel> getRemoveWallet(
            @Query("contactMappingId") String contactMappingId,
            @Query("businessId") String businessId,
            @Query("token") String token,
            @Query("orderId") String orderId,
            @Query("userId") String userId,
            @Query("mobileNo") String mobileNo,
            @Query("parentBusinessId") String parentBusinessId
    );

    /**
     * Wallet use is tied to one order through orderId; the user is named both by userId and by
     * mobileNo in the query string.
     */
    @GET("client/applyWallet")
    Call<BaseResponseModel> getApplyWallet(
            @Query("contactMappingId") String contactMappingId,
            @Query("businessId") String businessId,
            @Query("token") String token,
            @Query("orderId") String orderId,
            @Query("userId") String userId,
            @Query("mobileNo") String mobileNo,
            @Query("parentBusinessId") String parentBusinessId
    );

    /**
     * Read-only lookup of the wallet for a mobile number within the parent business; the reply is
     * parsed into WalletResponseModel.
     */
    @GET("client/getWalletDetails")
    Call<WalletResponseModel> getWalletDetails(
            @Query("contactMappingId") String contactMappingId,
            @Query("businessId") String businessId,
            @Query("token") String token,
            @Query("mobileNo") String mobileNo,
            @Query("parentBusinessId") String parentBusinessId
    );

    /**
     * A GET that records the car number against an order, so the number appears in the request URL
     * rather than in a body.
     */
    @GET("client/setCarNumberDelivery")
    Call<BaseResponseModel> setCarNumberDelivery(
            @Query("contactId") String contactId,
            @Query("contactMappingId") String contactMappingId,
            @Query("businessId") String businessId,
            @Query("token") String token,
            @Query("carNumber") String carNumber,
            @Query("orderId") String orderId);

    /**
     * Returns the car numbers the server holds for the contact, parsed into CarResponseModel.
     */
    @GET("client/getUserCarNo")
    Call<CarResponseModel> getUsedCarNo(
            @Query("contactId") String contactId,
            @Query("contactMappingId") String contactMappingId,
            @Query("parentBusinessId") String parentBusinessId,
            @Query("businessId") String businessId,
            @Query("token") String token

    );

    @POST("client/addDeliveryAddress/{businessId}/{contactMappingId}")
    @FormUrlEncoded
    Call<BaseResponseModel> getAddAddressApi(
            @Field("contactId") String contactId,
            @Path(value = "businessId") String businessId,
            @Path(value = "contactMappingId") String contactMappingId,
            @Field("addressLine1") String addressOne,
            @Field("addressLine2") String addressTwo,
            @Field("locality") String locality,
            @Field("city") String city,
            @Field("state") String state,
            @Field("pinCode") String pinCode,
            @Field("mobile") String mobile,
            @Field("email") String email,
            @Field("name") String name,
            @Field("latitude") String latitude,
            @Field("longitude") String longitude,
            @Field("deliveryAddressId") String deliveryAddressId,
            @Field("token") String token
    );

    /**
     * The session token is the last path segment here, so a null token fails when the call is
     * built instead of being omitted.
     */
    @GET("client/getDeliveryAddress/{businessId}/{contactMappingId}/{token}")
    Call<AddressListResponse> getAddressApi(
            @Path(value = "businessId") String businessId,
            @Path(value = "contactMappingId") String contactMappingId,
            @Path(value = "token") String token
    );


    /**
     * Sections for one business, addressed by path; compare getAllMenuSectionsApi, which sends the
     * id as a query parameter to another endpoint with the same response model.
     */
    @GET("client/getMenuSections/{businessId}")
    Call<MenuSectionResponseModel> getMenuSectionsApi(
            @Path(value = "businessId") String businessId
    );

    /**
     * A null businessId here yields a request with no query string at all rather than an error.
     */
    @GET("client/getAllMenuSections")
    Call<MenuSectionResponseModel> getAllMenuSectionsApi(
            @Query(value = "businessId") String businessId
    );

    /**
     * Feed of variants for one section of one business, parsed into the same FeedResponseModel
     * used by the feed endpoints further down.
     */
    @GET("client/getSectionVariantsFeed")
    Call<FeedResponseModel> getSectionVariantFeedsApi(
            @Query(value = "businessId") String businessId,
            @Query(value = "sectionId") String sectionId
    );

    /**
     * Items are fetched by section id alone, with no business id.
     */
    @GET("client/getMenuItems/{sectionId}")
    Call<MenuItemResponseModel> getMenuItemsApi(
            @Path(value = "sectionId") String sectionId
    );

    /**
     * The keyword is a path segment and is percent-encoded, so a space becomes %20 and a slash
     * stays inside the segment instead of adding a new one.
     */
    @GET("client/searchItem/{businessId}/{keyword}")
    Call<MenuItemResponseModel> getSearchItemApi(
            @Path(value = "businessId") String businessId,
            @Path(value = "keyword") String keyword
    );

    /**
     * One endpoint serves several cart operations chosen by action; the unused parameters can be
     * passed as null and then disappear from the query string.
     */
    @GET("client/cart")
    Call<ViewOrderResponse> getCartApi(
            @Query(value = "businessId") String businessId,
            @Query(value = "token") String token,
            @Query(value = "contactMappingId") String contactMappingId,
            @Query(value = "action") String action,
            @Query(value = "itemId") String itemId,
            @Query(value = "cart") String cart,
            @Query(value = "orderId") String orderId,
            @Query(value = "isNew") String isNew,
            @Query(value = "orderType") String orderType
    );

    /**
     * The mode segment picks the operation; the item and session ids go in the query string.
     */
    @GET("client/markItemSpecial/{mode}")
    Call<BaseResponseModel> addRemoveFavItem(
            @Path(value = "mode") String mode,
            @Query(value = "contactMappingId") String contactMappingId,
            @Query(value = "businessId") String businessId,
            @Query(value = "token") String token,
            @Query(value = "itemId") String itemId
    );

    /**
     * Shares its URL with getDeleteItemApi; the action segment selects the operation and this
     * variant also sends parentItemId, which a null value leaves out of the form body.
     */
    @FormUrlEncoded
    @POST("client/addoOrders/{contactMappingId}/{businessId}/{token}/{action}")
    Call<OrderActionResponse> getOrdersApi(
            @Path(value = "action") String action,
            @Path(value = "contactMappingId") String contactMappingId,
            @Path(value = "businessId") String businessId,
            @Path(value = "token") String token,
            @Field("itemId") String itemId,
            @Field("qty") String qty,
            @Field("mobileNo") String mobileNo,
            @Field("orderId") String orderId,
            @Field("parentItemId") String parentItemId
    );


    /**
     * Same request as getOrdersApi except that no parentItemId field is sent, whatever action is
     * passed.
     */
    @FormUrlEncoded
    @POST("client/addoOrders/{contactMappingId}/{businessId}/{token}/{action}")
    Call<OrderActionResponse> getDeleteItemApi(
            @Path(value = "action") String action,
            @Path(value = "contactMappingId") String contactMappingId,
            @Path(value = "businessId") String businessId,
            @Path(value = "token") String token,
            @Field("itemId") String itemId,
            @Field("qty") String qty,
            @Field("mobileNo") String mobileNo,
            @Field("orderId") String orderId
    );

    /**
     * The action segment is fixed to view, and the reply is parsed as ViewOrderResponse instead of
     * OrderActionResponse.
     */
    @FormUrlEncoded
    @POST("client/addoOrders/{contactMappingId}/{businessId}/{token}/view")
    Call<ViewOrderResponse> getViewOrdersApi(
            @Path(value = "contactMappingId") String contactMappingId,
            @Path(value = "businessId") String businessId,
            @Path(value = "token") String token,
            @Field("mobileNo") String mobileNo,
            @Field("orderId") String orderId,
            @Field("viewOrderType") String viewOrderType
    );

    /**
     * Same parameters as getPromosApi but a different endpoint; both are parsed into
     * PromoResponseModel.
     */
    @GET("client/getPromoCodes")
    Call<PromoResponseModel> getPromosCodesApiV2(
            @Query("contactId") String contactId,
            @Query("contactMappingId") String contactMappingId,
            @Query("businessId") String businessId,
            @Query("parentBusinessId") String parentBusinessId,
            @Query("token") String token
    );


    /**
     * Uses the underscore path get_promo_code, unlike the camel-case getPromoCodes endpoint above.
     */
    @GET("client/get_promo_code")
    Call<PromoResponseModel> getPromosApi(
            @Query("contactId") String contactId,
            @Query("contactMappingId") String contactMappingId,
            @Query("businessId") String businessId,
            @Query("parentBusinessId") String parentBusinessId,
            @Query("token") String token
    );

    /**
     * Localities are listed per parent business, given as a path segment.
     */
    @GET("client/getLocalities/{parentBusinessId}")
    Call<LocalityResponse> getLocalities(
            @Path(value = "parentBusinessId") String parentBusinessId
    );

    /**
     * All three values are path segments, so an empty string yields an empty segment and null
     * fails when the call is built.
     */
    @GET("client/getAllStores/{parentId}/{mobileNo}/{orderType}")
    Call<SpecialStoreResponse> getAllStoresApi(
            @Path(value = "parentId") String parentId,
            @Path(value = "mobileNo") String mobileNo,
            @Path(value = "orderType") String orderType
    );

    /**
     * Looks stores up by a slug path segment and returns the same model as getAllStoresApi.
     */
    @GET("client/getStoreListBySlug/{slug}")
    Call<SpecialStoreResponse> getStoreListBySlug(
            @Path(value = "slug") String slug
    );

    /**
     * Nine values fill nine path segments in a fixed order by name. The reply is a top-level JSON
     * array, which Gson maps straight to a list of LocationModel.
     */
    @GET("client/getNearestStore/{businessId}/{latitude}/{longitude}/{distance}/{page}/{entries}/{mobile}/{city}/{cityValue}")
    Call<List<LocationModel>> getNearestStoreApi(
            @Path(value = "businessId") String businessId,
            @Path(value = "latitude") String latitude,
            @Path(value = "longitude") String longitude,
            @Path(value = "distance") String distance,
            @Path(value = "page") String page,
            @Path(value = "entries") String entries,
            @Path(value = "mobile") String mobile,
            @Path(value = "city") String city,
            @Path(value = "cityValue") String cityValue
    );


    /**
     * Despite the name it is a GET: the image reference, delivery address and slot all go in the
     * query string.
     */
    @GET("client/createUploadedListOrder")
    Call<BaseResponseModel> placeOrderApi(
            @Query("contactId") String contactId,
            @Query("contactMappingId") String contactMappingId,
            @Query("businessId") String businessId,
            @Query("token") String token,
            @Query("image") String image,
            @Query("orderType") String orderType,
            @Query("deliveryAddressId") String deliveryAddressId,
            @Query("slotDate") String slotDate,
            @Query("slotTime") String slotTime

    );

    /**
     * Lives under pay/ rather than client/, and checks that the chosen delivery address suits the
     * order for this business.
     */
    @GET("pay/verifyAddressBusinessDelivery")
    Call<BaseResponseModel> getVerifyAddressApi(
            @Query("orderId") String orderId,
            @Query("deliveryAddressId") String deliveryAddressId,
            @Query("contactMappingId") String contactMappingId,
            @Query("businessId") String businessId,
            @Query("token") String token

    );

    /**
     * Attaches a slot date and time to an order; both values are sent as strings, exactly as the
     * caller formats them.
     */
    @GET("client/setSlot")
    Call<BaseResponseModel> setSlotApi(
            @Query("contactId") String contactId,
            @Query("contactMappingId") String contactMappingId,
            @Query("businessId") String businessId,
            @Query("token") String token,
            @Query("orderId") String orderId,
            @Query("slotDate") String slotDate,
            @Query("slotTime") String slotTime
    );

    /**
     * The action query value selects which orders the pay/getOrderInfo endpoint returns for the
     * mobile number.
     */
    @GET("pay/getOrderInfo")
    Call<OpenOrderResponse> getOpenOrdersApi(
            @Query("action") String action,
            @Query("contactMappingId") String contactMappingId,
            @Query("businessId") String businessId,
            @Query("token") String token,
            @Query("mobile") String mobile,
            @Query("parentBusinessId") String parentBusinessId
    );


    /**
     * Notification list for a contact, scoped by business and parent business.
     */
    @GET("client/user_notification")
    Call<NotificationResponse> userNotification(
            @Query("contactId") String contactId,
            @Query("contactMappingId") String contactMappingId,
            @Query("businessId") String businessId,
            @Query("parentBusinessId") String parentBusinessId,
            @Query("token") String token
    );

    /**
     * One endpoint serves several rating operations chosen by action; rating and rating_comment
     * may be null and are then not sent.
     */
    @GET("client/orderRating")
    Call<RatingResponse> getOrderRating(
            @Query("businessId") String businessId,
            @Query("contactMappingId") String contactMappingId,
            @Query("token") String token,
            @Query("action") String action,
            @Query("rating") String rating,
            @Query("rating_comment") String rating_comment,
            @Query("orderId") String orderId
    );


    /**
     * Rider position for one order, parsed into RiderTrackingResponse.
     */
    @GET("client/getOrderRiderTracking")
    Call<RiderTrackingResponse> getRiderOrderTracking(
            @Query("contactMappingId") String contactMappingId,
            @Query("businessId") String businessId,
            @Query("token") String token,
            @Query("orderId") String orderId
    );

    /**
     * Posts the payload, its signature and the mobile number as form fields; the server verifies
     * them and answers with the same LoginResponse as the OTP login.
     */
    @FormUrlEncoded
    @POST("truecaller/verifySDK/verify")
    Call<LoginResponse> getTrueCallerVerifyApi(
            @Field("businessId") String businessId,
            @Field("payload") String payload,
            @Field("signature") String signature,
            @Field("mobile") String phoneNumber
    );

    /**
     * Called by UenApiUtil.initiateDebugApi, which fills device_id and device_model from AppUtil
     * and passes the failed URL and its dump as form fields.
     */
    @FormUrlEncoded
    @POST("addoapi/appDebugLogs")
    Call<BaseResponseModel> getDebugApi(
            @Field("userId") String userId,
            @Field("businessId") String businessId,
            @Field("device_id") String deviceId,
            @Field("device_model") String deviceName,
            @Field("failed_url") String url,
            @Field("post_dump") String body
    );

    /**
     * Version information for one business, parsed into AppVersionResponseModel.
     */
    @GET("client/getAppVersion/{businessId}")
    Call<AppVersionResponseModel> getAppVersionApi(
            @Path(value = "businessId") String businessId
    );

    /**
     * Although named for rider tracking, the reply is parsed into PromoResponseModel, so callers
     * read the tracking state from that model.
     */
    @GET("addoapi/addoOnlineOrder/list")
    Call<PromoResponseModel> getCheckRiderTracking(
            @Query("contactMappingId") String contactMappingId,
            @Query("businessId") String businessId,
            @Query("token") String token,
            @Query("orderId") String orderId
    );

    /**
     * Registers the push token with a GET, so the user id, device id, token and mobile number all
     * appear in the URL.
     */
    @GET("notification/add")
    Call<BaseResponseModel> registerFcm(
            @Query("user_id") String userId,
            @Query("device_id") String deviceId,
            @Query("fcm_id") String fcmToken,
            @Query("mobile") String mobile,
            @Query("businessId") String businessId
    );

    /**
     * The form name is fixed in the path; the contact and enquiry details go in the form body.
     */
    @FormUrlEncoded
    @POST("addo/form_submit/Business-Enquiry-uncle-jacks")
    Call<BaseResponseModel> getBusinessEnquiryFormApi(
            @Field("contactId") String contactId,
            @Field("contactMappingId") String contactMappingId,
            @Field("businessId") String businessId,
            @Field("token") String token,
            @Field("name") String name,
            @Field("contact_number") String contactNumber,
            @Field("email_id") String email,
            @Field("city") String city
    );


    /**
     * Shares its endpoint with submitFeedbackAPiV2; this variant sends a title and one overall
     * rating.
     */
    @GET("client/appFeedback/add")
    Call<BaseResponseModel> submitFeedbackAPi(
            @Query("businessId") String businessId,
            @Query("token") String token,
            @Query("contactMappingId") String contactMappingId,
            @Query("mobileNo") String mobileNo,
            @Query("title") String title,
            @Query("description") String description,
            @Query("rating") String rating
    );

    /**
     * Sends five separate ratings instead of one; the server tells the two variants apart only by
     * which query parameters are present.
     */
    @GET("client/appFeedback/add")
    Call<BaseResponseModel> submitFeedbackAPiV2(
            @Query("contactId") String contactId,
            @Query("parentBusinessId") String parentBusinessId,
            @Query("businessId") String businessId,
            @Query("token") String token,
            @Query("contactMappingId") String contactMappingId,
            @Query("mobileNo") String mobileNo,
            @Query("description") String description,
            @Query("menu_rating") String menuRating,
            @Query("offer_rating") String offerRating,
            @Query("payment_rating") String paymentRating,
            @Query("staff_rating") String staffRating,
            @Query("service_rating") String serviceRating
    );

    /**
     * Fetches the OTP for handing over the delivery of one order.
     */
    @GET("client/getDeliveryOTP")
    Call<DeliveryOtpResponseModel> getDeliveryOTPApi(
            @Query("businessId") String businessId,
            @Query("contactMappingId") String contactMappingId,
            @Query("token") String token,
            @Query("orderId") String orderId
    );

    /**
     * Same login path as getLoginApi with a fixed voice segment appended, and the same
     * LoginResponse.
     */
    @GET("client/login/{mobile}/{businessId}/voice")
    Call<LoginResponse> getVoiceOtp(
            @Path(value = "mobile") String mobile,
            @Path(value = "businessId") String businessId
    );

    /**
     * Home display feed for a parent business, business and mobile number, all in the path.
     */
    @GET("client/getAppDisplayFeed/{parentId}/{businessId}/{mobile}")
    Call<HomeResponseModelV2> getDisplayFeed(
            @Path("parentId") String parentId,
            @Path("businessId") String businessId,
            @Path("mobile") String mobile
    );


    @GET
    Call<ResponseBody> getStaticFeedApi(
            @Url String apiUrl,
            @HeaderMap HashMap<String, String> requestHeaders);

    /**
     * Same shape as getStaticFeedApi; only the URL the caller passes differs.
     */
    @GET
    Call<ResponseBody> getStaticFeedVegOnlyApi(
            @Url String apiUrl,
            @HeaderMap HashMap<String, String> requestHeaders);

    /**
     * Takes a full or relative URL like the static feed calls, but the body is parsed into
     * FeedResponseModel instead of being left raw.
     */
    @GET
    Call<FeedResponseModel> getFeedApiDemo(
            @Url String apiUrl
    );

    /**
     * The veg flag is a path segment, so the caller passes its text form; the reply is the same
     * FeedResponseModel as getFeedApiDemo.
     */
    @GET("client/getBusinessFeed_new/{businessId}/{parentBusinessId}/{veg}")
    Call<FeedResponseModel> getFeedApi(
            @Path("businessId") String businessId,
            @Path("parentBusinessId") String parentBusinessId,
            @Path("veg") String veg
    );


    /**
     * Details of one item within a section, parsed into MenuItemDetailResponseModel.
     */
    @GET("petPooja/getItemDetails")
    Call<MenuItemDetailResponseModel> getItemDetailsApi(
            @Query("contactId") String contactId,
            @Query("contactMappingId") String contactMappingId,
            @Query("businessId") String businessId,
            @Query("token") String token,
            @Query("sectionId") String sectionId,
            @Query("itemId") String itemId
    );

    /**
     * Menu images for a parent business, parsed into MenuImagesResponseModel.
     */
    @GET("client/fetchMenuImages")
    Call<MenuImagesResponseModel> fetchMenuImages(
            @Query("parentBusinessId") String parentBusinessId
    );

    /**
     * The search text goes in the query string, where a null searchString drops the parameter;
     * getSearchItemApi puts its keyword in the path instead.
     */
    @GET("client/searchItemViaString")
    Call<SearchItemResponseModel> searchItemViaStringApi(
            @Query("businessId") String businessId,
            @Query("searchString") String searchString
    );
}
