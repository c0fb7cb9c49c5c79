package com.talnotec.thaiboxer.muaythai.activity.food.ui.logmeal;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds LogMealActivity's views and click handlers from the inflated layout. Every lookup is
 * required, so a missing id fails here at bind time rather than on first use.
 */
public class LogMealActivity_ViewBinding implements Unbinder {
  public final View timeLogMealView;

  public final View saveCustomBtnView;

  public final View doneBtnView;

  public final View saveEditView;

  public final View cancelEditView;

  public LogMealActivity_ViewBinding(LogMealActivity target, View source) {
    // Reused for each view that also gets a click handler, so each handler goes on the view found
    // just before it.
    View view;
    target.mTimeLogMeal = Utils.castView(view = Utils.findRequiredView(source, 2131363034, "field 'mTimeLogMeal' and method 'showTimePicker'"), 2131363034, "field 'mTimeLogMeal'", TextView.class);
    timeLogMealView = view;
    view.setOnClickListener(new ShowTimePickerClickListener(target));
    target.mLogMealList = Utils.castView(Utils.findRequiredView(source, 2131362680, "field 'mLogMealList'"), 2131362680, "field 'mLogMealList'", RecyclerView.class);
    target.mLogCalories = Utils.castView(Utils.findRequiredView(source, 2131362986, "field 'mLogCalories'"), 2131362986, "field 'mLogCalories'", TextView.class);
    target.mNutritionLog = Utils.castView(Utils.findRequiredView(source, 2131362998, "field 'mNutritionLog'"), 2131362998, "field 'mNutritionLog'", TextView.class);
    target.mSaveCustomBtn = Utils.castView(view = Utils.findRequiredView(source, 2131362044, "field 'mSaveCustomBtn' and method 'alertSaveCustom'"), 2131362044, "field 'mSaveCustomBtn'", Button.class);
    saveCustomBtnView = view;
    view.setOnClickListener(new AlertSaveCustomClickListener(target));
    target.mDoneBtn = Utils.castView(view = Utils.findRequiredView(source, 2131362036, "field 'mDoneBtn' and method 'onSave'"), 2131362036, "field 'mDoneBtn'", Button.class);
    doneBtnView = view;
    view.setOnClickListener(new SaveMealClickListener(target));
    target.mBottomLn = Utils.findRequiredView(source, 2131362426, "field 'mBottomLn'");
    // The cancel and save-edit views are only clicked and never stored on the activity; the
    // binding holds them.
    view = Utils.findRequiredView(source, 2131362938, "method 'cancelEditMeal'");
    cancelEditView = view;
    view.setOnClickListener(new CancelEditClickListener(target));
    view = Utils.findRequiredView(source, 2131363022, "method 'saveEditMeal'");
    saveEditView = view;
    view.setOnClickListener(new SaveEditClickListener(target));
    // The string arrays are read from the source view's context resources.
    Resources res = source.getContext().getResources();
    target.recipes = res.getStringArray(2130903049);
    target.saveOptions = res.getStringArray(2130903052);
  }

  @Override
  public void unbind() {
  }
}
