/*
 * Food search screen. A submitted query becomes a food search request, sent through CallbackHolder
 * on a Volley request queue. Results come back through the ApiCallback methods and fill
 * FoodAdapter. onCreate takes FoodViewModel from the activity's store, so fragments of the same
 * activity share one instance. onViewCreated builds the list, picks the client credentials and
 * works out region and language before it attaches the query listener. A single food response is
 * added to the view model and then written to the database on a background executor.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib;

import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import api.ApiCallback;
import api.CallbackHolder;
import butterknife.BindView;
import butterknife.ButterKnife;
import tasks.DatabaseTask;
import kotlin.reflect.KClass;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;
import utils.EventLogger;
import model.FoodItem;
import response.SearchResult;
import viewmodel.FoodViewModel;

import com.android.volley.RequestQueue;
import com.talnotec.thaiboxer.muaythai.FitnessApplication;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.food.data.FoodRepository;
import com.talnotec.thaiboxer.muaythai.utils.RecipeDatabase;
import app.api.RequestQueueFactory;

import java.util.ArrayList;
import java.util.List;

public class FoodSearchFragment extends Fragment implements SearchView.OnQueryTextListener, ApiCallback {
    public RequestQueue requestQueue;
    @BindView(R.id.search_view) SearchView searchView;
    @BindView(R.id.rcListFood) RecyclerView mFoodSearch;
    public CallbackHolder searchPresenter;
    public AppSettings preferences;
    /**
     * Language at index 0 and region at index 1, filled in onViewCreated from settings or from the
     * device locale.
     */
    public String[] localeInfo;
    public long targetId = 102L;
    public FoodViewModel viewModel;
    public FoodAdapter foodAdapter;

    public FoodSearchFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity-scoped view model, keyed by the class's qualified name
        FragmentActivity owner = requireActivity();
        ViewModelStore viewModelStore = owner.getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = owner.getDefaultViewModelProviderFactory();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore,
                defaultViewModelProviderFactory);
        KClass modelClass = Reflection.getOrCreateKotlinClass(FoodViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // getQualifiedName returns null for local or anonymous classes, so such a class is
        // rejected before the key is built.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), FoodViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_food_search, container, false);
        // ButterKnife.bind assigns searchView and mFoodSearch from the inflated root; they stay
        // null until then, and onViewCreated relies on them.
        ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        preferences = AppSettings.getInstance(requireContext());

        mFoodSearch.setLayoutManager(new LinearLayoutManager(requireContext()));
        mFoodSearch.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));

        FoodAdapter adapter = new FoodAdapter();
        adapter.fragment = this;
        adapter.foods = new ArrayList<>();
        // The adapter starts with 1000 flags; each food list response replaces them with one flag
        // per result.
        adapter.selected = new boolean[1000];
        foodAdapter = adapter;
        mFoodSearch.setAdapter(adapter);

        String clientId, appClientSecret;

        // The application's package name picks which client id and secret pair is used; both
        // checks test the same condition.
        if (((FitnessApplication) requireActivity().getApplicationContext()).getPackageName().contains("haza")) {
            clientId = "YOUR_API_KEY_A";
        } else {
            clientId = "YOUR_API_KEY_B";
        }

        if (((FitnessApplication) requireActivity().getApplicationContext()).getPackageName().contains("haza")) {
            appClientSecret = "YOUR_API_SECRET_A";
        } else {
            appClientSecret = "YOUR_API_SECRET_B";
        }

        // A setting such as "en_US" splits into language "en" and region "US"; any value that does
        // not split into exactly two parts falls back to the device locale's language and country.
        localeInfo = preferences.getLanguage().split("_");
        if (localeInfo.length != 2) {
            localeInfo = new String[]{
                    requireContext().getResources().getConfiguration().locale.getLanguage(),
                    requireContext().getResources().getConfiguration().locale.getCountry()
            };
        }
        Log.d("HAHA", "region=" + localeInfo[1] + " language =" + localeInfo[0]);

        // requestQueue and localeInfo are both read on submit, so they are set before the query
        // listener is attached below.
        requestQueue = RequestQueueFactory.newRequestQueue(requireContext());
        // This fragment is passed in as the ApiCallback, so responses arrive at the on...Response
        // methods below.
        searchPresenter = new CallbackHolder(clientId, appClientSecret, this);

        searchView.setOnQueryTextListener(this);

        EventLogger.logEvent("Launch", "FoodSearchFragment");
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Region comes from index 1 and language from index 0, the reverse of their order in the
        // setting.
        String region = localeInfo[1];
        String language = localeInfo[0];
        try {
            // The value 1 is passed to send along with the request; any exception while building
            // or sending is only printed, and the list is still cleared below.
            searchPresenter.send(requestQueue, searchPresenter.requests.searchFoods(query, region, language), 1);
        } catch (Exception e) {
            System.out.println("Exception: " + e.getMessage());
        }

        EventLogger.logEvent("Search", "FoodSearchFragment");

        // The old flags are reset and the list emptied at once, so earlier results vanish while
        // the new request is pending.
        for (int i = 0; i < foodAdapter.foods.size(); i++) {
            foodAdapter.selected[i] = false;
        }

        foodAdapter.foods.clear();
        foodAdapter.notifyDataSetChanged();

        // Returning false leaves the SearchView to carry out its default submit handling as well.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    @Override
    public final void onFoodListResponse(SearchResult searchResult) {
        // The results are cast to ArrayList and copied into the adapter's own list after clearing
        // it, so each response replaces the list rather than appending to it.
        List foodItems = (ArrayList) searchResult.results;
        FoodAdapter adapter = this.foodAdapter;
        ArrayList foods = adapter.foods;
        foods.clear();
        foods.addAll(foodItems);
        // The flags are resized to the result count so that each position has exactly one flag.
        adapter.selected = new boolean[foodItems.size()];
        for (int i = 0; i < foodItems.size(); i++) {
            adapter.selected[i] = false;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onRecipeListResponse(SearchResult searchResult) {
        // Recipe responses are only printed on this screen.
        System.out.println("ResponseListener onRecipeListRespone");
    }

    @Override
    public final void onFoodResponse(FoodItem foodItem) {

        // The food goes into the shared view model first, then a DatabaseTask with the value 2
        // runs on the database write executor, which keeps the write off the main thread.
        viewModel.addFood(foodItem);

        FoodRepository repository = viewModel.repository;
        RecipeDatabase.databaseWriteExecutor.execute(new DatabaseTask(repository, 2, foodItem));

        // Only the item whose id equals targetId (102 unless changed) is marked as selected in the
        // adapter.
        if (foodItem.getId() == targetId) foodAdapter.markSelected(foodItem.getId(), true);
    }
}
