/*
 * Handles the target dialog's OK button. It reads the picker, saves the value through the
 * settings, and changes only the bar's maximum and its text.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.food;

import android.content.DialogInterface;

import java.util.Locale;

/** OK of the calorie-target dialog: stores the picked target and shows the day against it. */
public final class SetTargetListener implements DialogInterface.OnClickListener {
    public final FoodActivity activity;

    public SetTargetListener(FoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int target = activity.numberPicker.getValue();
        activity.settings.setCalorieTarget(target);
        activity.mFoodProgress.setMax(target);
        // Uses progressValue, which DayNutritionObserver saved, so the text matches the day shown;
        // the bar's progress itself is left unchanged.
        activity.mFoodTextProgress.setText(String.format(Locale.US, "%.0f/%d Cal", activity.progressValue, target));
    }
}
