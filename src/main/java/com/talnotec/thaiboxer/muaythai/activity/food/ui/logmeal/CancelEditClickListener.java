/*
 * Sends a debounced click to the activity's cancelEditMeal. The base class collapses quick repeat
 * taps before doClick runs.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.logmeal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CancelEditClickListener extends DebouncingOnClickListener {
  public final LogMealActivity activity;

  public CancelEditClickListener(LogMealActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View v) {
    activity.cancelEditMeal();
  }
}
