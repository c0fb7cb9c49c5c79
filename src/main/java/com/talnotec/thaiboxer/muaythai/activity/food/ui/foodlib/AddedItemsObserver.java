/*
 * Shows how many food items have been added, as the subtitle of the food search activity's action
 * bar, each time the observed list changes.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib;

import androidx.lifecycle.Observer;

import model.FoodItem;
import com.talnotec.thaiboxer.muaythai.activity.ui.food.FoodSearchActivity;

import java.util.List;

public final class AddedItemsObserver implements Observer {
    public final FoodSearchActivity activity;

    public AddedItemsObserver(FoodSearchActivity foodSearchActivity) {
        this.activity = foodSearchActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The observed value is cast to a list of food items without a check, so an empty list
        // gives "Added 0 items".
        List<FoodItem> items = (List<FoodItem>) obj;
        androidx.appcompat.app.ActionBar actionBar = this.activity.actionBar;
        // The subtitle is skipped when the activity has no action bar.
        if (actionBar != null) {
            actionBar.setSubtitle("Added " + items.size() + " items");
        }
    }
}
