/*
 * Loads every HistoryItem row as a list of HistoryItem objects for the LiveData built in
 * HistoryDaoImpl.getAllItems. The invalidation tracker reruns call() whenever the watched table
 * changes, so the same bound statement is queried each time. Column positions are looked up by
 * name once per run. Each cursor row is then copied field by field into a new HistoryItem, and a
 * finally block closes the cursor.
 */
package app.history.dao;

import android.database.Cursor;

import com.talnotec.thaiboxer.muaythai.activity.history.model.HistoryItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class AllItemsCallable implements Callable<List<? extends HistoryItem>> {

    /**
     * Supplies the database that the query runs against.
     */
    public final HistoryDaoImpl dao;
    /**
     * Query is bound by the caller before it gets here; this class only runs it and finally
     * releases it.
     */
    public final RoomSQLiteQuery statement;

    public AllItemsCallable(HistoryDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * release() is called only when the collector reclaims this callable, not after call().
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final List<HistoryItem> call() throws Exception {
        // Unlike the date callables, this single query runs without the beginTransaction(), setTransactionSuccessful(), endTransaction() calls around
        // it.
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false);
        try {
            // Each lookup throws if the column is absent from the result, so a schema mismatch
            // fails here before any row is read.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int startTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
            int endTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int caloriesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "calories");
            int durationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
            int dateIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dateId");
            int startColumn = CursorUtil.getColumnIndexOrThrow(cursor, "start");
            int passedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "passed");
            int programIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "program_id");
            int dayIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "day_index");
            // Sized from the row count so the list does not grow while filling; an empty result
            // yields an empty list, never null.
            ArrayList<HistoryItem> items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                HistoryItem historyItem = new HistoryItem();
                historyItem.id = cursor.getInt(idColumn);
                historyItem.startTime = cursor.getLong(startTimeColumn);
                historyItem.endTime = cursor.getLong(endTimeColumn);
                // Only name and start are null-checked, because they are nullable text; the other
                // columns are read as primitives.
                historyItem.name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                historyItem.calories = cursor.getInt(caloriesColumn);
                historyItem.duration = cursor.getInt(durationColumn);
                historyItem.dateId = cursor.getLong(dateIdColumn);
                historyItem.start = cursor.isNull(startColumn) ? null : cursor.getString(startColumn);
                boolean passed = false;
                // SQLite keeps the boolean as an integer: any non-zero value, such as 1, reads as
                // true, and 0 reads as false.
                if (cursor.getInt(passedColumn) != 0) {
                    passed = true;
                }
                historyItem.passed = passed;
                historyItem.programId = cursor.getInt(programIdColumn);
                historyItem.dayIndex = cursor.getInt(dayIndexColumn);
                items.add(historyItem);
            }
            return items;
        } finally {
            // Closing here releases the cursor even when a column lookup or a row read throws.
            cursor.close();
        }
    }
}
