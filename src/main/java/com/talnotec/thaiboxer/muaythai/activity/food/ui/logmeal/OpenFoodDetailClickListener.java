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
    public final int i;
    public final FoodItem item;

    public OpenFoodDetailClickListener(MealAdapter adapter, int i, FoodItem item) {
        this.adapter = adapter;
        this.i = i;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The item travels as JSON under "FOOD_ITEM" with the EDIT option. editPosition records
        // the row index for when request code 1111 returns.
        LogMealActivity activity = adapter.activity;
        Intent detailIntent = new Intent(activity, FoodDetailActivity.class);
        Bundle b = new Bundle();
        Gson gson = new Gson();
        b.putString("FOOD_ITEM", gson.toJson(item));
        activity.editPosition = i;
        b.putInt("OPTION", FoodDetailMode.EDIT.getValue());
        detailIntent.putExtras(b);
        activity.startActivityForResult(detailIntent, 1111);
    }
}
