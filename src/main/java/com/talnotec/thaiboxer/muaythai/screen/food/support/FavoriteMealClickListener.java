/*
 * Toggles one saved meal in the custom-meal tab. It flips the adapter's checked flag at this
 * position, changes the fragment's food list and then redraws that one row. Checking appends the
 * meal's foods to the LiveData list and sets the list back so observers run. Unchecking leaves the
 * removal of those foods to the fragment's removeFavorites.
 */
package com.talnotec.thaiboxer.muaythai.screen.food.support;

import android.view.View;

import com.talnotec.thaiboxer.muaythai.activity.ui.food.MealFavoriteFragment;

import java.util.List;

import model.FoodItem;
import model.MealFavorite;

/**
 * A saved meal's row or icon in the custom-meal tab: a tap checks the meal and adds its foods to
 * the meal being put together; a second tap unchecks it and takes them out again.
 */
public final class FavoriteMealClickListener implements View.OnClickListener {
    public final MealFavoriteFragment.FavoriteAdapter adapter;
    public final int position;
    public final MealFavorite item;

    public FavoriteMealClickListener(MealFavoriteFragment.FavoriteAdapter adapter, int position, MealFavorite item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        MealFavoriteFragment fragment = adapter.fragment;
        // position is fixed when the listener is made, so it must still point at this meal in
        // checked when the tap comes.
        if (adapter.checked[position]) {
            adapter.checked[position] = false;
            fragment.removeFavorites(item);
        } else {
            adapter.checked[position] = true;
            // The current list is changed in place and then set again, and setValue is what
            // notifies observers. Foods already in the list are added a second time, not merged.
            List<FoodItem> foods = fragment.foodViewModel.foods.getValue();
            foods.addAll(item.foods);
            fragment.foodViewModel.foods.setValue(foods);
        }
        adapter.notifyItemChanged(position);
    }
}
