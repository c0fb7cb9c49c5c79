/*
 * Assigns the recipe list and search view of RecipeSearchFragment from its inflated layout,
 * throwing if either required view is absent or has the wrong type. unbind does nothing, so the
 * fields are never cleared.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.thaiboxer.muaythai.R;

public class RecipeSearchFragment_ViewBinding implements Unbinder {
    public RecipeSearchFragment_ViewBinding(RecipeSearchFragment target, View source) {
        target.rcRecipe = Utils.findRequiredViewAsType(source, R.id.rcShowRecipeList, "field 'rcRecipe'", RecyclerView.class);
        // The view under the id autoCompleteTextView must be a SearchView for this cast to pass.
        target.autoCompleteTextView = Utils.castView(Utils.findRequiredView(source, R.id.autoCompleteTextView, "field 'autoCompleteTextView'"), R.id.autoCompleteTextView, "field 'autoCompleteTextView'", SearchView.class);
    }

    @Override
    public void unbind() {
    }
}
