package app.history.dao;

import w0.s_2;

public final class DeleteAllItemsStatement extends s_2 {

    public DeleteAllItemsStatement(w0.m_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // Takes no parameters and removes every HistoryItem row.
        return "DELETE FROM HistoryItem";
    }
}
