// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves; works over android SQLite.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DBFlow's SQLOperator: one SQL condition and its bound value.
 */
public class SQLOperator {

    String sql = "";
    final List<String> args = new ArrayList<>();

    SQLOperator() {
    }

    /**
     * A null value gives "IS NULL", which SQL matches, where "= NULL" never would.
     */
    public SQLOperator(String column, Object value) {
        sql = column + (value == null ? " IS NULL" : "=?");
        if (value != null) {
            args.add(String.valueOf(value));
        }
    }
}
