/*
 * Gives the food-API responses the recipe search does not display a place to go; each writes a
 * fixed line to standard output and ignores its fragment and response.
 */
package com.talnotec.thaiboxer.muaythai.api.client.recipe;

import com.talnotec.thaiboxer.muaythai.activity.ui.food.RecipeSearchFragment;

import model.FoodItem;
import response.SearchResult;

/** The recipe search screen's answers to the food-API responses it does not show: they are only logged. */
public final class RecipeCallbacks {

    public static void handleResult(RecipeSearchFragment fragment, SearchResult response) {
        System.out.println("ResponseListener onFoodListRespone");
    }

    public static void handleFood(RecipeSearchFragment fragment, FoodItem item) {
        System.out.println("ResponseListener onFoodResponse");
    }
}
