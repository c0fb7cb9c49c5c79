/*
 * Lowers one meal row's quantity by half a serving, or asks to remove the food when the quantity
 * is already at half or less. The amount, position and item are captured when the row is bound.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.logmeal;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import model.FoodItem;

public final class DecrementOrRemoveClickListener implements View.OnClickListener {
    public final MealAdapter adapter;
    public final float itemAmount;
    public final int position;
    public final FoodItem item;

    public DecrementOrRemoveClickListener(MealAdapter adapter, float itemAmount, int position, FoodItem item) {
        this.adapter = adapter;
        this.itemAmount = itemAmount;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        LogMealActivity activity = adapter.activity;
        // Strictly above 0.5 keeps the result at least 0.5: for example, 1.0 becomes 0.5, but 0.5
        // goes to confirmRemoveFood.
        if (itemAmount > 0.5f) {
            activity.dirty = true;
            MutableLiveData<List<FoodItem>> data = activity.viewModel.foods;
            List<FoodItem> mealList = data.getValue();
            // The list is changed in place and then set again, so LiveData observers recompute
            // totals and redraw.
            mealList.get(this.position).quantity = itemAmount - 0.5f;
            data.setValue(mealList);
        } else {
            activity.confirmRemoveFood(item);
        }
    }
}
