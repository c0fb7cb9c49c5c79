package com.talnotec.thaiboxer.muaythai.activity.food.data;

import com.google.gson.Gson;

import java.util.List;

import model.FoodItem;

/** Reads the JSON food list of a foodList column back into foods. */
public final class ConverterFoodId {
    private ConverterFoodId() {
    }

    public static List<FoodItem> toFoodList(String json) {
        return new Gson().fromJson(json, new ConverterFoodId$2().getType());
    }
}
