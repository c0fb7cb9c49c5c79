package app.history.dao;

import com.talnotec.thaiboxer.muaythai.activity.history.model.HistoryItem;

/**
 * Parameter positions in e() must follow the column order of the SQL returned by c() for the same
 * kind.
 */
public final class HistoryItemInsertAdapter extends w0.f_2 {
    // 0 inserts history items, any other value inserts work dependencies
    public final int kind;

    public HistoryItemInsertAdapter(w0.m_2 database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String c() {
        switch (this.kind) {
            case 0:
                // nullif binds NULL instead of 0 for the id, so an id of 0 is never written as 0.
                return "INSERT OR REPLACE INTO `HistoryItem` (`id`,`start_time`,`end_time`,`name`,`calories`,`duration`,`dateId`,`start`,`passed`,`program_id`,`day_index`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
        }
    }

    @Override
    public final void e(A0.f_2 statement, Object value) {
        switch (this.kind) {
            case 0:
                HistoryItem historyItem = (HistoryItem) value;
                // Positions 1 to 11 follow the column list above; reordering either one stores
                // values in the wrong columns.
                statement.L(1, historyItem.id);
                statement.L(2, historyItem.startTime);
                statement.L(3, historyItem.endTime);
                String text = historyItem.name;
                if (text == null) {
                    statement.a0(4);
                } else {
                    statement.h(4, text);
                }

                statement.L(5, historyItem.getCalories());
                // Duration is stored as recorded
                int number = historyItem.duration;

                statement.L(6, number);
                statement.L(7, historyItem.dateId);
                text = historyItem.start;
                if (text == null) {
                    statement.a0(8);
                } else {
                    statement.h(8, text);
                }

                // Stored as 1 or 0; readers treat any nonzero value as true.
                if (historyItem.passed) {
                    number = 1;
                } else {
                    number = 0;
                }

                statement.L(9, number);
                statement.L(10, historyItem.programId);
                statement.L(11, historyItem.dayIndex);
                break;
            default:
                U0.a_2 dep = (U0.a_2) value;
                // The first value is bound as text with no null check; only the second may be
                // NULL.
                statement.h(1, dep.a);
                String prerequisiteId = dep.b;
                if (prerequisiteId == null) {
                    statement.a0(2);
                } else {
                    statement.h(2, prerequisiteId);
                }
        }

    }
}
