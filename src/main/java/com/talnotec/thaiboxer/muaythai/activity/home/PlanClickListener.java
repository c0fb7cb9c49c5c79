/*
 * Forwards debounced clicks from the plan button to HomeFragment.onClick, which navigates to the
 * plan screen for that button's id.
 */
package com.talnotec.thaiboxer.muaythai.activity.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PlanClickListener extends DebouncingOnClickListener {
    public final HomeFragment fragment;

    public PlanClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onClick(view);
    }
}
