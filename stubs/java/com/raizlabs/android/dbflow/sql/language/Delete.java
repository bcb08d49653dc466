// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves; works over android SQLite.
package com.raizlabs.android.dbflow.sql.language;

/**
 * Stand-in for DBFlow's Delete: only table(Class), which empties the table.
 */
public class Delete {

    public static <T> void table(Class<T> table) {
        SQLite.delete(table).execute();
    }
}
