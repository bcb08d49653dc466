package com.lanlarix.helper.retrofit;

import android.content.Context;

import com.lanlarix.callback.ApiCallback;
import com.lanlarix.helper.AppUtil;
import com.lanlarix.model.response.BaseResponseModel;

import okhttp3.Headers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UenApiUtil {

    //Check For GZIP Encoded String
    public static boolean bodyGZIPEncoded(Headers headers) {
        // A missing header yields false. The match is exact but ignores case, so gzip or GZIP
        // counts, while a list such as "gzip, br" does not.
        String contentEncoding = headers.get("Content-Encoding");
        return (contentEncoding != null && contentEncoding.equalsIgnoreCase("gzip"));
    }

    //Function to read the gzip result and return the string, closing the streams
    public static String parseGZIPString(InputStream in) throws IOException {
        // Throws IOException if the stream does not start with a gzip header. Characters are
        // decoded with the platform default charset.
        // The streams are closed whether the read ends or throws.
        try (InputStream source = in; GZIPInputStream is = new GZIPInputStream(source);
             BufferedReader rd = new BufferedReader(new InputStreamReader(is))) {
            char[] charBuffer = new char[1024];
            StringBuilder result = new StringBuilder();
            int bytesRead = 0;
            // read returns -1 only at end of stream, so an empty payload gives an empty string.
            while ((bytesRead = rd.read(charBuffer)) >= 0) {
                result.append(charBuffer, 0, bytesRead);
            }
            return result.toString();
        }
    }

    /**
     * Builds a new client on every call. The callback may be null.
     */
    public static void initiateDebugApi(Context ctx, String mobile, String businessId, String url, String dump, ApiCallback serverCallback) {
        UenApiInterface apiService = UenApiClient.create();
        Call<BaseResponseModel> call = apiService.getDebugApi(mobile, businessId, AppUtil.getDeviceId(ctx), AppUtil.getDeviceName(), url, dump);
        call.enqueue(new Callback<BaseResponseModel>() {
            // onResponse runs for any HTTP status, so onSuccess means the server answered, not
            // that it accepted the log. onFailure covers network and conversion errors.
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                if (serverCallback != null) {
                    serverCallback.onSuccess();
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                if (serverCallback != null) {
                    serverCallback.onFailure();
                }
            }
        });
    }
}
