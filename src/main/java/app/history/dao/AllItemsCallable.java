package app.history.dao;

import android.database.Cursor;

import com.talnotec.thaiboxer.muaythai.activity.history.model.HistoryItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads every HistoryItem row without attaching them to dates.
 */
public final class AllItemsCallable implements Callable<List<? extends HistoryItem>> {

    public final HistoryDaoImpl dao;
    public final w0.o_2 statement;

    public AllItemsCallable(HistoryDaoImpl dao, w0.o_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * d() is called only when the collector reclaims this callable, not after call().
     */
    @Override
    public final void finalize() {
        this.statement.d();
    }

    @Override
    public final List<HistoryItem> call() throws Exception {
        // Unlike the date callables, this single query runs without the c(), n(), j() calls around
        // it.
        Cursor cursor = y0.b_2.b(this.dao.database, this.statement, false);
        try {
            // Columns are looked up by name, so their order in the table does not matter here.
            int idColumn = y0.a_2.b(cursor, "id");
            int startTimeColumn = y0.a_2.b(cursor, "start_time");
            int endTimeColumn = y0.a_2.b(cursor, "end_time");
            int nameColumn = y0.a_2.b(cursor, "name");
            int caloriesColumn = y0.a_2.b(cursor, "calories");
            int durationColumn = y0.a_2.b(cursor, "duration");
            int dateIdColumn = y0.a_2.b(cursor, "dateId");
            int startColumn = y0.a_2.b(cursor, "start");
            int passedColumn = y0.a_2.b(cursor, "passed");
            int programIdColumn = y0.a_2.b(cursor, "program_id");
            int dayIndexColumn = y0.a_2.b(cursor, "day_index");
            // Presized to the row count so the list does not grow while filling.
            ArrayList<HistoryItem> items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                HistoryItem historyItem = new HistoryItem();
                historyItem.id = cursor.getInt(idColumn);
                historyItem.startTime = cursor.getLong(startTimeColumn);
                historyItem.endTime = cursor.getLong(endTimeColumn);
                historyItem.name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                historyItem.calories = cursor.getInt(caloriesColumn);
                historyItem.duration = cursor.getInt(durationColumn);
                historyItem.dateId = cursor.getLong(dateIdColumn);
                historyItem.start = cursor.isNull(startColumn) ? null : cursor.getString(startColumn);
                boolean passed = false;
                // Any nonzero stored value reads as true, matching the 1 or 0 written by the
                // adapters.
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
            cursor.close();
        }
    }
}
