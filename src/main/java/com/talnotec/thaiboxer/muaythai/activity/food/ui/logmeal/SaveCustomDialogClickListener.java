package com.talnotec.thaiboxer.muaythai.activity.food.ui.logmeal;

import android.content.DialogInterface;

import model.FoodItem;

/**
 * Dialog button handler that removes the given item from the meal list and marks the activity
 * dirty.
 */
public final class SaveCustomDialogClickListener implements DialogInterface.OnClickListener {
    public final LogMealActivity activity;
    public final FoodItem meal;

    public SaveCustomDialogClickListener(LogMealActivity activity, FoodItem meal) {
        this.activity = activity;
        this.meal = meal;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.dirty = true;
        activity.viewModel.removeFoodItem(meal);
    }
}
