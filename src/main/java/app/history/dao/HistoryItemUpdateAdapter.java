package app.history.dao;

import com.talnotec.thaiboxer.muaythai.activity.history.model.HistoryItem;

public final class HistoryItemUpdateAdapter extends w0.e_2 {
    @Override
    public final String c() {
        // The id is both set and matched, so the twelfth parameter must be the item's id again.
        return "UPDATE OR ABORT `HistoryItem` SET `id` = ?,`start_time` = ?,`end_time` = ?,`name` = ?,`calories` = ?,`duration` = ?,`dateId` = ?,`start` = ?,`passed` = ?,`program_id` = ?,`day_index` = ? WHERE `id` = ?";
    }

    @Override
    public final void e(A0.f_2 statement, Object value) {
        int passedValue = 0;
        HistoryItem historyItem = (HistoryItem) value;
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
        int duration = historyItem.duration;

        statement.L(6, duration);
        statement.L(7, historyItem.dateId);
        text = historyItem.start;
        if (text == null) {
            statement.a0(8);
        } else {
            statement.h(8, text);
        }

        if (historyItem.passed) {
            passedValue = 1;
        }

        statement.L(9, passedValue);
        statement.L(10, historyItem.programId);
        statement.L(11, historyItem.dayIndex);
        // Binds the WHERE id; a different value here would update another row.
        statement.L(12, historyItem.id);
    }

    public HistoryItemUpdateAdapter(w0.m_2 database) {
        super(database);
    }
}
