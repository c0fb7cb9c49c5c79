package com.talnotec.thaiboxer.muaythai.activity.workout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.customui.CustomVideoView;

/**
 * Binds RestFragment's layout to its fields and sends the clicks of txt_exercise_name, txt_skip and
 * txt_add_time to target.onClick. Every id is required: a missing view or a view of the wrong class
 * throws.
 */
public class RestFragment_ViewBinding implements Unbinder {
    public final View skipView;
    public final View addTimeView;
    public final View exerciseNameView;

    public RestFragment_ViewBinding(final RestFragment target, View source) {
        View view;
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", CustomVideoView.class);
        target.mProgressCount = Utils.castView(Utils.findRequiredView(source, R.id.txt_workout_count, "field 'mProgressCount'"), R.id.txt_workout_count, "field 'mProgressCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_exercise_name, "field 'mExerciseName' and method 'onClick'");
        target.mExerciseName = Utils.castView(view, R.id.txt_exercise_name, "field 'mExerciseName'", TextView.class);
        exerciseNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mExerciseCount = Utils.castView(Utils.findRequiredView(source, R.id.txt_exercise_count, "field 'mExerciseCount'"), R.id.txt_exercise_count, "field 'mExerciseCount'", TextView.class);
        target.mRestTimeProgress = Utils.castView(Utils.findRequiredView(source, R.id.rest_progress, "field 'mRestTimeProgress'"), R.id.rest_progress, "field 'mRestTimeProgress'", ArcProgress.class);
        target.bannerAdContainer = Utils.castView(Utils.findRequiredView(source, R.id.banner_ad_view_container, "field 'bannerAdContainer'"), R.id.banner_ad_view_container, "field 'bannerAdContainer'", FrameLayout.class);
        target.mBreak = Utils.castView(Utils.findRequiredView(source, R.id.txt_break, "field 'mBreak'"), R.id.txt_break, "field 'mBreak'", TextView.class);
        // txt_skip and txt_add_time have no fields on the target. They exist only for their clicks,
        // which onClick tells apart by id.
        view = Utils.findRequiredView(source, R.id.txt_skip, "method 'onClick'");
        skipView = view;
        // Debouncing drops a second tap that comes before clicks are re-enabled. A double tap on
        // txt_add_time adds 15 s once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_add_time, "method 'onClick'");
        addTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
