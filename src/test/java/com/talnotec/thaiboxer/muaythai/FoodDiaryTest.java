/*
 * Drives the food diary screen under Robolectric against a real Room database that is reset before
 * every test. Each test first stores meals straight through the DAO with logMeal, then opens
 * FoodActivity and polls with await until the screen has finished loading. Only then does it read
 * slot rows, the calorie chart or the nutrient views. The static helpers (TODAY, dao, food,
 * logMeal, await, text, latestDialog) are shared with FoodLogTest. They rely on
 * RecipeDatabase.instance being the one open database for the current test.
 */
package com.talnotec.thaiboxer.muaythai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.gson.Gson;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.logmeal.LogMealActivity;
import com.talnotec.thaiboxer.muaythai.activity.ui.food.FoodActivity;
import com.talnotec.thaiboxer.muaythai.dao.MealDao;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;
import com.talnotec.thaiboxer.muaythai.utils.RecipeDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.schedulers.Schedulers;
import model.FoodItem;
import model.Meal;
import model.ServingInfo;

/** The food diary (FoodActivity): meal slots, calorie chart, day nutrients, target, deleting. */
@RunWith(RobolectricTestRunner.class)
public class FoodDiaryTest {
    /**
     * Days since the epoch, counted in UTC and computed once when the class loads; meal dates and
     * chart X values use this day number.
     */
    static final long TODAY = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());

    /**
     * A new database file for each test, opened here for this test's application: the view models'
     * factory keeps the first test's application (a static in lifecycle), so the database must
     * exist before the first screen asks for it.
     */
    @Before
    public void freshDatabase() {
        // Closes the previous test's connection before the file is deleted, then clears the static
        // so getDatabase has to open a new file.
        if (RecipeDatabase.instance != null) RecipeDatabase.instance.close();
        RecipeDatabase.instance = null;
        RuntimeEnvironment.getApplication().deleteDatabase("recipe_database");
        // Opens the new database right away, so it exists before any screen or view model asks for
        // it.
        dao();
    }

    @After
    public void idle() {
        // Drains tasks still queued on the main looper, so a test does not leave pending UI work
        // for the next one.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MealDao dao() {
        return RecipeDatabase.getDatabase(RuntimeEnvironment.getApplication()).mealDao();
    }

    /**
     * Builds a food with exactly one serving of amount 1, so its per-serving values are also its
     * totals; ids are chosen by each test and reused across tests for the same food.
     */
    static FoodItem food(long id, String name, int kcal, int protein, int fat, int carbs) {
        FoodItem food = new FoodItem();
        food.id = id;
        food.name = name;
        ServingInfo serving = new ServingInfo();
        serving.description = "1 serving";
        serving.amount = BigDecimal.ONE;
        serving.unit = "serving";
        serving.calories = new BigDecimal(kcal);
        serving.protein = new BigDecimal(protein);
        serving.fat = new BigDecimal(fat);
        serving.carbohydrate = new BigDecimal(carbs);
        food.servings.add(serving);
        return food;
    }

    /** Stores a meal and its day totals as the log-a-meal screen does. */
    static void logMeal(long day, int type, FoodItem... foods) {
        // The meal starts with an empty food list and a fixed "08:00" time; updateFoods then fills
        // it from the given foods before it is stored.
        Meal meal = new Meal(day, type, new ArrayList<>(), "08:00");
        meal.updateFoods(Arrays.asList(foods));
        // andThen runs updateDay only after the insert completes, so the day totals include the
        // new meal; blockingGet makes the test thread wait for both steps on the io scheduler.
        dao().insertMeal(meal).andThen(dao().updateDay(day)).subscribeOn(Schedulers.io()).blockingGet();
    }

    /** Lets the database threads and the main looper run until done holds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 500 times with a 10 ms sleep, about five seconds, and idles the main
        // looper each round so LiveData and Rx results posted to it get delivered.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails the test if the condition never became true within the limit.
        assertTrue(done.getAsBoolean());
    }

    static String text(View view, int id) {
        View child = view.findViewById(id);
        // A hidden subtitle reads as "", which is why an empty meal slot is asserted as the empty
        // string.
        return child.getVisibility() == View.VISIBLE ? ((TextView) child).getText().toString() : "";
    }

    static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static FoodActivity openDiary() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoodActivity.class);
        FoodActivity activity = Robolectric.buildActivity(FoodActivity.class, intent).setup().visible().get();
        // Setup is only finished once the chart has data and all four meal-slot rows exist; both
        // load asynchronously.
        await(() -> activity.mBarChartRecipe.getData() != null && activity.mRecipeList.getChildCount() == 4);
        return activity;
    }

    /**
     * The slot row's position equals the meal type, so 0 is Breakfast, 1 Lunch and 3 Snacks, as
     * the assertions below show.
     */
    private static View slot(FoodActivity activity, int type) {
        return activity.mRecipeList.getChildAt(type);
    }

    @Test
    public void diaryShowsTheFourMealSlotsWithTheirFoodsAndKcal() throws Exception {
        logMeal(TODAY, 0, food(1, "Oatmeal", 300, 10, 5, 54));
        logMeal(TODAY, 2, food(2, "Rice", 200, 4, 1, 45), food(3, "Chicken", 250, 30, 8, 0));
        FoodActivity activity = openDiary();
        // Waits on the slot logged last, because slots can fill in after the row count is already
        // four.
        await(() -> text(slot(activity, 2), R.id.subtitleView).equals("Rice, Chicken"));

        assertEquals("Breakfast", text(slot(activity, 0), R.id.titleView));
        assertEquals("Oatmeal", text(slot(activity, 0), R.id.subtitleView));
        assertEquals("300\nCALORIES", text(slot(activity, 0), R.id.caloriesView));
        assertEquals("Lunch", text(slot(activity, 1), R.id.titleView));
        assertEquals("", text(slot(activity, 1), R.id.subtitleView));
        // Slot 2 sums its foods: Rice 200 plus Chicken 250 gives 450.
        assertEquals("450\nCALORIES", text(slot(activity, 2), R.id.caloriesView));
        assertEquals("Snacks", text(slot(activity, 3), R.id.titleView));
    }

    @Test
    public void calorieChartHasABarPerDayAndPickingOneShowsThatDay() throws Exception {
        logMeal(TODAY - 2, 1, food(2, "Rice", 200, 4, 1, 45));
        logMeal(TODAY, 0, food(1, "Oatmeal", 300, 10, 5, 54));
        FoodActivity activity = openDiary();

        IDataSet bars = activity.mBarChartRecipe.getData().getDataSetByIndex(0);
        // 80 bars, one per day, with index 79 being today, so index 77 is two days back (TODAY -
        // 2) and index 78 is the empty day between.
        assertEquals(80, bars.getEntryCount());
        assertEquals(TODAY, (long) bars.getEntryForIndex(79).getX());
        assertEquals(300f, bars.getEntryForIndex(79).getY(), 0.01);
        assertEquals(0f, bars.getEntryForIndex(78).getY(), 0.01);
        assertEquals(200f, bars.getEntryForIndex(77).getY(), 0.01);

        // Highlighting x = TODAY - 2 on data set 0 selects that day, and the slots reload with
        // that day's meals: Rice in Lunch, nothing in Breakfast.
        activity.mBarChartRecipe.highlightValue(TODAY - 2, 0);
        await(() -> text(slot(activity, 1), R.id.subtitleView).equals("Rice"));
        assertEquals("", text(slot(activity, 0), R.id.subtitleView));
        assertEquals(new SimpleDateFormat("EEE, MMMM-dd", Locale.getDefault()).format(new Date(TimeUnit.DAYS.toMillis(TODAY - 2))),
                activity.mDayTime.getText().toString());
    }

    @Test
    public void theShownDateIsTheDayOnScreenAlsoWestOfUtc() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // Sets a zone west of UTC, so the local date is the day before the UTC day for part of
        // each UTC day.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            FoodActivity activity = openDiary();
            SimpleDateFormat utc = new SimpleDateFormat("EEE, MMMM-dd", Locale.getDefault());
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The header must show the UTC calendar date of the day number TODAY, not the local
            // date of that day's midnight.
            assertEquals(utc.format(new Date(TimeUnit.DAYS.toMillis(TODAY))), activity.mDayTime.getText().toString());
        } finally {
            // Restores the zone even if an assertion fails, so later tests keep the default zone.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void dayNutrientsShowTheDayTotalsAgainstTheTargets() throws Exception {
        logMeal(TODAY, 0, food(1, "Oatmeal", 300, 10, 5, 54), food(4, "Milk", 150, 8, 8, 12));
        FoodActivity activity = openDiary();
        // Oatmeal 300 plus Milk 150 gives 450 against the target of 1850, the value an untouched
        // setting shows.
        await(() -> activity.mFoodTextProgress.getText().toString().equals("450/1850 Cal"));

        // Day sums: protein 10 + 8 = 18, fat 5 + 8 = 13, carbohydrate 54 + 12 = 66.
        assertEquals("18.0 g", activity.mProteinValue.getText().toString());
        assertEquals("13.0 g", activity.mFatValue.getText().toString());
        assertEquals("66.0 g", activity.mCarbohydrateValue.getText().toString());
        assertEquals(450, activity.mFoodProgress.getProgress());
        assertEquals("Protein (g)", activity.nutrients.get(1).title);
        // For each nutrient entry, thirdValue holds the day amount and firstValue and secondValue
        // hold the range 50 to 120; entry 4 has nothing logged, so its amount is 0.
        assertEquals(18f, activity.nutrients.get(1).thirdValue, 0.01);
        assertEquals(50f, activity.nutrients.get(1).firstValue, 0.01);
        assertEquals(120f, activity.nutrients.get(1).secondValue, 0.01);
        assertEquals(0f, activity.nutrients.get(4).thirdValue, 0.01);
    }

    @Test
    public void settingTheCalorieTargetStoresAndShowsIt() throws Exception {
        FoodActivity activity = openDiary();
        shadowOf(activity).clickMenuItem(R.id.action_set_target);
        AlertDialog dialog = latestDialog();
        // The picker allows 100 to 9000 and opens at the current target.
        assertEquals(100, activity.numberPicker.getMinValue());
        assertEquals(9000, activity.numberPicker.getMaxValue());
        assertEquals(1850, activity.numberPicker.getValue());

        activity.numberPicker.setValue(2500);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the stored target reach the progress bar and its label before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2500, AppSettings.getInstance(activity).getCalorieTarget());
        assertEquals(2500, activity.mFoodProgress.getMax());
        // No meals are logged in this test, so the label is 0 against the new target.
        assertEquals("0/2500 Cal", activity.mFoodTextProgress.getText().toString());
    }

    @Test
    public void deletingALoggedMealRemovesItAndItsKcal() throws Exception {
        logMeal(TODAY, 0, food(1, "Oatmeal", 300, 10, 5, 54));
        logMeal(TODAY, 1, food(2, "Rice", 200, 4, 1, 45));
        FoodActivity activity = openDiary();
        await(() -> activity.mFoodTextProgress.getText().toString().equals("500/1850 Cal"));

        slot(activity, 0).findViewById(R.id.btnAction).performClick();
        AlertDialog options = latestDialog();
        // Position 1 of the slot's option list is the delete action.
        options.getListView().performItemClick(null, 1, 1);
        // Removing Breakfast leaves 500 - 300 = 200 kcal for the day.
        await(() -> activity.mFoodTextProgress.getText().toString().equals("200/1850 Cal"));

        assertEquals("", text(slot(activity, 0), R.id.subtitleView));
        assertEquals("Rice", text(slot(activity, 1), R.id.subtitleView));
        assertEquals(1, dao().getMealsByDate(TODAY).subscribeOn(Schedulers.io()).blockingGet().size());
        // Today's bar, index 79, is recomputed after the delete as well.
        assertEquals(200f, activity.mBarChartRecipe.getData().getDataSetByIndex(0).getEntryForIndex(79).getY(), 0.01);
    }

    @Test
    public void upgradingAVersion1FileKeepsItsMealsWithoutBogusValues() {
        // Forces the file to be created at the current schema, so the raw open below finds an
        // existing file to rewrite.
        RecipeDatabase.instance.getOpenHelper().getWritableDatabase();
        RecipeDatabase.instance.close();
        RecipeDatabase.instance = null;
        android.database.sqlite.SQLiteDatabase old = RuntimeEnvironment.getApplication().openOrCreateDatabase("recipe_database", 0, null);
        old.execSQL("DROP TABLE Meal");
        // Replaces Meal with the version-1 layout, which has only date, rep, foodList and time,
        // keyed by date and rep.
        old.execSQL("CREATE TABLE Meal (date INTEGER NOT NULL, rep INTEGER NOT NULL, foodList TEXT, time TEXT, PRIMARY KEY(date, rep))");
        old.execSQL("INSERT INTO Meal VALUES (1, 0, '[]', '08:00')");
        // Marks the file as version 1, so reopening it through Room runs its upgrade path.
        old.setVersion(1);
        old.close();

        // Reopens the database through RecipeDatabase, which upgrades the file in place.
        dao();
        android.database.Cursor row = RecipeDatabase.instance.getOpenHelper().getWritableDatabase()
                .query("SELECT time, descriptions, typeof(energy), typeof(isReminder) FROM Meal");
        assertTrue(row.moveToFirst());
        assertEquals("08:00", row.getString(0));
        // The added descriptions column stays NULL for the old row.
        assertTrue(row.isNull(1));
        assertEquals("real", row.getString(2));
        assertEquals("integer", row.getString(3));
        row.close();
    }

    @Test
    public void aMealSlotOpensLogMealForThatDayAndMealType() throws Exception {
        FoodActivity activity = openDiary();
        slot(activity, 2).performClick();

        // Clicking a slot starts LogMealActivity with the slot passed as a Gson JSON meal in the
        // "MEAL" extra.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LogMealActivity.class.getName(), started.getComponent().getClassName());
        Meal meal = new Gson().fromJson(started.getStringExtra("MEAL"), Meal.class);
        assertEquals(TODAY, meal.date);
        assertEquals(2, meal.rep);
        // A slot with no stored meal comes with a time chosen by its type; for type 2 it is
        // "19:00".
        assertEquals("19:00", meal.time);
    }

    @Test
    public void nutritionButtonOnThePlanListOpensTheFoodDiary() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Checks that the nutrition button on MainActivity starts FoodActivity.
        main.findViewById(R.id.btn_nutrition).performClick();
        assertEquals(FoodActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
