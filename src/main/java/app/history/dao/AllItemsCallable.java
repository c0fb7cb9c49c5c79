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
        Cursor c = y0.b_2.b(this.dao.database, this.statement, false);
        try {
            // Columns are looked up by name, so their order in the table does not matter here.
            int index_id = y0.a_2.b(c, "id");
            int index_startTime = y0.a_2.b(c, "start_time");
            int index_endTime = y0.a_2.b(c, "end_time");
            int index_name = y0.a_2.b(c, "name");
            int index_calories = y0.a_2.b(c, "calories");
            int index_duration = y0.a_2.b(c, "duration");
            int index_dateId = y0.a_2.b(c, "dateId");
            int index_start = y0.a_2.b(c, "start");
            int index_passed = y0.a_2.b(c, "passed");
            int index_programId = y0.a_2.b(c, "program_id");
            int index_dayIndex = y0.a_2.b(c, "day_index");
            // Presized to the row count so the list does not grow while filling.
            ArrayList<HistoryItem> arrayList = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                HistoryItem historyItem = new HistoryItem();
                historyItem.id = c.getInt(index_id);
                historyItem.startTime = c.getLong(index_startTime);
                historyItem.endTime = c.getLong(index_endTime);
                historyItem.name = c.isNull(index_name) ? null : c.getString(index_name);
                historyItem.calories = c.getInt(index_calories);
                historyItem.duration = c.getInt(index_duration);
                historyItem.dateId = c.getLong(index_dateId);
                historyItem.start = c.isNull(index_start) ? null : c.getString(index_start);
                boolean passed = false;
                // Any nonzero stored value reads as true, matching the 1 or 0 written by the
                // adapters.
                if (c.getInt(index_passed) != 0) {
                    passed = true;
                }
                historyItem.passed = passed;
                historyItem.programId = c.getInt(index_programId);
                historyItem.dayIndex = c.getInt(index_dayIndex);
                arrayList.add(historyItem);
            }
            return arrayList;
        } finally {
            c.close();
        }
    }
}
