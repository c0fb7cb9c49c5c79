/*
 * Passes a debounced click on the done button to the activity's onSave. The base class collapses
 * quick repeat taps.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.logmeal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SaveMealClickListener extends DebouncingOnClickListener {
  public final LogMealActivity activity;

  public SaveMealClickListener(LogMealActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View v) {
    activity.onSave();
  }
}
