/*
 * Binds the views of the fragment_ready layout to ReadyFragment in the shape ButterKnife uses. The
 * constructor finds each view in source by id, casts it to its field's type, stores it in the
 * target's fields, and gives nine clickable views a DebouncingOnClickListener that forwards to
 * target.onClick. It keeps those nine views so unbind can later detach their listeners.
 */
package com.talnotec.thaiboxer.muaythai.fragment;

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

public class ReadyFragment_ViewBinding implements Unbinder {
  public View viewExerciseName;
  public View viewAddTime;
  public View viewPause;
  public View viewPrevious;
  public View viewNext;
  public View viewDone;
  public View viewSpeed;
  public View viewSetting;
  public View viewRotate;

  /**
   * findRequiredView and castView throw with the quoted description when an id is missing or of
   * the wrong type, so the layout must hold every id used here.
   */
  public ReadyFragment_ViewBinding(final ReadyFragment target, View source) {
    View view;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", CustomVideoView.class);
    view = Utils.findRequiredView(source, R.id.txt_exercise_name, "field 'mExerciseName' and method 'onClick'");
    target.mExerciseName = Utils.castView(view, R.id.txt_exercise_name, "field 'mExerciseName'", TextView.class);
    viewExerciseName = view;
    // The debouncing listener ignores a click that follows another before the main thread has
    // moved on, so a double tap does not, for example, add 30 seconds.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mWorkoutCountDown = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'mWorkoutCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_add_time, "field 'mAddTime' and method 'onClick'");
    target.mAddTime = Utils.castView(view, R.id.txt_add_time, "field 'mAddTime'", TextView.class);
    viewAddTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pause, "field 'mPause' and method 'onClick'");
    // Only checked for its type; the fragment has no field for it and just receives its clicks.
    Utils.castView(view, R.id.img_pause, "field 'mPause'", ImageView.class);
    viewPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_previous, "field 'mPrevious' and method 'onClick'");
    target.mPrevious = Utils.castView(view, R.id.img_previous, "field 'mPrevious'", ImageView.class);
    viewPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.img_next, "field 'mNext'", ImageView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mAutoNext = Utils.findRequiredViewAsType(source, R.id.auto_next, "field 'mAutoNext'", Switch.class);
    target.mBottomProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_ready_bottom, "field 'mBottomProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.img_done_exercise, "field 'mDone' and method 'onClick'");
    // mDone is a plain View, so no cast is needed.
    target.mDone = view;
    viewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mReadyCountLayout = Utils.findRequiredView(source, R.id.ready_count_layout, "field 'mReadyCountLayout'");
    view = Utils.findRequiredView(source, R.id.txt_speed, "field 'mSpeed' and method 'onClick'");
    target.mSpeed = Utils.castView(view, R.id.txt_speed, "field 'mSpeed'", TextView.class);
    viewSpeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mCountDownText = Utils.findRequiredViewAsType(source, R.id.txt_count_down, "field 'mCountDownText'", TextView.class);
    // Settings and rotate get only a click listener, with no field.
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'onClick'");
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_rotate, "method 'onClick'");
    viewRotate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Detaches only the click listeners and drops this object's references; the fragment's bound
   * fields keep their views.
   */
  @Override
  public void unbind() {
    viewExerciseName.setOnClickListener(null);
    viewExerciseName = null;
    viewAddTime.setOnClickListener(null);
    viewAddTime = null;
    viewPause.setOnClickListener(null);
    viewPause = null;
    viewPrevious.setOnClickListener(null);
    viewPrevious = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewDone.setOnClickListener(null);
    viewDone = null;
    viewSpeed.setOnClickListener(null);
    viewSpeed = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewRotate.setOnClickListener(null);
    viewRotate = null;
  }
}
