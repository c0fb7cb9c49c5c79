/*
 * Assigns the search view and result list of FoodSearchFragment from its inflated layout, throwing
 * if either required view is absent. unbind does nothing, so the fields keep their views.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.thaiboxer.muaythai.R;

public class FoodSearchFragment_ViewBinding implements Unbinder {
    public FoodSearchFragment_ViewBinding(FoodSearchFragment target, View source) {
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
        // castView throws if the view found under rcListFood is not a RecyclerView; the quoted
        // text names the field in that error.
        target.mFoodSearch = Utils.castView(Utils.findRequiredView(source, R.id.rcListFood, "field 'mFoodSearch'"), R.id.rcListFood, "field 'mFoodSearch'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
