// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves; works over android SQLite.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for DBFlow's DatabaseDefinition: one SQLite file "name.db" (android.database.sqlite),
 * its model adapters and its migrations by version. Creating or upgrading the file creates the
 * missing tables and then runs the migrations of each version above the file's one.
 */
public abstract class DatabaseDefinition {

    final Map<Class<?>, ModelAdapter> adapters = new HashMap<>();
    private final Map<Integer, List<AlterTableMigration>> migrations = new HashMap<>();
    private final SQLiteOpenHelper helper;
    private DatabaseWrapper wrapper;

    protected DatabaseDefinition(Context context, String name, final int version) {
        helper = new SQLiteOpenHelper(context, name + ".db", null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                onUpgrade(db, 0, version);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                DatabaseWrapper databaseWrapper = new DatabaseWrapper(db);
                for (ModelAdapter adapter : adapters.values()) {
                    db.execSQL(adapter.getCreationQuery());
                }
                for (int v = oldVersion + 1; v <= newVersion; v++) {
                    if (migrations.containsKey(v)) {
                        for (AlterTableMigration migration : migrations.get(v)) {
                            migration.migrate(databaseWrapper);
                        }
                    }
                }
            }
        };
    }

    protected void addModelAdapter(ModelAdapter adapter) {
        adapters.put(adapter.getModelClass(), adapter);
    }

    protected void addMigration(int version, AlterTableMigration migration) {
        if (!migrations.containsKey(version)) {
            migrations.put(version, new ArrayList<AlterTableMigration>());
        }
        migrations.get(version).add(migration);
    }

    public DatabaseWrapper getWritableDatabase() {
        if (wrapper == null) {
            wrapper = new DatabaseWrapper(helper.getWritableDatabase());
        }
        return wrapper;
    }

    void close() {
        helper.close();
    }
}
