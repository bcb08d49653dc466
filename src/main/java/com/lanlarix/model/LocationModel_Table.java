/*
 * Converts LocationModel objects to and from rows of the LocationModel SQLite table as a DBFlow
 * ModelAdapter. getCreationQuery declares the table. The insert, update and delete SQL strings are
 * fixed, and the bindTo methods fill their ? slots from the model's getters. loadFromCursor copies
 * a query row back into a model. The Property fields name each column for typed queries, and
 * getProperty finds one of them by name. All 28 columns are TEXT except insertedAt, an INTEGER
 * read and written through the model's public field rather than a getter; exists, update and
 * delete all match rows on id alone.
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

/**
 * Maps LocationModel rows to its table, the way RecentSearchModel_Table does; id is the primary key.
 * The column order is the same in every query and binding below.
 */
public final class LocationModel_Table extends ModelAdapter<LocationModel> {

    /**
     * The primary key: getPrimaryConditionClause, exists and the WHERE of the update and delete
     * statements all match on this column and no other.
     */
    public static final Property<String> id = new Property<>(LocationModel.class, "id");
    public static final Property<String> name = new Property<>(LocationModel.class, "name");
    public static final Property<String> address = new Property<>(LocationModel.class, "address");
    public static final Property<String> city = new Property<>(LocationModel.class, "city");
    public static final Property<String> contactNumber = new Property<>(LocationModel.class, "contactNumber");
    public static final Property<String> businessFeedVer = new Property<>(LocationModel.class, "businessFeedVer");
    public static final Property<String> logo = new Property<>(LocationModel.class, "logo");
    public static final Property<String> latitude = new Property<>(LocationModel.class, "latitude");
    public static final Property<String> longitude = new Property<>(LocationModel.class, "longitude");
    public static final Property<String> hideWallet = new Property<>(LocationModel.class, "hideWallet");
    public static final Property<String> feedFlow = new Property<>(LocationModel.class, "feedFlow");
    public static final Property<String> aiFlag = new Property<>(LocationModel.class, "aiFlag");
    public static final Property<String> header_img = new Property<>(LocationModel.class, "header_img");
    public static final Property<String> delivery_time = new Property<>(LocationModel.class, "delivery_time");
    public static final Property<String> duration_text = new Property<>(LocationModel.class, "duration_text");
    public static final Property<String> duration_value = new Property<>(LocationModel.class, "duration_value");
    public static final Property<String> distance_text = new Property<>(LocationModel.class, "distance_text");
    public static final Property<String> distance_value = new Property<>(LocationModel.class, "distance_value");
    public static final Property<String> locality = new Property<>(LocationModel.class, "locality");
    public static final Property<String> distance = new Property<>(LocationModel.class, "distance");
    public static final Property<String> pureVegetarian = new Property<>(LocationModel.class, "pureVegetarian");
    public static final Property<String> onlineOrdersDeliveryCharges = new Property<>(LocationModel.class, "onlineOrdersDeliveryCharges");
    public static final Property<String> onlineOrdersMinValue = new Property<>(LocationModel.class, "onlineOrdersMinValue");
    public static final Property<String> onlineDeliveryTime = new Property<>(LocationModel.class, "onlineDeliveryTime");
    public static final Property<String> onlineDeliveryRadius = new Property<>(LocationModel.class, "onlineDeliveryRadius");
    public static final Property<String> categoryId = new Property<>(LocationModel.class, "categoryId");
    /**
     * The only column that is not a String: it is a Long, stored as INTEGER, bound with
     * bindNumberOrNull and read with getLongOrDefault.
     */
    public static final Property<Long> insertedAt = new Property<>(LocationModel.class, "insertedAt");
    /**
     * UenPreferences.setCurrentBusiness sets it to "1" before the location is saved.
     */
    public static final Property<String> isDefault = new Property<>(LocationModel.class, "isDefault");

