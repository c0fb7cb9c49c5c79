/*
 * Shows today's calories eaten against the user's calorie target. For example, a dayEnergy of
 * 1234.6 with a target of 2000 prints "1235/2000 Cal", and a null meal prints "0/2000 Cal".
 */
package com.talnotec.thaiboxer.muaythai.activity.home;

import androidx.lifecycle.Observer;

import model.DayMeal;

public final class HomeNutritionObserver implements Observer {
    public final HomeFragment fragment;

    public HomeNutritionObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        DayMeal dayMeal = (DayMeal)t;

        if (dayMeal != null) {
            this.fragment.mFoodTextProgress.setText(String
                    .format("%.0f/%d Cal", dayMeal.dayEnergy, fragment.userSettings.getCalorieTarget()));
        } else {
            fragment.mFoodTextProgress.setText(String.format("0/%d Cal", this.fragment.userSettings.getCalorieTarget()));
        }

    }
}
