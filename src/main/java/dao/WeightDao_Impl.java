/*
 * Implements WeightDao over a RoomDatabase. insert writes one UserObject inside a transaction,
 * while getAll returns LiveData that re-runs the date-ordered query whenever the UserObject table
 * is invalidated. Both methods share the single insertion adapter and database built in the
 * constructor.
 */
package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talnotec.thaiboxer.muaythai.activity.report.model.UserObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Room's implementation of WeightDao, in the shape room-compiler 2.3.0 emits. */
public final class WeightDao_Impl implements WeightDao {

    private final RoomDatabase __db;
    private final EntityInsertionAdapter<UserObject> __insertionAdapterOfUserObject;

    public WeightDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserObject = new EntityInsertionAdapter<UserObject>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row that collides on a key replace the stored one instead of
                // failing the insert.
                return "INSERT OR REPLACE INTO `UserObject` (`date`,`weight`,`height`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserObject value) {
                // Placeholders are numbered from 1 in the column order of the query: date, weight,
                // height.
                stmt.bindLong(1, value.date);
                stmt.bindDouble(2, value.weight);
                stmt.bindDouble(3, value.height);
            }
        };
    }

    @Override
    public void insert(UserObject record) {
        // Room throws here if it is called from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfUserObject.insert(record);
            // The insert is committed only if this line is reached; an exception skips it, so
            // endTransaction rolls back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<UserObject>> getAll() {
        // The statement is acquired once and reused by every re-run of the callable; it is
        // released only when the callable is finalized.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserObject ORDER BY date", 0);
        // false means the query does not run inside a transaction; writes to the UserObject table
        // invalidate the LiveData and cause call() to run again.
        return __db.getInvalidationTracker().createLiveData(new String[]{"UserObject"}, false, new Callable<List<UserObject>>() {
            @Override
            public List<UserObject> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by name on each run, and a missing column throws.
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
                    final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final List<UserObject> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final UserObject _item = new UserObject();
                        _item.date = _cursor.getLong(_cursorIndexOfDate);
                        // weight and height are bound as doubles but read back as floats.
                        _item.weight = _cursor.getFloat(_cursorIndexOfWeight);
                        _item.height = _cursor.getFloat(_cursorIndexOfHeight);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even if reading a row throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
