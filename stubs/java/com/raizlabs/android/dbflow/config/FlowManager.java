// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves; works over android SQLite.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Stand-in for DBFlow's FlowManager: holds the one database the app opens at start
 * (Application.onCreate) and hands out its model adapters.
 */
public final class FlowManager {

    private static DatabaseDefinition database;

    /**
     * Opens the database, creating its tables or running its migrations as needed. A second
     * call (a new Application) closes the previous one first.
     */
    public static void init(DatabaseDefinition definition) {
        if (database != null) {
            database.close();
        }
        database = definition;
        definition.getWritableDatabase();
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return database.adapters.get(table);
    }

    public static DatabaseWrapper getWritableDatabase() {
        return database.getWritableDatabase();
    }
}
