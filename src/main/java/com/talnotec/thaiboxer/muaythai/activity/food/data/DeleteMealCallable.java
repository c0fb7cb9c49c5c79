/*
 * Wraps the Meal deletion adapter in a transaction so the DAO's Completable can run it when
 * subscribed. It returns null because Completable.fromCallable ignores the value. If handle()
 * throws, setTransactionSuccessful is skipped and the delete is rolled back.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.data;

import java.util.concurrent.Callable;

import model.Meal;

/** Deletes one logged meal (its day and meal type) in a transaction. */
public final class DeleteMealCallable implements Callable<Object> {
    public final MealDao_Impl dao;
    public final Meal meal;

    public DeleteMealCallable(MealDao_Impl dao, Meal meal) {
        this.dao = dao;
        this.meal = meal;
    }

    @Override
    @SuppressWarnings("deprecation")
    public Object call() {
        dao.db.beginTransaction();
        try {
            dao.mealDeletionAdapter.handle(meal);
            dao.db.setTransactionSuccessful();
            return null;
        } finally {
            dao.db.endTransaction();
        }
    }
}
