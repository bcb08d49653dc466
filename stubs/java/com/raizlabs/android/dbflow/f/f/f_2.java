// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves; works over android SQLite.
package com.raizlabs.android.dbflow.f.f;

/**
 * Stand-in for DBFlow's Delete (obfuscated f_2): only table(Class), which empties the table.
 */
public class f_2 {

    public static <T> void a(Class<T> table) {
        q.a(table).d();
    }
}
