package app.food.ui;

import analytics.ActivityHelper2;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import callbacks.FoodActivityCallback;

import com.google.gson.Gson;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.foodmain.FoodActivity;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.logmeal.LogMealActivity;

import food.Meal;

/**
 * Handles the choice made in a meal's options dialog: item 0 opens the meal for editing, item 1
 * deletes it, any other index does nothing.
 */
public final class MealDialogListener implements DialogInterface.OnClickListener {
    public final FoodActivity activity;
    public final Meal meal;

    public MealDialogListener(FoodActivity foodActivity, Meal meal) {
        this.activity = foodActivity;
        this.meal = meal;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = FoodActivity.mode;
        FoodActivity foodActivity = this.activity;
        Meal meal = this.meal;

        if (i == 0) {
            Intent intent = new Intent(foodActivity, LogMealActivity.class);
            Bundle bundle = new Bundle();
            // The meal travels as JSON under the "MEAL" key, so LogMealActivity must read that key
            // and parse the same type.
            bundle.putString("MEAL", new Gson().toJson(meal));
            intent.putExtras(bundle);
            foodActivity.startActivity(intent);
            return;
        }

        if (i == 1) {
            Long updated = meal.dayTimestamp;

            x9.a_2 deleteMealTask = foodActivity.viewModel.repository.foodDao.deleteMeal(updated, meal.type);
            z9.a_2 updateDayTask = foodActivity.viewModel.repository.foodDao.updateDay(meal.dayTimestamp);
            // Joins the meal delete and the day update into one request; its result goes to
            // FoodActivityCallback with code 1 and the meal's day timestamp.
            B4.f_2 request = new z9.c_2<>(new z9.b_2<>(updateDayTask, deleteMealTask), q9.a_2.a()).l(D9.a_2.a);
            request.i(new w9.b_2<>(new FoodActivityCallback(foodActivity, 1, updated), v9.a_2.c));
            ActivityHelper2.logEvent("Delete-Meal", "FoodActivity");
        }
    }
}
