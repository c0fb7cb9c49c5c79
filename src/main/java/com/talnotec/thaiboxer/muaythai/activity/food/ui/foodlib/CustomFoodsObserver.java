/*
 * Observes a LiveData and hands each emitted list to the fragment's myFoodAdapter.setItems.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Passes each emitted list straight to the fragment's myFoodAdapter.
 */
public final class CustomFoodsObserver implements Observer {

    public final MealFavoriteFragment fragment;

    public CustomFoodsObserver(MealFavoriteFragment mealFavoriteFragment) {
        this.fragment = mealFavoriteFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The raw Observer makes this cast unchecked; a non-List value throws ClassCastException,
        // while null passes the cast and reaches setItems as is.
        List list = (List) obj;
        this.fragment.myFoodAdapter.setItems(list);
    }
}
