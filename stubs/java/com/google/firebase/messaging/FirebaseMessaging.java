// Stand-in for Firebase Cloud Messaging, which needs Google's servers.
package com.google.firebase.messaging;

import com.google.firebase.FirebaseApp;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Firebase's FirebaseMessaging: topic subscriptions are recorded on the device.
 */
public class FirebaseMessaging {

    public static FirebaseMessaging getInstance() {
        return new FirebaseMessaging();
    }

    public void subscribeToTopic(String topic) {
        Set<String> topics = new HashSet<>(FirebaseApp.getPreferences().getStringSet("topics", new HashSet<String>()));
        topics.add(topic);
        FirebaseApp.getPreferences().edit().putStringSet("topics", topics).apply();
    }
}
