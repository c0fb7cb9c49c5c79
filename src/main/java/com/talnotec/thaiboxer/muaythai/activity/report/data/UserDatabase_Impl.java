/*
 * Concrete Room database for one table, UserObject, keyed by date and holding weight and height.
 * It lazily creates a single WeightDao_Impl and watches the UserObject table for changes. It also
 * supplies the open helper that creates, checks and opens the schema. clearAllTables empties the
 * table inside a transaction and then compacts the file.
 */
package com.talnotec.thaiboxer.muaythai.activity.report.data;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.WeightDao;
import dao.WeightDao_Impl;

public final class UserDatabase_Impl extends UserDatabase {
    public volatile WeightDao_Impl weightDao;
    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // Only the UserObject table is tracked for changes, and there are no shadow tables or
        // views, so both maps are empty.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "UserObject");
    }
    @Override
    public WeightDao getWeightDao() {
        WeightDao_Impl dao;
        // The volatile read lets later calls return without locking. The synchronized re-check
        // makes sure only one WeightDao_Impl is ever built for this database.
        if (this.weightDao != null) {
            return this.weightDao;
        }
        synchronized (this) {
            if (this.weightDao == null) {
                this.weightDao = new WeightDao_Impl(this);
            }
            dao = this.weightDao;
        }
        return dao;
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) declares schema version 1. RoomOpenHelper compares the two hash strings
        // passed after the delegate with the identity hash stored in room_master_table and refuses
        // to open a database whose hash matches neither.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            public void createAllTables(SupportSQLiteDatabase db) {
                // Because date is the primary key, the table holds at most one row per date value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `UserObject` (`date` INTEGER NOT NULL, `weight` REAL NOT NULL, `height` REAL NOT NULL, PRIMARY KEY(`date`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 records the identity hash that later opens check. It must stay equal
                // to the first hash string passed to RoomOpenHelper below.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0b876491800495a6f13a2f3bc1267563')");
            }

            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `UserObject`");
                List callbacks = UserDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
                        callback.getClass();
                    }
                }
            }

            public void onCreate(SupportSQLiteDatabase db) {
                List callbacks = UserDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
                        callback.getClass();
                    }
                }
            }

            public void onOpen(SupportSQLiteDatabase db) {
                // The handle is stored before the invalidation tracker and the callbacks run, so they
                // already see it set.
                UserDatabase_Impl.this.mDatabase = db;
                UserDatabase_Impl.this.internalInitInvalidationTracker(db);
                List callbacks = UserDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            public void onPostMigrate(SupportSQLiteDatabase db) {
                // This runs after a migration. The FTS sync triggers that DBUtil drops are never
                // created here.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap columns = new HashMap(3);
                // The column arguments are name, type, not-null, primary-key position, default
                // value and origin. Only date has position 1, which makes it the sole key column,
                // while weight and height use 0.
                columns.put("date", new TableInfo.Column("date", "INTEGER", true, 1, null, 1));
                columns.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, 1));
                columns.put("height", new TableInfo.Column("height", "REAL", true, 0, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(0);
                TableInfo expected = new TableInfo("UserObject", columns, foreignKeys, indices);
                TableInfo existing = TableInfo.read(db, "UserObject");
                // Equality covers columns, foreign keys and indices. A renamed column or a changed
                // type therefore gives a failed result whose message shows the expected and the
                // found table.
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "UserObject(com.talnotec.thaiboxer.muaythai.activity.report.model.UserObject).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "0b876491800495a6f13a2f3bc1267563", "1760b534634696c7be26ac64d6559e32");
        Context context = configuration.context;
        // The platform helper opens the file named in the configuration and routes create, upgrade
        // and open events to the RoomOpenHelper, which is registered as its callback.
        SupportSQLiteOpenHelper.Configuration openHelperConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(openHelperConfig);
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap typeConverters = new HashMap();
        // WeightDao is listed with an empty list, meaning its queries need no type converters.
        typeConverters.put(WeightDao.class, Collections.emptyList());
        return typeConverters;
    }

    @Override
    public void clearAllTables() {
        // This throws when called on the main thread unless the database was built to allow
        // main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // If an exception occurs before setTransactionSuccessful, endTransaction in the
            // finally block rolls the delete back.
            super.beginTransaction();
            db.execSQL("DELETE FROM `UserObject`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint writes pending log pages into the main file. VACUUM runs only
            // when no outer transaction is open, because SQLite cannot vacuum inside a
            // transaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }
}
