/*
 * Keeps MealFavoriteAdapter's items and its parallel selected array in step whenever the observed
 * favorites list changes, then redraws the list.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Replaces the favorites list as a whole and starts every row unselected.
 */
public final class MealFavoritesObserver implements Observer {

    public final MealFavoriteFragment fragment;

    public MealFavoritesObserver(MealFavoriteFragment mealFavoriteFragment) {
        this.fragment = mealFavoriteFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List foods = (List) obj;
        MealFavoriteFragment.MealFavoriteAdapter mealFoodAdapter = this.fragment.favoriteAdapter;
        // items stays the same list object and only its contents are replaced, so any other
        // reference to it sees the new favorites.
        mealFoodAdapter.items.clear();
        mealFoodAdapter.items.addAll(foods);
        // A new array sized to the new list keeps selected in step with items.
        mealFoodAdapter.selected = new boolean[foods.size()];
        for (int i = 0; i < foods.size(); i++) {
            mealFoodAdapter.selected[i] = false;
        }
        // notifyDataSetChanged redraws every row, because positions and selection may all have
        // changed.
        mealFoodAdapter.notifyDataSetChanged();
    }
}
