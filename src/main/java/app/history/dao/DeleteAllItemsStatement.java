/*
 * Holds a reusable statement that deletes every HistoryItem row, run by
 * HistoryDaoImpl.deleteAllItems.
 */
package app.history.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteAllItemsStatement extends SharedSQLiteStatement {

    public DeleteAllItemsStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM HistoryItem";
    }
}
