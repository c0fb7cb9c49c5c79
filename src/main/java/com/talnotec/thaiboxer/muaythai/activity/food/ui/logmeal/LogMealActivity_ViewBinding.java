/*
 * Wires LogMealActivity's views and click handlers from an inflated layout. The constructor looks
 * up each required view by id, casts it to the field's type and stores it on the target. Clickable
 * views also get a debounced listener that calls one activity method. The string arguments name
 * the field or method and only appear in the error raised when a view is absent or of the wrong
 * type. Two string arrays are read from resources at the end.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.logmeal;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.thaiboxer.muaythai.R;

public class LogMealActivity_ViewBinding implements Unbinder {
  public final View timeLogMealView;

  public final View saveCustomBtnView;

  public final View doneBtnView;

  public final View saveEditView;

  public final View cancelEditView;

  public LogMealActivity_ViewBinding(LogMealActivity target, View source) {
    View view;
    // findRequiredView throws if the id is missing from source, so a layout lacking any of these
    // views fails here rather than on first use.
    target.mTimeLogMeal = Utils.castView(view = Utils.findRequiredView(source, R.id.txt_time, "field 'mTimeLogMeal' and method 'showTimePicker'"), R.id.txt_time, "field 'mTimeLogMeal'", TextView.class);
    timeLogMealView = view;
    view.setOnClickListener(new ShowTimePickerClickListener(target));
    target.mLogMealList = Utils.castView(Utils.findRequiredView(source, R.id.rc_log_meal, "field 'mLogMealList'"), R.id.rc_log_meal, "field 'mLogMealList'", RecyclerView.class);
    target.mLogCalories = Utils.castView(Utils.findRequiredView(source, R.id.txt_log_calories, "field 'mLogCalories'"), R.id.txt_log_calories, "field 'mLogCalories'", TextView.class);
    target.mNutritionLog = Utils.castView(Utils.findRequiredView(source, R.id.txt_nutrition_log, "field 'mNutritionLog'"), R.id.txt_nutrition_log, "field 'mNutritionLog'", TextView.class);
    target.mSaveCustomBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_save_custom, "field 'mSaveCustomBtn' and method 'alertSaveCustom'"), R.id.btn_save_custom, "field 'mSaveCustomBtn'", Button.class);
    saveCustomBtnView = view;
    view.setOnClickListener(new AlertSaveCustomClickListener(target));
    target.mDoneBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_done, "field 'mDoneBtn' and method 'onSave'"), R.id.btn_done, "field 'mDoneBtn'", Button.class);
    doneBtnView = view;
    view.setOnClickListener(new SaveMealClickListener(target));
    target.mBottomLn = Utils.findRequiredView(source, R.id.ln_bottom, "field 'mBottomLn'");
    // The cancel and save texts are looked up only to attach their click handlers; no activity
    // field holds them.
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'cancelEditMeal'");
    cancelEditView = view;
    view.setOnClickListener(new CancelEditClickListener(target));
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'saveEditMeal'");
    saveEditView = view;
    view.setOnClickListener(new SaveEditClickListener(target));
    // The recipe and save-option arrays are read through the source view's context.
    Resources res = source.getContext().getResources();
    target.recipes = res.getStringArray(R.array.arr_recipe);
    target.saveOptions = res.getStringArray(R.array.arr_save_change);
  }

  @Override
  public void unbind() {
  }
}
