/*
 * Runs a prepared query on the DAO's database and maps each returned row to a MealFavorite,
 * turning the stored food-list JSON back into a list through FoodListConverter. The query is
 * released only in finalize, not in call, so a call does not use it up.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.data;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import model.MealFavorite;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class MealFavoriteCallable implements Callable<List<MealFavorite>> {
    public final MealDao_Impl dao;
    public final RoomSQLiteQuery query;

    public MealFavoriteCallable(MealDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<MealFavorite> call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.db, this.query, false);
        try {
            // The column indexes are looked up by name once, before the loop. A result without any
            // of these four columns throws instead of returning a partial list.
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int descriptionsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "descriptions");
            int energyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "energy");
            int foodListColumn = CursorUtil.getColumnIndexOrThrow(cursor, "foodList");
            // The list is sized to the cursor's row count, so adding every row needs no regrowth.
            ArrayList favorites = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                favorites.add(new MealFavorite(cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn), cursor.isNull(descriptionsColumn) ? null : cursor.getString(descriptionsColumn), cursor.getFloat(energyColumn), FoodListConverter.toFoodList(cursor.isNull(foodListColumn) ? null : cursor.getString(foodListColumn))));
            }
            return favorites;
        } finally {
            // Closing in finally frees the cursor even when a lookup or the conversion throws.
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        this.query.release();
    }
}
