package com.lanlarix.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lanlarix.database.DatabaseUtil;
import com.lanlarix.model.LocationModel;
import com.lanlarix.model.UserModel;

import java.util.ArrayList;

/**
 * The app's saved settings, in one SharedPreferences file. Getters never return null: a value
 * never saved comes back as "", or as an empty LocationModel / UserModel. The user and the
 * businesses are kept as Gson JSON.
 */
public class UenPreferences {

    private static final String PREF_NAME = "uen_preferences";
    private static final String CAR_NUMBER = "car_number";
    private static final String CURRENT_BUSINESS = "current_business";
    private static final String CURRENT_DB_BUSINESS = "current_db_business";
    private static final String CURRENT_ORDER_TYPE = "current_order_type";
    private static final String PHONE_NUMBER = "phone_number";
    private static final String REG_ID = "reg_id";
    private static final String USER_DATA = "user_data";
    private static final String ALL_USER_DATA = "all_user_data";
    private static final String LAST_ADDRESS_AVAILABLE = "last_address_available";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";
    private static final String OPEN_ORDER_ID = "open_order_id";
    private static final String SHOW_VEG = "show_veg";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public UenPreferences(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private String get(String key) {
        return preferences.getString(key, "");
    }

    private void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Removes every saved value, e.g. on log out.
     */
    public void clearPreferences() {
        preferences.edit().clear().apply();
    }

    public String getCarNumber() {
        return get(CAR_NUMBER);
    }

    public void setCarNumber(String carNumber) {
        put(CAR_NUMBER, carNumber);
    }

    public LocationModel getCurrentBusiness() {
        LocationModel business = gson.fromJson(get(CURRENT_BUSINESS), LocationModel.class);
        return business == null ? new LocationModel() : business;
    }

    /**
     * Also keeps the business as the default favourite location, the others no longer default.
     */
    public void setCurrentBusiness(LocationModel business) {
        business.setIsDefault("1");
        DatabaseUtil.addLocationToDb(business);
        DatabaseUtil.resetOtherLocationItems(business);
        put(CURRENT_BUSINESS, gson.toJson(business));
    }

    /**
     * Business id of the rows in the local cart database.
     */
    public String getCurrentDbBusiness() {
        return get(CURRENT_DB_BUSINESS);
    }

    public void setCurrentDbBusiness(String businessId) {
        put(CURRENT_DB_BUSINESS, businessId);
    }

    /**
     * "1" delivery, "2" takeaway, "4" in-car; "" before one is chosen.
     */
    public String getCurrentOrderType() {
        return get(CURRENT_ORDER_TYPE);
    }

    public void setCurrentOrderType(String orderType) {
        put(CURRENT_ORDER_TYPE, orderType);
    }

    public String getPhoneNumber() {
        return get(PHONE_NUMBER);
    }

    public void setPhoneNumber(String phoneNumber) {
        put(PHONE_NUMBER, phoneNumber);
    }

    /**
     * Push token registered with the server.
     */
    public String getRegId() {
        return get(REG_ID);
    }

    public void setRegId(String regId) {
        put(REG_ID, regId);
    }

    /**
     * The signed-in user; an empty UserModel (null id) when nobody signed in.
     */
    public UserModel getUserData() {
        UserModel user = gson.fromJson(get(USER_DATA), UserModel.class);
        return user == null ? new UserModel() : user;
    }

    public void setUserData(UserModel user) {
        put(USER_DATA, gson.toJson(user));
    }

    /**
     * Stores the stores found near the user.
     */
    public void setAllUserData(ArrayList<LocationModel> stores) {
        put(ALL_USER_DATA, gson.toJson(stores));
    }

    public void setLastAddressAvailable(boolean available) {
        preferences.edit().putBoolean(LAST_ADDRESS_AVAILABLE, available).apply();
    }

    public void setLatLong(String latitude, String longitude) {
        preferences.edit().putString(LATITUDE, latitude).putString(LONGITUDE, longitude).apply();
    }

    public void setOpenOrderId(String orderId) {
        put(OPEN_ORDER_ID, orderId);
    }

    public void setShowVeg(boolean showVeg) {
        preferences.edit().putBoolean(SHOW_VEG, showVeg).apply();
    }
}
