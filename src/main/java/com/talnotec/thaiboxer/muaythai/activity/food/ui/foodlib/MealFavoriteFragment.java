/*
 * Shows two lists taken from the shared FoodViewModel's repository: saved favorite meals and the
 * user's custom foods. Observers of the DAO's live queries keep both lists current. The fragment
 * is the FoodActionListener for the custom food list, so ticking a food adds it to the view model
 * or removes it, and tapping a food opens a detail screen. removeFavorites takes all foods of a
 * favorite meal back out of the view model's list. The add button opens the screen for creating a
 * new food.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib;

import kotlin.jvm.internal.Reflection;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import kotlin.reflect.KClass;
import model.MealFavorite;
import utils.EventLogger;
import model.FoodItem;
import viewmodel.FoodViewModel;

import com.google.gson.Gson;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.food.data.FoodRepository;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.addfood.AddFoodActivity;
import com.talnotec.thaiboxer.muaythai.activity.ui.food.FoodDetailActivity;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.fooddetail.FoodDetailMode;

import java.util.ArrayList;
import java.util.List;

public class MealFavoriteFragment extends Fragment implements FoodActionListener {

    @BindView(R.id.rcFavoriteMeal) RecyclerView mMealFavList;
    @BindView(R.id.rcMyFood) RecyclerView mMyFoodList;

    public FoodViewModel viewModel;

    public MealFavoriteAdapter favoriteAdapter;
    public FoodListAdapter myFoodAdapter;

    public MealFavoriteFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DATE and RECIPE are read from the arguments, but their values are not kept.
        if (getArguments() != null) {
            getArguments().getLong("DATE");
            getArguments().getInt("RECIPE");
        }

        // Activity-scoped view model, keyed by the class's qualified name
        FragmentActivity owner = requireActivity();
        ViewModelStore viewModelStore = owner.getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = owner.getDefaultViewModelProviderFactory();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore,
                defaultViewModelProviderFactory);
        KClass modelClass = Reflection.getOrCreateKotlinClass(FoodViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Because the store belongs to the activity, every fragment of that activity that runs
        // this same lookup gets this one FoodViewModel.
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), FoodViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_meal_favorites, container, false);
        // Binding here fills mMealFavList and mMyFoodList, which onViewCreated needs to be
        // non-null.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        favoriteAdapter = new MealFavoriteAdapter();
        mMealFavList.setLayoutManager(new LinearLayoutManager(requireContext()));
        mMealFavList.setNestedScrollingEnabled(false);
        mMealFavList.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        mMealFavList.setAdapter(favoriteAdapter);

        // Passing this fragment means FoodCheckClickListener on the custom food rows calls
        // onFoodAdd and onFoodRemove below.
        myFoodAdapter = new FoodListAdapter(this);
        mMyFoodList.setLayoutManager(new LinearLayoutManager(requireContext()));
        mMyFoodList.setAdapter(myFoodAdapter);
        mMyFoodList.setNestedScrollingEnabled(false);
        mMyFoodList.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));

        FoodRepository foodRepository = viewModel.repository;
        // The observers are tied to the activity's lifecycle, not the fragment's view, so they
        // deliver updates while the activity is started and are removed when it is destroyed.
        foodRepository.dao.getAllFavoriteMeals().observe(requireActivity(), new MealFavoritesObserver(this));
        foodRepository.dao.getCustomFoods().observe(requireActivity(), new CustomFoodsObserver(this));

        EventLogger.logEvent("Launch", "MealFavoriteFragment");
    }

    @OnClick(R.id.addNewMealBtn)
    public void addFood() {
        // Opens AddFoodActivity without waiting for a result.
        Intent intent = new Intent(requireActivity(), AddFoodActivity.class);
        startActivity(intent);
    }

    @Override
    public final void onFoodAdd(FoodItem foodItem) {
        viewModel.addFood(foodItem);
    }

    @Override
    public final void onFoodClick(FoodItem foodItem) {
        Intent intent = new Intent(requireActivity(), FoodDetailActivity.class);

        Bundle bundle = new Bundle();
        // The food travels as Gson JSON under "FOOD_ITEM", with the ADD mode's value under
        // "OPTION"; 1222 is the request code that comes back with the result.
        String gson = new Gson().toJson(foodItem);
        bundle.putString("FOOD_ITEM", gson);
        bundle.putInt("OPTION", FoodDetailMode.ADD.getValue());
        intent.putExtras(bundle);
        startActivityForResult(intent, 1222);
    }

    @Override
    public final void onFoodRemove(FoodItem foodItem) {
        viewModel.removeFoodItem(foodItem);
    }

    public final void removeFavorites(MealFavorite favorite) {
        FoodViewModel mealFavoriteViewModel = this.viewModel;
        // For each food in the favorite, the first entry in the view model's list with an equal id
        // is removed. For example, favorite [A, B] applied to list [A, C, A] leaves [C, A].
        List<FoodItem> items = favorite.foods;
        MutableLiveData liveData = mealFavoriteViewModel.foods;
        // The list is edited in place, so the live data must already hold a list here, or size()
        // throws.
        List foodItems = (List) liveData.getValue();
        for (int i = 0; i < items.size(); i++) {
            FoodItem item = items.get(i);
            for (int j = 0; j < foodItems.size(); j++) {
                // Ids are compared with equals, so each id in the favorite must be non-null.
                if (item.getId().equals(((FoodItem) foodItems.get(j)).getId())) {
                    foodItems.remove(j);
                    // Stopping at the first match removes one copy per occurrence in the favorite,
                    // not every copy.
                    break;
                }
            }
        }
        // setValue must run on the main thread; it notifies observers even though it is the same
        // list object that was edited.
        liveData.setValue(foodItems);
    }

    /**
     * Adapter for the favorite meals; its rows reuse the food row layout and FoodViewHolder.
     */
    public final class MealFavoriteAdapter extends RecyclerView.Adapter {
        public final MealFavoriteFragment fragment = MealFavoriteFragment.this;

        public final ArrayList items = new ArrayList<>();

        /**
         * Starts at 100 flags; MealFavoritesObserver replaces it with one flag per favorite each
         * time it fills items.
         */
        public boolean[] selected = new boolean[100];

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food_layout, parent, false);
            return new FoodViewHolder(v);
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            FoodViewHolder viewHolder = (FoodViewHolder) holder;
            MealFavorite item = (MealFavorite) items.get(position);

            viewHolder.nameText.setText(item.name);

            // Calories 450 with description "Rice and chicken" shows "450 ", the kcal string, then
            // " | Rice and chicken".
            viewHolder.detailText.setText(item.calories + " " + MealFavoriteFragment.this.getString(R.string.kcal) + " | " + item.description);
            viewHolder.detailText.setVisibility(View.VISIBLE);

            // Selected rows hide the progress view and show a check; unselected rows only set the
            // plus icon and leave the progress view's visibility as the holder had it.
            if (selected[position]) {
                viewHolder.progress.setVisibility(View.GONE);
                viewHolder.icon.setImageResource(R.drawable.ic_check);
            } else {
                viewHolder.icon.setImageResource(R.drawable.ic_plus_grey);
            }

            // The whole row and its icon each get their own MealFavoriteClickListener for the same
            // position and meal.
            viewHolder.itemView.setOnClickListener(new MealFavoriteClickListener(this, position, item));
            viewHolder.icon.setOnClickListener(new MealFavoriteClickListener(this, position, item));
        }
    }
}
