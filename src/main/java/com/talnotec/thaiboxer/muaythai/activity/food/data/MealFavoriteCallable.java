package com.talnotec.thaiboxer.muaythai.activity.food.data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import model.MealFavorite;

/**
 * Maps each MealFavorite row into a new list in cursor order; an empty result gives an empty list.
 */
public final class MealFavoriteCallable implements Callable<List<MealFavorite>> {
    public final MealDao_Impl dao;
    public final w0.o_2 query;

    public MealFavoriteCallable(MealDao_Impl dao, w0.o_2 query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<MealFavorite> call() throws Exception {
        Cursor cursor = y0.b_2.b(this.dao.db, this.query, false);
        try {
            int nameColumn = y0.a_2.b(cursor, "name");
            int descriptionsColumn = y0.a_2.b(cursor, "descriptions");
            int energyColumn = y0.a_2.b(cursor, "energy");
            int foodListColumn = y0.a_2.b(cursor, "foodList");
            ArrayList favorites = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL name, descriptions or foodList reaches MealFavorite or the converter as
                // null.
                favorites.add(new MealFavorite(cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn), cursor.isNull(descriptionsColumn) ? null : cursor.getString(descriptionsColumn), cursor.getFloat(energyColumn), FoodListConverter.toFoodList(cursor.isNull(foodListColumn) ? null : cursor.getString(foodListColumn))));
            }
            return favorites;
        } finally {
            // The cursor is closed even when converting a row throws.
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        this.query.d();
    }
}
