/*
 * Updates a stored HistoryItem by id. It binds all eleven column values and then binds the id
 * again for the WHERE clause.
 */
package app.history.dao;

import com.talnotec.thaiboxer.muaythai.activity.history.model.HistoryItem;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;

public final class HistoryItemUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    @Override
    public final String createQuery() {
        // OR ABORT stops this statement if the update breaks a constraint. Argument 1 sets id and
        // argument 12 selects the row, and both come from the same field, so the id itself never
        // changes.
        return "UPDATE OR ABORT `HistoryItem` SET `id` = ?,`start_time` = ?,`end_time` = ?,`name` = ?,`calories` = ?,`duration` = ?,`dateId` = ?,`start` = ?,`passed` = ?,`program_id` = ?,`day_index` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        // Stays 0 unless passed is true, so the boolean is stored as 0 or 1.
        int passedValue = 0;
        HistoryItem historyItem = (HistoryItem) value;
        statement.bindLong(1, historyItem.id);
        statement.bindLong(2, historyItem.startTime);
        statement.bindLong(3, historyItem.endTime);
        String text = historyItem.name;
        if (text == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, text);
        }

        statement.bindLong(5, historyItem.getCalories());
        // Duration is stored as recorded
        int duration = historyItem.duration;

        statement.bindLong(6, duration);
        statement.bindLong(7, historyItem.dateId);
        text = historyItem.start;
        if (text == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, text);
        }

        if (historyItem.passed) {
            passedValue = 1;
        }

        statement.bindLong(9, passedValue);
        statement.bindLong(10, historyItem.programId);
        statement.bindLong(11, historyItem.dayIndex);
        // Fills the WHERE clause; if left unbound it would be NULL, and id = NULL matches no row.
        statement.bindLong(12, historyItem.id);
    }

    public HistoryItemUpdateAdapter(RoomDatabase database) {
        super(database);
    }
}
