/*
 * Binds PreviewActivity's annotated view fields by finding each id under the given root view and
 * casting it to the field's type. The quoted field names go into the error thrown when a required
 * view is missing or has the wrong type.
 */
package com.talnotec.thaiboxer.muaythai.activity.preview;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.talnotec.thaiboxer.muaythai.R;

public class PreviewActivity_ViewBinding implements Unbinder {
    /**
     * All nine views are looked up here, so the layout must already be set and contain every id;
     * mDemoRc uses the combined find-and-cast helper, the others find and then cast.
     */
    public PreviewActivity_ViewBinding(PreviewActivity target, View source) {
        target.mDemoRc = Utils.findRequiredViewAsType(source, R.id.mDemoRc,
                "field 'mDemoRc'", RecyclerView.class);
        target.mBanner = Utils.castView(Utils.findRequiredView(source, R.id.mBanner,
                "field 'mBanner'"), R.id.mBanner, "field 'mBanner'", ImageView.class);
        target.mAppBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.mAppBarLayout,
                "field 'mAppBarLayout'"), R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mTotal = Utils.castView(Utils.findRequiredView(source, R.id.mTotal,
                "field 'mTotal'"), R.id.mTotal, "field 'mTotal'", TextView.class);
        target.mKcal = Utils.castView(Utils.findRequiredView(source, R.id.mKcal,
                "field 'mKcal'"), R.id.mKcal, "field 'mKcal'", TextView.class);
        target.mExecutionTime = Utils.castView(Utils.findRequiredView(source, R.id.mExecutionTime,
                "field 'mExecutionTime'"), R.id.mExecutionTime, "field 'mExecutionTime'", TextView.class);
        target.mMuscleFocus = Utils.castView(Utils.findRequiredView(source, R.id.mMuscleFocus,
                "field 'mMuscleFocus'"), R.id.mMuscleFocus, "field 'mMuscleFocus'", TextView.class);
        target.mPlanLevel = Utils.castView(Utils.findRequiredView(source, R.id.mPlanLevel,
                "field 'mPlanLevel'"), R.id.mPlanLevel, "field 'mPlanLevel'", TextView.class);
        target.mCbX2 = Utils.castView(Utils.findRequiredView(source, R.id.mCbX2,
                "field 'mCbX2'"), R.id.mCbX2, "field 'mCbX2'", CheckBox.class);
    }

    /**
     * Releases nothing; the target's view fields stay set.
     */
    @Override
    public void unbind() {
    }
}
