/*
 * Hands each new list of the user's own foods from LiveData straight to the fragment's
 * myFoodAdapter.
 */
package com.talnotec.thaiboxer.muaythai.screen.food.support;

import androidx.lifecycle.Observer;

import com.talnotec.thaiboxer.muaythai.activity.ui.food.MealFavoriteFragment;

import java.util.List;

import model.FoodItem;

/** Shows the user's own foods in the custom-meal tab. */
public final class MyFoodObserver implements Observer<List<FoodItem>> {
    public final MealFavoriteFragment fragment;

    public MyFoodObserver(MealFavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<FoodItem> foods) {
        fragment.myFoodAdapter.setItems(foods);
    }
}
