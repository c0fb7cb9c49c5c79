/*
 * Opens a list dialog on the adapter's activity when a meal row's action button is tapped. The
 * entries come from R.array.meal_options, and the chosen index goes to a MealDialogListener built
 * for this meal.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.foodmain;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.talnotec.thaiboxer.muaythai.R;

import app.food.ui.MealDialogListener;
import app.food.ui.MealTypeAdapter;
import model.Meal;

/** A meal row's action button: the options dialog (edit, delete) for that meal. */
public final class MealActionClickListener implements View.OnClickListener {
    public final MealTypeAdapter adapter;
    public final Meal meal;

    public MealActionClickListener(MealTypeAdapter adapter, Meal meal) {
        this.adapter = adapter;
        this.meal = meal;
    }

    @Override
    public void onClick(View view) {
        // The Meal is captured when the listener is created, so the dialog acts on that object
        // even if the row is later bound to another meal.
        new AlertDialog.Builder(adapter.activity)
                .setItems(R.array.meal_options, new MealDialogListener(adapter.activity, meal))
                .show();
    }
}
