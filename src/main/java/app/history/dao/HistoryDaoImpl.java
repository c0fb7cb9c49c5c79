/*
 * Carries out the history queries and writes on the shared Room database. Each query acquires a
 * RoomSQLiteQuery, binds its arguments and wraps it in one of the callables. The invalidation
 * tracker turns that callable into LiveData, which reruns it when the listed tables change. Writes
 * go through the insert adapters or the shared delete statements on the calling thread. The date
 * callables call back into attachItems, which loads the HistoryItem rows for a set of date keys
 * and appends them to the lists in the map they pass.
 */
package app.history.dao;

import android.database.Cursor;

import com.talnotec.thaiboxer.muaythai.activity.history.data.HistoryDatabase_Impl;
import com.talnotec.thaiboxer.muaythai.activity.history.model.HistoryItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import entity.HistoryDate;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.lifecycle.LiveData;
import androidx.collection.LongSparseArray;

/**
 * Each query method passes its statement to a callable; each write method runs between beginTransaction() and
 * endTransaction(), calling setTransactionSuccessful() only after the write succeeds.
 */
public final class HistoryDaoImpl implements HistoryDao {

    /**
     * Shared with the adapters and callables; every statement in this class runs against this
     * database.
     */
    public final HistoryDatabase_Impl database;

    /**
     * Built with kind 0, so it writes HistoryItem rows.
     */
    public final HistoryItemInsertAdapter insertItemAdapter;

    public final HistoryDateInsertAdapter insertDateAdapter;

    public final DeleteAllItemsStatement deleteAllItemsStatement;

    /**
     * Built with kind 0, so its SQL deletes every HistoryDate row.
     */
    public final DeleteStatement deleteDatesStatement;

    public HistoryDaoImpl(HistoryDatabase_Impl database) {
        this.database = database;
        this.insertItemAdapter = new HistoryItemInsertAdapter(database, 0);
        this.insertDateAdapter = new HistoryDateInsertAdapter(database);
        new HistoryItemDeleteAdapter(database);
        new HistoryItemUpdateAdapter(database);
        this.deleteAllItemsStatement = new DeleteAllItemsStatement(database);
        this.deleteDatesStatement = new DeleteStatement(database, 0);
    }

    @Override
    public LiveData getDatesWithItems() {
        // The second argument to acquire() is the number of ? placeholders in the SQL: 0 here, 1 and 2 in
        // the other queries.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM HistoryDate", 0);
        // Both tables are watched because the result combines dates with their items, so a change
        // to either one reruns the callable.
        final String[] tables = new String[]{"HistoryItem", "HistoryDate"};
        Callable callable = new DatesWithItemsCallable(this, statement);
        // The true flag marks the computation as transactional, which matches the begin and end
        // calls inside the callable.
        return this.database.getInvalidationTracker().createLiveData(tables, true, callable);
    }

    @Override
    public LiveData getDateWithItems(long date) {
        // Example: binding date 5 to the single placeholder restricts the result to rows whose
        // date is 5.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM HistoryDate WHERE date =?", 1);
        statement.bindLong(1, date);
        final String[] tables = new String[]{"HistoryItem", "HistoryDate"};
        Callable callable = new DateWithItemsCallable(this, statement);
        return this.database.getInvalidationTracker().createLiveData(tables, true, callable);
    }

