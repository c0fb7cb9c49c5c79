/*
 * Covers the My food screen: listing own foods and saved meals, deleting either after a confirm
 * dialog, and creating or editing an own food in both add-food screens. Rows are put straight into
 * the database through dao() before a screen opens. The screens fill their lists asynchronously,
 * so every list check goes through await. Helpers from FoodDiaryTest and FoodLogTest supply the
 * database, sample foods and LiveData reading.
 */
package com.talnotec.thaiboxer.muaythai;

import static com.talnotec.thaiboxer.muaythai.FoodDiaryTest.await;
import static com.talnotec.thaiboxer.muaythai.FoodDiaryTest.dao;
import static com.talnotec.thaiboxer.muaythai.FoodDiaryTest.food;
import static com.talnotec.thaiboxer.muaythai.FoodDiaryTest.latestDialog;
import static com.talnotec.thaiboxer.muaythai.FoodDiaryTest.text;
import static com.talnotec.thaiboxer.muaythai.FoodLogTest.saveFavorite;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.thaiboxer.muaythai.activity.ui.food.FoodActivity;
import com.talnotec.thaiboxer.muaythai.activity.ui.food.MyFoodActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import model.FoodItem;

/** My food (MyFoodActivity) with its saved meals and own foods, and creating an own food. */
@RunWith(RobolectricTestRunner.class)
public class MyFoodTest {

    @Before
    public void freshDatabase() {
        // Reuses FoodDiaryTest's setup so each test starts with an empty database.
        new FoodDiaryTest().freshDatabase();
    }

    @After
    public void idle() {
        // Runs main-looper tasks left by the test before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static FoodItem ownFood(long id, String name, int kcal) {
        FoodItem food = food(id, name, kcal, 1, 2, 30);
        // Source "custom" and category "my food" mark the item as an own food. A food inserted
        // without them, like the banana below, must not appear in the own-food list.
        food.setSource("custom");
        food.setCategory("my food");
        // Inserts on an io thread and blocks until done, so the row exists before any screen
        // queries it.
        Completable.fromAction(() -> dao().insertFoods(food)).subscribeOn(Schedulers.io()).blockingAwait();
        return food;
    }

    static List<FoodItem> watchOwnFoods(LiveData<List<FoodItem>> live) throws InterruptedException {
        return FoodLogTest.value(live);
    }

    static MyFoodActivity openMyFood() throws InterruptedException {
        FoodActivity diary = Robolectric.buildActivity(FoodActivity.class).setup().visible().get();
        // Reaches MyFoodActivity the way the user does, from the food diary's menu, and builds it
        // from the started Intent.
        shadowOf(diary).clickMenuItem(R.id.action_my_food);
        Intent intent = shadowOf(diary).getNextStartedActivity();
        MyFoodActivity activity = Robolectric.buildActivity(MyFoodActivity.class, intent).setup().visible().get();
        // Lets posted database results reach the lists before the caller looks at them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void myFoodListsTheOwnFoodsAndTheSavedMeals() throws Exception {
        ownFood(5, "Protein bar", 250);
        FoodItem banana = food(6, "Banana", 90, 1, 0, 23);
        Completable.fromAction(() -> dao().insertFoods(banana)).subscribeOn(Schedulers.io()).blockingAwait();
        saveFavorite("Power lunch", food(2, "Rice", 200, 4, 1, 45));
        MyFoodActivity activity = openMyFood();
        // Both lists fill asynchronously. Waiting until each holds exactly one row also shows the
        // banana stayed out of the own-food list.
        await(() -> list(activity, R.id.rc_my_food).getChildCount() == 1 && list(activity, R.id.rc_meal_fav).getChildCount() == 1);

        View food = list(activity, R.id.rc_my_food).getChildAt(0);
        assertEquals("Protein bar", text(food, R.id.my_food_name));
        // An own food shows its kcal per single serving.
        assertEquals("250 Cal / 1 serving", text(food, R.id.my_food_calories));
        View meal = list(activity, R.id.rc_meal_fav).getChildAt(0);
        assertEquals("Power lunch", text(meal, R.id.my_food_name));
        // A saved meal shows its total kcal followed by its food names, here a single Rice.
        assertEquals("200 Cal / Rice", text(meal, R.id.my_food_calories));
    }

    @Test
    public void aSavedMealIsDeletedAfterTheConfirmation() throws Exception {
        saveFavorite("Power lunch", food(2, "Rice", 200, 4, 1, 45));
        MyFoodActivity activity = openMyFood();
        RecyclerView meals = list(activity, R.id.rc_meal_fav);
        await(() -> meals.getChildCount() == 1);

        meals.getChildAt(0).findViewById(R.id.my_food_delete).performClick();
        AlertDialog confirm = latestDialog();
        // The positive button carries the delete-confirm text, which shows this is the right
        // dialog before it is clicked.
        assertEquals(activity.getString(R.string.confirm_delete_yes), confirm.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> meals.getChildCount() == 0);
        // Checks the database itself after the delete, not just the list.
        assertTrue(FoodLogTest.value(dao().getAllFavoriteMeals()).isEmpty());
    }

