/*
 * Binds the food library fragment's two RecyclerViews, by id, into its mFoodLibList and
 * mFoodRecent fields; both views are required.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.food;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.thaiboxer.muaythai.R;

public class FoodLibraryFragment_ViewBinding implements Unbinder {
    public FoodLibraryFragment_ViewBinding(FoodLibraryFragment foodLibraryFragment, View view) {
        foodLibraryFragment.mFoodLibList = Utils.castView(Utils.findRequiredView(view, R.id.rc_food, "field 'mFoodLibList'"), R.id.rc_food, "field 'mFoodLibList'", RecyclerView.class);
        foodLibraryFragment.mFoodRecent = Utils.castView(Utils.findRequiredView(view, R.id.rc_food_recent, "field 'mFoodRecent'"), R.id.rc_food_recent, "field 'mFoodRecent'", RecyclerView.class);
    }

    /**
     * Unbind clears nothing, so both fields keep their views.
     */
    @Override
    public void unbind() {
    }
}
