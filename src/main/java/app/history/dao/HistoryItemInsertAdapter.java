/*
 * Supplies the SQL and the argument binding for an insertion adapter, chosen by kind. Kind 0
 * writes a HistoryItem across eleven columns, and any other kind writes a Dependency row from a
 * U0.a_2 value. createQuery and bind switch on the same final field, so the binding always matches
 * the SQL it fills.
 */
package app.history.dao;

import com.talnotec.thaiboxer.muaythai.activity.history.model.HistoryItem;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;

/**
 * Parameter positions in bind() must follow the column order of the SQL returned by createQuery() for the same
 * kind.
 */
public final class HistoryItemInsertAdapter extends EntityInsertionAdapter<Object> {
    // 0 inserts history items, any other value inserts work dependencies
    public final int kind;

    public HistoryItemInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // nullif(?, 0) turns an id of 0 into NULL, so an item with id 0 is stored without
                // a chosen id, while OR REPLACE replaces any row the new one conflicts with.
                return "INSERT OR REPLACE INTO `HistoryItem` (`id`,`start_time`,`end_time`,`name`,`calories`,`duration`,`dateId`,`start`,`passed`,`program_id`,`day_index`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        switch (this.kind) {
            case 0:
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

                // Calories are read through getCalories(), while every other field is read
                // directly.
                statement.bindLong(5, historyItem.getCalories());
                // Duration is stored as recorded
                int number = historyItem.duration;

                statement.bindLong(6, number);
                statement.bindLong(7, historyItem.dateId);
                text = historyItem.start;
                if (text == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, text);
                }

                // passed is stored as 1 or 0.
                if (historyItem.passed) {
                    number = 1;
                } else {
                    number = 0;
                }

                statement.bindLong(9, number);
                statement.bindLong(10, historyItem.programId);
                statement.bindLong(11, historyItem.dayIndex);
                break;
            default:
                U0.a_2 dep = (U0.a_2) value;
                // The first dependency field is bound without a null check, unlike the second.
                statement.bindString(1, dep.a);
                String prerequisiteId = dep.b;
                if (prerequisiteId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, prerequisiteId);
                }
        }

    }
}
