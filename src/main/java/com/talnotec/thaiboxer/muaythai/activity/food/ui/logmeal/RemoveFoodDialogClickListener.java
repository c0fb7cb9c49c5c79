/*
 * Removes one FoodItem from LogMealActivity's meal when the dialog button is pressed, by calling
 * removeFoodItem on the activity's view model.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.logmeal;

import android.content.DialogInterface;

import model.FoodItem;

/**
 * Dialog button handler that removes the given item from the meal list and marks the activity
 * dirty.
 */
public final class RemoveFoodDialogClickListener implements DialogInterface.OnClickListener {
    public final LogMealActivity activity;
    public final FoodItem food;

    public RemoveFoodDialogClickListener(LogMealActivity activity, FoodItem food) {
        this.activity = activity;
        this.food = food;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // dirty is set before the removal and whatever button index i reports; the listener never
        // looks at i.
        activity.dirty = true;
        activity.viewModel.removeFoodItem(food);
    }
}