    @Override
    public void insertDate(HistoryDate date) {
        // setTransactionSuccessful() is reached only if the insert did not throw; endTransaction() runs either way.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertDateAdapter.insert(date);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAllDates() {
        this.database.assertNotSuspendingTransaction();
        // The statement from acquire() goes back through release() in the outer finally, even when the delete
        // throws.
        SupportSQLiteStatement stmt = this.deleteDatesStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteDatesStatement.release(stmt);
        }
    }

    @Override
    public LiveData getDatesBetween(long start, long end) {
        // BETWEEN includes both ends: start 5 and end 9 match dates 5 through 9, and a start
        // greater than the end matches nothing.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM HistoryDate WHERE date BETWEEN ? AND ?", 2);
        statement.bindLong(1, start);
        statement.bindLong(2, end);
        final String[] tables = new String[]{"HistoryItem", "HistoryDate"};
        Callable callable = new DatesBetweenCallable(this, statement);
        return this.database.getInvalidationTracker().createLiveData(tables, true, callable);
    }

    @Override
    public void deleteAllItems() {
        this.database.assertNotSuspendingTransaction();
        // The statement from acquire() goes back through release() in the outer finally, even when the delete
        // throws.
        SupportSQLiteStatement stmt = this.deleteAllItemsStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteAllItemsStatement.release(stmt);
        }
    }

    @Override
    public LiveData getAllItems() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM HistoryItem", 0);
        final String[] tables = new String[]{"HistoryItem"};
        Callable callable = new AllItemsCallable(this, statement);
        // Passes false because AllItemsCallable opens no transaction of its own; only HistoryItem
        // is watched.
        return this.database.getInvalidationTracker().createLiveData(tables, false, callable);
    }

    @Override
    public void insertItem(HistoryItem item) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter's OR REPLACE SQL replaces a conflicting row instead of failing the
            // insert.
            this.insertItemAdapter.insert(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Appends to each list in itemsByDate the HistoryItem rows whose dateId equals that list's
     * key. Keys with no rows keep an empty list, and an empty map does nothing. The lists must
     * already be in the map, because rows for keys that are absent are dropped.
     */
    public final void attachItems(LongSparseArray<ArrayList<HistoryItem>> itemsByDate) {
        if (itemsByDate.size() != 0) {
            // More keys than SQLite accepts as bound variables in one query
            if (itemsByDate.size() > 999) {
                // In this case the whole map is given to D1.a_2.h together with an
                // ItemsLoadFunction bound to this DAO.
                D1.a_2.h(itemsByDate, new ItemsLoadFunction(this));
            } else {
                StringBuilder sqlBuilder = new StringBuilder("SELECT `id`,`start_time`,`end_time`,`name`,`calories`,`duration`,`dateId`,`start`,`passed`,`program_id`,`day_index` FROM `HistoryItem` WHERE `dateId` IN (");
                int keyCount = itemsByDate.size();
                // Example: three keys give IN (?,?,?), so the number of placeholders equals
                // keyCount.
                StringUtil.appendPlaceholders(sqlBuilder, keyCount);
                sqlBuilder.append(")");
                String sql = sqlBuilder.toString();
                // Here keyCount is at most 999, and it matches the number of arguments bound
                // below.
                RoomSQLiteQuery stmt = RoomSQLiteQuery.acquire(sql, keyCount);
                int argIndex = 1;

                for (int index = 0; index < itemsByDate.size(); ++index) {
                    long dateKey = itemsByDate.keyAt(index);
                    // Arguments are 1-based, so the key at index 0 binds to argument 1.
                    stmt.bindLong(argIndex, dateKey);
                    ++argIndex;
                }

                // Runs on the caller's thread, inside the transaction that the date callables keep
                // open.
                Cursor cursor = DBUtil.query(this.database, stmt, false);

                try {
                    // getColumnIndex returns -1 instead of throwing when dateId is missing, and in
                    // that case no items are attached.
                    int dateIdIndex = CursorUtil.getColumnIndex(cursor, "dateId");
                    if (dateIdIndex != -1) {
                        while (cursor.moveToNext()) {
                            // Rows whose dateId yields no list from itemsByDate are skipped.
                            ArrayList<HistoryItem> items = itemsByDate.get(cursor.getLong(dateIdIndex));
                            if (items != null) {
                                HistoryItem item = new HistoryItem();
                                // Columns are read by position, which depends on the fixed column
                                // order in the SELECT built above: 0 is id and 10 is day_index.
                                item.id = cursor.getInt(0);
                                item.startTime = cursor.getLong(1);
                                item.endTime = cursor.getLong(2);
                                String text = null;
                                if (!cursor.isNull(3)) {
                                    text = cursor.getString(3);
                                }

                                item.name = text;
                                item.calories = cursor.getInt(4);
                                item.duration = cursor.getInt(5);
                                item.dateId = cursor.getLong(6);
                                if (!cursor.isNull(7)) {
                                    text = cursor.getString(7);
                                } else {
                                    text = null;
                                }

                                item.start = text;
                                boolean passed;
                                // Any non-zero integer reads as true.
                                if (cursor.getInt(8) != 0) {
                                    passed = true;
                                } else {
                                    passed = false;
                                }

                                item.passed = passed;
                                item.programId = cursor.getInt(9);
                                item.dayIndex = cursor.getInt(10);
                                items.add(item);
                            }
                        }
                    }
                } finally {
                    cursor.close();
                }
            }

        }
    }
}
