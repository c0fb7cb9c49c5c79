/*
 * Binds MyFoodActivity's two RecyclerViews and makes txt_add_food start AddFoodActivity, with the
 * activity as both context and starter. A missing id or a wrong view type throws at bind time, and
 * unbind does nothing.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.food;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.thaiboxer.muaythai.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyFoodActivity_ViewBinding implements Unbinder {
    public MyFoodActivity_ViewBinding(final MyFoodActivity target, View source) {
        target.mMealFavList = Utils.castView(Utils.findRequiredView(source, R.id.rc_meal_fav, "field 'mMealFavList'"), R.id.rc_meal_fav, "field 'mMealFavList'", RecyclerView.class);
        target.mMyFoodList = Utils.castView(Utils.findRequiredView(source, R.id.rc_my_food, "field 'mMyFoodList'"), R.id.rc_my_food, "field 'mMyFoodList'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.txt_add_food, "method 'addFood'");
        addFoodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.startActivity(new Intent(target, AddFoodActivity.class));
            }
        });
    }

    /**
     * Holds the txt_add_food view that received the click listener.
     */
    public View addFoodView;

    @Override
    public void unbind() {
    }
}
