/*
 * Long-pressing a row asks the activity to confirm removing that food. Returning false reports the
 * long press as not consumed.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.logmeal;

import android.view.View;

import model.FoodItem;

public final class RemoveItemLongClickListener implements View.OnLongClickListener {
    public final MealAdapter adapter;
    public final FoodItem item;

    public RemoveItemLongClickListener(MealAdapter adapter, FoodItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        adapter.activity.confirmRemoveFood(item);
        return false;
    }
}
