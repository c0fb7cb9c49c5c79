package U0;

import androidx.room.SharedSQLiteStatement;

/** Sets a food's favourite flag (RecipeDaoImpl.favoriteStatement: 1 = flag, 2 = id). */
public final class F_2 extends SharedSQLiteStatement {
    public F_2(w0.m_2 database, int kind) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE `Food` SET `isFavorite` = ? WHERE `id` = ?";
    }
}
