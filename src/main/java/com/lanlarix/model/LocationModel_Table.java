package com.lanlarix.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.f.c_2;
import com.raizlabs.android.dbflow.f.f.n;
import com.raizlabs.android.dbflow.f.f.p;
import com.raizlabs.android.dbflow.f.f.q;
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
    public static final Property<Long> insertedAt = new Property<>(LocationModel.class, "insertedAt");
    public static final Property<String> isDefault = new Property<>(LocationModel.class, "isDefault");

    public static final IProperty[] ALL_COLUMN_PROPERTIES = {id, name, address, city, contactNumber, businessFeedVer, logo, latitude, longitude, hideWallet, feedFlow, aiFlag, header_img, delivery_time, duration_text, duration_value, distance_text, distance_value, locality, distance, pureVegetarian, onlineOrdersDeliveryCharges, onlineOrdersMinValue, onlineDeliveryTime, onlineDeliveryRadius, categoryId, insertedAt, isDefault};

    public LocationModel_Table(DatabaseDefinition database) {
        super(database);
    }

    @Override
    public final Property getProperty(String columnName) {
        switch (c_2.d(columnName)) {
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
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final String getTableName() {
        return "`LocationModel`";
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, LocationModel model, int start) {
        statement.b(start + 1, model.getId());
        statement.b(start + 2, model.getName());
        statement.b(start + 3, model.getAddress());
        statement.b(start + 4, model.getCity());
        statement.b(start + 5, model.getContactNumber());
        statement.b(start + 6, model.getBusinessFeedVer());
        statement.b(start + 7, model.getLogo());
        statement.b(start + 8, model.getLatitude());
        statement.b(start + 9, model.getLongitude());
        statement.b(start + 10, model.getHideWallet());
        statement.b(start + 11, model.getFeedFlow());
        statement.b(start + 12, model.getAiFlag());
        statement.b(start + 13, model.getHeader_img());
        statement.b(start + 14, model.getDelivery_time());
        statement.b(start + 15, model.getDuration_text());
        statement.b(start + 16, model.getDuration_value());
        statement.b(start + 17, model.getDistance_text());
        statement.b(start + 18, model.getDistance_value());
        statement.b(start + 19, model.getLocality());
        statement.b(start + 20, model.getDistance());
        statement.b(start + 21, model.getPureVegetarian());
        statement.b(start + 22, model.getOnlineOrdersDeliveryCharges());
        statement.b(start + 23, model.getOnlineOrdersMinValue());
        statement.b(start + 24, model.getOnlineDeliveryTime());
        statement.b(start + 25, model.getOnlineDeliveryRadius());
        statement.b(start + 26, model.getCategoryId());
        statement.a(start + 27, model.insertedAt);
        statement.b(start + 28, model.getIsDefault());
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
        statement.b(1, model.getId());
        statement.b(2, model.getName());
        statement.b(3, model.getAddress());
        statement.b(4, model.getCity());
        statement.b(5, model.getContactNumber());
        statement.b(6, model.getBusinessFeedVer());
        statement.b(7, model.getLogo());
        statement.b(8, model.getLatitude());
        statement.b(9, model.getLongitude());
        statement.b(10, model.getHideWallet());
        statement.b(11, model.getFeedFlow());
        statement.b(12, model.getAiFlag());
        statement.b(13, model.getHeader_img());
        statement.b(14, model.getDelivery_time());
        statement.b(15, model.getDuration_text());
        statement.b(16, model.getDuration_value());
        statement.b(17, model.getDistance_text());
        statement.b(18, model.getDistance_value());
        statement.b(19, model.getLocality());
        statement.b(20, model.getDistance());
        statement.b(21, model.getPureVegetarian());
        statement.b(22, model.getOnlineOrdersDeliveryCharges());
        statement.b(23, model.getOnlineOrdersMinValue());
        statement.b(24, model.getOnlineDeliveryTime());
        statement.b(25, model.getOnlineDeliveryRadius());
        statement.b(26, model.getCategoryId());
        statement.a(27, model.insertedAt);
        statement.b(28, model.getIsDefault());
        statement.b(29, model.getId());
    }

    @Override
    public final boolean exists(LocationModel model, DatabaseWrapper wrapper) {
        return q.b().a(LocationModel.class).a(new p[]{getPrimaryConditionClause(model)}).c(wrapper);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, LocationModel model) {
        model.setId(cursor.c("id"));
        model.setName(cursor.c("name"));
        model.setAddress(cursor.c("address"));
        model.setCity(cursor.c("city"));
        model.setContactNumber(cursor.c("contactNumber"));
        model.setBusinessFeedVer(cursor.c("businessFeedVer"));
        model.setLogo(cursor.c("logo"));
        model.setLatitude(cursor.c("latitude"));
        model.setLongitude(cursor.c("longitude"));
        model.setHideWallet(cursor.c("hideWallet"));
        model.setFeedFlow(cursor.c("feedFlow"));
        model.setAiFlag(cursor.c("aiFlag"));
        model.setHeader_img(cursor.c("header_img"));
        model.setDelivery_time(cursor.c("delivery_time"));
        model.setDuration_text(cursor.c("duration_text"));
        model.setDuration_value(cursor.c("duration_value"));
        model.setDistance_text(cursor.c("distance_text"));
        model.setDistance_value(cursor.c("distance_value"));
        model.setLocality(cursor.c("locality"));
        model.setDistance(cursor.c("distance"));
        model.setPureVegetarian(cursor.c("pureVegetarian"));
        model.setOnlineOrdersDeliveryCharges(cursor.c("onlineOrdersDeliveryCharges"));
        model.setOnlineOrdersMinValue(cursor.c("onlineOrdersMinValue"));
        model.setOnlineDeliveryTime(cursor.c("onlineDeliveryTime"));
        model.setOnlineDeliveryRadius(cursor.c("onlineDeliveryRadius"));
        model.setCategoryId(cursor.c("categoryId"));
        model.insertedAt = cursor.a("insertedAt", null);
        model.setIsDefault(cursor.c("isDefault"));
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, LocationModel model) {
        statement.b(1, model.getId());
    }

    @Override
    public final Class<LocationModel> getModelClass() {
        return LocationModel.class;
    }

    @Override
    public final n getPrimaryConditionClause(LocationModel model) {
        n clause = n.l();
        clause.a(id.a(model.getId()));
        return clause;
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `LocationModel`(`id` TEXT, `name` TEXT, `address` TEXT, `city` TEXT, `contactNumber` TEXT, `businessFeedVer` TEXT, `logo` TEXT, `latitude` TEXT, `longitude` TEXT, `hideWallet` TEXT, `feedFlow` TEXT, `aiFlag` TEXT, `header_img` TEXT, `delivery_time` TEXT, `duration_text` TEXT, `duration_value` TEXT, `distance_text` TEXT, `distance_value` TEXT, `locality` TEXT, `distance` TEXT, `pureVegetarian` TEXT, `onlineOrdersDeliveryCharges` TEXT, `onlineOrdersMinValue` TEXT, `onlineDeliveryTime` TEXT, `onlineDeliveryRadius` TEXT, `categoryId` TEXT, `insertedAt` INTEGER, `isDefault` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `LocationModel`(`id`,`name`,`address`,`city`,`contactNumber`,`businessFeedVer`,`logo`,`latitude`,`longitude`,`hideWallet`,`feedFlow`,`aiFlag`,`header_img`,`delivery_time`,`duration_text`,`duration_value`,`distance_text`,`distance_value`,`locality`,`distance`,`pureVegetarian`,`onlineOrdersDeliveryCharges`,`onlineOrdersMinValue`,`onlineDeliveryTime`,`onlineDeliveryRadius`,`categoryId`,`insertedAt`,`isDefault`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `LocationModel` SET `id`=?,`name`=?,`address`=?,`city`=?,`contactNumber`=?,`businessFeedVer`=?,`logo`=?,`latitude`=?,`longitude`=?,`hideWallet`=?,`feedFlow`=?,`aiFlag`=?,`header_img`=?,`delivery_time`=?,`duration_text`=?,`duration_value`=?,`distance_text`=?,`distance_value`=?,`locality`=?,`distance`=?,`pureVegetarian`=?,`onlineOrdersDeliveryCharges`=?,`onlineOrdersMinValue`=?,`onlineDeliveryTime`=?,`onlineDeliveryRadius`=?,`categoryId`=?,`insertedAt`=?,`isDefault`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `LocationModel` WHERE `id`=?";
    }

    @Override
    public final LocationModel newInstance() {
        return new LocationModel();
    }
}
