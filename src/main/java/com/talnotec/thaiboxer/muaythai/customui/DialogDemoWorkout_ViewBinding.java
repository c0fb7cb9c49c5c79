/*
 * Connects DialogDemoWorkout to its inflated layout. The constructor finds each bound id under the
 * given view, casts it to the field's type and assigns it to the target dialog. It then routes the
 * close button's clicks to the dialog's onClick. It needs the layout already inflated, as the
 * dialog's ButterKnife.bind call ensures.
 */
package com.talnotec.thaiboxer.muaythai.customui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talnotec.thaiboxer.muaythai.R;

public class DialogDemoWorkout_ViewBinding implements Unbinder {
    /**
     * The close button found in the constructor.
     */
    public View closeView;

    @UiThread
    public DialogDemoWorkout_ViewBinding(final DialogDemoWorkout target, View view) {
        // findRequiredView throws an exception containing the quoted description when the id is
        // absent, and castView does the same when the view is not of the expected class.
        target.mExerciseName = Utils.castView(Utils.findRequiredView(view, R.id.exerciseName, "field 'mExerciseName'"), R.id.exerciseName, "field 'mExerciseName'", TextView.class);
        target.mExerciseDescription = Utils.castView(Utils.findRequiredView(view, R.id.exerciseDescription, "field 'mExerciseDescription'"), R.id.exerciseDescription, "field 'mExerciseDescription'", TextView.class);
        target.mExerciseTips = Utils.castView(Utils.findRequiredView(view, R.id.exerciseTips, "field 'mExerciseTips'"), R.id.exerciseTips, "field 'mExerciseTips'", TextView.class);
        target.mTabLayout = Utils.castView(Utils.findRequiredView(view, R.id.pager_tab_strip, "field 'mTabLayout'"), R.id.pager_tab_strip, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.castView(Utils.findRequiredView(view, R.id.pager, "field 'mViewPager'"), R.id.pager, "field 'mViewPager'", ViewPager.class);
        (closeView = Utils.findRequiredView(view, R.id.closeButton, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    public void unbind() {
    }
}
