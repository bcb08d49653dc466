package com.lanlarix.base;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.lanlarix.database.AppDatabase_Database;
import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * The application: opens the local database (upgrading an older one) before any screen starts.
 */
public class LanlarixApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        FlowManager.init(new AppDatabase_Database(this));
    }
}
