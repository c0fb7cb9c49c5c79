/*
 * Shows the stored foods in two vertical lists, one fed by the DAO's favorite foods and one by its
 * non-favorite foods, each through a LiveData observer tied to the fragment's view. The view model
 * is taken from the host activity's scope, so it is the same instance FoodSearchActivity gets from
 * its own provider. Both adapters report item actions back to this fragment. A click opens
 * FoodDetailActivity in ADD mode with request code 1222, while add and remove go straight to the
 * view model.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.food;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import model.FoodItem;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib.FoodActionListener;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib.FoodListAdapter;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib.LibraryFoodsObserver;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.fooddetail.FoodDetailMode;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib.RecentFoodsObserver;
import viewmodel.FoodViewModel;
import com.google.gson.Gson;
import com.talnotec.thaiboxer.muaythai.R;

public class FoodLibraryFragment extends Fragment implements FoodActionListener {

    // Class variable
    public FoodViewModel viewModel;
    /**
     * Each adapter is created again every time the view is created, so both are valid only between
     * onViewCreated and the view's destruction.
     */
    public FoodListAdapter recentAdapter;
    public FoodListAdapter libraryAdapter;

    @BindView(R.id.rc_food_recent)
    public RecyclerView mFoodRecent;

    @BindView(R.id.rc_food)
    public RecyclerView mFoodLibList;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The view model comes from a provider built on requireActivity(), not on this fragment, so other users
        // of that owner get the same instance.
        viewModel = new ViewModelProvider(requireActivity()).get(FoodViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.fragment_food_library, viewGroup, false);
        // Binding fills the @BindView fields from the inflated root; onViewCreated depends on them
        // being set here first.
        ButterKnife.bind(this, root);
        return root;
    }

    // Bind data to ui
    @Override
    @SuppressLint("CheckResult")
    public void onViewCreated(View view, Bundle bundle) {
        this.mFoodLibList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Nested scrolling is turned off only for the library list, not for the recent list.
        this.mFoodLibList.setNestedScrollingEnabled(false);
        this.mFoodRecent.setLayoutManager(new LinearLayoutManager(requireContext()));
        // An index of -1 appends the divider after any decorations the list already has.
        this.mFoodLibList.addItemDecoration(new DividerItemDecoration(requireContext(), RecyclerView.VERTICAL), -1);
        this.mFoodRecent.addItemDecoration(new DividerItemDecoration(requireContext(), RecyclerView.VERTICAL), -1);
        // Both adapters get this fragment as their FoodActionListener, so clicks, adds and removes
        // from either list end up in the three methods below.
        this.recentAdapter = new FoodListAdapter(this);
        this.libraryAdapter = new FoodListAdapter(this);
        this.mFoodRecent.setAdapter(this.recentAdapter);
        this.mFoodLibList.setAdapter(this.libraryAdapter);
        // These observers are bound to this fragment's view, so they end when the view is destroyed.
        this.viewModel.repository.dao.getFavoriteFoods().observe(getViewLifecycleOwner(), new LibraryFoodsObserver(this));
        this.viewModel.repository.dao.getNonFavoriteFoods().observe(getViewLifecycleOwner(), new RecentFoodsObserver(this));

    }
    @Override
    public void onFoodClick(FoodItem foodItem) {
        // The food travels as JSON under "FOOD_ITEM" with mode ADD, the same two keys the detail
        // screen writes back when it returns.
        Intent intent = new Intent(requireActivity(), FoodDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("FOOD_ITEM", new Gson().toJson(foodItem));
        bundle.putInt("OPTION", FoodDetailMode.ADD.value);
        intent.putExtras(bundle);
        // The activity is started from the host activity, so the result goes to that activity's
        // onActivityResult with request code 1222 and not to this fragment.
        requireActivity().startActivityForResult(intent, 1222);
    }

    @Override
    public void onFoodAdd(FoodItem foodItem) {
        // A food added straight from the list always uses a quantity of 1.0.
        this.viewModel.addFood(foodItem, 1.0f);
    }

    @Override
    public void onFoodRemove(FoodItem foodItem) {
        viewModel.removeFoodItem(foodItem);
    }
}
