// Stand-in for Firebase Cloud Messaging, which needs Google's servers.
package com.google.firebase;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for Firebase's FirebaseApp (Google's servers cannot be reached): keeps the application
 * context, whose preferences hold the push token and the topic subscriptions.
 */
public class FirebaseApp {

    private static Context context;

    public static FirebaseApp initializeApp(Context appContext) {
        context = appContext.getApplicationContext();
        return new FirebaseApp();
    }

    public static SharedPreferences getPreferences() {
        return context.getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE);
    }
}
