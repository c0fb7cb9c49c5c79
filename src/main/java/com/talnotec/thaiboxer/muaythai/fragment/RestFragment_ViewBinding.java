/*
 * Binds RestFragment's seven view fields to views from the inflated layout. Taps on the exercise
 * name, skip and add-time views go to target.onClick, which tells them apart by id. Each view is
 * looked up by id and cast to its field's type, and a missing id or a wrong type makes the
 * constructor throw. The click listeners debounce, so rapid repeated taps are dropped, and the
 * three clickable views are kept in fields.
 */
package com.talnotec.thaiboxer.muaythai.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdView;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.customui.CustomVideoView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RestFragment_ViewBinding implements Unbinder {
    public View exerciseNameView;
    public View skipView;
    public View addTimeView;

    public RestFragment_ViewBinding(RestFragment target, View source) {
        target.mVideoView = Utils.castView(Utils.findRequiredView(source, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", CustomVideoView.class);
        target.mProgressCount = Utils.castView(Utils.findRequiredView(source, R.id.txt_workout_count, "field 'mProgressCount'"), R.id.txt_workout_count, "field 'mProgressCount'", TextView.class);
        // The exercise name view is both a bound field and a click target, so one lookup serves
        // both.
        View nameView = Utils.findRequiredView(source, R.id.txt_exercise_name, "field 'mExerciseName' and method 'onClick'");
        target.mExerciseName = Utils.castView(nameView, R.id.txt_exercise_name, "field 'mExerciseName'", TextView.class);
        exerciseNameView = nameView;
        nameView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mExerciseCount = Utils.castView(Utils.findRequiredView(source, R.id.txt_exercise_count, "field 'mExerciseCount'"), R.id.txt_exercise_count, "field 'mExerciseCount'", TextView.class);
        target.mRestTimeProgress = Utils.castView(Utils.findRequiredView(source, R.id.rest_progress, "field 'mRestTimeProgress'"), R.id.rest_progress, "field 'mRestTimeProgress'", ArcProgress.class);
        target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
        target.mBreak = Utils.castView(Utils.findRequiredView(source, R.id.txt_break, "field 'mBreak'"), R.id.txt_break, "field 'mBreak'", TextView.class);
        // Skip and add-time are click targets only; the fragment holds no field for them.
        skipView = Utils.findRequiredView(source, R.id.txt_skip, "method 'onClick'");
        skipView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        addTimeView = Utils.findRequiredView(source, R.id.txt_add_time, "method 'onClick'");
        addTimeView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() { }
}
