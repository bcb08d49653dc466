/*
 * Schema migrations for the DBFlow tables of LocationModel and CartItemModel. Each nested class is
 * an AlterTableMigration that, in onPreMigrate, queues TEXT columns to add to its table, named
 * from the generated _Table properties. VERSION is the database version constant.
 */
package com.lanlarix.database;

import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.lanlarix.model.LocationModel;
import com.lanlarix.model.LocationModel_Table;
import com.lanlarix.model.cart.CartItemModel;
import com.lanlarix.model.cart.CartItemModel_Table;

public class AppDatabase {

    public static final int VERSION = 2;

    public static class Migration1 extends AlterTableMigration<LocationModel> {

        public Migration1() {
            super(LocationModel.class);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            // Adds businessFeedVer as TEXT; String.valueOf turns the generated property into its
            // column name for the ALTER TABLE statement.
            addColumn(SQLiteType.TEXT, String.valueOf(LocationModel_Table.businessFeedVer));

        }
    }

    public static class Migration2 extends AlterTableMigration<CartItemModel> {

        public Migration2() {
            super(CartItemModel.class);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            // actualParent is the column DatabaseUtil.getCartItemByActualParent filters on, so
            // older cart tables need it before that query works.
            addColumn(SQLiteType.TEXT, String.valueOf(CartItemModel_Table.actualParent));

        }
    }

    public static class Migration3 extends AlterTableMigration<CartItemModel> {

        public Migration3() {
            super(CartItemModel.class);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.TEXT, String.valueOf(CartItemModel_Table.mappingId));

        }
    }

    public static class Migration4 extends AlterTableMigration<CartItemModel> {

        public Migration4() {
            super(CartItemModel.class);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.TEXT, String.valueOf(CartItemModel_Table.isHnh));

        }
    }

    public static class Migration5 extends AlterTableMigration<LocationModel> {

        public Migration5() {
            super(LocationModel.class);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            // isDefault is stored as text; DatabaseUtil.resetOtherLocationItems writes "0" into
            // it.
            addColumn(SQLiteType.TEXT, String.valueOf(LocationModel_Table.isDefault));

        }
    }


    public static class Migration6 extends AlterTableMigration<LocationModel> {

        public Migration6() {
            super(LocationModel.class);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            // All four location columns are queued in this one migration step.
            addColumn(SQLiteType.TEXT, String.valueOf(LocationModel_Table.header_img));

            addColumn(SQLiteType.TEXT, String.valueOf(LocationModel_Table.feedFlow));

            addColumn(SQLiteType.TEXT, String.valueOf(LocationModel_Table.categoryId));

            addColumn(SQLiteType.TEXT, String.valueOf(LocationModel_Table.hideWallet));

        }
    }

    public static class Migration7 extends AlterTableMigration<LocationModel> {

        public Migration7() {
            super(LocationModel.class);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(SQLiteType.TEXT, String.valueOf(LocationModel_Table.aiFlag));

        }
    }



}
