// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow), which no registry serves; works over android SQLite.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DBFlow's Where, which here is also the Select and From before it: a statement on
 * one table built up by from, where, orderBy and limit, then run over the app's SQLite database.
 */
public class Where<T> {

    private final String verb;
    private Class<T> table;
    private final StringBuilder where = new StringBuilder();
    private final List<String> args = new ArrayList<>();
    private String orderBy = "";
    private int limit = -1;

    Where(String verb) {
        this.verb = verb;
    }

    @SuppressWarnings("unchecked")
    public <X> Where<X> from(Class<X> table) {
        Where<X> from = (Where<X>) this;
        from.table = table;
        return from;
    }

    public Where<T> where(SQLOperator... conditions) {
        for (SQLOperator condition : conditions) {
            where.append(where.length() == 0 ? " WHERE " : " AND ").append(condition.sql);
            args.addAll(condition.args);
        }
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderBy = " ORDER BY " + property + (ascending ? " ASC" : " DESC");
        return this;
    }

    public Where<T> limit(int limit) {
        this.limit = limit;
        return this;
    }

    private String query() {
        return verb + " FROM " + FlowManager.getModelAdapter(table).getTableName() + where + orderBy
                + (limit < 0 ? "" : " LIMIT " + limit);
    }

    /**
     * Every matching row loaded into a new model.
     */
    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        FlowCursor cursor = FlowManager.getWritableDatabase().rawQuery(query(), args.toArray(new String[0]));
        List<T> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            T model = adapter.newInstance();
            adapter.loadFromCursor(cursor, model);
            list.add(model);
        }
        cursor.close();
        return list;
    }

    /**
     * The first matching row, or null.
     */
    public T querySingle() {
        List<T> list = limit(1).queryList();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Runs the statement (the delete).
     */
    public void execute() {
        FlowManager.getWritableDatabase().execSQL(query(), args.toArray());
    }

    /**
     * Whether the count is above 0.
     */
    public boolean hasData(DatabaseWrapper wrapper) {
        FlowCursor cursor = wrapper.rawQuery(query(), args.toArray(new String[0]));
        boolean hasData = cursor.moveToFirst() && cursor.getLong(0) > 0;
        cursor.close();
        return hasData;
    }
}
