/*
 * Handles a tap on a food row's add button by loading that food from the local database by id. A
 * successful result goes to FoodLoadedConsumer and a failure to FoodAddFailureConsumer, which
 * retries through the search presenter.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib;

import android.view.View;

public final class FoodAddClickListener implements View.OnClickListener {

    public final FoodAdapter adapter;
    public final model.FoodItem food;

    public FoodAddClickListener(FoodAdapter foodAdapter, model.FoodItem food) {
        this.adapter = foodAdapter;
        this.food = food;
    }

    @Override
    public final void onClick(View view) {
        long foodId = this.food.getId();
        FoodSearchFragment foodSearchFragment = this.adapter.fragment;
        // Load the food by id and hand the result to the success and failure callbacks.
        io.reactivex.Single source = foodSearchFragment.viewModel.repository.dao.getFoodById(foodId);
        io.reactivex.Scheduler scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        // subscribeOn moves the DAO query onto an io thread and observeOn delivers the result on
        // the main thread, where the consumers can update views.
        io.reactivex.Single single = source.observeOn(scheduler).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        callback.FoodLoadedConsumer onSuccess = new callback.FoodLoadedConsumer(foodSearchFragment);
        FoodAddFailureConsumer onFailure = new FoodAddFailureConsumer(foodSearchFragment, foodId);
        single.subscribe(onSuccess, onFailure);
    }
}
