// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves; works over android SQLite.
package com.raizlabs.android.dbflow.f.f;

/**
 * Stand-in for DBFlow's OperatorGroup (obfuscated n): conditions joined by AND.
 */
public class n extends p {

    /**
     * clause(): an empty group.
     */
    public static n l() {
        return new n();
    }

    /**
     * and(condition).
     */
    public n a(p condition) {
        sql = sql.isEmpty() ? condition.sql : sql + " AND " + condition.sql;
        args.addAll(condition.args);
        return this;
    }
}
