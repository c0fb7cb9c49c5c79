package app.history.dao;

import entity.HistoryDate;

/**
 * IGNORE leaves an existing row untouched instead of failing when the insert conflicts.
 */
public final class HistoryDateInsertAdapter extends w0.f_2 {
    @Override
    public final String c() {
        return "INSERT OR IGNORE INTO `HistoryDate` (`date`) VALUES (?)";
    }

    @Override
    public final void e(A0.f_2 statement, Object value) {
        statement.L(1, ((HistoryDate) value).date);
    }

    public HistoryDateInsertAdapter(w0.m_2 database) {
        super(database);
    }
}
