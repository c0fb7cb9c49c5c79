package com.talnotec.thaiboxer.muaythai;

import static com.talnotec.thaiboxer.muaythai.FoodDiaryTest.TODAY;
import static com.talnotec.thaiboxer.muaythai.FoodDiaryTest.await;
import static com.talnotec.thaiboxer.muaythai.FoodDiaryTest.dao;
import static com.talnotec.thaiboxer.muaythai.FoodDiaryTest.food;
import static com.talnotec.thaiboxer.muaythai.FoodDiaryTest.latestDialog;
import static com.talnotec.thaiboxer.muaythai.FoodDiaryTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.logmeal.LogMealActivity;
import com.talnotec.thaiboxer.muaythai.activity.ui.food.FoodActivity;
import com.talnotec.thaiboxer.muaythai.activity.ui.food.FoodSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.schedulers.Schedulers;
import model.DayMeal;
import model.FoodItem2;
import model.Meal;
import model.MealFavorite;

/** Logging a meal (LogMealActivity): foods, quantities, time, saving, saved meals. */
@RunWith(RobolectricTestRunner.class)
public class FoodLogTest {

    @Before
    public void freshDatabase() {
        new FoodDiaryTest().freshDatabase();
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T> T value(LiveData<T> live) throws InterruptedException {
        live.observeForever(v -> { });
        await(() -> live.getValue() != null);
        return live.getValue();
    }

    static LogMealActivity openSlot(int type, FoodItem2... foods) throws InterruptedException {
        Meal slot = new Meal(TODAY, type, new ArrayList<>(Arrays.asList(foods)), "12:00");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogMealActivity.class)
                .putExtra("MEAL", new Gson().toJson(slot));
        LogMealActivity activity = Robolectric.buildActivity(LogMealActivity.class, intent).setup().visible().get();
        await(() -> list(activity).getChildCount() == foods.length);
        return activity;
    }

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.rc_log_meal);
    }

    static View row(LogMealActivity activity, int i) {
        return list(activity).getChildAt(i);
    }

    static EditText editTextIn(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editTextIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void loggingAMealStoresItAndTheDiaryShowsIt() throws Exception {
        LogMealActivity activity = openSlot(1);
        assertEquals("Lunch", activity.getTitle().toString());

        shadowOf(activity).clickMenuItem(R.id.action_add);
        ShadowActivity.IntentForResult search = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FoodSearchActivity.class.getName(), search.intent.getComponent().getClassName());
        Intent picked = new Intent().putExtra("FOOD_LIST", new Gson().toJson(
                Arrays.asList(food(2, "Rice", 200, 4, 1, 45), food(3, "Chicken", 250, 30, 8, 0))));
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, picked);
        await(() -> list(activity).getChildCount() == 2);
        assertEquals("200 kcal | 1.0 serving", text(row(activity, 0), R.id.detail_tv));
        assertEquals("Total : 450 Cal", ((TextView) activity.findViewById(R.id.txt_log_calories)).getText().toString());

        row(activity, 0).findViewById(R.id.increment_btn).performClick();
        await(() -> text(row(activity, 0), R.id.detail_tv).equals("300 kcal | 1.5 serving"));
        row(activity, 0).findViewById(R.id.decrement_btn).performClick();
        await(() -> text(row(activity, 0), R.id.detail_tv).equals("200 kcal | 1.0 serving"));
        row(activity, 0).findViewById(R.id.decrement_btn).performClick();
        await(() -> text(row(activity, 0), R.id.detail_tv).equals("100 kcal | 0.5 serving"));
        row(activity, 0).findViewById(R.id.decrement_btn).performClick();
        AlertDialog ask = latestDialog();
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(2, list(activity).getChildCount());

        row(activity, 1).findViewById(R.id.food_item_ln).performLongClick();
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> list(activity).getChildCount() == 1);
        assertEquals("Total : 100 Cal", ((TextView) activity.findViewById(R.id.txt_log_calories)).getText().toString());

        activity.findViewById(R.id.txt_time).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(13, 5);
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        assertEquals("13:05", ((TextView) activity.findViewById(R.id.txt_time)).getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_done).performClick();
        await(activity::isFinishing);
        List<Meal> meals = dao().getMealsByDate(TODAY).subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(1, meals.size());
        assertEquals(1, meals.get(0).rep);
        assertEquals("13:05", meals.get(0).time);
        assertEquals("Rice", meals.get(0).descriptions);
        assertEquals(100f, meals.get(0).energy, 0.01);
        assertEquals(100f, value(dao().getDayMealLiveByDate(TODAY)).dayEnergy, 0.01);

        FoodActivity diary = Robolectric.buildActivity(FoodActivity.class).setup().visible().get();
        await(() -> diary.mRecipeList.getChildCount() == 4 && text(diary.mRecipeList.getChildAt(1), R.id.subtitleView).equals("Rice"));
        assertEquals("100\nCALORIES", text(diary.mRecipeList.getChildAt(1), R.id.caloriesView));
    }

    @Test
    public void theMealIsSavedUnderANameThatMustBeGivenAndFree() throws Exception {
        LogMealActivity activity = openSlot(0, food(1, "Oatmeal", 300, 10, 5, 54));

        activity.findViewById(R.id.btn_save_custom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = latestDialog();
        EditText name = editTextIn(dialog.getWindow().getDecorView());
        assertEquals("Breakfast", name.getText().toString());
        name.setText("");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(activity.getString(R.string.missing_value), name.getError().toString());
        assertTrue(dialog.isShowing());

        name.setText("Power breakfast");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> !dialog.isShowing());
        MealFavorite saved = value(dao().getAllFavoriteMeals()).get(0);
        assertEquals("Power breakfast", saved.name);
        assertEquals(300f, saved.calories, 0.01);
        assertEquals("Oatmeal", saved.foods.get(0).getName());

        activity.findViewById(R.id.btn_save_custom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog again = latestDialog();
        EditText sameName = editTextIn(again.getWindow().getDecorView());
        sameName.setText("Power breakfast");
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> sameName.getError() != null);
        assertEquals(activity.getString(R.string.meal_name_taken), sameName.getError().toString());
        assertTrue(again.isShowing());
    }
}
