package com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib;

import android.util.Log;

/**
 * Same handling as FoodAddFailureConsumer: after a failed lookup, the food is requested by id
 * through the search presenter.
 */
public final class FoodRemoveFailureConsumer implements io.reactivex.functions.Consumer {

    public final FoodSearchFragment fragment;
    public final long foodId;

    public FoodRemoveFailureConsumer(FoodSearchFragment foodSearchFragment, long foodId) {
        this.fragment = foodSearchFragment;
        this.foodId = foodId;
    }

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        FoodSearchFragment foodSearchFragment = this.fragment;
        Log.d("HAHA", " get Food fail");

        foodSearchFragment.searchPresenter.fetchFood(foodSearchFragment.requestContext, this.foodId);
    }
}
