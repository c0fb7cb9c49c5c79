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

/**
 * Assigns each bound field of PreviewActivity from the given root view, casting to the field's
 * declared type.
 */
public class PreviewActivity_ViewBinding implements Unbinder {
    public PreviewActivity_ViewBinding(PreviewActivity target, View source) {
        // This view is looked up through its R.id constant, the others through raw numeric IDs.
        target.mDemoRc = Utils.findRequiredViewAsType(source, R.id.mDemoRc,
                "field 'mDemoRc'", RecyclerView.class);
        // Each numeric ID equals the one in the matching @BindView on PreviewActivity, so the two
        // must change together.
        target.mBanner = Utils.castView(Utils.findRequiredView(source, 2131362327,
                "field 'mBanner'"), 2131362327, "field 'mBanner'", ImageView.class);
        target.mAppBarLayout = Utils.castView(Utils.findRequiredView(source, 2131361958,
                "field 'mAppBarLayout'"), 2131361958, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mTotal = Utils.castView(Utils.findRequiredView(source, 2131362959,
                "field 'mTotal'"), 2131362959, "field 'mTotal'", TextView.class);
        target.mKcal = Utils.castView(Utils.findRequiredView(source, 2131362980,
                "field 'mKcal'"), 2131362980, "field 'mKcal'", TextView.class);
        target.mExecutionTime = Utils.castView(Utils.findRequiredView(source, 2131363036,
                "field 'mExecutionTime'"), 2131363036, "field 'mExecutionTime'", TextView.class);
        target.mMuscleFocus = Utils.castView(Utils.findRequiredView(source, 2131362990,
                "field 'mMuscleFocus'"), 2131362990, "field 'mMuscleFocus'", TextView.class);
        target.mPlanLevel = Utils.castView(Utils.findRequiredView(source, 2131362985,
                "field 'mPlanLevel'"), 2131362985, "field 'mPlanLevel'", TextView.class);
        target.mCbX2 = Utils.castView(Utils.findRequiredView(source, 2131362068,
                "field 'mCbX2'"), 2131362068, "field 'mCbX2'", CheckBox.class);
    }

    @Override
    public void unbind() {
    }
}
