/*
 * Reads FoodItem rows for a prepared query by delegating to FoodByIdCallable.readAll with this
 * DAO. call leaves the query bound, so the same callable can be run again with the same arguments.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.data;

import java.util.List;
import java.util.concurrent.Callable;

import model.FoodItem;
import androidx.room.RoomSQLiteQuery;

/** The foods the query selects, for a LiveData that reruns it when Food changes. */
public final class NonFavoriteFoodsCallable implements Callable<List<FoodItem>> {
    public final MealDao_Impl dao;
    public final RoomSQLiteQuery query;

    public NonFavoriteFoodsCallable(MealDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<FoodItem> call() {
        return FoodByIdCallable.readAll(dao, query);
    }

    @Override
    protected void finalize() {
        query.release();
    }
}
