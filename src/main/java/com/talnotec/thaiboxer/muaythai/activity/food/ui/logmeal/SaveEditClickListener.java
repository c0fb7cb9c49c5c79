/*
 * Sends a debounced click on the save text to the activity's saveEditMeal. The base class
 * collapses quick repeat taps.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.logmeal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SaveEditClickListener extends DebouncingOnClickListener {
  public final LogMealActivity activity;

  public SaveEditClickListener(LogMealActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View v) {
    activity.saveEditMeal();
  }
}
