/*
 * Turns a FoodItem into the ten bound values of an INSERT OR REPLACE into Food. The positions in
 * bind() follow the column list of createQuery() and the names that FoodByIdCallable.read reads
 * back: quantity goes to scale and selectedServing to defaultServingIndex. The private bind helper
 * maps null strings to SQL NULL.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.data;

import com.google.gson.Gson;

import model.FoodItem;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;

/** Stores a food, replacing a stored one with the same id. */
public final class FoodInsertionAdapter extends EntityInsertionAdapter<Object> {
    public FoodInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `Food` (`servings`,`isFavorite`,`scale`,`defaultServingIndex`,`name`,`url`,`type`,`id`,`description`,`brandName`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object object) {
        FoodItem value = (FoodItem) object;
        // servings is stored as JSON text. A null list stores NULL, which read() later turns into
        // an empty list.
        bind(statement, 1, value.servings == null ? null : new Gson().toJson(value.servings));
        statement.bindLong(2, value.isFavorite ? 1 : 0);
        statement.bindDouble(3, value.quantity);
        statement.bindLong(4, value.selectedServing);
        bind(statement, 5, value.name);
        bind(statement, 6, value.url);
        bind(statement, 7, value.type);
        // A null id is bound as NULL instead of being unboxed, which would throw.
        if (value.id == null) statement.bindNull(8); else statement.bindLong(8, value.id);
        bind(statement, 9, value.description);
        bind(statement, 10, value.brandName);
    }

    private static void bind(SupportSQLiteStatement statement, int index, String text) {
        if (text == null) statement.bindNull(index); else statement.bindString(index, text);
    }
}
