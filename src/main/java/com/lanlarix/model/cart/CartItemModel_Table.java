/*
 * Moves CartItemModel fields in and out of the CartItemModel table for DBFlow. The properties name
 * the nine columns for typed queries, the bind methods fill the insert, update and delete
 * statements by position, and loadFromCursor fills a model from a row by column name. Insert and
 * update bind the same nine values in one fixed column order that must match the SQL strings
 * below. Adding or moving a column means changing the properties, the array, every binder, the
 * cursor loader and all four SQL strings together. Rows are identified by itemId alone, in exists,
 * update and delete.
 */
package com.lanlarix.model.cart;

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

/**
 * Maps CartItemModel rows to its table, the way RecentSearchModel_Table does; itemId is the primary key.
 * The column order is the same in every query and binding below.
 */
public final class CartItemModel_Table extends ModelAdapter<CartItemModel> {

    /**
     * Each Property names one column for typed queries such as itemId.eq(...); status is typed
     * Integer to match the int field and the INTEGER column.
     */
    public static final Property<String> itemId = new Property<>(CartItemModel.class, "itemId");
    public static final Property<String> parentItemId = new Property<>(CartItemModel.class, "parentItemId");
    public static final Property<String> actualParent = new Property<>(CartItemModel.class, "actualParent");
    public static final Property<String> itemPrice = new Property<>(CartItemModel.class, "itemPrice");
    public static final Property<String> qty = new Property<>(CartItemModel.class, "qty");
    public static final Property<Integer> status = new Property<>(CartItemModel.class, "status");
    public static final Property<String> businessId = new Property<>(CartItemModel.class, "businessId");
    public static final Property<String> mappingId = new Property<>(CartItemModel.class, "mappingId");
    public static final Property<String> isHnh = new Property<>(CartItemModel.class, "isHnh");

