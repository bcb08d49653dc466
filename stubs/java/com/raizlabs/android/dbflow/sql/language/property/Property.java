// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves; works over android SQLite.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.f.c_2;
import com.raizlabs.android.dbflow.f.f.p;

/**
 * Stand-in for DBFlow's Property: a table column that makes equality conditions.
 */
public class Property<T> implements IProperty {

    private final String name;

    public Property(Class<?> table, String name) {
        this.name = name;
    }

    /**
     * eq(value).
     */
    public p a(T value) {
        return new p(toString(), value);
    }

    /**
     * is(value), the same SQL as eq.
     */
    public p b(T value) {
        return a(value);
    }

    @Override
    public String toString() {
        return c_2.d(name);
    }
}
