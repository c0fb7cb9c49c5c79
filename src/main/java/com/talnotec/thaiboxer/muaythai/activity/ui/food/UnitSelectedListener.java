package com.talnotec.thaiboxer.muaythai.activity.ui.food;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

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
        FoodDetailActivity a = activity;
        ServingInfo serving = a.foodItem.servings.get(position);
        a.foodItem.selectedServing = position;
        a.servingFactor = serving.amount == null || serving.amount.signum() == 0 ? 1f : serving.amount.floatValue();
        a.calorieFactor = number(serving.calories);
        a.mFoodName.setText(a.foodItem.getName());
        a.mServingSize.setText(serving.description);
        a.mCalories.setText(format(serving.calories));
        a.mPowerFat.setText(format(serving.fat));
        a.mTotalFatValue.setText(format(serving.fat));
        a.mSaturatedFatValue.setText(format(serving.saturatedFat));
        a.mTotalCarbohydrateValue.setText(format(serving.carbohydrate));
        a.mFiberValue.setText(format(serving.fiber));
        a.mSugarValue.setText(format(serving.sugar));
        a.mTotalProteinValue.setText(format(serving.protein));
        a.mCholesterolValue.setText(format(serving.cholesterol));
        a.mSodiumValue.setText(format(serving.sodium));
        a.mPotassiumValue.setText(format(serving.potassium));
        a.mVitaminAValue.setText(format(serving.vitaminA));
        a.mVitaminCValue.setText(format(serving.vitaminC));
        a.mCalciumValue.setText(format(serving.calcium));
        a.mIronValue.setText(format(serving.iron));
        float carbs = number(serving.carbohydrate) * 4, protein = number(serving.protein) * 4, fat = number(serving.fat) * 9;
        float kcal = carbs + protein + fat;
        a.mBarChartNutrition.setProgress(kcal > 0 ? new Float[]{carbs / kcal, protein / kcal, fat / kcal} : new Float[]{0f, 0f, 0f});
        a.mServingValue.setText(String.format("%.1f", a.foodItem.quantity * a.servingFactor));
        a.mCalorieScale.setText(String.format("%.1f Cal", a.foodItem.quantity * a.calorieFactor));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    private static float number(BigDecimal value) {
        return value == null ? 0f : value.floatValue();
    }

    private static String format(BigDecimal value) {
        return value == null ? "-" : String.format(Locale.US, "%.1f", value.floatValue());
    }
}
