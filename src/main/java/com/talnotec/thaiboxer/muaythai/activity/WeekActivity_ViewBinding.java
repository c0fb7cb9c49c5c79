/*
 * Binds WeekActivity's five views from the root view by id, casting each to its widget type, and
 * wires the go-to button to start the next day. The click handler is a DebouncingOnClickListener
 * and reads target.completedDays at click time, so it follows the value set by the latest
 * loadPlan. findRequiredView throws when an id is missing, and unbind does nothing.
 */
package com.talnotec.thaiboxer.muaythai.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.talnotec.thaiboxer.muaythai.R;

public class WeekActivity_ViewBinding implements Unbinder {
    public View gotoView;

    public WeekActivity_ViewBinding(WeekActivity target, View source) {
        target.mWeekRc = Utils.castView(Utils.findRequiredView(source, R.id.rc_week, "field 'mWeekRc'"), R.id.rc_week, "field 'mWeekRc'", RecyclerView.class);
        target.mBanner = Utils.castView(Utils.findRequiredView(source, R.id.img_banner, "field 'mBanner'"), R.id.img_banner, "field 'mBanner'", ImageView.class);
        target.mPlanProgress = Utils.castView(Utils.findRequiredView(source, R.id.plan_progressBar, "field 'mPlanProgress'"), R.id.plan_progressBar, "field 'mPlanProgress'", ProgressBar.class);
        target.mPlanCount = Utils.castView(Utils.findRequiredView(source, R.id.txt_plan_progress, "field 'mPlanCount'"), R.id.txt_plan_progress, "field 'mPlanCount'", TextView.class);
        target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
        gotoView = Utils.findRequiredView(source, R.id.btn_goto, "method 'onClick'");
        // With 4 of 7 days done, a click starts day 5; with 7 of 7 it asks for day 8, which
        // startDay answers with the full-workout message and the restart dialog.
        gotoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Opens the day after the last completed one.
                target.startDay(target.completedDays + 1);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
