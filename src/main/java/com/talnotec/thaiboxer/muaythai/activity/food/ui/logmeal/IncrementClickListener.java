/*
 * Raises one meal row's quantity by half a serving and marks the activity dirty. The new value is
 * written into the LiveData list and set again so observers redraw.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.logmeal;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import model.FoodItem;

public final class IncrementClickListener implements View.OnClickListener {
    public final MealAdapter adapter;
    public final int position;
    public final float itemAmount;

    public IncrementClickListener(MealAdapter adapter, int position, float itemAmount) {
        this.adapter = adapter;
        this.position = position;
        this.itemAmount = itemAmount;
    }

    @Override
    public final void onClick(View view) {
        // Built on the quantity captured at bind time: for example, 1.5 becomes 2.0.
        float newAmount = itemAmount + 0.5f;
        adapter.activity.dirty = true;
        MutableLiveData<List<FoodItem>> data = adapter.activity.viewModel.foods;
        List<FoodItem> mealList = data.getValue();
        mealList.get(this.position).quantity = newAmount;
        data.setValue(mealList);
    }
}
