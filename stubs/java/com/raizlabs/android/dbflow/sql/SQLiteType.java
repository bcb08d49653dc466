// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves; works over android SQLite.
package com.raizlabs.android.dbflow.sql;

/**
 * Stand-in for DBFlow's SQLiteType: the column types migrations add.
 */
public enum SQLiteType {
    TEXT
}
