/*
 * Maps Food rows to FoodItem objects. call() runs its bound query once and releases it in its
 * finally, unlike the LiveData callables that release in finalize, so each instance can be used
 * only once. read() rebuilds the serving list from the JSON text in the servings column and is
 * shared with readAll, which the custom and favourite food lists use. text() turns SQL NULL into
 * Java null.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.data;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import model.FoodItem;
import model.ServingInfo;
import androidx.room.RoomSQLiteQuery;

/** The food with the bound id, or null; read() maps one Food row for the other food queries. */
public final class FoodByIdCallable implements Callable<FoodItem> {
    public final MealDao_Impl dao;
    public final RoomSQLiteQuery query;

    public FoodByIdCallable(MealDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public FoodItem call() {
        Cursor cursor = DBUtil.query(dao.db, query, false, null);
        try {
            return cursor.moveToFirst() ? read(cursor) : null;
        } finally {
            cursor.close();
            query.release();
        }
    }

    static FoodItem read(Cursor cursor) {
        FoodItem food = new FoodItem();
        String servings = text(cursor, "servings");
        // A NULL servings column gives an empty list rather than null, so callers can iterate
        // without a null check. Otherwise Gson parses the JSON into a List of ServingInfo.
        food.servings = servings == null ? new ArrayList<>()
                : new Gson().<List<ServingInfo>>fromJson(servings, TypeToken.getParameterized(List.class, ServingInfo.class).getType());
        // Any nonzero stored value counts as favourite. quantity comes from the scale column and
        // selectedServing from defaultServingIndex, the same pairing FoodInsertionAdapter writes.
        food.isFavorite = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite")) != 0;
        food.quantity = cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "scale"));
        food.selectedServing = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "defaultServingIndex"));
        food.name = text(cursor, "name");
        food.url = text(cursor, "url");
        food.type = text(cursor, "type");
        int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        // An SQL NULL id becomes a null Long rather than 0.
        food.id = cursor.isNull(id) ? null : cursor.getLong(id);
        food.description = text(cursor, "description");
        food.brandName = text(cursor, "brandName");
        return food;
    }

    static List<FoodItem> readAll(MealDao_Impl dao, RoomSQLiteQuery query) {
        Cursor cursor = DBUtil.query(dao.db, query, false, null);
        try {
            // Unlike call(), readAll leaves the query bound and unreleased so that its caller can
            // run it again.
            List<FoodItem> foods = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) foods.add(read(cursor));
            return foods;
        } finally {
            cursor.close();
        }
    }

    static String text(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }
}
