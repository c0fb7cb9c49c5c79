package com.talnotec.thaiboxer.muaythai.activity.food.data;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import model.FoodItem;

/** The Gson type of a food list, as the Meal and MealFavorite foodList columns hold it. */
public class FoodListType extends TypeToken<List<FoodItem>> {
}
