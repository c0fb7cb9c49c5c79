/*
 * Handles a tap on one food row in FoodAdapter, which belongs to a FoodSearchFragment. Deselecting
 * happens at once: the row's flag in adapter.selected is cleared, the fragment's foodAdapter is
 * told the id is no longer selected, and the first matching food is taken out of the view model's
 * foods list, which is then set again so observers see it. Selecting shows the row's spinner and
 * stores the id as the fragment's targetId. It then loads the food by id on an io thread, and
 * FoodAddSuccessConsumer or FoodAddFailureConsumer finishes the work on the main thread.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

/**
 * Toggles one food row between selected and not. The row is keyed by the adapter position captured
 * when the row was bound.
 */
public final class FoodToggleClickListener implements View.OnClickListener {

    public final FoodAdapter adapter;
    public final FoodViewHolder holder;
    public final model.FoodItem food;
    /**
     * position indexes adapter.selected as it was when the row was bound; it is not re-read from
     * the holder when the click arrives.
     */
    public final int position;

    public FoodToggleClickListener(FoodAdapter foodAdapter, int position, model.FoodItem food, FoodViewHolder foodViewHolder) {
        this.adapter = foodAdapter;
        this.position = position;
        this.food = food;
        this.holder = foodViewHolder;
    }

    @Override
    public final void onClick(View view) {
        FoodAdapter foodAdapter = this.adapter;
        // A selected row is cleared at once and its food is taken out of the shared selection. An
        // unselected row is only marked after the lookup succeeds.
        if (foodAdapter.selected[this.position]) {
            foodAdapter.selected[this.position] = false;
            FoodSearchFragment foodSearchFragment = foodAdapter.fragment;

            long foodId = this.food.getId();
            foodSearchFragment.foodAdapter.markSelected(foodId, false);

            viewmodel.FoodViewModel foodViewModel;
            MutableLiveData selectedFoods;
            List list;
            foodViewModel = foodSearchFragment.viewModel;
            selectedFoods = foodViewModel.foods;
            list = (List) selectedFoods.getValue();

            // Only the first entry with a matching id is removed; any later duplicates stay in the
            // list.
            for (int i = 0; i < list.size(); i++) {
                // getId returns a boxed Long that equals compares with the autoboxed foodId, so
                // ids match by value rather than by reference.
                if (((model.FoodItem) list.get(i)).getId().equals(foodId)) {
                    list.remove(i);
                    break;
                }
            }
            // The same list object is changed in place and passed back; setValue still notifies
            // observers and must run on the main thread, as a click handler does.
            selectedFoods.setValue(list);
            return;
        }
        // The spinner stays visible until the row is redrawn, because every bind hides it again.
        this.holder.progress.setVisibility(View.VISIBLE);
        long foodId = this.food.getId();
        FoodSearchFragment foodSearchFragment = foodAdapter.fragment;
        foodSearchFragment.targetId = foodId;
        // Load the food by id and hand the result to the success and failure callbacks.
        io.reactivex.Single source = foodSearchFragment.viewModel.repository.dao.getFoodById(foodId);
        io.reactivex.Scheduler scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        // observeOn(mainThread) delivers the callbacks on the UI thread, while subscribeOn(io)
        // moves the database read off it, whatever order the two calls come in.
        io.reactivex.Single single = source.observeOn(scheduler).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        FoodAddSuccessConsumer onSuccess = new FoodAddSuccessConsumer(foodSearchFragment, foodId);
        FoodAddFailureConsumer onFailure = new FoodAddFailureConsumer(foodSearchFragment, foodId);
        single.subscribe(onSuccess, onFailure);
    }
}
