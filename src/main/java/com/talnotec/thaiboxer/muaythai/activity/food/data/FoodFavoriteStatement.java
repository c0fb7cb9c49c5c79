package com.talnotec.thaiboxer.muaythai.activity.food.data;

/** Sets a food's favourite flag (MealDao_Impl.favoriteStatement: 1 = flag, 2 = id). */
public final class FoodFavoriteStatement extends w0.s_2 {
    public FoodFavoriteStatement(w0.m_2 database, int kind) {
        super(database);
    }

    @Override
    public String c() {
        return "UPDATE `Food` SET `isFavorite` = ? WHERE `id` = ?";
    }
}
