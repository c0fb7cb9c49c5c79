/*
 * Reacts to each new food list from the view model. It refreshes the adapter's rows, then
 * recomputes the meal's calorie, carb, fat and protein totals on the activity and writes them to
 * the two summary text views. Totals are reset and summed from scratch on every change, so they
 * match the list just received.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.logmeal;

import androidx.lifecycle.Observer;

import java.util.List;

import com.talnotec.thaiboxer.muaythai.R;

import model.FoodItem;
import model.ServingInfo;

public final class MealListObserver implements Observer<List<FoodItem>> {
    public final LogMealActivity activity;

    public MealListObserver(LogMealActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(List<FoodItem> mealList) {
        MealAdapter adapter = activity.adapter;
        adapter.items.clear();
        adapter.items.addAll(mealList);
        adapter.notifyDataSetChanged();
        activity.calorieTotal = 0f;
        activity.fatTotal = 0f;
        activity.proteinTotal = 0f;
        activity.carbTotal = 0f;
        for (int i = 0; i < mealList.size(); i++) {
            float itemAmount = mealList.get(i).quantity;
            FoodItem item = mealList.get(i);
            if (item == null) continue;
            ServingInfo servingInfo = item.servings.get(item.selectedServing);
            // Each nutrient is added only when present, so a missing value counts as zero: for
            // example, 12 g of carbs at quantity 2 adds 24.
            if (servingInfo.carbohydrate != null) {
                activity.carbTotal += servingInfo.carbohydrate.floatValue() * itemAmount;
            }
            if (servingInfo.protein != null) {
                activity.proteinTotal += servingInfo.protein.floatValue() * itemAmount;
            }
            if (servingInfo.fat != null) {
                activity.fatTotal += servingInfo.fat.floatValue() * itemAmount;
            }
            if (servingInfo.calories != null) {
                activity.calorieTotal += servingInfo.calories.floatValue() * itemAmount;
            }
        }
        // Calories are shown with no decimals; the nutrients are shown with one.
        activity.mLogCalories.setText(activity.getText(R.string.txt_calories_total) + " : " + String.format("%.0f Cal", activity.calorieTotal));
        activity.mNutritionLog.setText(String.format("Carb: %.1fg | Fat: %.1fg | Protein: %.1fg", activity.carbTotal, activity.fatTotal, activity.proteinTotal));
    }
}
