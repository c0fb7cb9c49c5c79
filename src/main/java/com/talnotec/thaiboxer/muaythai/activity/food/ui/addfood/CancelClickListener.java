/*
 * Forwards clicks on the cancel button, debounced by ButterKnife, to AddFoodActivity.onCancel,
 * which closes the screen without saving.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.addfood;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CancelClickListener extends DebouncingOnClickListener {
    public final AddFoodActivity activity;

    public CancelClickListener(AddFoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onCancel();
    }
}
