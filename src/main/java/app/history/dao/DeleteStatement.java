/*
 * Provides a reusable delete statement whose SQL is chosen by kind; HistoryDaoImpl builds it with
 * kind 0 to clear all HistoryDate rows.
 */
package app.history.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteStatement extends SharedSQLiteStatement {
    // 0 clears history dates, any other value deletes system id info
    public final int kind;

    public DeleteStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM HistoryDate";
            default:
                // This form has two placeholders that must be bound before it runs.
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
        }
    }
}