    @Test
    public void anOwnFoodIsCreatedFromMyFoodWithNameAndKcalRequired() throws Exception {
        MyFoodActivity myFood = openMyFood();
        myFood.findViewById(R.id.txt_add_food).performClick();
        Intent intent = shadowOf(myFood).getNextStartedActivity();
        Activity add = Robolectric.buildActivity(com.talnotec.thaiboxer.muaythai.activity.ui.food.AddFoodActivity.class, intent).setup().visible().get();
        createFood(add, R.id.editTextFoodName, R.id.checkBoxNutrient, R.id.ln_nutrient, R.id.txt_save);
    }

    @Test
    public void aKcalFieldLeftAsOnlyAPointGetsTheErrorInsteadOfCrashing() throws Exception {
        Activity add = Robolectric.buildActivity(com.talnotec.thaiboxer.muaythai.activity.ui.food.AddFoodActivity.class).setup().visible().get();
        ((EditText) add.findViewById(R.id.editTextFoodName)).setText("Protein bar");
        EditText kcal = add.findViewById(R.id.edt_calories);
        // Deleting the digit leaves a field holding just ".". Saving must reject it with the input
        // error and keep the screen open.
        kcal.setText("1.");
        kcal.getText().delete(0, 1);
        assertEquals(".", kcal.getText().toString());
        add.findViewById(R.id.txt_save).performClick();
        assertEquals(add.getString(R.string.txt_error_text_input), kcal.getError().toString());
        assertTrue(!add.isFinishing());
    }

    @Test
    public void anOwnFoodIsCreatedInTheNewerAddFoodScreen() throws Exception {
        Activity add = Robolectric.buildActivity(com.talnotec.thaiboxer.muaythai.activity.food.ui.addfood.AddFoodActivity.class).setup().visible().get();
        createFood(add, R.id.food_name, R.id.nutrients_checkbox, R.id.nutrients_layout, R.id.save);
    }

    /**
     * Runs the same create flow in either add-food screen; only the view ids differ. The error
     * string for a missing name is chosen by whether the save id is R.id.save, the newer screen.
     */
    private static void createFood(Activity add, int nameId, int checkId, int moreId, int saveId) throws Exception {
        LiveData<List<FoodItem>> ownFoods = dao().getCustomFoods();
        // Starts observing the custom-food LiveData now, so getValue stays current once the save
        // lands.
        watchOwnFoods(ownFoods);
        EditText name = add.findViewById(nameId);
        EditText kcal = add.findViewById(R.id.edt_calories);
        // Saving with an empty name must set the name error. With a name but no kcal, it must set
        // the kcal error.
        add.findViewById(saveId).performClick();
        assertEquals(add.getString(saveId == R.id.save ? R.string.missing_value : R.string.txt_error_text_input), name.getError().toString());
        name.setText("Protein bar");
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(saveId).performClick();
        assertTrue(kcal.getError() != null);

        kcal.setText("250");
        // Nutrient fields stay hidden until the checkbox is ticked.
        assertEquals(View.GONE, add.findViewById(moreId).getVisibility());
        add.findViewById(checkId).performClick();
        assertEquals(View.VISIBLE, add.findViewById(moreId).getVisibility());
        EditText fat = add.findViewById(R.id.edt_fat);
        fat.setText("1000");
        // 1000 for fat is refused and the field stays empty, while 12.5 below is kept.
        assertEquals("", fat.getText().toString());
        fat.setText("12.5");
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(saveId).performClick();
        // A valid save closes the screen; the saved row is then read back through the observed
        // LiveData.
        assertTrue(add.isFinishing());

        await(() -> ownFoods.getValue().size() == 1);
        FoodItem saved = ownFoods.getValue().get(0);
        assertEquals("Protein bar", saved.getName());
        // The own-food source "custom" comes back as brandName.
        assertEquals("custom", saved.brandName);
        assertEquals(250, saved.servings.get(0).calories.intValue());
        // Calories and fat sit on the first serving; fat is compared within 0.01.
        assertEquals(12.5, saved.servings.get(0).fat.doubleValue(), 0.01);
    }

    @Test
    public void anOwnFoodIsEditedAndThenDeletedAfterTheConfirmation() throws Exception {
        ownFood(5, "Protein bar", 250);
        MyFoodActivity myFood = openMyFood();
        RecyclerView foods = list(myFood, R.id.rc_my_food);
        await(() -> foods.getChildCount() == 1);
        // Tapping an own food opens the newer add-food screen with that food preloaded, as the
        // assertions below show.
        foods.getChildAt(0).performClick();
        Intent edit = shadowOf(myFood).getNextStartedActivity();

        Activity add = Robolectric.buildActivity(com.talnotec.thaiboxer.muaythai.activity.food.ui.addfood.AddFoodActivity.class, edit).setup().visible().get();
        EditText kcal = add.findViewById(R.id.edt_calories);
        assertEquals("Protein bar", ((EditText) add.findViewById(R.id.food_name)).getText().toString());
        assertEquals("250", kcal.getText().toString());
        kcal.setText("300");
        add.findViewById(R.id.save).performClick();
        // The list row updates from the database after the save, showing the new kcal.
        await(() -> text(foods.getChildAt(0), R.id.my_food_calories).equals("300 Cal / 1 serving"));

        // Flushes pending main-looper work before the delete.
        shadowOf(Looper.getMainLooper()).idle();
        foods.getChildAt(0).findViewById(R.id.my_food_delete).performClick();
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> foods.getChildCount() == 0);
        // Reads the custom foods from the database again to confirm none remain.
        assertTrue(watchOwnFoods(dao().getCustomFoods()).isEmpty());
    }
}
