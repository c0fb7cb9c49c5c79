/*
 * Sets PauseDialog's view fields from views found by id under a source view and wires the start
 * button. A click dismisses the dialog and sets isPaused to false. unbind clears those fields and
 * the listener and may run only once.
 */
package com.talnotec.thaiboxer.muaythai.customui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnotec.thaiboxer.muaythai.R;

public class PauseDialog_ViewBinding implements Unbinder {
  private PauseDialog target;

  public View startButton;

  @UiThread
  public PauseDialog_ViewBinding(PauseDialog target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the source, or the view has another type, this fails with an
    // exception that names the field.
    target.mVideoView = Utils.castView(Utils.findRequiredView(source, R.id.video_view, "field 'mVideoView'"), R.id.video_view, "field 'mVideoView'", CustomVideoView.class);
    target.mExerciseName = Utils.castView(Utils.findRequiredView(source, R.id.excercise_name, "field 'mExerciseName'"), R.id.excercise_name, "field 'mExerciseName'", TextView.class);
    target.mExerciseCount = Utils.castView(Utils.findRequiredView(source, R.id.excercise_count, "field 'mExerciseCount'"), R.id.excercise_count, "field 'mExerciseCount'", TextView.class);
    target.mProgress = Utils.castView(Utils.findRequiredView(source, R.id.progress, "field 'mProgress'"), R.id.progress, "field 'mProgress'", TextView.class);
    target.bannerAdContainer = Utils.castView(Utils.findRequiredView(source, R.id.banner_ad_container, "field 'bannerAdContainer'"), R.id.banner_ad_container, "field 'bannerAdContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'onClick'");
    startButton = view;
    // The debouncing listener drops repeat clicks until it resets, so a quick double tap dismisses
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismiss();
        // viewModel was set in onCreate, which runs before any click can reach this listener.
        target.viewModel.isPaused.setValue(false);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PauseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail the check above.
    this.target = null;

    target.mVideoView = null;
    target.mExerciseName = null;
    target.mExerciseCount = null;
    target.mProgress = null;
    target.bannerAdContainer = null;

    // Removing the listener drops the anonymous class's hold on the old target.
    startButton.setOnClickListener(null);
    startButton = null;
  }
}
