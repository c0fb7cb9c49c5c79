/*
 * Reacts to a serving chosen in the spinner. It records the spinner position as
 * foodItem.selectedServing and rewrites every nutrition field from that ServingInfo. It then sets
 * servingFactor and calorieFactor, which together with foodItem.quantity give the displayed amount
 * and calories.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.food;

import android.view.View;
import android.widget.AdapterView;

import java.math.BigDecimal;
import java.util.Locale;

import model.ServingInfo;

/**
 * A unit picked in the detail screen's spinner: that serving becomes the food's serving, its
 * nutrition facts are shown, and the amount scales its kcal (seek bar: amount / serving amount
 * servings).
 */
public final class UnitSelectedListener implements AdapterView.OnItemSelectedListener {
    public final FoodDetailActivity activity;

    public UnitSelectedListener(FoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        FoodDetailActivity detail = activity;
        // The spinner's position indexes servings directly, so the spinner must list them in the
        // same order.
        ServingInfo serving = detail.foodItem.servings.get(position);
        detail.foodItem.selectedServing = position;
        // A missing or zero serving amount counts as 1, so the amount shown never collapses to 0;
        // for example, an amount of 2.5 gives 2.5.
        detail.servingFactor = serving.amount == null || serving.amount.signum() == 0 ? 1f : serving.amount.floatValue();
        // kcal for one serving; missing calories count as 0.
        detail.calorieFactor = number(serving.calories);
        detail.mFoodName.setText(detail.foodItem.getName());
        detail.mServingSize.setText(serving.description);
        detail.mCalories.setText(format(serving.calories));
        detail.mPowerFat.setText(format(serving.fat));
        detail.mTotalFatValue.setText(format(serving.fat));
        detail.mSaturatedFatValue.setText(format(serving.saturatedFat));
        detail.mTotalCarbohydrateValue.setText(format(serving.carbohydrate));
        detail.mFiberValue.setText(format(serving.fiber));
        detail.mSugarValue.setText(format(serving.sugar));
        detail.mTotalProteinValue.setText(format(serving.protein));
        detail.mCholesterolValue.setText(format(serving.cholesterol));
        detail.mSodiumValue.setText(format(serving.sodium));
        detail.mPotassiumValue.setText(format(serving.potassium));
        detail.mVitaminAValue.setText(format(serving.vitaminA));
        detail.mVitaminCValue.setText(format(serving.vitaminC));
        detail.mCalciumValue.setText(format(serving.calcium));
        detail.mIronValue.setText(format(serving.iron));
        // Weighted 4, 4 and 9 kcal a gram, as on the day screen; missing values count as 0.
        float carbs = number(serving.carbohydrate) * 4, protein = number(serving.protein) * 4, fat = number(serving.fat) * 9;
        float kcal = carbs + protein + fat;
        // Testing kcal > 0 avoids dividing by zero when the serving has no macro data.
        detail.mBarChartNutrition.setProgress(kcal > 0 ? new Float[]{carbs / kcal, protein / kcal, fat / kcal} : new Float[]{0f, 0f, 0f});
        // For example, quantity 2 with an amount of 100 and 52 calories shows "200.0" and "104.0
        // Cal".
        detail.mServingValue.setText(String.format("%.1f", detail.foodItem.quantity * detail.servingFactor));
        detail.mCalorieScale.setText(String.format("%.1f Cal", detail.foodItem.quantity * detail.calorieFactor));
    }

    /**
     * Left empty, so the last serving shown stays on screen.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Missing values count as 0 in sums and ratios.
     */
    private static float number(BigDecimal value) {
        return value == null ? 0f : value.floatValue();
    }

    /**
     * Missing values show as "-", never as 0.0.
     */
    private static String format(BigDecimal value) {
        return value == null ? "-" : String.format(Locale.US, "%.1f", value.floatValue());
    }
}
