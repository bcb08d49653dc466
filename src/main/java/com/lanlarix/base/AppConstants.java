package com.lanlarix.base;

/**
 * App-wide settings read by the HTTP client.
 */
public class AppConstants {
    /**
     * Server every API path is resolved against. It points at the stand-in server on this machine
     * (the system property "baseUrl" moves it, e.g. to another port) and must end with "/".
     */
    public static String baseUrl = System.getProperty("baseUrl", "http://localhost:8095/");
    /**
     * Sent as the User-Agent header of every request.
     */
    public static String userAgent = "Lanlarix-Android";
}
