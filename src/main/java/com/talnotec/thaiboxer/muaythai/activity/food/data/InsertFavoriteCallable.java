/*
 * Inserts one MealFavorite through the DAO's insertion adapter inside a transaction and returns
 * the new row id, which the DAO's Maybe emits. If the insert throws, setTransactionSuccessful is
 * skipped, endTransaction rolls back, and the exception reaches the Maybe's subscriber.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.data;

import java.util.concurrent.Callable;

import model.MealFavorite;

/** Stores a saved meal and gives its row id; a name already taken fails. */
public final class InsertFavoriteCallable implements Callable<Long> {
    public final MealDao_Impl dao;
    public final MealFavorite meal;

    public InsertFavoriteCallable(MealDao_Impl dao, MealFavorite meal) {
        this.dao = dao;
        this.meal = meal;
    }

    @Override
    @SuppressWarnings("deprecation")
    public Long call() {
        dao.db.beginTransaction();
        try {
            long id = dao.mealFavoriteInsertionAdapter.insertAndReturnId(meal);
            dao.db.setTransactionSuccessful();
            return id;
        } finally {
            dao.db.endTransaction();
        }
    }
}
