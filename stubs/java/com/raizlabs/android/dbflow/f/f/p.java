// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves; works over android SQLite.
package com.raizlabs.android.dbflow.f.f;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DBFlow's SQLOperator (obfuscated p): one SQL condition and its bound value.
 */
public class p {

    String sql = "";
    final List<String> args = new ArrayList<>();

    p() {
    }

    /**
     * A null value gives "IS NULL", which SQL matches, where "= NULL" never would.
     */
    public p(String column, Object value) {
        sql = column + (value == null ? " IS NULL" : "=?");
        if (value != null) {
            args.add(String.valueOf(value));
        }
    }
}
