/*
 * Takes the detail activity but keeps no reference to it and overrides nothing, so every page
 * event falls to SimpleOnPageChangeListener's empty methods.
 */
package com.talnotec.thaiboxer.muaythai.listener;

import androidx.viewpager.widget.ViewPager;

import com.talnotec.thaiboxer.muaythai.activity.ExerciseDetailActivity;

/**
 * The exercise detail's tab changes. The pager itself resumes only the shown tab, so its video
 * plays and the other one pauses; nothing else follows a change.
 */
public class ExercisePageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public ExercisePageChangeListener(ExerciseDetailActivity activity) {
    }
}
