/*
 * Inserts a batch of meals through the DAO's mealInsertionAdapter inside one database transaction.
 * It is a Callable, so the caller chooses the thread, and it returns null once the batch is
 * committed.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.data;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import model.Meal;

/** Stores the meals (replacing those of the same day and meal type) in a transaction. */
public final class MealInsertionCallable implements Callable<Object> {
    public final MealDao_Impl dao;
    public final ArrayList<Meal> meals;

    public MealInsertionCallable(MealDao_Impl dao, ArrayList<Meal> meals) {
        this.dao = dao;
        this.meals = meals;
    }

    @Override
    @SuppressWarnings("deprecation")
    public Object call() {
        // Either every meal in the list is written or none is: if insert throws,
        // setTransactionSuccessful is skipped and endTransaction in finally rolls back.
        dao.db.beginTransaction();
        try {
            dao.mealInsertionAdapter.insert(meals);
            dao.db.setTransactionSuccessful();
            return null;
        } finally {
            dao.db.endTransaction();
        }
    }
}
