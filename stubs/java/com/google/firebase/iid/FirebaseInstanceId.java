// Stand-in for Firebase Cloud Messaging, which needs Google's servers.
package com.google.firebase.iid;

import com.google.firebase.FirebaseApp;

import java.util.UUID;

/**
 * Stand-in for Firebase's FirebaseInstanceId: the push token is made once on the device and kept.
 */
public class FirebaseInstanceId {

    public static FirebaseInstanceId getInstance() {
        return new FirebaseInstanceId();
    }

    public String getToken() {
        String token = FirebaseApp.getPreferences().getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            FirebaseApp.getPreferences().edit().putString("token", token).apply();
        }
        return token;
    }
}
