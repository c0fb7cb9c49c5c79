/*
 * Runs whenever the chosen day's DayMeal changes and rewrites the food screen's totals. It fills
 * each nutrient row in turn and shows the protein, fat and carbohydrate grams. It also splits
 * their energy into shares for the ring chart and sets the calorie bar against the stored target,
 * saving the day's energy for SetTargetListener.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.food;

import androidx.lifecycle.Observer;

import java.util.Locale;

import model.DayMeal;

/**
 * Shows the chosen day's totals: each nutrient row's value, protein / fat / carbohydrate grams and
 * their share of the kcal, and the kcal against the calorie target. No row means nothing eaten.
 */
public final class DayNutritionObserver implements Observer<DayMeal> {
    public final FoodActivity activity;

    public DayNutritionObserver(FoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(DayMeal day) {
        // A missing day is shown as twelve zeros; index 0 is energy, then protein, fat and
        // carbohydrate.
        float[] values = day == null ? new float[12] : day.values();
        // Bounded by both sizes, so extra nutrient rows or extra values are simply skipped.
        for (int i = 0; i < activity.nutrients.size() && i < values.length; i++) {
            activity.nutritionAdapter.setItemProgress(values[i], i);
        }
        float energy = values[0], protein = values[1], fat = values[2], carbs = values[3];
        activity.mProteinValue.setText(String.format(Locale.US, "%.1f g", protein));
        activity.mFatValue.setText(String.format(Locale.US, "%.1f g", fat));
        activity.mCarbohydrateValue.setText(String.format(Locale.US, "%.1f g", carbs));
        // Grams are weighted 4, 4 and 9 kcal; for example, 10 g carbohydrate, 5 g protein and 2 g
        // fat give 78, so shares of about 0.51, 0.26 and 0.23.
        float kcal = carbs * 4 + protein * 4 + fat * 9;
        // Testing kcal > 0 avoids dividing by zero on an empty day.
        activity.mChartActual.setProgress(kcal > 0
                ? new Float[]{carbs * 4 / kcal, protein * 4 / kcal, fat * 9 / kcal}
                : new Float[]{0f, 0f, 0f});
        int target = activity.settings.getCalorieTarget();
        // Kept so SetTargetListener can redraw the text without reading the day again.
        activity.progressValue = energy;
        activity.mFoodProgress.setMax(target);
        // The bar takes whole kcal, so 512.7 shows as 512.
        activity.mFoodProgress.setProgress((int) energy);
        activity.mFoodTextProgress.setText(String.format(Locale.US, "%.0f/%d Cal", energy, target));
    }
}
