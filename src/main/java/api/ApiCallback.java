/*
 * Callbacks that a food-API screen implements, one for each kind of parsed response.
 */
package api;

import model.FoodItem;
import model.Recipe;
import response.SearchResult;

/**
 * What a screen that sends food-API requests receives (app.api.FoodApiRequest delivers each
 * parsed response on the main thread): a food search, a recipe search, one food's details, one
 * recipe's details.
 */
public interface ApiCallback {
    void onFoodListResponse(SearchResult searchResult);

    void onRecipeListResponse(SearchResult searchResult);

    void onFoodResponse(FoodItem foodItem);

    /**
     * Empty by default, so only screens that ask for recipe details need to override it.
     */
    default void onRecipeResponse(Recipe recipe) {
    }
}
