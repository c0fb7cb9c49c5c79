package app.history.dao;

import com.talnotec.thaiboxer.muaythai.activity.history.model.HistoryItem;

public final class HistoryItemDeleteAdapter extends w0.e_2 {
    @Override
    public final String c() {
        // Only the id is bound, so other fields of the passed item have no effect.
        return "DELETE FROM `HistoryItem` WHERE `id` = ?";
    }

    @Override
    public final void e(A0.f_2 statement, Object value) {
        statement.L(1, ((HistoryItem) value).id);
    }

    public HistoryItemDeleteAdapter(w0.m_2 database) {
        super(database);
    }
}
