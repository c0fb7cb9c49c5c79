/*
 * Handles a tap on a recipe row's icon by showing that row's spinner. It then sends a recipe-by-id
 * request through the fragment's search presenter and Volley request queue. The spinner is hidden
 * again only when the adapter rebinds the row.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib;

import android.view.View;

public final class RecipeClickListener implements View.OnClickListener {

    public final RecipeAdapter.RecipeViewHolder holder;
    public final RecipeAdapter adapter;
    public final model.Recipe recipe;
    /**
     * Captured at bind time and used to read the adapter's selected flag for this row.
     */
    public final int position;

    public RecipeClickListener(RecipeAdapter recipeAdapter, int position, model.Recipe recipe, RecipeAdapter.RecipeViewHolder recipeViewHolder) {
        this.adapter = recipeAdapter;
        this.position = position;
        this.recipe = recipe;
        this.holder = recipeViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // A recipe that is already selected is left unchanged.
        if (this.adapter.selected[this.position]) {
            return;
        }
        this.holder.progress.setVisibility(View.VISIBLE);

        long recipeId = this.recipe.id;
        RecipeSearchFragment recipeSearchFragment = this.adapter.fragment;
        api.CallbackHolder searchPresenter = recipeSearchFragment.searchPresenter;
        com.android.volley.RequestQueue requestQueue = recipeSearchFragment.requestQueue;

        Long boxedRecipeId = recipeId;
        try {
            // Any exception from building or sending the request is printed and swallowed, leaving
            // the spinner visible.
            searchPresenter.send(requestQueue, searchPresenter.requests.recipeById(boxedRecipeId), 4);
        } catch (Exception e) {
            System.out.println("Exception: " + e.getMessage());
        }
    }
}
