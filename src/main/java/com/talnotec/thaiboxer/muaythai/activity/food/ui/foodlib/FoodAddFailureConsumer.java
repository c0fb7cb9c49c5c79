/*
 * Error handler for the local food lookup that logs the failure. It then falls back to asking the
 * search presenter to fetch the same food id through the fragment's request queue.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib;

import android.util.Log;

public final class FoodAddFailureConsumer implements io.reactivex.functions.Consumer {

    public final FoodSearchFragment fragment;
    public final long foodId;

    public FoodAddFailureConsumer(FoodSearchFragment foodSearchFragment, long foodId) {
        this.fragment = foodSearchFragment;
        this.foodId = foodId;
    }

    @Override
    public final void accept(Object obj) {
        Throwable error = (Throwable) obj;
        FoodSearchFragment foodSearchFragment = this.fragment;
        Log.d("HAHA", " get Food fail");

        foodSearchFragment.searchPresenter.fetchFood(foodSearchFragment.requestQueue, this.foodId);
    }
}
