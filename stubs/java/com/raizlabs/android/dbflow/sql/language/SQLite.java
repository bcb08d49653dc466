// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves; works over android SQLite.
package com.raizlabs.android.dbflow.sql.language;

/**
 * Stand-in for DBFlow's SQLite: the entry points of the query language.
 */
public class SQLite {

    /**
     * SELECT * rows; from(Class) names the table.
     */
    public static Where<Object> select() {
        return new Where<>("SELECT *");
    }

    /**
     * where(conditions).execute() deletes the matching rows.
     */
    public static <T> Where<T> delete(Class<T> table) {
        return new Where<Object>("DELETE").from(table);
    }

    /**
     * hasData(wrapper) tells whether any row matches.
     */
    public static Where<Object> selectCountOf() {
        return new Where<>("SELECT COUNT(*)");
    }
}
