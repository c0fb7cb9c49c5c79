/*
 * Row click handler that opens LogMealActivity for the meal captured when the row was bound,
 * passing that meal as JSON.
 */
package app.food.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.logmeal.LogMealActivity;

import model.Meal;

public final class MealClickListener implements View.OnClickListener {
    public final MealTypeAdapter adapter;
    public final Meal meal;

    public MealClickListener(MealTypeAdapter mealTypeAdapter, Meal meal) {
        this.adapter = mealTypeAdapter;
        this.meal = meal;
    }

    @Override
    public final void onClick(View view) {
        MealTypeAdapter mealTypeAdapter = this.adapter;
        Context context = mealTypeAdapter.activity;

        Intent intent = new Intent(context, LogMealActivity.class);
        Bundle bundle = new Bundle();
        // Gson turns the Meal into a JSON string under the MEAL key, so the opened screen gets a
        // serialized copy rather than this object.
        bundle.putString("MEAL", new Gson().toJson(this.meal));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
