package com.talnotec.thaiboxer.muaythai.activity.ui.food;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.b.d.o;

import com.talnotec.thaiboxer.muaythai.FitnessApplication;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.api.client.RecipeResponse;
import com.talnotec.thaiboxer.muaythai.api.client.recipe.RecipeCallbacks;
import com.talnotec.thaiboxer.muaythai.api.client.recipe.RecipePresenter;
import com.talnotec.thaiboxer.muaythai.api.client.recipe.RecipeView;
import com.talnotec.thaiboxer.muaythai.api.model.FoodItem;
import com.talnotec.thaiboxer.muaythai.api.model.Recipe;
import com.talnotec.thaiboxer.muaythai.api.model.RecipeSummary;
import com.talnotec.thaiboxer.muaythai.screen.food.support.RecipeAdapter;
import com.talnotec.thaiboxer.muaythai.screen.food.support.RecipeSearchListener;

import e.o.c.m_2;

import java.util.List;

/**
 * Searches recipes when a query is submitted and fills recipeAdapter with the results. Recipe
 * details are loaded by id through the same presenter.
 */
public class RecipeSearchFragment extends m_2 implements RecipeView, RecipeSearchListener, SearchView.l_2 {

    @BindView
    public SearchView autoCompleteTextView;

    @BindView
    public RecyclerView rcRecipe;

    public RecipeAdapter recipeAdapter;
    public o lifecycleOwner;
    public RecipePresenter recipePresenter;

    @Nullable
    @Override
    public View p0(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_recipe_search, container, false);
        ButterKnife.a(this, view);
        return view;
    }

    @Override
    public void G0(@NonNull View view, @Nullable Bundle savedInstanceState) {

        autoCompleteTextView.setOnQueryTextListener(this);

        rcRecipe.setLayoutManager(new LinearLayoutManager(D()));
        recipeAdapter = new RecipeAdapter(this);
        rcRecipe.setAdapter(recipeAdapter);
    }

    @Override
    public void m0(final Bundle savedInstanceState) {
        super.m0(savedInstanceState);
        Bundle bundle = this.s_2;
        if(bundle != null)
        {
            bundle.getLong("DATE");
            this.s_2.getInt("RECIPE");
        }
        // The consumer key and secret are looked up by this app's package name and passed to
        // RecipePresenter.
        FitnessApplication keyApplication = FitnessApplication.getInstance(D());
        String consumerKey = keyApplication.getAppKey(keyApplication.getPackageName());
        FitnessApplication secretApplication = FitnessApplication.getInstance(D());
        String consumerSecret = secretApplication.getAppSecret(secretApplication.getPackageName());
        lifecycleOwner = e.a0.f_2.k(D());
        // Both onQueryTextSubmit and loadRecipe rely on lifecycleOwner and recipePresenter being
        // set here.
        recipePresenter = new RecipePresenter(consumerKey, consumerSecret, this);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {

        try {
            // Errors from building or starting the request are only printed. Returning false
            // leaves the SearchView's default submit handling in place.
            recipePresenter.execute(lifecycleOwner, recipePresenter.api.searchRecipes(query, 0, "VN", "vi"), 3);
        } catch (Exception exception) {
            System.out.println("Exception: " + exception.getMessage());
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing alone does nothing; only a submitted query starts a search.
        return false;
    }

    @Override
    public void onRecipesLoaded(RecipeResponse<RecipeSummary> recipes) {
        List<RecipeSummary> data = recipes.recipes;
        // Items are replaced wholesale. checked is reallocated to the new size, so every flag
        // starts false and matches its row position.
        recipeAdapter.items.clear();
        recipeAdapter.items.addAll(data);
        recipeAdapter.checked = new boolean[data.size()];
        for (int i = 0; i < data.size(); i++) {
            recipeAdapter.checked[i] = false;
        }
        // notify the adapter's observers that the data set changed
        recipeAdapter.m.b();
        Log.d("HAHA","RECIPE_____________Size= "+data.size());
    }

    @Override
    public void onItemAdded(long id) {

    }

    @Override
    public void onItemRemoved(long id) {

    }

    @Override
    public void onResult(RecipeResponse response) {
        // Every response is routed through RecipeCallbacks.handleResult with this fragment.
        RecipeCallbacks.handleResult(this, response);
    }

    @Override
    public void loadRecipe(long id) {
        try {
            recipePresenter.execute(lifecycleOwner, recipePresenter.api.getRecipe(id), 4);
        } catch (Exception exception) {
            System.out.println("Exception: " + exception.getMessage());
        }
    }

    @Override
    public void onFoodSelected(FoodItem item) {
        RecipeCallbacks.handleFood(this, item);
    }

    @Override
    public void onNoop(Recipe recipe) {

    }
}
