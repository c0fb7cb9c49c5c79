/*
 * Supplies the concrete RoomDatabase for workout history. createOpenHelper sets up a
 * RoomOpenHelper whose delegate creates or drops the HistoryItem and HistoryDate tables and stores
 * the schema identity in room_master_table. createInvalidationTracker names both tables so Room
 * can tell observers about writes, clearAllTables empties them, and historyDao builds a
 * HistoryDaoImpl once per database. Room calls the two create methods itself while building the
 * database, before any DAO is used.
 */
package com.talnotec.thaiboxer.muaythai.activity.history.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.history.dao.HistoryDao;
import app.history.dao.HistoryDaoImpl;

/**
 * Written by hand in the shape Room's compiler gives a database class (no annotation processor
 * here).
 */
public final class HistoryDatabase_Impl extends HistoryDatabase {

    /**
     * volatile, so the unlocked read in historyDao sees either null or a fully constructed
     * HistoryDaoImpl.
     */
    private volatile HistoryDao _historyDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) declares schema version 1. When an existing file is opened, Room compares
        // the identity stored in room_master_table with the two strings passed after the delegate
        // and throws if neither matches. The first string is the one createAllTables writes.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column names are snake_case (start_time, program_id, day_index) while
                // HistoryItem's fields are camelCase, so any mapping code must use these names;
                // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `name` TEXT, `calories` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `dateId` INTEGER NOT NULL, `start` TEXT, `passed` INTEGER NOT NULL, `program_id` INTEGER NOT NULL, `day_index` INTEGER NOT NULL)");
                // date is the primary key, so HistoryDate holds at most one row per date value.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryDate` (`date` INTEGER NOT NULL, PRIMARY KEY(`date`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with the fixed id 42 keeps exactly one identity row and
                // overwrites it when the tables are created again.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3c1f0d2b7e94c5d8f6a1b2c3d4e5f60')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the two data tables are dropped; room_master_table stays in place.
                _db.execSQL("DROP TABLE IF EXISTS `HistoryItem`");
                _db.execSQL("DROP TABLE IF EXISTS `HistoryDate`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                // The invalidation tracker is initialized on each open with the new connection,
                // which it needs before it can report changes to HistoryItem and HistoryDate.
                internalInitInvalidationTracker(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "a3c1f0d2b7e94c5d8f6a1b2c3d4e5f60", "5d0e6c9b2a7f4e1d8c3b6a9f0e2d4c71");
        // configuration.name selects the database file; a null name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // The shadow-table and view maps are empty because no FTS tables or views depend on these
        // two tables.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "HistoryItem", "HistoryDate");
    }

    @Override
    public void clearAllTables() {
        // Throws unless main-thread queries were allowed, because clearing and vacuuming block the
        // calling thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so a failure in either leaves both tables as
            // they were.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `HistoryItem`");
            _db.execSQL("DELETE FROM `HistoryDate`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs after the transaction ends, so write-ahead log content is copied
            // back into the main file before VACUUM; query returns a cursor, which is closed at
            // once.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM can't run inside a transaction, so it is skipped when the caller already
            // holds an outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // HistoryDao is registered with an empty list, meaning it requires no type converters.
        _typeConvertersMap.put(HistoryDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public HistoryDao historyDao() {
        // Fast path with no lock once the DAO exists; the synchronized block checks again, so two
        // racing threads never build two instances.
        if (_historyDao != null) {
            return _historyDao;
        }
        synchronized (this) {
            if (_historyDao == null) {
                _historyDao = new HistoryDaoImpl(this);
            }
            return _historyDao;
        }
    }
}
