package U0;

import androidx.room.SharedSQLiteStatement;

/** Marks a logged meal as reminded (RecipeDaoImpl.sharedStatement: 1 = date, 2 = meal type). */
public final class G_2 extends SharedSQLiteStatement {
    public G_2(w0.m_2 database, int kind) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE `Meal` SET `isReminder` = 1 WHERE `date` = ? AND `rep` = ?";
    }
}
