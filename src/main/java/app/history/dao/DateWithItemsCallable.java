/*
 * Builds one HistoryDay for the date bound into the query, with its HistoryItem list filled, for
 * the LiveData from HistoryDaoImpl.getDateWithItems. Inside one transaction the cursor is walked
 * twice. The first pass records each distinct date as a key with an empty list, and
 * HistoryDaoImpl.attachItems fills those lists in one batch query. The result is then built from
 * the first row, and a query with no rows yields null.
 */
package app.history.dao;

import android.database.Cursor;

import com.talnotec.thaiboxer.muaythai.activity.history.model.HistoryItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import entity.HistoryDate;
import entity.HistoryDay;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.collection.LongSparseArray;

public final class DateWithItemsCallable implements Callable<HistoryDay> {

    public final HistoryDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public DateWithItemsCallable(HistoryDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final HistoryDay call() throws Exception {
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(database, this.statement, true);
            try {
                int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                // Keyed by date; attachItems adds items to these same list objects, which are
                // later handed out in the result.
                LongSparseArray<ArrayList<HistoryItem>> itemsByDate = new LongSparseArray<>();
                while (cursor.moveToNext()) {
                    Long key = cursor.isNull(dateIndex) ? null : cursor.getLong(dateIndex);

                    if (key != null) {
                        // indexOfKey returns a negative index when the key is absent, so a
                        // repeated date keeps the list it already has.
                        if (!(itemsByDate.indexOfKey(key.longValue()) >= 0)) {
                            itemsByDate.put(key, new ArrayList<HistoryItem>());
                        }
                    }
                }

                // Rewinds to before the first row so the cursor can be read again after
                // attachItems.
                cursor.moveToPosition(-1);
                this.dao.attachItems(itemsByDate);
                HistoryDay historyDay = null;
                // Only the first row is read; further rows only add keys to itemsByDate.
                if (cursor.moveToFirst()) {
                    ArrayList<HistoryItem> items;
                    HistoryDate date = null;
                    if (!cursor.isNull(dateIndex)) {
                        date = new HistoryDate(cursor.getLong(dateIndex));
                    }

                    Long dateKey = cursor.isNull(dateIndex) ? null : cursor.getLong(dateIndex);

                    if (dateKey != null) {
                        // Never null here, because every non-null date was stored as a key in the
                        // first pass.
                        items = itemsByDate.get(dateKey.longValue());
                    } else {
                        // A null date was never stored as a key, so such a row gets a fresh empty
                        // list.
                        items = new ArrayList<>();
                    }

                    historyDay = new HistoryDay();
                    historyDay.date = date;
                    historyDay.items = items;
                }

                // Reached even when no row matched, so an empty result still ends the transaction
                // as successful.
                database.setTransactionSuccessful();
                return historyDay;
            } finally {
                cursor.close();
            }
        } finally {
            database.endTransaction();
        }
    }
}
