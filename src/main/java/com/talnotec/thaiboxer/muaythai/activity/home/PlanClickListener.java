package com.talnotec.thaiboxer.muaythai.activity.home;

import android.view.View;

/**
 * Forwards the click to HomeFragment.onClick, which dispatches on view id.
 */
public final class PlanClickListener extends c1.b_2 {
    public final HomeFragment fragment;

    public PlanClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(View view) {
        this.fragment.onClick(view);
    }
}
