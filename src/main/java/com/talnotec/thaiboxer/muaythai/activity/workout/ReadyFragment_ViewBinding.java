/*
 * Binds the ready screen's views into a ReadyFragment and sends clicks on eight of them to the
 * fragment's single onClick(View). Each lookup is required: a missing id or a view of the wrong
 * class throws while the constructor runs, so the layout must contain every id used here. The
 * views that get a click listener are also kept in the final fields.
 */
package com.talnotec.thaiboxer.muaythai.activity.workout;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.customui.CustomVideoView;

/**
 * Built with the fragment and the root of its inflated layout. Every target field is assigned
 * before the constructor returns.
 */
public class ReadyFragment_ViewBinding implements Unbinder {
  /**
   * Each field holds a view that has a listener attached, so the binding keeps a reference to
   * every clickable view.
   */
  public final View exerciseNameView;

  public final View addTimeView;

  public final View pauseView;

  public final View previousView;

  public final View nextView;

  public final View doneView;

  public final View speedView;

  public final View backButtonView;

  public final View backActivatorView;

  public ReadyFragment_ViewBinding(final ReadyFragment target, View source) {
    View view;
    // findRequiredViewAsType finds the view and casts it in one call. The two-step calls below do
    // the same work but keep the uncast view for its listener.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", CustomVideoView.class);
    view = Utils.findRequiredView(source, R.id.exercise_name, "field 'mExerciseName' and method 'onClick'");
    target.mExerciseName = Utils.castView(view, R.id.exercise_name, "field 'mExerciseName'", TextView.class);
    exerciseNameView = view;
    // Every handler forwards the clicked view itself, so the target's onClick has to tell the
    // eight sources apart by id. The debouncing base class ignores a tap that arrives before
    // clicks are enabled again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    // The countdown text gets no listener. It is only written by the fragment.
    target.mWorkoutCountDown = Utils.castView(Utils.findRequiredView(source, R.id.cd_count, "field 'mWorkoutCountDown'"), R.id.cd_count, "field 'mWorkoutCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_time, "field 'mAddTime' and method 'onClick'");
    target.mAddTime = Utils.castView(view, R.id.add_time, "field 'mAddTime'", TextView.class);
    addTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pause_btn, "field 'mPause' and method 'onClick'");
    target.mPause = Utils.castView(view, R.id.pause_btn, "field 'mPause'", ImageView.class);
    pauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.previous_btn, "field 'mPrevious' and method 'onClick'");
    target.mPrevious = Utils.castView(view, R.id.previous_btn, "field 'mPrevious'", ImageView.class);
    previousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.next_btn, "field 'mNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAutoNext = Utils.castView(Utils.findRequiredView(source, R.id.auto_next, "field 'mAutoNext'"), R.id.auto_next, "field 'mAutoNext'", Switch.class);
    target.mBottomProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.main_progress, "field 'mBottomProgressBar'"), R.id.main_progress, "field 'mBottomProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.done_button, "field 'mDone' and method 'onClick'");
    // mDone is stored as a plain View without a cast, so done_button may be any view class.
    target.mDone = view;
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    // The ready-count layout is bound as a plain View and has no click handler.
    target.mReadyCountLayout = Utils.findRequiredView(source, R.id.ready_count, "field 'mReadyCountLayout'");
    view = Utils.findRequiredView(source, R.id.speed, "field 'mSpeed' and method 'onClick'");
    target.mSpeed = Utils.castView(view, R.id.speed, "field 'mSpeed'", TextView.class);
    speedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSub = Utils.castView(Utils.findRequiredView(source, R.id.sub_name, "field 'mSub'"), R.id.sub_name, "field 'mSub'", TextView.class);
    target.mCountDownText = Utils.castView(Utils.findRequiredView(source, R.id.countdown_text, "field 'mCountDownText'"), R.id.countdown_text, "field 'mCountDownText'", TextView.class);
    // back_btn and back_activator have no field on the target. They are looked up only so a click
    // listener can be attached, and both go to the same onClick.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_activator, "method 'onClick'");
    backActivatorView = view;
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
