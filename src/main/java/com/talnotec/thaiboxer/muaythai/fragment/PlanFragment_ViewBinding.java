/*
 * Does ButterKnife's binding for PlanFragment by hand, reached through ButterKnife.bind in
 * onCreateView. The constructor looks up each required view in the inflated layout and writes it
 * into the fragment's public fields. It also wires three clickable views to the fragment's onClick
 * and loads the two plan id arrays. It must run before onViewCreated, updateStats or loadPlans
 * touch those fields.
 */
package com.talnotec.thaiboxer.muaythai.fragment;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.thaiboxer.muaythai.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlanFragment_ViewBinding implements Unbinder {


  /**
   * Held as fields, so the click views stay reachable from the binding object after construction.
   */
  public View weekView;
  public View customWorkoutButton;
  public View nutritionButton;

  public PlanFragment_ViewBinding(PlanFragment target, View source) {

    // findRequiredViewAsType throws, naming the field, if the id is absent from the layout or the
    // view has another type.
    target.mMinutes = Utils.findRequiredViewAsType(source, R.id.txt_minute, "field 'mMinutes'", TextView.class);
    target.mSeconds = Utils.findRequiredViewAsType(source, R.id.txt_seconds, "field 'mSeconds'", TextView.class);
    target.mWorkouts = Utils.findRequiredViewAsType(source, R.id.txt_workout_n, "field 'mWorkouts'", TextView.class);
    target.mCalories = Utils.findRequiredViewAsType(source, R.id.txt_calories, "field 'mCalories'", TextView.class);
    target.mPlanCalendarView = Utils.findRequiredViewAsType(source, R.id.plan_calendar, "field 'mPlanCalendarView'", MaterialCalendarView.class);
    target.mPlanRc = Utils.findRequiredViewAsType(source, R.id.rc_plan, "field 'mPlanRc'", RecyclerView.class);

    weekView = Utils.findRequiredView(source, R.id.ln_week, "method 'onClick'");
    // DebouncingOnClickListener ignores a second click that arrives in the same frame, so a fast
    // double tap opens only one activity.
    weekView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    customWorkoutButton = Utils.findRequiredView(source, R.id.btn_custom_workout, "method 'onClick'");
    customWorkoutButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    nutritionButton = Utils.findRequiredView(source, R.id.btn_nutrition, "method 'onClick'");
    nutritionButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The plan id arrays come from resources rather than the layout. Until binding runs they stay
    // unset, so loadPlans must not run before it.
    Resources res = source.getContext().getResources();
    target.mListChallenge = res.getIntArray(R.array.arr_challenge);
    target.mListDaily = res.getIntArray(R.array.arr_daily);
  }

  @Override
  public void unbind() {
  }
}
