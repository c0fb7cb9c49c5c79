/*
 * Assigns ExploreDetailActivity's recycler view from the given view, throwing if rc_detail_explore
 * is missing or has the wrong type.
 */
package com.talnotec.thaiboxer.muaythai.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.thaiboxer.muaythai.R;

import butterknife.internal.Utils;

public class ExploreDetailActivity_ViewBinding implements Unbinder {


    public ExploreDetailActivity_ViewBinding(ExploreDetailActivity target, View view) {
        target.mDetailExploreRc = Utils.castView(Utils.findRequiredView(view, R.id.rc_detail_explore, "field 'mDetailExploreRc'"), R.id.rc_detail_explore, "field 'mDetailExploreRc'", RecyclerView.class);
    }

    /**
     * Empty: the assigned view stays on the activity after unbind.
     */
    @Override
    public void unbind() {
    }
}
