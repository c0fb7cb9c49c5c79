/*
 * Opens the food detail screen in edit mode for one meal row. It passes the food as JSON and
 * records the row position on the activity.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.logmeal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.talnotec.thaiboxer.muaythai.activity.ui.food.FoodDetailActivity;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.fooddetail.FoodDetailMode;

import model.FoodItem;

public final class OpenFoodDetailClickListener implements View.OnClickListener {
    public final MealAdapter adapter;
    public final int position;
    public final FoodItem item;

    public OpenFoodDetailClickListener(MealAdapter adapter, int position, FoodItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        LogMealActivity activity = adapter.activity;
        Intent detailIntent = new Intent(activity, FoodDetailActivity.class);
        Bundle extras = new Bundle();
        Gson gson = new Gson();
        // Gson serialises the captured item to a string, so the detail screen gets its own copy
        // rather than this object.
        extras.putString("FOOD_ITEM", gson.toJson(item));
        // Set before launch, so the activity knows which row is being edited while the detail
        // screen, started with request code 1111, is open.
        activity.editPosition = position;
        extras.putInt("OPTION", FoodDetailMode.EDIT.getValue());
        detailIntent.putExtras(extras);
        activity.startActivityForResult(detailIntent, 1111);
    }
}
