/*
 * Toggles a favorite meal's selected flag when its row is tapped. Unselecting asks the fragment to
 * remove the favorite, while selecting appends all of the meal's foods to the view model's food
 * list. The row is then redrawn.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public final class MealFavoriteClickListener implements View.OnClickListener {

    public final MealFavoriteFragment.MealFavoriteAdapter adapter;
    public final model.MealFavorite meal;
    public final int position;

    public MealFavoriteClickListener(MealFavoriteFragment.MealFavoriteAdapter mealFavoriteAdapter, int position, model.MealFavorite meal) {
        this.adapter = mealFavoriteAdapter;
        this.position = position;
        this.meal = meal;
    }

    @Override
    public final void onClick(View view) {
        boolean[] selected = this.adapter.selected;
        int position = this.position;
        if (selected[position]) {
            selected[position] = false;
            this.adapter.fragment.removeFavorites(this.meal);
        } else {
            selected[position] = true;

            MealFavoriteFragment fragment = this.adapter.fragment;
            viewmodel.FoodViewModel viewModel = fragment.viewModel;
            List<model.FoodItem> list = this.meal.foods;
            MutableLiveData selectedFoods = viewModel.foods;
            // Assumes the LiveData already holds a list, since null would throw here. The list is
            // changed in place and setValue is called again so observers are notified. Foods
            // already in it are appended a second time.
            List currentFoods = (List) selectedFoods.getValue();
            currentFoods.addAll(list);
            selectedFoods.setValue(currentFoods);
        }
        this.adapter.notifyItemChanged(this.position);
    }
}
