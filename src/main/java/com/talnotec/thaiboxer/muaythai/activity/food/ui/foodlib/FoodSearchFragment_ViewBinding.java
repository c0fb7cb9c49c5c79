package com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.thaiboxer.muaythai.R;

public class FoodSearchFragment_ViewBinding implements Unbinder {
    /**
     * Runs from ButterKnife.a in onCreateView, so searchView and mFoodSearch are set only after
     * that call.
     */
    public FoodSearchFragment_ViewBinding(FoodSearchFragment target, View source) {
        target.searchView = c1.c_2.c(source, R.id.search_view, "field 'searchView'", SearchView.class);
        target.mFoodSearch = c1.c_2.a(c1.c_2.b(source, R.id.rcListFood, "field 'mFoodSearch'"), R.id.rcListFood, "field 'mFoodSearch'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
