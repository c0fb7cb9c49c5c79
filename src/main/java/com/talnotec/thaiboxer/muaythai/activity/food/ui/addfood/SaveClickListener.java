/*
 * Forwards clicks on the save button to AddFoodActivity.onSaveFood through ButterKnife's
 * debouncing base, which drops a click arriving right after another.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.addfood;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SaveClickListener extends DebouncingOnClickListener {
    public final AddFoodActivity activity;

    public SaveClickListener(AddFoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onSaveFood();
    }
}
