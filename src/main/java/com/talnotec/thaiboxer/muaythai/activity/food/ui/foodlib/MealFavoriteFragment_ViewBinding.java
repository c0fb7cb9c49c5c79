/*
 * Assigns MealFavoriteFragment's two lists from its inflated layout and wires the add button with
 * an AddFoodClickListener built from the fragment. The button view is kept in a field. unbind does
 * nothing, so the lists stay assigned and the listener stays attached.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.thaiboxer.muaythai.R;

public class MealFavoriteFragment_ViewBinding implements Unbinder {
    public final View addFoodView;

    public MealFavoriteFragment_ViewBinding(MealFavoriteFragment target, View source) {
        target.mMealFavList = Utils.findRequiredViewAsType(source, R.id.rcFavoriteMeal, "field 'mMealFavList'", RecyclerView.class);
        target.mMyFoodList = Utils.castView(Utils.findRequiredView(source, R.id.rcMyFood, "field 'mMyFoodList'"), R.id.rcMyFood, "field 'mMyFoodList'", RecyclerView.class);
        // Throws if the layout has no addNewMealBtn; the quoted text only labels that error.
        addFoodView = Utils.findRequiredView(source, R.id.addNewMealBtn, "method 'addFood'");
        addFoodView.setOnClickListener(new AddFoodClickListener(target));
    }

    @Override
    public void unbind() {
    }
}
