/*
 * Lets the recipe rows report taps to the screen; RecipeAdapter only ever calls loadRecipe.
 */
package com.talnotec.thaiboxer.muaythai.screen.food.support;

import model.Recipe;

/** What the recipe search screen of the "ui" build does for its recipe rows. */
public interface RecipeSearchListener {
    void onItemAdded(long id);

    void onItemRemoved(long id);

    /** A row was tapped: fetch that recipe. */
    void loadRecipe(long id);

    void onNoop(Recipe recipe);
}
