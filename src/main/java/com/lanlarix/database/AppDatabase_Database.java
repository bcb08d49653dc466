package com.lanlarix.database;

import android.content.Context;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.lanlarix.model.LocationModel_Table;
import com.lanlarix.model.RecentSearchModel_Table;
import com.lanlarix.model.cart.CartItemModel_Table;

/**
 * The AppDatabase definition DBFlow would generate: the file "AppDatabase.db" at VERSION, its
 * three tables, and Migration1 to Migration7, which upgrade a version 1 file to version 2.
 */
public final class AppDatabase_Database extends DatabaseDefinition {

    public static final String NAME = "AppDatabase";

    public AppDatabase_Database(Context context) {
        super(context, NAME, AppDatabase.VERSION);
        addModelAdapter(new LocationModel_Table(this));
        addModelAdapter(new RecentSearchModel_Table(this));
        addModelAdapter(new CartItemModel_Table(this));
        addMigration(2, new AppDatabase.Migration1());
        addMigration(2, new AppDatabase.Migration2());
        addMigration(2, new AppDatabase.Migration3());
        addMigration(2, new AppDatabase.Migration4());
        addMigration(2, new AppDatabase.Migration5());
        addMigration(2, new AppDatabase.Migration6());
        addMigration(2, new AppDatabase.Migration7());
    }
}
