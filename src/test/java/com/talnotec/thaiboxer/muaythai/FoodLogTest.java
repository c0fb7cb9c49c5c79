/*
 * Drives the meal-logging screens end to end under Robolectric: LogMealActivity, the food detail
 * screen, the saved-meals list and the learn-more screen. It shares the database reset and helpers
 * of FoodDiaryTest. Robolectric does not actually launch the next activity, so each test reads the
 * intent that was started, builds that activity from it, and returns its result with
 * receiveResult. Results are checked both on screen and in the database through the DAO. Some
 * checks go through LiveData, and value keeps those queries observed, so they go on updating as
 * later writes land.
 */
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
import com.talnotec.thaiboxer.muaythai.activity.food.ui.fooddetail.FoodDetailMode;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.learnmore.LearnMoreActivity;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.logmeal.LogMealActivity;
import com.talnotec.thaiboxer.muaythai.activity.ui.food.FoodDetailActivity;
import com.talnotec.thaiboxer.muaythai.activity.ui.food.MyFoodActivity;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import model.DayMeal;
import model.FoodItem;
import model.Meal;
import model.MealFavorite;
import model.ServingInfo;

/** Logging a meal (LogMealActivity): foods, quantities, time, saving, saved meals. */
@RunWith(RobolectricTestRunner.class)
public class FoodLogTest {

    @Before
    public void freshDatabase() {
        // freshDatabase touches only statics, so calling it on a throwaway instance gives the same
        // reset.
        new FoodDiaryTest().freshDatabase();
    }

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T> T value(LiveData<T> live) throws InterruptedException {
        // LiveData from the DAO only loads while it has an observer, so an empty observer is
        // attached to make it produce a value; it is never removed, so the value keeps updating
        // for the rest of the test.
        live.observeForever(v -> { });
        await(() -> live.getValue() != null);
        return live.getValue();
    }

    static LogMealActivity openSlot(int type, FoodItem... foods) throws InterruptedException {
        // Builds the slot the way the diary passes it, as JSON in the "MEAL" extra; the time is
        // fixed at "12:00".
        Meal slot = new Meal(TODAY, type, new ArrayList<>(Arrays.asList(foods)), "12:00");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogMealActivity.class)
                .putExtra("MEAL", new Gson().toJson(slot));
        LogMealActivity activity = Robolectric.buildActivity(LogMealActivity.class, intent).setup().visible().get();
        // Waits until one row per given food is shown; with no foods the condition holds at once.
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
        // Depth-first search that returns the first EditText found under the view, or null if
        // there is none.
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
        // The screen title comes from the slot's meal type, and type 1 is Lunch.
        assertEquals("Lunch", activity.getTitle().toString());

