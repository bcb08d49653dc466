package com.lanlarix.helper.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanlarix.base.AppConstants;
import com.lanlarix.helper.LogJsonInterceptor;
import com.lanlarix.helper.UenPreferences;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Class to Create HTTP Client Object
 */

public class UenApiClient {

    /**
     * create() passes these with TimeUnit.MILLISECONDS.
     */
    private static final int CONNECTION_TIMEOUT = 20000; // value in milliseconds
    private static final int WRITE_TIMEOUT = 90000; // value in milliseconds
    private static final int READ_TIMEOUT = 20000; // value in milliseconds
    private static final String LOG_TAG = "UenApiClient";
    /**
     * This is read once, by the static block. Assigning a new value later does not change the base
     * URL of the builder.
     */
    public static String BASE_URL = AppConstants.baseUrl;
    private static Gson gson;
    private static Retrofit.Builder builder;
    public static Retrofit retrofit;
    private static LogJsonInterceptor logging;
    private UenPreferences preferences;

    static {

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        gson = gsonBuilder.create();

        // Retrofit offers each type to the converter factories in the order they were added, so
        // Gson is asked before Scalars.
        builder = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addConverterFactory(ScalarsConverterFactory.create())
                // Answers are handed to the main thread whichever runtime Retrofit detects.
                .callbackExecutor(new Executor() {
                    private final Handler handler = new Handler(Looper.getMainLooper());

                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                });

        // Until create() runs, retrofit() returns this instance, which has no custom OkHttpClient.
        retrofit = builder.build();

        /**
         * Body-level logging interceptor; it is not added to the HTTP client.
         */
        logging = new LogJsonInterceptor().setLevel(LogJsonInterceptor.Level.BODY);
    }


    /**
     * This methods is for Creating the Object to Hit the API. This is based on API Interface and the BASE_URL i.e the  url that should be prefixed in all link with "/"
     * For service call see UenApiInterface.java
     *
     * @return the API service built on a new client
     */
    public static UenApiInterface create() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        httpClient.connectTimeout(CONNECTION_TIMEOUT, TimeUnit.MILLISECONDS);
        httpClient.writeTimeout(WRITE_TIMEOUT, TimeUnit.MILLISECONDS);
        httpClient.readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS);
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                // The rebuilt request keeps the original method and body.
                Request original = chain.request();

                // inject extra headers
                Request.Builder requestBuilder = original.newBuilder()
                        .header("User-Agent", AppConstants.userAgent)
                        .method(original.method(), original.body());

                return chain.proceed(requestBuilder.build());
            }
        });
        OkHttpClient client = httpClient.build(); //Gettin a Client Object...
        // Each call sets a new client on the shared static builder and replaces the static
        // retrofit. After that, retrofit() returns the instance from the latest create().
        builder.client(client);
        retrofit = builder.build();


        return retrofit.create(UenApiInterface.class);
    }

    /**
     * @return Retrofit Object
     */
    public static Retrofit retrofit() {
        return retrofit;
    }
}
