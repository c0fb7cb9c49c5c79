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
    public final RecipeDaoImpl dao;
    public final w0.o_2 query;

    public MealFavoriteCallable(RecipeDaoImpl dao, w0.o_2 query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<MealFavorite> call() throws Exception {
        Cursor cursor = y0.b_2.b(this.dao.db, this.query, false);
        try {
            int columnIndexOrThrow = y0.a_2.b(cursor, "name");
            int columnIndexOrThrow2 = y0.a_2.b(cursor, "descriptions");
            int columnIndexOrThrow3 = y0.a_2.b(cursor, "energy");
            int columnIndexOrThrow4 = y0.a_2.b(cursor, "foodList");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL name, descriptions or foodList reaches MealFavorite or the converter as
                // null.
                arrayList.add(new MealFavorite(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow), cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2), cursor.getFloat(columnIndexOrThrow3), ConverterFoodId.toFoodList(cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4))));
            }
            return arrayList;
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
