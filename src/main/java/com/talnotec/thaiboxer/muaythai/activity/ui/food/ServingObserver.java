/*
 * Mirrors the stored favourite flag into the activity's isFavorite field and its heart icon each
 * time the observed value changes.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.food;

import androidx.lifecycle.Observer;

import com.talnotec.thaiboxer.muaythai.R;

/** Keeps the detail screen's favourite flag and heart with the stored food's isFavorite. */
public final class ServingObserver implements Observer<Boolean> {
    public final FoodDetailActivity activity;

    public ServingObserver(FoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean favorite) {
        // A null value counts as not favourite; Boolean.TRUE.equals avoids unboxing null.
        activity.isFavorite = Boolean.TRUE.equals(favorite);
        activity.mFavorite.setImageResource(activity.isFavorite ? R.drawable.ic_favorite_on : R.drawable.ic_favorite_off);
    }
}
