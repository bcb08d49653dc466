/*
 * Maps RecentSearchModel objects to and from the `RecentSearchModel` SQLite table for DBFlow,
 * keyed on the text column id. The four Property constants name the columns. The insert, update
 * and delete SQL strings each fix an order of ? placeholders, and the matching bind methods fill
 * those placeholders from the model in that same order. Reads go the other way through
 * loadFromCursor, while exists and getPrimaryConditionClause build id-equality queries from the
 * same id property.
 */
package com.lanlarix.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class RecentSearchModel_Table extends ModelAdapter<RecentSearchModel> {

    public static final Property<String> id = new Property<>(RecentSearchModel.class, "id");
    public static final Property<String> itemName = new Property<>(RecentSearchModel.class, "itemName");
    public static final Property<String> itemId = new Property<>(RecentSearchModel.class, "itemId");
    public static final Property<Long> insertedAt = new Property<>(RecentSearchModel.class, "insertedAt");

    /**
     * Same column order as the creation and insert queries; getAllColumnProperties hands back this
     * shared array itself, so callers must not modify it.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, itemName, itemId, insertedAt};

    public RecentSearchModel_Table(DatabaseDefinition database) {
        super(database);

    }

    @Override
    public final Property getProperty(String name) {
        // quotes the column name with backticks when needed
        String columnName = QueryBuilder.quoteIfNeeded(name);
        // Two steps: the quoted name picks an index, then the index picks the Property. For
        // example "itemId" is quoted to "`itemId`", gives 2 and returns itemId; a name matching
        // none of the four leaves -1 and throws.
        int type = -1;

        switch (columnName) {
            case "`id`":
                type = 0;
                break;
            case "`itemName`":
                type = 1;
                break;
            case "`itemId`":
                type = 2;
                break;
            case "`insertedAt`":
                type = 3;
                break;
        }
        switch (type) {
            case 0:
                return id;
            case 1:
                return itemName;
            case 2:
                return itemId;
            case 3:
                return insertedAt;

            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getTableName() {
        return "`RecentSearchModel`";
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, RecentSearchModel model, int start) {
        // Offsets start+1 to start+4 follow the column order of getCompiledStatementQuery, so
        // start 0 fills its four placeholders; null getter values bind SQL NULL.
        statement.bindStringOrNull(start + 1, model.getId());
        statement.bindStringOrNull(start + 2, model.getItemName());
        statement.bindStringOrNull(start + 3, model.getItemId());
        statement.bindNumberOrNull(start + 4, model.insertedAt);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, RecentSearchModel model) {
        values.put("`id`", model.getId());
        values.put("`itemName`", model.getItemName());
        values.put("`itemId`", model.getItemId());
        values.put("`insertedAt`", model.insertedAt);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, RecentSearchModel model) {
        statement.bindStringOrNull(1, model.getId());
        statement.bindStringOrNull(2, model.getItemName());
        statement.bindStringOrNull(3, model.getItemId());
        statement.bindNumberOrNull(4, model.insertedAt);
        // The fifth placeholder is the WHERE `id`=? of getUpdateStatementQuery. Because it and the
        // SET id both come from getId, the row is found by the model's current id and keeps that
        // id.
        statement.bindStringOrNull(5, model.getId());
    }

    @Override
    public final boolean exists(RecentSearchModel model, DatabaseWrapper wrapper) {
        // Looks up rows through getPrimaryConditionClause, that is, id equal to the model's id.
        return SQLite.selectCountOf().from(RecentSearchModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, RecentSearchModel model) {
        // Columns are read by name, so cursor column order does not matter; absent or NULL values
        // come back as null, including a Long null for insertedAt from the explicit null default.
        model.setId(cursor.getStringOrDefault("id"));
        model.setItemName(cursor.getStringOrDefault("itemName"));
        model.setItemId(cursor.getStringOrDefault("itemId"));
        model.insertedAt = cursor.getLongOrDefault("insertedAt", null);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, RecentSearchModel model) {
        // Fills the single placeholder in getDeleteStatementQuery, so only the row whose id
        // matches is deleted.
        statement.bindStringOrNull(1, model.getId());
    }

    @Override
    public final Class<RecentSearchModel> getModelClass() {
        return RecentSearchModel.class;
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(RecentSearchModel model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // id TEXT is the primary key, matching getPrimaryConditionClause; insertedAt is INTEGER to
        // hold the Long field, and IF NOT EXISTS lets the statement run again without error.
        return "CREATE TABLE IF NOT EXISTS `RecentSearchModel`(`id` TEXT, `itemName` TEXT, `itemId` TEXT, `insertedAt` INTEGER, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `RecentSearchModel`(`id`,`itemName`,`itemId`,`insertedAt`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `RecentSearchModel` SET `id`=?,`itemName`=?,`itemId`=?,`insertedAt`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `RecentSearchModel` WHERE `id`=?";
    }

    @Override
    public final RecentSearchModel newInstance() {
        return new RecentSearchModel();
    }
}
