/*
 * Assigns ExploreActivity's recycler view from the given view, throwing if rc_explore is missing
 * or is not a RecyclerView; unbind does nothing.
 */
package com.talnotec.thaiboxer.muaythai.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.thaiboxer.muaythai.R;

import butterknife.internal.Utils;

public class ExploreActivity_ViewBinding implements Unbinder {

    public ExploreActivity_ViewBinding(ExploreActivity target, View view) {
        target.mExploreRc = Utils.castView(Utils.findRequiredView(view, R.id.rc_explore, "field 'mExploreRc'"), R.id.rc_explore, "field 'mExploreRc'", RecyclerView.class);
    }

    /**
     * Empty: the bound field keeps its view after unbind.
     */
    @Override
    public void unbind() {
    }
}
