/*
 * Replaces the adapter's meals with the list that LiveData delivers and redraws every row.
 */
package com.talnotec.thaiboxer.muaythai.screen.food.support;

import androidx.lifecycle.Observer;

import com.talnotec.thaiboxer.muaythai.activity.ui.food.MealFavoriteFragment;

import java.util.List;

import model.MealFavorite;

/** Shows the saved meals in the custom-meal tab, none of them checked. */
public final class FavoriteMealsObserver implements Observer<List<MealFavorite>> {
    public final MealFavoriteFragment fragment;

    public FavoriteMealsObserver(MealFavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<MealFavorite> meals) {
        MealFavoriteFragment.FavoriteAdapter adapter = fragment.favoriteAdapter;
        adapter.items.clear();
        adapter.items.addAll(meals);
        // A fresh array sized to the new list keeps the checked indices in step with items. Every
        // meal starts unchecked, including one that was checked before the update.
        adapter.checked = new boolean[meals.size()];
        adapter.notifyDataSetChanged();
    }
}
