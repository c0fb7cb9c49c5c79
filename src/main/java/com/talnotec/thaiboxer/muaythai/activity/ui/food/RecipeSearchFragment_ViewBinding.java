/*
 * Binds rc_recipe as a RecyclerView and at_recipe_search as a SearchView into the fragment's
 * fields, and throws at bind time if either is missing or of another type. No click handlers are
 * set and unbind does nothing.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.food;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.thaiboxer.muaythai.R;

import butterknife.internal.Utils;

public class RecipeSearchFragment_ViewBinding implements Unbinder {
    public RecipeSearchFragment_ViewBinding(RecipeSearchFragment target, View source) {
        target.rcRecipe = Utils.castView(Utils.findRequiredView(source, R.id.rc_recipe, "field 'rcRecipe'"), R.id.rc_recipe, "field 'rcRecipe'", RecyclerView.class);
        target.autoCompleteTextView = Utils.castView(Utils.findRequiredView(source, R.id.at_recipe_search, "field 'autoCompleteTextView'"), R.id.at_recipe_search, "field 'autoCompleteTextView'", SearchView.class);
    }

    @Override
    public void unbind() {
    }
}
