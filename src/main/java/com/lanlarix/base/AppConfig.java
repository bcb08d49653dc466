package com.lanlarix.base;

/**
 * Image and link addresses, plus shared extra keys.
 */
public class AppConfig {
    /**
     * Image root on the server; callers append "logos/" and a file name, so it ends with "/".
     */
    public static String BASE_URL = AppConstants.baseUrl + "images/";
    public static String imageBaseUrl = BASE_URL;
    public static String poweredByUrl = AppConstants.baseUrl;
    /**
     * Extra key of the AddressModel handed to the add/edit address screen.
     */
    public static final String EDIT_ADDRESS_KEY = "edit_address";
}
