/*
 * Handles a click on a food row's icon. It flips that row's flag in the adapter's selection array
 * and tells the adapter's fragment, as a FoodActionListener, to add or remove the food. It then
 * redraws only that row.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib;

import android.view.View;

import model.FoodItem;

public final class FoodCheckClickListener implements View.OnClickListener {
    public final FoodListAdapter adapter;
    public final int position;
    public final FoodItem foodItem;

    public FoodCheckClickListener(FoodListAdapter adapter, int position, FoodItem foodItem) {
        this.adapter = adapter;
        this.position = position;
        this.foodItem = foodItem;
    }

    @Override
    public final void onClick(View view) {

        boolean[] selected = this.adapter.selected;
        int position = this.position;
        boolean isSelected = selected[position];
        FoodItem fooditem = this.foodItem;
        // The adapter's fragment must implement FoodActionListener, or this cast throws
        // ClassCastException.
        FoodActionListener mActionListener = (FoodActionListener) this.adapter.fragment;

        if (!isSelected) {
            selected[position] = true;
            mActionListener.onFoodAdd(fooditem);
        } else {
            selected[position] = false;
            mActionListener.onFoodRemove(fooditem);
        }

        // Rebinding just this row makes onBindViewHolder swap between the check and plus icons and
        // show or hide the detail line.
        this.adapter.notifyItemChanged(position);
    }
}
