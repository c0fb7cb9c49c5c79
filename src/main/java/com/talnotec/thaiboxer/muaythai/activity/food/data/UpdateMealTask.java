/*
 * Wraps a single updateFavorite call on the repository's DAO as a Runnable. The write runs on
 * whatever executor the task is handed to, not on the caller's thread.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.data;

import model.MealFavorite;

/** Writes an edited saved meal, run on RecipeDatabase.databaseWriteExecutor. */
public final class UpdateMealTask implements Runnable {
    public final FoodRepository repository;
    public final MealFavorite meal;

    public UpdateMealTask(FoodRepository repository, MealFavorite meal) {
        this.repository = repository;
        this.meal = meal;
    }

    @Override
    public void run() {
        repository.dao.updateFavorite(meal);
    }
}
