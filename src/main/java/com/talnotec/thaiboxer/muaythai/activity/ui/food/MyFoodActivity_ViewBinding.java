package com.talnotec.thaiboxer.muaythai.activity.ui.food;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.thaiboxer.muaythai.R;

import f.b.b;
import f.b.c_2;

/**
 * Binds both lists. A click on txt_add_food starts AddFoodActivity from this activity.
 */
public class MyFoodActivity_ViewBinding implements Unbinder {
    public MyFoodActivity_ViewBinding(final MyFoodActivity target, View source) {
        target.mMealFavList = c_2.a(c_2.b(source, R.id.rc_meal_fav, "field 'mMealFavList'"), R.id.rc_meal_fav, "field 'mMealFavList'", RecyclerView.class);
        target.mMyFoodList = c_2.a(c_2.b(source, R.id.rc_my_food, "field 'mMyFoodList'"), R.id.rc_my_food, "field 'mMyFoodList'", RecyclerView.class);
        View view = c_2.b(source, R.id.txt_add_food, "method 'addFood'");
        addFoodView = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                target.startActivity(new Intent(target, AddFoodActivity.class));
            }
        });
    }

    public View addFoodView;

    @Override
    public void unbind() {
    }
}
