/*
 * Confirms saving the meal: it clears the dirty flag, then stores the meal entry, commits an
 * edited meal, or does both, depending on which of the activity's two meal fields is set.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.logmeal;

import android.content.DialogInterface;

import callbacks.SaveMealCallback;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import model.DayMeal;

public final class SaveMealDialogClickListener implements DialogInterface.OnClickListener {
    public final LogMealActivity activity;

    public SaveMealDialogClickListener(LogMealActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int pos) {
        activity.dirty = false;
        // The entry takes the view model's current foods before insertMeal stores it.
        if(activity.mealEntry != null) {
            activity.mealEntry.updateFoods(activity.viewModel.foods.getValue());
            Completable updateMeal = activity.viewModel.repository.dao.insertMeal(activity.mealEntry);
            Single<DayMeal> loadMeal = activity.viewModel.repository.dao.updateDay(activity.mealEntry.date);
            // load the meal again once the update has completed
            Single<DayMeal> loadAfterUpdate = loadMeal.delaySubscription(updateMeal);
            Scheduler observeScheduler = AndroidSchedulers.mainThread();
            // The work subscribes on the io scheduler and the reloaded day is delivered on the
            // main thread, where SaveMealCallback can update views. Errors are only printed.
            Single<DayMeal> saveMeal = loadAfterUpdate.observeOn(observeScheduler).subscribeOn(Schedulers.io());
            saveMeal.subscribe(new SaveMealCallback(activity), Throwable::printStackTrace);
        }
        // This is not an else branch: when both fields are set, both saves run.
        if(activity.editMeal != null) {
            activity.saveEditMeal();
        }
    }
}
