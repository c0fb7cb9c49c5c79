/*
 * Acts on the choice made in a meal dialog. Index 0 opens LogMealActivity with the meal as JSON
 * under MEAL, index 1 deletes the meal and then updates its day, and any other index does nothing.
 */
package app.food.ui;

import utils.EventLogger;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import callbacks.FoodActivityCallback;

import com.google.gson.Gson;
import com.talnotec.thaiboxer.muaythai.activity.ui.food.FoodActivity;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.logmeal.LogMealActivity;

import model.Meal;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import model.DayMeal;

public final class MealDialogListener implements DialogInterface.OnClickListener {
    public final FoodActivity activity;
    public final Meal meal;

    public MealDialogListener(FoodActivity foodActivity, Meal meal) {
        this.activity = foodActivity;
        this.meal = meal;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FoodActivity foodActivity = this.activity;
        Meal meal = this.meal;

        if (i == 0) {
            Intent intent = new Intent(foodActivity, LogMealActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("MEAL", new Gson().toJson(meal));
            intent.putExtras(bundle);
            foodActivity.startActivity(intent);
            return;
        }

        if (i == 1) {
            Long mealDay = meal.date;

            Completable deleteMealTask = foodActivity.viewModel.repository.dao.deleteMeal(meal);
            Single<DayMeal> updateDayTask = foodActivity.viewModel.repository.dao.updateDay(meal.date);
            // delaySubscription holds back updateDay until deleteMeal completes; the work runs on
            // the io scheduler and the result is delivered on the main thread.
            Single<DayMeal> request = updateDayTask.delaySubscription(deleteMealTask).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
            // FoodActivityCallback receives action code 1 and the meal's day along with the
            // result.
            request.subscribe(new FoodActivityCallback(foodActivity, 1, mealDay));
            // The event is logged as soon as the request is started, before the delete has
            // finished.
            EventLogger.logEvent("Delete-Meal", "FoodActivity");
        }
    }
}
