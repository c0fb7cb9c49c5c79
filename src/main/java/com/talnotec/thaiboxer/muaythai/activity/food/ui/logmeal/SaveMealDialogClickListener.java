package com.talnotec.thaiboxer.muaythai.activity.food.ui.logmeal;

import android.content.DialogInterface;

import com.talnotec.thaiboxer.muaythai.activity.food.data.FoodRepository;
import com.talnotec.thaiboxer.muaythai.activity.food.data.RecipeDatabase;
import com.talnotec.thaiboxer.muaythai.activity.food.data.UpdateMealTask;

import handlers.MealSavedCallback;

/**
 * Writes the current food list back. Both branches run if mealEntry and editMeal are both set.
 */
public final class SaveMealDialogClickListener implements DialogInterface.OnClickListener {
    public final LogMealActivity activity;

    public SaveMealDialogClickListener(LogMealActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int pos) {
        // Cleared first, so the list no longer counts as unsaved.
        activity.dirty = false;
        // The logged-meal path is asynchronous and does not finish the activity here;
        // MealSavedCallback gets the result.
        if(activity.mealEntry != null) {
            activity.mealEntry.setFoods(activity.viewModel.mealItems.d());
            x9.a_2 updateMeal = activity.viewModel.repository.dao.updateMeal(activity.mealEntry);
            z9.a_2 loadMeal = activity.viewModel.repository.dao.getMeal(activity.mealEntry.id);
            // load the meal again once the update has completed
            z9.b_2 loadAfterUpdate = new z9.b_2<>(loadMeal, updateMeal);
            q9.b_2 observeScheduler = q9.a_2.a();
            B4.f_2 saveMeal = new z9.c_2<>(loadAfterUpdate, observeScheduler).l(D9.a_2.a);
            saveMeal.i(new w9.b_2<>(new MealSavedCallback(activity), new com.applovin.exoplayer2.e.b.c_2(activity)));
        }
        // Edited meals are written on the database executor, and the activity finishes without
        // waiting for the write.
        if(activity.editMeal != null) {
            activity.editMeal.foods = activity.viewModel.mealItems.d();
            FoodRepository repository = activity.viewModel.repository;
            RecipeDatabase.databaseWriteExecutor.execute(new UpdateMealTask(repository, activity.editMeal));
            activity.finish();
        }
    }
}
