/*
 * Forwards each list from the observed LiveData to FoodLibraryFragment's recentAdapter.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib;

import androidx.lifecycle.Observer;

import java.util.List;

import com.talnotec.thaiboxer.muaythai.activity.ui.food.FoodLibraryFragment;

/**
 * Implements the raw Observer type: the emitted value arrives as Object and is cast to a raw List,
 * so element types are never checked here.
 */
public final class RecentFoodsObserver implements Observer {
    public final FoodLibraryFragment libraryFragment;

    public RecentFoodsObserver(FoodLibraryFragment libraryFragment) {
        this.libraryFragment = libraryFragment;
    }

    /**
     * Each new list is passed straight to recentAdapter and replaces what it showed.
     */
    @Override
    public final void onChanged(Object obj) {
        List items = (List) obj;
        libraryFragment.recentAdapter.setItems(items);
    }
}
