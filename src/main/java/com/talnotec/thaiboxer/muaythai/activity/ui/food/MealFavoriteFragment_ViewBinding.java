/*
 * Binds the fragment's two RecyclerViews and makes txt_add_food open AddFoodActivity.
 * findRequiredView and castView throw at bind time if an id is missing or a view has the wrong
 * type. unbind does nothing, so the fields and the listener stay set.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.food;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.thaiboxer.muaythai.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MealFavoriteFragment_ViewBinding implements Unbinder {
    public MealFavoriteFragment_ViewBinding(final MealFavoriteFragment target, View source) {
        View view;
        target.mMealFavList = Utils.castView(Utils.findRequiredView(source, R.id.rc_meal_fav, "field 'mMealFavList'"), R.id.rc_meal_fav, "field 'mMealFavList'", RecyclerView.class);
        target.mMyFoodList = Utils.castView(Utils.findRequiredView(source, R.id.rc_my_food, "field 'mMyFoodList'"), R.id.rc_my_food, "field 'mMyFoodList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.txt_add_food, "method 'addFood'");
        addFoodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The intent is built with the host activity as context, while the fragment itself
                // starts it.
                target.startActivity(new Intent(target.requireActivity(), AddFoodActivity.class));
            }
        });
    }

    public View addFoodView;

    @Override
    public void unbind() {
    }
}
