/*
 * Success handler that takes a loaded food item, adds it to the fragment's view model, ticks its
 * row in the food list and logs an Add-Food event.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib;

import android.util.Log;

public final class FoodAddSuccessConsumer implements io.reactivex.functions.Consumer {

    public final FoodSearchFragment fragment;
    public final long foodId;

    public FoodAddSuccessConsumer(FoodSearchFragment foodSearchFragment, long foodId) {
        this.fragment = foodSearchFragment;
        this.foodId = foodId;
    }

    @Override
    public final void accept(Object obj) {
        model.FoodItem foodItem = (model.FoodItem) obj;
        FoodSearchFragment foodSearchFragment = this.fragment;
        Log.d("HAHA", " get Food OK");

        foodSearchFragment.viewModel.addFood(foodItem);
        // markSelected does nothing if this id is no longer in the adapter's list.
        foodSearchFragment.foodAdapter.markSelected(this.foodId, true);
        utils.EventLogger.logEvent("Add-Food", "FoodSearchFragment");

    }
}
