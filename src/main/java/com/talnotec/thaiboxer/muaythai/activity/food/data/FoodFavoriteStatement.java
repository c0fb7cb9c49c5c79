/*
 * Holds the UPDATE that sets one food's favourite flag; an id with no Food row changes nothing and
 * raises no error.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.data;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

/** Sets a food's favourite flag (MealDao_Impl.favoriteStatement: 1 = flag, 2 = id). */
public final class FoodFavoriteStatement extends SharedSQLiteStatement {
    public FoodFavoriteStatement(RoomDatabase database, int kind) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE `Food` SET `isFavorite` = ? WHERE `id` = ?";
    }
}
