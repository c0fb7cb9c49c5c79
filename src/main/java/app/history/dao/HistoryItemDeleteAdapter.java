/*
 * Deletes one HistoryItem row matched by id, with the item's id as the only argument.
 */
package app.history.dao;

import com.talnotec.thaiboxer.muaythai.activity.history.model.HistoryItem;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;

public final class HistoryItemDeleteAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    @Override
    public final String createQuery() {
        return "DELETE FROM `HistoryItem` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        // The value is cast, so passing anything other than a HistoryItem throws
        // ClassCastException.
        statement.bindLong(1, ((HistoryItem) value).id);
    }

    public HistoryItemDeleteAdapter(RoomDatabase database) {
        super(database);
    }
}
