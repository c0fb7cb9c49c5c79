package app.history.dao;

import androidx.room.SharedSQLiteStatement;

public final class DeleteAllItemsStatement extends SharedSQLiteStatement {

    public DeleteAllItemsStatement(w0.m_2 database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Takes no parameters and removes every HistoryItem row.
        return "DELETE FROM HistoryItem";
    }
}