    /**
     * Same order as the INSERT column list; getAllColumnProperties returns this one array itself,
     * so a caller that changes it changes it for every later caller.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {itemId, parentItemId, actualParent, itemPrice, qty, status, businessId, mappingId, isHnh};

    public CartItemModel_Table(DatabaseDefinition database) {
        super(database);
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded wraps a bare name in backticks, so both "qty" and "`qty`" reach the case
        // "`qty`"; a name not in this table throws instead of returning null.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`itemId`":
                return itemId;
            case "`parentItemId`":
                return parentItemId;
            case "`actualParent`":
                return actualParent;
            case "`itemPrice`":
                return itemPrice;
            case "`qty`":
                return qty;
            case "`status`":
                return status;
            case "`businessId`":
                return businessId;
            case "`mappingId`":
                return mappingId;
            case "`isHnh`":
                return isHnh;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getTableName() {
        return "`CartItemModel`";
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, CartItemModel model, int start) {
        // start shifts every placeholder, so with start 0 itemId goes to ? number 1 and isHnh to
        // number 9, the order of getCompiledStatementQuery; a null String field is bound as SQL
        // NULL.
        statement.bindStringOrNull(start + 1, model.getItemId());
        statement.bindStringOrNull(start + 2, model.getParentItemId());
        statement.bindStringOrNull(start + 3, model.getActualParent());
        statement.bindStringOrNull(start + 4, model.getItemPrice());
        statement.bindStringOrNull(start + 5, model.getQty());
        // status is a primitive int, so it is never bound as NULL; a model whose status was never
        // set stores 0, which marks a row still waiting to be sent.
        statement.bindNumberOrNull(start + 6, model.getStatus());
        statement.bindStringOrNull(start + 7, model.getBusinessId());
        statement.bindStringOrNull(start + 8, model.getMappingId());
        statement.bindStringOrNull(start + 9, model.getIsHnh());
    }

    @Override
    public final void bindToInsertValues(ContentValues values, CartItemModel model) {
        // Keys carry the same backticks as the SQL column names, and status goes in as a number,
        // not as text.
        values.put("`itemId`", model.getItemId());
        values.put("`parentItemId`", model.getParentItemId());
        values.put("`actualParent`", model.getActualParent());
        values.put("`itemPrice`", model.getItemPrice());
        values.put("`qty`", model.getQty());
        values.put("`status`", model.getStatus());
        values.put("`businessId`", model.getBusinessId());
        values.put("`mappingId`", model.getMappingId());
        values.put("`isHnh`", model.getIsHnh());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, CartItemModel model) {
        statement.bindStringOrNull(1, model.getItemId());
        statement.bindStringOrNull(2, model.getParentItemId());
        statement.bindStringOrNull(3, model.getActualParent());
        statement.bindStringOrNull(4, model.getItemPrice());
        statement.bindStringOrNull(5, model.getQty());
        statement.bindNumberOrNull(6, model.getStatus());
        statement.bindStringOrNull(7, model.getBusinessId());
        statement.bindStringOrNull(8, model.getMappingId());
        statement.bindStringOrNull(9, model.getIsHnh());
        // The tenth value fills the WHERE itemId=? of getUpdateStatementQuery, so the row is found
        // by the model's current itemId; with a null itemId, itemId = NULL matches no row and
        // nothing is updated.
        statement.bindStringOrNull(10, model.getItemId());
    }

    @Override
    public final boolean exists(CartItemModel model, DatabaseWrapper wrapper) {
        // Looks the row up by itemId only, so a model sharing a stored row's itemId counts as
        // existing even when all its other fields differ.
        return SQLite.selectCountOf().from(CartItemModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, CartItemModel model) {
        // Columns are read by name, not position; a NULL parentItemId column replaces the field's
        // empty starting value with whatever default the cursor gives.
        model.setItemId(cursor.getStringOrDefault("itemId"));
        model.setParentItemId(cursor.getStringOrDefault("parentItemId"));
        model.setActualParent(cursor.getStringOrDefault("actualParent"));
        model.setItemPrice(cursor.getStringOrDefault("itemPrice"));
        model.setQty(cursor.getStringOrDefault("qty"));
        model.setStatus(cursor.getIntOrDefault("status"));
        model.setBusinessId(cursor.getStringOrDefault("businessId"));
        model.setMappingId(cursor.getStringOrDefault("mappingId"));
        model.setIsHnh(cursor.getStringOrDefault("isHnh"));
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, CartItemModel model) {
        // Only the key is bound, to the single placeholder of getDeleteStatementQuery.
        statement.bindStringOrNull(1, model.getItemId());
    }

    @Override
    public final Class<CartItemModel> getModelClass() {
        return CartItemModel.class;
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(CartItemModel model) {
        OperatorGroup clause = OperatorGroup.clause();
        // One equality on itemId is the whole key condition, matching PRIMARY KEY(`itemId`).
        clause.and(itemId.eq(model.getItemId()));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // Price and quantity columns are TEXT, so SQL ordering on them compares text, e.g. "10"
        // sorts before "9". IF NOT EXISTS makes a second run do nothing, and it adds no column to
        // a table that already exists.
        return "CREATE TABLE IF NOT EXISTS `CartItemModel`(`itemId` TEXT, `parentItemId` TEXT, `actualParent` TEXT, `itemPrice` TEXT, `qty` TEXT, `status` INTEGER, `businessId` TEXT, `mappingId` TEXT, `isHnh` TEXT, PRIMARY KEY(`itemId`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `CartItemModel`(`itemId`,`parentItemId`,`actualParent`,`itemPrice`,`qty`,`status`,`businessId`,`mappingId`,`isHnh`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `CartItemModel` SET `itemId`=?,`parentItemId`=?,`actualParent`=?,`itemPrice`=?,`qty`=?,`status`=?,`businessId`=?,`mappingId`=?,`isHnh`=? WHERE `itemId`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `CartItemModel` WHERE `itemId`=?";
    }

    @Override
    public final CartItemModel newInstance() {
        // Returns an empty model for loadFromCursor to fill.
        return new CartItemModel();
    }
}
