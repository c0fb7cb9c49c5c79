/*
 * Routes add-meal button clicks to MealFavoriteFragment.addFood. It goes through Butter Knife's
 * DebouncingOnClickListener, which calls doClick and drops a click that arrives while an earlier
 * one is still pending.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler for the add-meal button. It forwards every click to addFood on the bound fragment.
 */
public final class AddFoodClickListener extends DebouncingOnClickListener {
    public final MealFavoriteFragment fragment;

    public AddFoodClickListener(MealFavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.addFood();
    }
}
