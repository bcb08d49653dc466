package com.lanlarix.database;

import com.raizlabs.android.dbflow.f.d_2;
import com.raizlabs.android.dbflow.f.g.a_2;
import com.lanlarix.model.LocationModel;
import com.lanlarix.model.LocationModel_Table;
import com.lanlarix.model.cart.CartItemModel;
import com.lanlarix.model.cart.CartItemModel_Table;

public class AppDatabase {

    /**
     * Schema version number; it is separate from the Migration1 to Migration7 class names.
     */
    public static final int VERSION = 2;

    /**
     * Each nested migration only adds TEXT columns to an existing table, so the new values are
     * stored as strings whatever the model field holds.
     */
    public static class Migration1 extends a_2<LocationModel> {

        public Migration1() {
            super(LocationModel.class);
        }

        @Override
        public void onPreMigrate() {
            // The superclass pre-migrate step runs before the column is added.
            super.onPreMigrate();

            addColumn(d_2.TEXT, String.valueOf(LocationModel_Table.businessFeedVer));

        }
    }

    public static class Migration2 extends a_2<CartItemModel> {

        public Migration2() {
            super(CartItemModel.class);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(d_2.TEXT, String.valueOf(CartItemModel_Table.actualParent));

        }
    }

    public static class Migration3 extends a_2<CartItemModel> {

        public Migration3() {
            super(CartItemModel.class);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(d_2.TEXT, String.valueOf(CartItemModel_Table.mappingId));

        }
    }

    public static class Migration4 extends a_2<CartItemModel> {

        public Migration4() {
            super(CartItemModel.class);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(d_2.TEXT, String.valueOf(CartItemModel_Table.isHnh));

        }
    }

    public static class Migration5 extends a_2<LocationModel> {

        public Migration5() {
            super(LocationModel.class);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(d_2.TEXT, String.valueOf(LocationModel_Table.isDefault));

        }
    }


    public static class Migration6 extends a_2<LocationModel> {

        public Migration6() {
            super(LocationModel.class);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            // Adds four columns in one migration; all of them land whenever this migration runs.
            addColumn(d_2.TEXT, String.valueOf(LocationModel_Table.header_img));

            addColumn(d_2.TEXT, String.valueOf(LocationModel_Table.feedFlow));

            addColumn(d_2.TEXT, String.valueOf(LocationModel_Table.categoryId));

            addColumn(d_2.TEXT, String.valueOf(LocationModel_Table.hideWallet));

        }
    }

    public static class Migration7 extends a_2<LocationModel> {

        public Migration7() {
            super(LocationModel.class);
        }

        @Override
        public void onPreMigrate() {
            super.onPreMigrate();

            addColumn(d_2.TEXT, String.valueOf(LocationModel_Table.aiFlag));

        }
    }



}
