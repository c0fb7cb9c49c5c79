/*
 * Writes a HistoryDate as one row holding its date value.
 */
package app.history.dao;

import entity.HistoryDate;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;

public final class HistoryDateInsertAdapter extends EntityInsertionAdapter<Object> {
    @Override
    public final String createQuery() {
        // OR IGNORE skips a row that breaks a constraint, such as a repeated key, instead of
        // failing the insert.
        return "INSERT OR IGNORE INTO `HistoryDate` (`date`) VALUES (?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        statement.bindLong(1, ((HistoryDate) value).date);
    }

    public HistoryDateInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
