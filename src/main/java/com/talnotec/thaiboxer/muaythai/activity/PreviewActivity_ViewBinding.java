/*
 * Binds the views of the preview screen's layout to the fields of a PreviewActivity: a list, a
 * banner image, an app bar, an ad view, five text views and a check box. Each view is looked up by
 * id under the source view with ButterKnife's Utils and cast to its field's type. The quoted field
 * name goes into the error Utils raises when a view is missing or has another type.
 */
package com.talnotec.thaiboxer.muaythai.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.talnotec.thaiboxer.muaythai.R;

import butterknife.internal.Utils;

public class PreviewActivity_ViewBinding implements Unbinder {

    /**
     * The lookups run one after another, so the first missing or mistyped view stops binding and
     * leaves every field after it unassigned.
     */
    public PreviewActivity_ViewBinding(PreviewActivity target, View source) {
        target.mDemoRc = Utils.castView(Utils.findRequiredView(source, R.id.rc_demo, "field 'mDemoRc'"),
                R.id.rc_demo, "field 'mDemoRc'", RecyclerView.class);
        target.mBanner = Utils.castView(Utils.findRequiredView(source, R.id.img_banner, "field 'mBanner'"),
                R.id.img_banner, "field 'mBanner'", ImageView.class);
        target.mAppBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.app_bar, "field 'mAppBarLayout'"),
                R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"),
                R.id.adView, "field 'mAdBanner'", AdView.class);
        target.mTotal = Utils.castView(Utils.findRequiredView(source, R.id.txt_exercise_count, "field 'mTotal'"),
                R.id.txt_exercise_count, "field 'mTotal'", TextView.class);
        target.mKcal = Utils.castView(Utils.findRequiredView(source, R.id.txt_kcal, "field 'mKcal'"),
                R.id.txt_kcal, "field 'mKcal'", TextView.class);
        target.mExecutionTime = Utils.castView(Utils.findRequiredView(source, R.id.txt_time_execution, "field 'mExecutionTime'"),
                R.id.txt_time_execution, "field 'mExecutionTime'", TextView.class);
        target.mMuscleFocus = Utils.castView(Utils.findRequiredView(source, R.id.txt_muscle_focus, "field 'mMuscleFocus'"),
                R.id.txt_muscle_focus, "field 'mMuscleFocus'", TextView.class);
        target.mPlanLevel = Utils.castView(Utils.findRequiredView(source, R.id.txt_level, "field 'mPlanLevel'"),
                R.id.txt_level, "field 'mPlanLevel'", TextView.class);
        // The check box is bound last, so it stays unset if any earlier lookup fails.
        target.mCbX2 = Utils.castView(Utils.findRequiredView(source, R.id.cb_x2, "field 'mCbX2'"),
                R.id.cb_x2, "field 'mCbX2'", CheckBox.class);
    }

    /**
     * Does nothing, so the bound fields stay assigned to the activity after this call.
     */
    @Override
    public void unbind() {
    }
}
