// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves; works over android SQLite.
package com.raizlabs.android.dbflow.f;

/**
 * Stand-in for DBFlow's QueryBuilder (obfuscated c_2): only quoteIfNeeded (d).
 */
public class c_2 {

    /**
     * Wraps a column name in backticks unless it already is.
     */
    public static String d(String name) {
        return name.startsWith("`") ? name : "`" + name + "`";
    }
}
