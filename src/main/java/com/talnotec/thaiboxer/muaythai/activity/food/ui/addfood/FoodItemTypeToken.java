/*
 * Gives Gson the FoodItem type it needs to parse the FOOD_ITEM extra in edit mode.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.addfood;

import model.FoodItem;

import com.google.gson.reflect.TypeToken;

class FoodItemTypeToken extends TypeToken<FoodItem> {
    public FoodItemTypeToken(){}
}
