/*
 * Shows two lists on one screen: favorite meals and the user's custom foods, both read from the
 * DAO of a FoodViewModel shared with the host activity. onCreate fetches the view model,
 * onCreateView inflates and binds the views, and onViewCreated wires the adapters and starts
 * observing, so the view model is ready before it is used. Actions on custom food rows come back
 * through FoodActionListener and are forwarded to the view model or open FoodDetailActivity.
 * removeFavorites takes a favorite meal's foods back out of the view model's current list.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.food;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnotec.thaiboxer.muaythai.R;
import model.FoodItem;
import model.MealFavorite;
import com.talnotec.thaiboxer.muaythai.screen.food.support.FavoriteMealsObserver;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib.FoodActionListener;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib.FoodListAdapter;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.fooddetail.FoodDetailMode;
import viewmodel.FoodViewModel;
import com.talnotec.thaiboxer.muaythai.screen.food.support.MyFoodObserver;
import com.talnotec.thaiboxer.muaythai.screen.food.support.FavoriteMealClickListener;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib.FoodViewHolder;
import com.google.gson.Gson;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MealFavoriteFragment extends Fragment implements FoodActionListener {

    public RecyclerView mMealFavList;
    public RecyclerView mMyFoodList;

    public FavoriteAdapter favoriteAdapter;
    public FoodListAdapter myFoodAdapter;
    public FoodViewModel foodViewModel;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_meal_favorite, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        favoriteAdapter = new FavoriteAdapter();
        // Both lists use a vertical LinearLayoutManager and a vertical divider; index -1 appends
        // the divider after any existing decorations.
        mMealFavList.setLayoutManager(new LinearLayoutManager(requireContext()));
        mMealFavList.setNestedScrollingEnabled(false);
        mMealFavList.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL), -1);
        mMealFavList.setAdapter(favoriteAdapter);

        myFoodAdapter = new FoodListAdapter(this);
        mMyFoodList.setLayoutManager(new LinearLayoutManager(requireContext()));
        mMyFoodList.setAdapter(myFoodAdapter);
        mMyFoodList.setNestedScrollingEnabled(false);
        mMyFoodList.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL), -1);

        // Observing with getViewLifecycleOwner ties each observer to the view, so it stops when
        // the view is destroyed and a new one is added when the view is recreated.
        foodViewModel.repository.dao.getAllFavoriteMeals().observe(getViewLifecycleOwner(), new FavoriteMealsObserver(this));
        foodViewModel.repository.dao.getCustomFoods().observe(getViewLifecycleOwner(), new MyFoodObserver(this));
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
        // Scoped to requireActivity(), so this fragment and others in the same activity get the
        // same FoodViewModel instance.
        foodViewModel = new ViewModelProvider(requireActivity()).get(FoodViewModel.class);

    }

    public class FavoriteAdapter extends RecyclerView.Adapter {
        public final MealFavoriteFragment fragment = MealFavoriteFragment.this;

        public List<MealFavorite> items = new ArrayList<>();
        /**
         * Indexed by row position; FavoriteMealsObserver replaces it with one flag per meal on each update.
         */
        public boolean[] checked = new boolean[100];

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.food_search_item, parent, false);
            return new FoodViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FoodViewHolder viewHolder = (FoodViewHolder) holder;
            MealFavorite item = items.get(position);

            viewHolder.nameText.setText(item.name);
            // The detail line joins calories and description with " Cal | " between them.
            viewHolder.detailText.setText("" + item.calories + " Cal | " + item.description);
            viewHolder.detailText.setVisibility(View.VISIBLE);
            // Unchecked rows show ic_verified. Checked rows show ic_done and keep the progress bar hidden.
            if(!checked[position])
                viewHolder.icon.setImageResource(R.drawable.ic_verified);
            else {
                viewHolder.progress.setVisibility(View.GONE);
                viewHolder.icon.setImageResource(R.drawable.ic_done);
            }

            // Row and icon each get their own FavoriteMealClickListener carrying this adapter, the
            // bound position and the meal.
            viewHolder.itemView.setOnClickListener(new FavoriteMealClickListener(this, position, item));
            viewHolder.icon.setOnClickListener(new FavoriteMealClickListener(this, position, item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    @Override
    public void onFoodClick(FoodItem item) {
        Intent intent = new Intent(requireActivity(), FoodDetailActivity.class);
        Bundle bundle = new Bundle();
        // The item travels as JSON under FOOD_ITEM, with OPTION set to FoodDetailMode.ADD.value.
        bundle.putString("FOOD_ITEM", new Gson().toJson(item));
        bundle.putInt("OPTION", FoodDetailMode.ADD.value);
        intent.putExtras(bundle);
        // Started from the activity, so the result with request code 1222 is delivered to the
        // activity's onActivityResult, not to this fragment.
        requireActivity().startActivityForResult(intent, 1222);
    }

    @Override
    public void onFoodAdd(FoodItem item) {
        // Adds the item with a fixed 1.0F as the second argument.
        foodViewModel.addFood(item, 1.0F);
    }

    @Override
    public void onFoodRemove(FoodItem item) {
        foodViewModel.removeFoodItem(item);
    }

    // Removes the foods of the given meal from the current food list
    public void removeFavorites(MealFavorite item)
    {
        List<FoodItem> foods = item.foods;
        List<FoodItem> currentFoods = foodViewModel.foods.getValue();
        // Each meal food removes at most one entry, the first with an equal id, and foods not in
        // the list are skipped. For example, meal [A, B] applied to current [A, A, C] leaves [A,
        // C].
        for (int i = 0; i < foods.size(); i++) {
            FoodItem food = foods.get(i);
            for (int j = 0; j < currentFoods.size(); j++) {
                if (food.getId().equals(currentFoods.get(j).getId())) {
                    currentFoods.remove(j);
                    break;
                }
            }
        }
        // The list was changed in place; setValue is called again so observers of foods are
        // notified.
        foodViewModel.foods.setValue(currentFoods);
    }
}
