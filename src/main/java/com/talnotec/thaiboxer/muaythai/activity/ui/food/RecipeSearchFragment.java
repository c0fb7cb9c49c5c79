/*
 * Searches recipes through a remote API and shows the results in a RecyclerView. onCreate builds a
 * Volley request queue and a CallbackHolder from the app key and secret for this package, with the
 * fragment as its callback. onViewCreated sets the search listener and the adapter. A submitted
 * query sends a search and onRecipeListResponse refills the adapter, while loadRecipe, reached
 * through RecipeSearchListener, sends a lookup by id. Food list and single food responses are
 * passed to RecipeCallbacks.
 */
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

import com.android.volley.RequestQueue;

import com.talnotec.thaiboxer.muaythai.FitnessApplication;
import com.talnotec.thaiboxer.muaythai.R;
import response.SearchResult;
import com.talnotec.thaiboxer.muaythai.api.client.recipe.RecipeCallbacks;
import api.CallbackHolder;
import api.ApiCallback;
import model.FoodItem;
import model.Recipe;
import app.api.RequestQueueFactory;
import com.talnotec.thaiboxer.muaythai.screen.food.support.RecipeAdapter;
import com.talnotec.thaiboxer.muaythai.screen.food.support.RecipeSearchListener;

import androidx.fragment.app.Fragment;

import java.util.List;

public class RecipeSearchFragment extends Fragment implements ApiCallback, RecipeSearchListener, SearchView.OnQueryTextListener {

    public SearchView autoCompleteTextView;

    public RecyclerView rcRecipe;

    public RecipeAdapter recipeAdapter;
    public RequestQueue requestQueue;
    public CallbackHolder recipePresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_recipe_search_ui, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        autoCompleteTextView.setOnQueryTextListener(this);

        rcRecipe.setLayoutManager(new LinearLayoutManager(requireContext()));
        recipeAdapter = new RecipeAdapter(this);
        rcRecipe.setAdapter(recipeAdapter);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null)
        {
            bundle.getLong("DATE");
            getArguments().getInt("RECIPE");
        }
        FitnessApplication keyApplication = FitnessApplication.get(requireContext());
        // Key and secret are both looked up by the package name and passed to CallbackHolder.
        String consumerKey = keyApplication.getAppKey(keyApplication.getPackageName());
        FitnessApplication secretApplication = FitnessApplication.get(requireContext());
        String consumerSecret = secretApplication.getAppSecret(secretApplication.getPackageName());
        requestQueue = RequestQueueFactory.newRequestQueue(requireContext());
        // Both onQueryTextSubmit and loadRecipe rely on requestQueue and recipePresenter being
        // set here.
        recipePresenter = new CallbackHolder(consumerKey, consumerSecret, this);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {

        try {
            // The search is sent with arguments 0, "VN" and "vi" and tag 3; any exception while
            // building or sending it is printed and the query is dropped. Returning false lets the
            // SearchView also run its default submit action.
            recipePresenter.send(requestQueue, recipePresenter.requests.searchRecipes(query, 0, "VN", "vi"), 3);
        } catch (Exception exception) {
            System.out.println("Exception: " + exception.getMessage());
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing alone sends nothing; only a submit starts a search.
        return false;
    }

    @Override
    public void onRecipeListResponse(SearchResult recipes) {
        List<Recipe> data = recipes.results;
        recipeAdapter.items.clear();
        recipeAdapter.items.addAll(data);
        // checked is replaced with one false flag per result, e.g. three results give three
        // unchecked rows, so its length matches items after each response.
        recipeAdapter.checked = new boolean[data.size()];
        for (int i = 0; i < data.size(); i++) {
            recipeAdapter.checked[i] = false;
        }
        // notify the adapter's observers that the data set changed
        recipeAdapter.notifyDataSetChanged();
        Log.d("HAHA","RECIPE_____________Size= "+data.size());
    }

    @Override
    public void onItemAdded(long id) {

    }

    @Override
    public void onItemRemoved(long id) {

    }

    @Override
    public void onFoodListResponse(SearchResult response) {
        // Passed to RecipeCallbacks.handleResult together with this fragment.
        RecipeCallbacks.handleResult(this, response);
    }

    @Override
    public void loadRecipe(long id) {
        try {
            // Uses the same queue and holder as the search, with tag 4 in place of 3; any
            // exception is printed and swallowed.
            recipePresenter.send(requestQueue, recipePresenter.requests.recipeById(id), 4);
        } catch (Exception exception) {
            System.out.println("Exception: " + exception.getMessage());
        }
    }

    @Override
    public void onFoodResponse(FoodItem item) {
        // Passed to RecipeCallbacks.handleFood together with this fragment.
        RecipeCallbacks.handleFood(this, item);
    }

    @Override
    public void onNoop(Recipe recipe) {

    }
}
