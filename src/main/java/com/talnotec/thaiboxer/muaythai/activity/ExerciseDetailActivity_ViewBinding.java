/*
 * Assigns each bound field of ExerciseDetailActivity by looking its id up in the given view and
 * casting it to the field's type. A missing id or a wrong view type throws, so the layout must
 * contain every one of these views. That includes txt_sanskrit_name, which is looked up and
 * type-checked but kept only in a local variable. unbind does nothing, so the assigned views stay
 * on the activity.
 */
package com.talnotec.thaiboxer.muaythai.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.talnotec.thaiboxer.muaythai.R;

import butterknife.internal.Utils;

public class ExerciseDetailActivity_ViewBinding implements Unbinder {


    /**
     * Runs once from ButterKnife.bind after the layout is set; the lookups go in the order of the
     * fields they fill.
     */
    public ExerciseDetailActivity_ViewBinding(ExerciseDetailActivity target, View view) {
        target.mTabLayout = Utils.castView(Utils.findRequiredView(view, R.id.tabLayout, "field 'mTabLayout'"), R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.castView(Utils.findRequiredView(view, R.id.viewPager, "field 'mViewPager'"), R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.frameNativeAds = Utils.castView(Utils.findRequiredView(view, R.id.fl_adplaceholder, "field 'frameNativeAds'"), R.id.fl_adplaceholder, "field 'frameNativeAds'", FrameLayout.class);
        target.mExerciseName = Utils.castView(Utils.findRequiredView(view, R.id.txt_my_workout_name, "field 'mExerciseName'"), R.id.txt_my_workout_name, "field 'mExerciseName'", TextView.class);
        target.mExerciseDescription = Utils.castView(Utils.findRequiredView(view, R.id.txt_exercise_description, "field 'mExerciseDescription'"), R.id.txt_exercise_description, "field 'mExerciseDescription'", TextView.class);
        target.mFocus = Utils.castView(Utils.findRequiredView(view, R.id.txt_focus, "field 'mFocus'"), R.id.txt_focus, "field 'mFocus'", TextView.class);
        // This lookup still throws if the layout lacks txt_sanskrit_name, even though no field
        // receives the result.
        TextView sanskritName = Utils.castView(Utils.findRequiredView(view, R.id.txt_sanskrit_name, "field 'mSanskritName'"), R.id.txt_sanskrit_name, "field 'mSanskritName'", TextView.class);
        target.mGroup = Utils.castView(Utils.findRequiredView(view, R.id.txt_group, "field 'mGroup'"), R.id.txt_group, "field 'mGroup'", TextView.class);
        target.mLevel = Utils.castView(Utils.findRequiredView(view, R.id.txt_level, "field 'mLevel'"), R.id.txt_level, "field 'mLevel'", TextView.class);
        target.mType = Utils.castView(Utils.findRequiredView(view, R.id.txt_type, "field 'mType'"), R.id.txt_type, "field 'mType'", TextView.class);
    }

    /**
     * Left empty: bound fields keep their view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
