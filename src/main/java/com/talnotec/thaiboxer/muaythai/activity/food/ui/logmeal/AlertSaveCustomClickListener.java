/*
 * Forwards a debounced click to the activity's alertSaveCustom. The base class collapses quick
 * repeat taps, so only the first one reaches doClick.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.logmeal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AlertSaveCustomClickListener extends DebouncingOnClickListener {
  public final LogMealActivity activity;

  public AlertSaveCustomClickListener(LogMealActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View v) {
    activity.alertSaveCustom();
  }
}
