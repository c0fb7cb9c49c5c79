package app.history.dao;

import android.database.Cursor;

import com.talnotec.thaiboxer.muaythai.activity.history.data.HistoryDatabase_Impl;
import com.talnotec.thaiboxer.muaythai.activity.history.model.HistoryItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import entity.HistoryDate;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Each query method passes its statement to a callable; each write method runs between beginTransaction() and
 * endTransaction(), calling setTransactionSuccessful() only after the write succeeds.
 */
public final class HistoryDaoImpl implements HistoryDao {

    public final HistoryDatabase_Impl database;

    public final HistoryItemInsertAdapter insertItemAdapter;

    public final HistoryDateInsertAdapter insertDateAdapter;

    public final DeleteAllItemsStatement deleteAllItemsStatement;

    public final DeleteStatement deleteDatesStatement;

    /**
     * The delete and update adapters are built but not kept in fields.
     */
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
    public w0.p_2 getDatesWithItems() {
        // The first argument to c() is the number of ? placeholders in the SQL: 0 here, 1 and 2 in
        // the other queries.
        w0.o_2 _statement = w0.o_2.c(0, "SELECT * FROM HistoryDate");
        // HistoryItem is listed too, because each result also reads items through attachItems.
        final String[] _tables = new String[]{"HistoryItem", "HistoryDate"};
        Callable _callable = new DatesWithItemsCallable(this, _statement);
        return this.database.e.a(_tables, true, _callable);
    }

    @Override
    public w0.p_2 getDateWithItems(long date) {
        w0.o_2 _statement = w0.o_2.c(1, "SELECT * FROM HistoryDate WHERE date =?");
        // Placeholder indexes start at 1.
        _statement.L(1, date);
        final String[] _tables = new String[]{"HistoryItem", "HistoryDate"};
        Callable _callable = new DateWithItemsCallable(this, _statement);
        return this.database.e.a(_tables, true, _callable);
    }

    @Override
    public void insertDate(HistoryDate date) {
        // setTransactionSuccessful() is reached only if the insert did not throw; endTransaction() runs either way.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertDateAdapter.f(date);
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
        SupportSQLiteStatement _stmt = this.deleteDatesStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteDatesStatement.release(_stmt);
        }
    }

    @Override
    public w0.p_2 getDatesBetween(long start, long end) {
        // Binds start at 1 and end at 2; swapping them makes BETWEEN match nothing unless they are
        // equal.
        w0.o_2 _statement = w0.o_2.c(2, "SELECT * FROM HistoryDate WHERE date BETWEEN ? AND ?");
        _statement.L(1, start);
        _statement.L(2, end);
        final String[] _tables = new String[]{"HistoryItem", "HistoryDate"};
        Callable _callable = new DatesBetweenCallable(this, _statement);
        return this.database.e.a(_tables, true, _callable);
    }

    @Override
    public void deleteAllItems() {
        this.database.assertNotSuspendingTransaction();
        // The statement from acquire() goes back through release() in the outer finally, even when the delete
        // throws.
        SupportSQLiteStatement _stmt = this.deleteAllItemsStatement.acquire();
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteAllItemsStatement.release(_stmt);
        }
    }

    @Override
    public w0.p_2 getAllItems() {
        // Only HistoryItem is listed, and false is passed where the date queries pass true.
        w0.o_2 _statement = w0.o_2.c(0, "SELECT * FROM HistoryItem");
        final String[] _tables = new String[]{"HistoryItem"};
        Callable _callable = new AllItemsCallable(this, _statement);
        return this.database.e.a(_tables, false, _callable);
    }

    @Override
    public void insertItem(HistoryItem item) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertItemAdapter.f(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    public final void attachItems(s.d_2<ArrayList<HistoryItem>> p_map) {
        // An empty map runs no query and leaves every list untouched.
        if (p_map.i() != 0) {
            // More keys than SQLite accepts as bound variables in one query
            if (p_map.i() > 999) {
                // ItemsLoadFunction calls attachItems again on each piece; a piece reaches the
                // query branch only when it holds 999 keys or fewer.
                D1.a_2.h(p_map, new ItemsLoadFunction(this));
            } else {
                StringBuilder _stringBuilder = N.h_2.d("SELECT `id`,`start_time`,`end_time`,`name`,`calories`,`duration`,`dateId`,`start`,`passed`,`program_id`,`day_index` FROM `HistoryItem` WHERE `dateId` IN (");
                int _inputSize = p_map.i();
                D1.e_2.b(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                String _sql = _stringBuilder.toString();
                // One placeholder per key: with 3 dates the keys are bound at positions 1, 2 and
                // 3.
                int _argCount = _inputSize;
                w0.o_2 _stmt = w0.o_2.c(_argCount, _sql);
                int _argIndex = 1;

                for (int index = 0; index < p_map.i(); ++index) {
                    long _item = p_map.g(index);
                    _stmt.L(_argIndex, _item);
                    ++_argIndex;
                }

                // false is passed here, as in getAllItems.
                Cursor _cursor = y0.b_2.b(this.database, _stmt, false);

                try {
                    // Rows are read only when the lookup gives a real index, not -1.
                    int dateIdIndex = y0.a_2.a(_cursor, "dateId");
                    if (dateIdIndex != -1) {
                        while (_cursor.moveToNext()) {
                            // Rows whose dateId yields no list from p_map are skipped.
                            ArrayList<HistoryItem> _tmpRelation = p_map.d(_cursor.getLong(dateIdIndex));
                            if (_tmpRelation != null) {
                                HistoryItem item = new HistoryItem();
                                // Indexes 0 to 10 follow the column order of the SELECT above, not
                                // a lookup by name.
                                item.id = _cursor.getInt(0);
                                item.startTime = _cursor.getLong(1);
                                item.endTime = _cursor.getLong(2);
                                String text = null;
                                if (!_cursor.isNull(3)) {
                                    text = _cursor.getString(3);
                                }

                                item.name = text;
                                item.calories = _cursor.getInt(4);
                                item.duration = _cursor.getInt(5);
                                item.dateId = _cursor.getLong(6);
                                // text still holds the name, so null must be set explicitly or a
                                // missing start would copy the name.
                                if (!_cursor.isNull(7)) {
                                    text = _cursor.getString(7);
                                } else {
                                    text = null;
                                }

                                item.start = text;
                                boolean passed;
                                if (_cursor.getInt(8) != 0) {
                                    passed = true;
                                } else {
                                    passed = false;
                                }

                                item.passed = passed;
                                item.programId = _cursor.getInt(9);
                                item.dayIndex = _cursor.getInt(10);
                                _tmpRelation.add(item);
                            }
                        }
                    }
                } finally {
                    _cursor.close();
                }
            }

        }
    }
}
