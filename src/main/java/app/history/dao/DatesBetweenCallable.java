/*
 * Turns the rows of a date-range query into a list of HistoryDay objects, each holding the
 * HistoryItem rows whose dateId equals its date, for the LiveData from
 * HistoryDaoImpl.getDatesBetween. Inside one transaction the cursor is read twice. The first pass
 * collects distinct dates as keys with empty lists. After attachItems has filled those lists in a
 * batch, the second pass builds one HistoryDay per row.
 */
package app.history.dao;

import android.database.Cursor;

import com.talnotec.thaiboxer.muaythai.activity.history.model.HistoryItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import entity.HistoryDate;
import entity.HistoryDay;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.collection.LongSparseArray;

public final class DatesBetweenCallable implements Callable<List<? extends HistoryDay>> {

    public final HistoryDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public DatesBetweenCallable(HistoryDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final List<HistoryDay> call() throws Exception {
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(database, this.statement, true);
            try {
                int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                // Example: rows with dates 5, 5 and 9 leave two keys, 5 and 9, each with one empty
                // list.
                LongSparseArray<ArrayList<HistoryItem>> itemsByDate = new LongSparseArray<>();
                while (cursor.moveToNext()) {
                    Long key = cursor.isNull(dateIndex) ? null : cursor.getLong(dateIndex);
                    if (key != null) {
                        if (!(itemsByDate.indexOfKey(key.longValue()) >= 0)) {
                            itemsByDate.put(key, new ArrayList<HistoryItem>());
                        }
                    }
                }
                // Without this rewind the second loop would start past the last row and return an
                // empty list.
                cursor.moveToPosition(-1);
                // Must run before the second pass so the lists read from itemsByDate are already filled.
                this.dao.attachItems(itemsByDate);
                // One HistoryDay per cursor row, so rows that repeat a date produce separate days
                // that share one items list.
                ArrayList<HistoryDay> days = new ArrayList<>(cursor.getCount());

                while (cursor.moveToNext()) {
                    ArrayList<HistoryItem> items;
                    HistoryDate date = null;
                    if (!cursor.isNull(dateIndex)) {
                        date = new HistoryDate(cursor.getLong(dateIndex));
                    }

                    Long dateKey = cursor.isNull(dateIndex) ? null : cursor.getLong(dateIndex);
                    if (dateKey != null) {
                        // Never null here, since each non-null date got a list in the first pass.
                        items = itemsByDate.get(dateKey.longValue());
                    } else {
                        // Rows with a null date get a list of their own, because no key was stored
                        // for them.
                        items = new ArrayList<>();
                    }

                    HistoryDay historyDay = new HistoryDay();
                    historyDay.date = date;
                    historyDay.items = items;
                    days.add(historyDay);
                }

                // Reached only if nothing above threw; endTransaction() in the outer finally runs either way.
                database.setTransactionSuccessful();
                return days;
            } finally {
                cursor.close();
            }
        } finally {
            database.endTransaction();
        }
    }
}
