// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves; works over android SQLite.
package com.raizlabs.android.dbflow.f;

/**
 * Stand-in for DBFlow's SQLiteType (obfuscated d_2): the column types migrations add.
 */
public enum d_2 {
    TEXT
}
