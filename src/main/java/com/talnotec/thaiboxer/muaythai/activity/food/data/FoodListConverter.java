/*
 * Static helper that parses a foodList column's JSON into FoodItem objects, using FoodListType to
 * give Gson the generic list type; a null string makes Gson return null.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.data;

import com.google.gson.Gson;

import java.util.List;

import model.FoodItem;

/** Reads the JSON food list of a foodList column back into foods. */
public final class FoodListConverter {
    private FoodListConverter() {
    }

    public static List<FoodItem> toFoodList(String json) {
        return new Gson().fromJson(json, new FoodListType().getType());
    }
}
