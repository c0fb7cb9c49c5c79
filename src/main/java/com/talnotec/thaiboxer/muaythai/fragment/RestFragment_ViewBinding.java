package com.talnotec.thaiboxer.muaythai.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdView;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.customui.CustomVideoView;

import d.b.b_2;
import d.b.c_2;

/**
 * Binds the rest screen views. All three clickable views go to RestFragment.onClick, which tells
 * them apart by view id.
 */
public class RestFragment_ViewBinding implements Unbinder {
    public View exerciseNameView;
    public View skipView;
    public View addTimeView;

    public RestFragment_ViewBinding(RestFragment target, View source) {
        target.mVideoView = c_2.a(c_2.b(source, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", CustomVideoView.class);
        target.mProgressCount = c_2.a(c_2.b(source, R.id.txt_workout_count, "field 'mProgressCount'"), R.id.txt_workout_count, "field 'mProgressCount'", TextView.class);
        // The exercise name view is both a bound field and a click target, so it is looked up once
        // and used for both.
        View nameView = c_2.b(source, R.id.txt_exercise_name, "field 'mExerciseName' and method 'onClick'");
        target.mExerciseName = c_2.a(nameView, R.id.txt_exercise_name, "field 'mExerciseName'", TextView.class);
        exerciseNameView = nameView;
        nameView.setOnClickListener(new b_2() {
            public void a(View view) {
                target.onClick(view);
            }
        });
        target.mExerciseCount = c_2.a(c_2.b(source, R.id.txt_exercise_count, "field 'mExerciseCount'"), R.id.txt_exercise_count, "field 'mExerciseCount'", TextView.class);
        target.mRestTimeProgress = c_2.a(c_2.b(source, R.id.rest_progress, "field 'mRestTimeProgress'"), R.id.rest_progress, "field 'mRestTimeProgress'", ArcProgress.class);
        // RestFragment loads a banner into this view when the ad settings allow it.
        target.mAdBanner = c_2.a(c_2.b(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
        target.mBreak = c_2.a(c_2.b(source, R.id.txt_break, "field 'mBreak'"), R.id.txt_break, "field 'mBreak'", TextView.class);
        // The skip and add-time views are click targets only and are not stored on the fragment.
        skipView = c_2.b(source, R.id.txt_skip, "method 'onClick'");
        skipView.setOnClickListener(new b_2() {
            public void a(View view) {
                target.onClick(view);
            }
        });
        addTimeView = c_2.b(source, R.id.txt_add_time, "method 'onClick'");
        addTimeView.setOnClickListener(new b_2() {
            public void a(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() { }
}
