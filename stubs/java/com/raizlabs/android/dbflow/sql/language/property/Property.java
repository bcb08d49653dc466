// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves; works over android SQLite.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;

/**
 * Stand-in for DBFlow's Property: a table column that makes equality conditions.
 */
public class Property<T> implements IProperty {

    private final String name;

    public Property(Class<?> table, String name) {
        this.name = name;
    }

    public SQLOperator eq(T value) {
        return new SQLOperator(toString(), value);
    }

    /**
     * The same SQL as eq.
     */
    public SQLOperator is(T value) {
        return eq(value);
    }

    @Override
    public String toString() {
        return QueryBuilder.quoteIfNeeded(name);
    }
}
