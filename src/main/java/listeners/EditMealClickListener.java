/*
 * Opens LogMealActivity in edit mode for a saved meal. It sends the edit mode under OPTION and a
 * Gson JSON copy of the meal under EDIT_MEAL.
 */
package listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import model.MealFavorite;

import com.google.gson.Gson;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.fooddetail.FoodDetailMode;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.logmeal.LogMealActivity;
import com.talnotec.thaiboxer.muaythai.activity.ui.food.MyFoodActivity;

public final class EditMealClickListener implements View.OnClickListener {
    public final MyFoodActivity.MealAdapter adapter;
    public final MealFavorite meal;

    public EditMealClickListener(MyFoodActivity.MealAdapter adapter, MealFavorite mealFavorite) {
        this.adapter = adapter;
        this.meal = mealFavorite;
    }

    @Override
    public final void onClick(View v) {
        Context context = this.adapter.activity;
        Intent intent = new Intent(context, LogMealActivity.class);
        Bundle bundle = new Bundle();
        // Uses the same OPTION key and EDIT value as the food editor, so the receiving screen
        // tells edit mode from other modes by this int.
        bundle.putInt("OPTION", FoodDetailMode.EDIT.getValue());
        // A JSON snapshot, so changes made in LogMealActivity do not reach this MealFavorite
        // object.
        bundle.putString("EDIT_MEAL", new Gson().toJson(this.meal));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
