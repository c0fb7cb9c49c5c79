/*
 * Copies each view from the inflated fragment_history layout into the matching @BindView field of
 * HistoryFragment; ButterKnife.bind in onCreateView builds this object. Each lookup is required
 * and typed, so a missing id or a view of another class fails at that call.
 */
package com.talnotec.thaiboxer.muaythai.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.talnotec.thaiboxer.muaythai.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class HistoryFragment_ViewBinding implements Unbinder {
  /**
   * All seven fields are set here in one pass, before onViewCreated reads any of them.
   */
  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.mHistoryRc = Utils.findRequiredViewAsType(source, R.id.rc_history, "field 'mHistoryRc'", RecyclerView.class);
    target.mMonth = Utils.findRequiredViewAsType(source, R.id.txt_month, "field 'mMonth'", TextView.class);
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'mDuration'", TextView.class);
    target.mCalories = Utils.findRequiredViewAsType(source, R.id.txt_calories, "field 'mCalories'", TextView.class);
    target.mLoadingPrg = Utils.findRequiredViewAsType(source, R.id.prg_loading, "field 'mLoadingPrg'", ProgressBar.class);
    target.mAdBanner = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdBanner'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
