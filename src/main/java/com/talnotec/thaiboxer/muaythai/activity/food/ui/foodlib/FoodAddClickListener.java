package com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib;

import android.view.View;

/**
 * Starts a lookup of the row's food by id. Unlike the favorite toggle, it changes no selected flag
 * and shows no spinner.
 */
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
        z9.a_2 source = foodSearchFragment.viewModel.repository.foodDao.getFoodById(foodId);
        q9.b_2 scheduler = q9.a_2.a();
        B4.f_2 single = new z9.c_2<>(source, scheduler).l(D9.a_2.a);
        callback.FoodLoadedConsumer onSuccess = new callback.FoodLoadedConsumer(foodSearchFragment);
        // If the lookup fails, the food is requested by id through the search presenter.
        FoodRemoveFailureConsumer onFailure = new FoodRemoveFailureConsumer(foodSearchFragment, foodId);
        single.i(new w9.b_2<>(onSuccess, onFailure));
    }
}
