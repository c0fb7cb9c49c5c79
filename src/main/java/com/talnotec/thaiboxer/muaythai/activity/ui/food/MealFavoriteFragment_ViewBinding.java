package com.talnotec.thaiboxer.muaythai.activity.ui.food;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.thaiboxer.muaythai.R;

import f.b.b;
import f.b.c_2;

public class MealFavoriteFragment_ViewBinding implements Unbinder {
    public MealFavoriteFragment_ViewBinding(final MealFavoriteFragment target, View source) {
        View view;
        target.mMealFavList = c_2.a(c_2.b(source, R.id.rc_meal_fav, "field 'mMealFavList'"), R.id.rc_meal_fav, "field 'mMealFavList'", RecyclerView.class);
        target.mMyFoodList = c_2.a(c_2.b(source, R.id.rc_my_food, "field 'mMyFoodList'"), R.id.rc_my_food, "field 'mMyFoodList'", RecyclerView.class);
        view = c_2.b(source, R.id.txt_add_food, "method 'addFood'");
        addFoodView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.c1(new Intent(target.z(), AddFoodActivity.class));
            }
        });
    }

    public View addFoodView;

    @Override
    public void unbind() {
    }
}
