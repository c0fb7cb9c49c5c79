package com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib;

import android.view.View;

/**
 * Click handler for the add-meal button. It forwards every click to addFood on the bound fragment.
 */
public final class AddFoodClickListener extends c1.b_2 {
    public final MealFavoriteFragment fragment;

    public AddFoodClickListener(MealFavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(View view) {
        this.fragment.addFood();
    }
}
