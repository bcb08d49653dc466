// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves; works over android SQLite.
package com.raizlabs.android.dbflow.f.f;

/**
 * Stand-in for DBFlow's SQLite (obfuscated q): the entry points of the query language.
 */
public class q {

    /**
     * select(): SELECT * rows; .a(Class) names the table.
     */
    public static s<Object> a() {
        return new s<>("SELECT *");
    }

    /**
     * delete(Class): .a(conditions).d() deletes the matching rows.
     */
    public static <T> s<T> a(Class<T> table) {
        return new s<Object>("DELETE").a(table);
    }

    /**
     * selectCountOf(): .c(wrapper) tells whether any row matches.
     */
    public static s<Object> b() {
        return new s<>("SELECT COUNT(*)");
    }
}
