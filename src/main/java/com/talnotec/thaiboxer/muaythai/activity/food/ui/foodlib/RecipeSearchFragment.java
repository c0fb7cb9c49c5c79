/*
 * Recipe search screen. A submitted query is sent as a recipe search through CallbackHolder, and
 * each recipe list response replaces the contents of RecipeAdapter. Here the request queue and
 * credentials are set up in onCreate, before any view exists. The list, its adapter and the query
 * listener are set up in onViewCreated. Food responses are only printed.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiCallback;
import api.CallbackHolder;
import butterknife.BindView;
import butterknife.ButterKnife;
import model.FoodItem;
import com.android.volley.RequestQueue;
import app.api.RequestQueueFactory;
import response.SearchResult;

import com.talnotec.thaiboxer.muaythai.FitnessApplication;
import com.talnotec.thaiboxer.muaythai.R;

import java.util.ArrayList;
import java.util.List;

public class RecipeSearchFragment extends Fragment implements SearchView.OnQueryTextListener, ApiCallback {
    public RequestQueue requestQueue;
    @BindView(R.id.rcShowRecipeList)
    RecyclerView rcRecipe;
    @BindView(R.id.autoCompleteTextView)
    SearchView autoCompleteTextView;
    public CallbackHolder searchPresenter;
    public RecipeAdapter recipeAdapter;

    public RecipeSearchFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DATE and RECIPE are read from the arguments, but their values are not kept.
        if (getArguments() != null) {
            getArguments().getLong("DATE");
            getArguments().getInt("RECIPE");
        }
        String clientId, appClientSecret;

        // The application's package name picks which client id and secret pair is used; both
        // checks test the same condition.
        if (((FitnessApplication) requireContext().getApplicationContext()).getPackageName().contains("haza")) {
            clientId = "YOUR_API_KEY_A";
        } else {
            clientId = "YOUR_API_KEY_B";
        }

        if (((FitnessApplication) requireContext().getApplicationContext()).getPackageName().contains("haza")) {
            appClientSecret = "YOUR_API_SECRET_A";
        } else {
            appClientSecret = "YOUR_API_SECRET_B";
        }

        requestQueue = RequestQueueFactory.newRequestQueue(requireContext());
        // This fragment is the ApiCallback, so recipe results arrive at onRecipeListResponse.
        searchPresenter = new CallbackHolder(clientId, appClientSecret, this);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_recipe_search, container, false);
        ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        autoCompleteTextView.setOnQueryTextListener(this);
        rcRecipe.setLayoutManager(new LinearLayoutManager(requireContext()));

        RecipeAdapter adapter = new RecipeAdapter();
        adapter.fragment = this;
        adapter.recipes = new ArrayList<>();
        // The adapter starts with 1000 flags; each recipe response replaces them with one flag per
        // result.
        adapter.selected = new boolean[1000];
        recipeAdapter = adapter;
        rcRecipe.setAdapter(adapter);

    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        try {
            // The value 3 is passed to send along with the recipe request; exceptions are only
            // printed, and unlike the food search the current list is not cleared on submit.
            searchPresenter.send(requestQueue, searchPresenter.requests.searchRecipes(query), 3);
        } catch (Exception e) {
            System.out.println("Exception: " + e.getMessage());
        }
        // Returning false leaves the SearchView to carry out its default submit handling as well.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    @Override
    public final void onFoodListResponse(SearchResult searchResult) {
        System.out.println("ResponseListener onFoodListRespone");
    }

    @Override
    public final void onRecipeListResponse(SearchResult searchResult) {
        // The results are copied into the adapter's cleared list and the flags resized to match,
        // so each response fully replaces the shown recipes.
        List foodItems = (ArrayList) searchResult.results;
        RecipeAdapter adapter = this.recipeAdapter;
        ArrayList recipes = adapter.recipes;
        recipes.clear();
        recipes.addAll(foodItems);
        adapter.selected = new boolean[foodItems.size()];
        for (int i = 0; i < foodItems.size(); i++) {
            adapter.selected[i] = false;
        }
        adapter.notifyDataSetChanged();
        Log.d("HAHA", "RECIPE_____________Size= " + foodItems.size());
    }

    @Override
    public final void onFoodResponse(FoodItem foodItem) {
        // Single food responses are only printed on this screen.
        System.out.println("ResponseListener onFoodResponse");
    }
}
