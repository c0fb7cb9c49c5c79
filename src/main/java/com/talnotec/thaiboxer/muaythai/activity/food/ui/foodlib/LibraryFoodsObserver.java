/*
 * Feeds each list emitted by the observed LiveData into the FoodLibraryFragment's libraryAdapter
 * through setItems.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib;

import androidx.lifecycle.Observer;

import model.FoodItem;
import com.talnotec.thaiboxer.muaythai.activity.ui.food.FoodLibraryFragment;

import java.util.List;

/**
 * Implements the raw Observer type, so onChanged receives Object and casts it unchecked to a list
 * of FoodItem; element types are only checked when items are read.
 */
public final class LibraryFoodsObserver implements Observer {
    public final FoodLibraryFragment libraryFragment;

    public LibraryFoodsObserver(FoodLibraryFragment libraryFragment) {
        this.libraryFragment = libraryFragment;
    }

    /**
     * Each emission replaces the whole list and resets every selection.
     */
    @Override
    public final void onChanged(Object obj) {
        List<FoodItem> foodItems = (List<FoodItem>) obj;
        libraryFragment.libraryAdapter.setItems(foodItems);
    }
}