        shadowOf(activity).clickMenuItem(R.id.action_add);
        // The add action starts FoodSearchActivity for a result, and that result is produced by
        // hand below.
        ShadowActivity.IntentForResult search = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FoodSearchActivity.class.getName(), search.intent.getComponent().getClassName());
        // The search answer is a Gson JSON list of foods in the "FOOD_LIST" extra.
        Intent picked = new Intent().putExtra("FOOD_LIST", new Gson().toJson(
                Arrays.asList(food(2, "Rice", 200, 4, 1, 45), food(3, "Chicken", 250, 30, 8, 0))));
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, picked);
        await(() -> list(activity).getChildCount() == 2);
        assertEquals("200 kcal | 1.0 serving", text(row(activity, 0), R.id.detail_tv));
        // The total sums the rows: Rice 200 plus Chicken 250 gives 450.
        assertEquals("Total : 450 Cal", ((TextView) activity.findViewById(R.id.txt_log_calories)).getText().toString());

        // Each button step is 0.5 serving: 1.0 goes to 1.5 (300 kcal), then back to 1.0 (200
        // kcal), then to 0.5 (100 kcal).
        row(activity, 0).findViewById(R.id.increment_btn).performClick();
        await(() -> text(row(activity, 0), R.id.detail_tv).equals("300 kcal | 1.5 serving"));
        row(activity, 0).findViewById(R.id.decrement_btn).performClick();
        await(() -> text(row(activity, 0), R.id.detail_tv).equals("200 kcal | 1.0 serving"));
        row(activity, 0).findViewById(R.id.decrement_btn).performClick();
        await(() -> text(row(activity, 0), R.id.detail_tv).equals("100 kcal | 0.5 serving"));
        // Stepping down from 0.5 asks for confirmation instead of going to zero; the negative
        // button keeps both rows.
        row(activity, 0).findViewById(R.id.decrement_btn).performClick();
        AlertDialog ask = latestDialog();
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(2, list(activity).getChildCount());

        // A long press on Chicken asks to remove it, and the positive button confirms; the total
        // drops to Rice at 0.5 serving, 100 kcal.
        row(activity, 1).findViewById(R.id.food_item_ln).performLongClick();
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> list(activity).getChildCount() == 1);
        assertEquals("Total : 100 Cal", ((TextView) activity.findViewById(R.id.txt_log_calories)).getText().toString());

        activity.findViewById(R.id.txt_time).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets 13:05 in the time picker, and the label shows it in HH:mm form.
        picker.updateTime(13, 5);
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        assertEquals("13:05", ((TextView) activity.findViewById(R.id.txt_time)).getText().toString());

        // Lets pending UI work settle before Done, so the state that gets saved includes the edits
        // above.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_done).performClick();
        // Done finishes the screen once the save is complete, so the database is read only after
        // that.
        await(activity::isFinishing);
        List<Meal> meals = dao().getMealsByDate(TODAY).subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(1, meals.size());
        assertEquals(1, meals.get(0).rep);
        assertEquals("13:05", meals.get(0).time);
        // The stored meal carries its food names and its energy computed from the quantities at
        // save time.
        assertEquals("Rice", meals.get(0).descriptions);
        assertEquals(100f, meals.get(0).energy, 0.01);
        // The day total is 100 because this is the only meal on TODAY.
        assertEquals(100f, value(dao().getDayMealLiveByDate(TODAY)).dayEnergy, 0.01);

        // Opened without an intent, the diary shows today, and the lunch slot reflects the saved
        // meal.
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
        // The name field is pre-filled with the slot title.
        assertEquals("Breakfast", name.getText().toString());
        name.setText("");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // An empty name sets the missing_value error and leaves the dialog open.
        assertEquals(activity.getString(R.string.missing_value), name.getError().toString());
        assertTrue(dialog.isShowing());

        name.setText("Power breakfast");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A free name closes the dialog only after it has been stored, so the test waits rather
        // than reading at once.
        await(() -> !dialog.isShowing());
        MealFavorite saved = value(dao().getAllFavoriteMeals()).get(0);
        assertEquals("Power breakfast", saved.name);
        // The saved calories are the meal total: one Oatmeal serving, 300.
        assertEquals(300f, saved.calories, 0.01);
        assertEquals("Oatmeal", saved.foods.get(0).getName());

        activity.findViewById(R.id.btn_save_custom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog again = latestDialog();
        EditText sameName = editTextIn(again.getWindow().getDecorView());
        sameName.setText("Power breakfast");
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The duplicate-name error shows up asynchronously, after the name has been looked up.
        await(() -> sameName.getError() != null);
        assertEquals(activity.getString(R.string.meal_name_taken), sameName.getError().toString());
        assertTrue(again.isShowing());
    }

    static void saveFavorite(String name, FoodItem... foods) {
        List<FoodItem> list = Arrays.asList(foods);
        float kcal = 0;
        // The total is each food's calories scaled by its quantity via amountOf; with one Rice
        // serving that is 200.
        for (FoodItem food : list) kcal += food.amountOf(serving -> serving.calories);
        // The second argument is the first food's name.
        dao().insertFavoriteTask(new MealFavorite(name, foods[0].getName(), kcal, list)).subscribeOn(Schedulers.io()).blockingGet();
    }

    @Test
    public void aSavedMealIsEditedAndItsChangesDiscardedOrSavedWithTheDialog() throws Exception {
        saveFavorite("Power lunch", food(2, "Rice", 200, 4, 1, 45));
        LiveData<List<MealFavorite>> stored = dao().getAllFavoriteMeals();
        // Keeps stored observed, so its value keeps updating as the edits below are saved.
        value(stored);
        MyFoodActivity myFood = Robolectric.buildActivity(MyFoodActivity.class).setup().visible().get();
        RecyclerView meals = myFood.findViewById(R.id.rc_meal_fav);
        await(() -> meals.getChildCount() == 1);
        meals.getChildAt(0).performClick();
        // Clicking a saved meal starts LogMealActivity in edit mode; this same intent is reused
        // below for a second edit.
        Intent edit = shadowOf(myFood).getNextStartedActivity();

        LogMealActivity activity = Robolectric.buildActivity(LogMealActivity.class, edit).setup().visible().get();
        await(() -> list(activity).getChildCount() == 1);
        assertEquals("Edit meal Power lunch", activity.getTitle().toString());
        // In edit mode the Done button is hidden, and txt_save stores the changes instead.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_done).getVisibility());
        row(activity, 0).findViewById(R.id.increment_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.txt_save).performClick();
        assertTrue(activity.isFinishing());
        // One step up takes Rice from 1.0 to 1.5 servings: 1.5 × 200 = 300.
        await(() -> stored.getValue().get(0).calories == 300f);
        assertEquals(1.5f, stored.getValue().get(0).foods.get(0).quantity, 0.01);

        LogMealActivity again = Robolectric.buildActivity(LogMealActivity.class, edit).setup().visible().get();
        await(() -> list(again).getChildCount() == 1);
        row(again, 0).findViewById(R.id.increment_btn).performClick();
        again.onBackPressed();
        AlertDialog unsaved = latestDialog();
        // Back with unsaved changes asks what to do; the neutral button discards, so the stored
        // calories stay at 300.
        unsaved.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.isFinishing());
        assertEquals(300f, stored.getValue().get(0).calories, 0.01);

        meals.getChildAt(0).performClick();
        // Opens the meal again from the list, so the edit starts from the stored 1.5 servings.
        LogMealActivity saved = Robolectric.buildActivity(LogMealActivity.class, shadowOf(myFood).getNextStartedActivity()).setup().visible().get();
        await(() -> list(saved).getChildCount() == 1);
        row(saved, 0).findViewById(R.id.increment_btn).performClick();
        saved.onBackPressed();
        // The positive button saves on back: 1.5 + 0.5 = 2.0 servings × 200 = 400.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(saved.isFinishing());
        await(() -> stored.getValue().get(0).calories == 400f);
        // The expected description is the food names, each followed by ", ".
        assertEquals("Rice, ", stored.getValue().get(0).description);
    }

    @Test
    public void foodDetailScalesTheChosenServingKeepsTheFavouriteAndAnswersTheMeal() throws Exception {
        FoodItem rice = food(2, "Rice", 200, 4, 1, 45);
        ServingInfo cup = new ServingInfo();
        cup.description = "1 cup";
        cup.amount = BigDecimal.ONE;
        cup.unit = "cup";
        cup.calories = new BigDecimal(130);
        cup.fat = new BigDecimal("0.3");
        // Gives Rice a second serving, "1 cup" at 130 kcal, so there is a serving to switch to;
        // its protein and carbohydrate are left unset.
        rice.servings.add(cup);
        // Stores the food first, so the detail screen and the favourite state can find it by id 2.
        Completable.fromAction(() -> dao().insertFoods(rice)).subscribeOn(Schedulers.io()).blockingAwait();
        LogMealActivity meal = openSlot(1, rice);

        row(meal, 0).findViewById(R.id.food_item_ln).performClick();
        ShadowActivity.IntentForResult request = shadowOf(meal).getNextStartedActivityForResult();
        // Clicking a row starts the food detail screen for a result with this request code.
        assertEquals(1111, request.requestCode);
        FoodDetailActivity detail = Robolectric.buildActivity(FoodDetailActivity.class, request.intent).setup().visible().get();
        await(() -> detail.mFoodName.getText().toString().equals("Rice"));
        assertEquals(View.VISIBLE, detail.mDelete.getVisibility());
        assertEquals(2, detail.mSpinnerUnit.getAdapter().getCount());
        assertEquals("1 cup", detail.mSpinnerUnit.getAdapter().getItem(1));

        // Switching to the cup serving shows that serving's own values.
        detail.mSpinnerUnit.setSelection(1);
        await(() -> detail.mCalories.getText().toString().equals("130.0"));
        assertEquals("0.3", detail.mTotalFatValue.getText().toString());
        // Progress 40 corresponds to 2.0 servings, so the scaled calories are 130 × 2.0 = 260.
        detail.mServingBar.setProgress(40);
        assertEquals("2.0", detail.mServingValue.getText().toString());
        assertEquals("260.0 Cal", detail.mCalorieScale.getText().toString());

        detail.mFavorite.performClick();
        await(() -> detail.isFavorite);
        // Favourite state is looked up by food id, and Rice is id 2.
        assertTrue(value(dao().getFavoriteState(2)));
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.txt_save).performClick();
        assertTrue(detail.isFinishing());
        // Passes the detail screen's result back by hand, so the row updates to 2.0 cups at 260
        // kcal.
        shadowOf(meal).receiveResult(request.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        await(() -> text(row(meal, 0), R.id.detail_tv).equals("260 kcal | 2.0 cup"));

        row(meal, 0).findViewById(R.id.food_item_ln).performClick();
        ShadowActivity.IntentForResult remove = shadowOf(meal).getNextStartedActivityForResult();
        FoodDetailActivity again = Robolectric.buildActivity(FoodDetailActivity.class, remove.intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        again.mDelete.performClick();
        // Delete returns the DELETE mode value in the "OPTION" extra, and feeding that back
        // removes the row.
        assertEquals(FoodDetailMode.DELETE.value, shadowOf(again).getResultIntent().getIntExtra("OPTION", 0));
        shadowOf(meal).receiveResult(remove.intent, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        await(() -> list(meal).getChildCount() == 0);
    }

    @Test
    public void learnMoreShowsTheReferenceCardsWithTheDayValues() throws Exception {
        FoodDiaryTest.logMeal(TODAY, 0, food(1, "Oatmeal", 300, 10, 5, 54));
        FoodActivity diary = Robolectric.buildActivity(FoodActivity.class).setup().visible().get();
        // Waits until the diary has picked today, because Learn more passes the selected day.
        await(() -> diary.selectedDate == TODAY);
        shadowOf(Looper.getMainLooper()).idle();
        diary.findViewById(R.id.txt_learn_more).performClick();
        Intent intent = shadowOf(diary).getNextStartedActivity();
        // The chosen day goes to LearnMoreActivity in the "DATE" extra.
        assertEquals(TODAY, intent.getLongExtra("DATE", 0));

        LearnMoreActivity learnMore = Robolectric.buildActivity(LearnMoreActivity.class, intent).setup().visible().get();
        RecyclerView cards = learnMore.findViewById(R.id.learn_more_list);
        // Cards show the day amounts: card 0 energy 300 and card 1 protein 10, both from one
        // Oatmeal serving.
        await(() -> cards.getChildCount() > 2 && text(cards.getChildAt(1), R.id.txtName).equals("Protein (g): 10"));
        assertEquals("Energy (kcal): 300", text(cards.getChildAt(0), R.id.txtName));
        assertEquals(12, cards.getAdapter().getItemCount());
        // The protein card gives the same 50 to 120 g range that the diary's protein entry holds.
        assertTrue(text(cards.getChildAt(1), R.id.txtDescription).startsWith("Recommended: 50 to 120 g a day"));
    }
}