    /**
     * Keeps the same order as the INSERT column list and the bind indexes. Adding a column means
     * changing this array, getProperty, every bind method, loadFromCursor and all four SQL strings
     * together, or values land in the wrong columns.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, name, address, city, contactNumber, businessFeedVer, logo, latitude, longitude, hideWallet, feedFlow, aiFlag, header_img, delivery_time, duration_text, duration_value, distance_text, distance_value, locality, distance, pureVegetarian, onlineOrdersDeliveryCharges, onlineOrdersMinValue, onlineDeliveryTime, onlineDeliveryRadius, categoryId, insertedAt, isDefault};

    public LocationModel_Table(DatabaseDefinition database) {
        super(database);
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded wraps a bare name in backticks, so both "city" and "`city`" reach the case
        // "`city`"; an exact-case match is needed, so "City" falls to default.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`id`":
                return id;
            case "`name`":
                return name;
            case "`address`":
                return address;
            case "`city`":
                return city;
            case "`contactNumber`":
                return contactNumber;
            case "`businessFeedVer`":
                return businessFeedVer;
            case "`logo`":
                return logo;
            case "`latitude`":
                return latitude;
            case "`longitude`":
                return longitude;
            case "`hideWallet`":
                return hideWallet;
            case "`feedFlow`":
                return feedFlow;
            case "`aiFlag`":
                return aiFlag;
            case "`header_img`":
                return header_img;
            case "`delivery_time`":
                return delivery_time;
            case "`duration_text`":
                return duration_text;
            case "`duration_value`":
                return duration_value;
            case "`distance_text`":
                return distance_text;
            case "`distance_value`":
                return distance_value;
            case "`locality`":
                return locality;
            case "`distance`":
                return distance;
            case "`pureVegetarian`":
                return pureVegetarian;
            case "`onlineOrdersDeliveryCharges`":
                return onlineOrdersDeliveryCharges;
            case "`onlineOrdersMinValue`":
                return onlineOrdersMinValue;
            case "`onlineDeliveryTime`":
                return onlineDeliveryTime;
            case "`onlineDeliveryRadius`":
                return onlineDeliveryRadius;
            case "`categoryId`":
                return categoryId;
            case "`insertedAt`":
                return insertedAt;
            case "`isDefault`":
                return isDefault;
            default:
                // Any name that is not one of the 28 columns, such as a column of another table,
                // ends here.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getTableName() {
        // The backticked name used in every SQL string below.
        return "`LocationModel`";
    }

    /**
     * Fills slots start+1 to start+28 in column order. With start 0, id goes to slot 1 and
     * isDefault to slot 28. A null getter value is bound as SQL NULL by bindStringOrNull.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, LocationModel model, int start) {
        statement.bindStringOrNull(start + 1, model.getId());
        statement.bindStringOrNull(start + 2, model.getName());
        statement.bindStringOrNull(start + 3, model.getAddress());
        statement.bindStringOrNull(start + 4, model.getCity());
        statement.bindStringOrNull(start + 5, model.getContactNumber());
        statement.bindStringOrNull(start + 6, model.getBusinessFeedVer());
        statement.bindStringOrNull(start + 7, model.getLogo());
        statement.bindStringOrNull(start + 8, model.getLatitude());
        statement.bindStringOrNull(start + 9, model.getLongitude());
        statement.bindStringOrNull(start + 10, model.getHideWallet());
        statement.bindStringOrNull(start + 11, model.getFeedFlow());
        statement.bindStringOrNull(start + 12, model.getAiFlag());
        statement.bindStringOrNull(start + 13, model.getHeader_img());
        statement.bindStringOrNull(start + 14, model.getDelivery_time());
        statement.bindStringOrNull(start + 15, model.getDuration_text());
        statement.bindStringOrNull(start + 16, model.getDuration_value());
        statement.bindStringOrNull(start + 17, model.getDistance_text());
        statement.bindStringOrNull(start + 18, model.getDistance_value());
        statement.bindStringOrNull(start + 19, model.getLocality());
        statement.bindStringOrNull(start + 20, model.getDistance());
        statement.bindStringOrNull(start + 21, model.getPureVegetarian());
        statement.bindStringOrNull(start + 22, model.getOnlineOrdersDeliveryCharges());
        statement.bindStringOrNull(start + 23, model.getOnlineOrdersMinValue());
        statement.bindStringOrNull(start + 24, model.getOnlineDeliveryTime());
        statement.bindStringOrNull(start + 25, model.getOnlineDeliveryRadius());
        statement.bindStringOrNull(start + 26, model.getCategoryId());
        // Read from the field directly; a null insertedAt is bound as NULL.
        statement.bindNumberOrNull(start + 27, model.insertedAt);
        statement.bindStringOrNull(start + 28, model.getIsDefault());
    }

    @Override
    public final void bindToInsertValues(ContentValues values, LocationModel model) {
        values.put("`id`", model.getId());
        values.put("`name`", model.getName());
        values.put("`address`", model.getAddress());
        values.put("`city`", model.getCity());
        values.put("`contactNumber`", model.getContactNumber());
        values.put("`businessFeedVer`", model.getBusinessFeedVer());
        values.put("`logo`", model.getLogo());
        values.put("`latitude`", model.getLatitude());
        values.put("`longitude`", model.getLongitude());
        values.put("`hideWallet`", model.getHideWallet());
        values.put("`feedFlow`", model.getFeedFlow());
        values.put("`aiFlag`", model.getAiFlag());
        values.put("`header_img`", model.getHeader_img());
        values.put("`delivery_time`", model.getDelivery_time());
        values.put("`duration_text`", model.getDuration_text());
        values.put("`duration_value`", model.getDuration_value());
        values.put("`distance_text`", model.getDistance_text());
        values.put("`distance_value`", model.getDistance_value());
        values.put("`locality`", model.getLocality());
        values.put("`distance`", model.getDistance());
        values.put("`pureVegetarian`", model.getPureVegetarian());
        values.put("`onlineOrdersDeliveryCharges`", model.getOnlineOrdersDeliveryCharges());
        values.put("`onlineOrdersMinValue`", model.getOnlineOrdersMinValue());
        values.put("`onlineDeliveryTime`", model.getOnlineDeliveryTime());
        values.put("`onlineDeliveryRadius`", model.getOnlineDeliveryRadius());
        values.put("`categoryId`", model.getCategoryId());
        values.put("`insertedAt`", model.insertedAt);
        values.put("`isDefault`", model.getIsDefault());
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, LocationModel model) {
        statement.bindStringOrNull(1, model.getId());
        statement.bindStringOrNull(2, model.getName());
        statement.bindStringOrNull(3, model.getAddress());
        statement.bindStringOrNull(4, model.getCity());
        statement.bindStringOrNull(5, model.getContactNumber());
        statement.bindStringOrNull(6, model.getBusinessFeedVer());
        statement.bindStringOrNull(7, model.getLogo());
        statement.bindStringOrNull(8, model.getLatitude());
        statement.bindStringOrNull(9, model.getLongitude());
        statement.bindStringOrNull(10, model.getHideWallet());
        statement.bindStringOrNull(11, model.getFeedFlow());
        statement.bindStringOrNull(12, model.getAiFlag());
        statement.bindStringOrNull(13, model.getHeader_img());
        statement.bindStringOrNull(14, model.getDelivery_time());
        statement.bindStringOrNull(15, model.getDuration_text());
        statement.bindStringOrNull(16, model.getDuration_value());
        statement.bindStringOrNull(17, model.getDistance_text());
        statement.bindStringOrNull(18, model.getDistance_value());
        statement.bindStringOrNull(19, model.getLocality());
        statement.bindStringOrNull(20, model.getDistance());
        statement.bindStringOrNull(21, model.getPureVegetarian());
        statement.bindStringOrNull(22, model.getOnlineOrdersDeliveryCharges());
        statement.bindStringOrNull(23, model.getOnlineOrdersMinValue());
        statement.bindStringOrNull(24, model.getOnlineDeliveryTime());
        statement.bindStringOrNull(25, model.getOnlineDeliveryRadius());
        statement.bindStringOrNull(26, model.getCategoryId());
        statement.bindNumberOrNull(27, model.insertedAt);
        statement.bindStringOrNull(28, model.getIsDefault());
        // Fills the WHERE `id`=? slot, so the row changed is the one whose id equals the model's
        // current id.
        statement.bindStringOrNull(29, model.getId());
    }

    @Override
    public final boolean exists(LocationModel model, DatabaseWrapper wrapper) {
        // True when a row with this model's id is already stored, using the same id-only clause
        // that update and delete rely on.
        return SQLite.selectCountOf().from(LocationModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        // Returns the shared array itself, not a copy.
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, LocationModel model) {
        // Columns are found by name, not by position; a NULL value comes back as null.
        model.setId(cursor.getStringOrDefault("id"));
        model.setName(cursor.getStringOrDefault("name"));
        model.setAddress(cursor.getStringOrDefault("address"));
        model.setCity(cursor.getStringOrDefault("city"));
        model.setContactNumber(cursor.getStringOrDefault("contactNumber"));
        model.setBusinessFeedVer(cursor.getStringOrDefault("businessFeedVer"));
        model.setLogo(cursor.getStringOrDefault("logo"));
        model.setLatitude(cursor.getStringOrDefault("latitude"));
        model.setLongitude(cursor.getStringOrDefault("longitude"));
        model.setHideWallet(cursor.getStringOrDefault("hideWallet"));
        model.setFeedFlow(cursor.getStringOrDefault("feedFlow"));
        model.setAiFlag(cursor.getStringOrDefault("aiFlag"));
        model.setHeader_img(cursor.getStringOrDefault("header_img"));
        model.setDelivery_time(cursor.getStringOrDefault("delivery_time"));
        model.setDuration_text(cursor.getStringOrDefault("duration_text"));
        model.setDuration_value(cursor.getStringOrDefault("duration_value"));
        model.setDistance_text(cursor.getStringOrDefault("distance_text"));
        model.setDistance_value(cursor.getStringOrDefault("distance_value"));
        model.setLocality(cursor.getStringOrDefault("locality"));
        model.setDistance(cursor.getStringOrDefault("distance"));
        model.setPureVegetarian(cursor.getStringOrDefault("pureVegetarian"));
        model.setOnlineOrdersDeliveryCharges(cursor.getStringOrDefault("onlineOrdersDeliveryCharges"));
        model.setOnlineOrdersMinValue(cursor.getStringOrDefault("onlineOrdersMinValue"));
        model.setOnlineDeliveryTime(cursor.getStringOrDefault("onlineDeliveryTime"));
        model.setOnlineDeliveryRadius(cursor.getStringOrDefault("onlineDeliveryRadius"));
        model.setCategoryId(cursor.getStringOrDefault("categoryId"));
        // The null default keeps a NULL insertedAt as null instead of turning it into 0.
        model.insertedAt = cursor.getLongOrDefault("insertedAt", null);
        model.setIsDefault(cursor.getStringOrDefault("isDefault"));
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, LocationModel model) {
        // The one slot of DELETE ... WHERE `id`=?, so exactly the row with this id is removed.
        statement.bindStringOrNull(1, model.getId());
    }

    @Override
    public final Class<LocationModel> getModelClass() {
        return LocationModel.class;
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(LocationModel model) {
        // Holds just id = model id; exists builds its query from this clause.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.getId()));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes this do nothing when the table is already there, and it leaves an
        // existing table's columns as they are. PRIMARY KEY(`id`) allows one row per id.
        return "CREATE TABLE IF NOT EXISTS `LocationModel`(`id` TEXT, `name` TEXT, `address` TEXT, `city` TEXT, `contactNumber` TEXT, `businessFeedVer` TEXT, `logo` TEXT, `latitude` TEXT, `longitude` TEXT, `hideWallet` TEXT, `feedFlow` TEXT, `aiFlag` TEXT, `header_img` TEXT, `delivery_time` TEXT, `duration_text` TEXT, `duration_value` TEXT, `distance_text` TEXT, `distance_value` TEXT, `locality` TEXT, `distance` TEXT, `pureVegetarian` TEXT, `onlineOrdersDeliveryCharges` TEXT, `onlineOrdersMinValue` TEXT, `onlineDeliveryTime` TEXT, `onlineDeliveryRadius` TEXT, `categoryId` TEXT, `insertedAt` INTEGER, `isDefault` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The 28 placeholders follow the column order that bindToInsertStatement fills.
        return "INSERT INTO `LocationModel`(`id`,`name`,`address`,`city`,`contactNumber`,`businessFeedVer`,`logo`,`latitude`,`longitude`,`hideWallet`,`feedFlow`,`aiFlag`,`header_img`,`delivery_time`,`duration_text`,`duration_value`,`distance_text`,`distance_value`,`locality`,`distance`,`pureVegetarian`,`onlineOrdersDeliveryCharges`,`onlineOrdersMinValue`,`onlineDeliveryTime`,`onlineDeliveryRadius`,`categoryId`,`insertedAt`,`isDefault`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Has 29 placeholders: 28 for SET in column order, and the last for WHERE `id`.
        return "UPDATE `LocationModel` SET `id`=?,`name`=?,`address`=?,`city`=?,`contactNumber`=?,`businessFeedVer`=?,`logo`=?,`latitude`=?,`longitude`=?,`hideWallet`=?,`feedFlow`=?,`aiFlag`=?,`header_img`=?,`delivery_time`=?,`duration_text`=?,`duration_value`=?,`distance_text`=?,`distance_value`=?,`locality`=?,`distance`=?,`pureVegetarian`=?,`onlineOrdersDeliveryCharges`=?,`onlineOrdersMinValue`=?,`onlineDeliveryTime`=?,`onlineDeliveryRadius`=?,`categoryId`=?,`insertedAt`=?,`isDefault`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        // The single placeholder is filled by bindToDeleteStatement.
        return "DELETE FROM `LocationModel` WHERE `id`=?";
    }

    @Override
    public final LocationModel newInstance() {
        // An empty model that loadFromCursor then fills column by column.
        return new LocationModel();
    }
}
