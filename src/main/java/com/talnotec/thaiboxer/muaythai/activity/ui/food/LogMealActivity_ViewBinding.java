/*
 * Binds LogMealActivity's views found under source into the target's fields and attaches a
 * debounced click handler to five of them. The time label opens a 24-hour TimePickerDialog seeded
 * from target.mealLog.time. The save-custom button opens a naming dialog only when the food list
 * is not empty. The done button writes target.mealLog through the meal DAO, cancel closes the
 * screen, and save stores target.mealEntry on a background executor and closes. The handlers share
 * state on the target (mealLog, mealEntry, viewModel, recipes), and target.recipes is filled at
 * the end of the constructor, before any click can run.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.food;

import android.app.TimePickerDialog;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.api.model.FoodItem;
import com.talnotec.thaiboxer.muaythai.repository.SaveMealRunnable;
import com.talnotec.thaiboxer.muaythai.screen.food.support.ConfirmListener;
import com.talnotec.thaiboxer.muaythai.screen.food.support.SaveCustomDialogListener;
import com.talnotec.thaiboxer.muaythai.screen.food.support.SaveErrorConsumer;
import com.talnotec.thaiboxer.muaythai.screen.food.support.SaveSuccessConsumer;
import com.talnotec.thaiboxer.muaythai.screen.food.support.TimeSetListener;
import com.talnotec.thaiboxer.muaythai.utils.RecipeDatabase;

import e.b.c.j_2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import h.b.o.a;

import java.util.List;

public class LogMealActivity_ViewBinding implements Unbinder {
    public LogMealActivity_ViewBinding(final LogMealActivity target, View source) {
        View view;
        // findRequiredView throws if txt_time is missing from the layout, and castView throws if
        // it is not a TextView, so a layout change fails at bind time rather than on the first
        // click.
        view = Utils.findRequiredView(source, R.id.txt_time, "field 'mTimeLogMeal' and method 'showTimePicker'");
        target.mTimeLogMeal = Utils.castView(view, R.id.txt_time, "field 'mTimeLogMeal'", TextView.class);
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // mealLog.time must be "hour:minute" with numeric parts, e.g. "07:30" gives hour 7
                // and minute 30; a value without a colon or with non-digits throws here instead of
                // opening the picker. The final true selects the 24-hour view.
                String[] times = target.mealLog.time.split(":");
                TimePickerDialog timeDialog = new TimePickerDialog(target, new TimeSetListener(target), Integer.parseInt(times[0]), Integer.parseInt(times[1]), true);
                timeDialog.show();
            }
        });
        target.mLogMealList = Utils.castView(Utils.findRequiredView(source, R.id.rc_log_meal, "field 'mLogMealList'"), R.id.rc_log_meal, "field 'mLogMealList'", RecyclerView.class);
        target.mLogCalories = Utils.castView(Utils.findRequiredView(source, R.id.txt_log_calories, "field 'mLogCalories'"), R.id.txt_log_calories, "field 'mLogCalories'", TextView.class);
        target.mNutritionLog = Utils.castView(Utils.findRequiredView(source, R.id.txt_nutrition_log, "field 'mNutritionLog'"), R.id.txt_nutrition_log, "field 'mNutritionLog'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_save_custom, "field 'mSaveCustomBtn' and method 'alertSaveCustom'");
        target.mSaveCustomBtn = Utils.castView(view, R.id.btn_save_custom, "field 'mSaveCustomBtn'", Button.class);
        saveCustomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                List<FoodItem> items = target.viewModel.foodItems.d();
                // With no food items a short toast is shown and no dialog is built.
                if (items.isEmpty()) {
                    Toast.makeText(target, target.getString(R.string.txt_waring_food_add), Toast.LENGTH_SHORT).show();
                    return;
                }
                j_2.a builder = new j_2.a(target);
                // dialog title
                builder.a_4.d = target.getString(R.string.txt_enter_name);
                final EditText input = new EditText(target);
                // The name field starts with the entry of target.recipes at mealLog.recipeIndex,
                // so recipeIndex must be a valid index into the arr_recipe array.
                input.setText(target.recipes[target.mealLog.recipeIndex]);
                LinearLayout layout = new LinearLayout(target);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;
                // Margins are in pixels: 10 on the left, top and right, and 30 below the field.
                lp.setMargins(10, 10, 10, 30);
                input.setLayoutParams(lp);
                layout.addView(input);
                // dialog content view
                builder.a_4.r = layout;
                builder.h(target.getString(R.string.txt_save), ConfirmListener.INSTANCE);
                builder.f(target.getString(R.string.txt_cancel), null);
                j_2 mAlertDialog = builder.a();
                // The show listener is set before show() so it is in place for the first showing;
                // it is given both the dialog and the input field.
                mAlertDialog.setOnShowListener(new SaveCustomDialogListener(target, mAlertDialog, input));
                mAlertDialog.show();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_done, "field 'mDoneBtn' and method 'onSave'");
        target.mDoneBtn = Utils.castView(view, R.id.btn_done, "field 'mDoneBtn'", Button.class);
        doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // isSaving is reset and the food list on screen is copied into mealLog before the
                // insert chain is built, so the log passed to insertMealLog carries that list; the
                // outcome goes to SaveSuccessConsumer or SaveErrorConsumer, both given the target.
                target.isSaving = false;
                target.mealLog.setFoodItems(target.viewModel.foodItems.d());
                target.viewModel.repository.mealDao.insertMealLog(target.mealLog)
                        .a(target.viewModel.buildMealLog(target.mealLog.foodIds))
                        .a(h.b.j.a.a.a())
                        .e(a.a_4)
                        .b(new SaveSuccessConsumer(target), new SaveErrorConsumer(target));
            }
        });
        target.mBottomLn = Utils.findRequiredView(source, R.id.ln_bottom, "field 'mBottomLn'");
        view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'cancelEditMeal'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Closes the screen without writing anything.
                target.finish();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_save, "method 'saveEditMeal'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The write runs on RecipeDatabase.writeExecutor, and finish() follows at once
                // without waiting for it, so the screen can close before the entry is stored.
                target.mealEntry.foods = target.viewModel.foodItems.d();
                RecipeDatabase.writeExecutor.execute(new SaveMealRunnable(target.viewModel.repository, target.mealEntry));
                target.finish();
            }
        });
        Resources res = source.getContext().getResources();
        // Filled last, yet before any click handler can run, which the save-custom dialog depends
        // on.
        target.recipes = res.getStringArray(R.array.arr_recipe);
        res.getStringArray(R.array.arr_save_change);
    }

    /**
     * Each field keeps the view that received a click listener in the constructor.
     */
    public View timeView;
    public View saveCustomView;
    public View doneView;
    public View cancelView;
    public View saveView;
}
