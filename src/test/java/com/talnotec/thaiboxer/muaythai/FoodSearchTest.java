/*
 * Drives the food search screen under Robolectric, opened the way the log-meal screen opens it,
 * against a FoodApiServer started for each test whose URL is written into AppSettings under
 * FOOD_API_URL. setUp resets the recipe database and ButterKnife's click debounce, so every test
 * starts with no stored foods and views that accept clicks. Static helpers build the activities,
 * switch pager tabs, host fragments that no screen opens, and poll the main looper with await
 * until network answers and database work on the io scheduler reach the views. The tests cover the
 * Search, Recent and Custom meal tabs, the quantity round trip through the food detail screen,
 * both recipe searches, and the parsing of a recipe details answer.
 */
package com.talnotec.thaiboxer.muaythai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fatsecret.platform.rest.FoodApiServer;
import com.google.gson.Gson;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib.FoodSearchFragment;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.logmeal.LogMealActivity;
import com.talnotec.thaiboxer.muaythai.activity.ui.food.FoodDetailActivity;
import com.talnotec.thaiboxer.muaythai.activity.ui.food.FoodLibraryFragment;
import com.talnotec.thaiboxer.muaythai.activity.ui.food.FoodSearchActivity;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.schedulers.Schedulers;
import model.FoodItem;
import model.Meal;
import model.MealFavorite;
import model.ServingInfo;

/** Food search (FoodSearchActivity and its tabs) against the local food-API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FoodSearchTest {
    /**
     * Started in setUp and stopped in tearDown; tests read its methods list to see which API calls
     * a screen made, and one test stops it partway to make a search fail.
     */
    private FoodApiServer server;

    @Before
    public void setUp() throws Exception {
        // ButterKnife's debounced clicks stay off when an earlier test ended before re-enabling them.
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        // The field is static, so the receiver is null; setting it to true lets the next click
        // through.
        debounce.setBoolean(null, true);
        // The singleton is closed and dropped before the file is deleted, so the next getDatabase
        // in dao() builds a new instance on an empty file instead of returning one left by an
        // earlier test.
        if (RecipeDatabase.instance != null) RecipeDatabase.instance.close();
        RecipeDatabase.instance = null;
        RuntimeEnvironment.getApplication().deleteDatabase("recipe_database");
        server = new FoodApiServer();
        // commit writes synchronously, so the URL is in the settings before any activity built
        // later in the test reads it.
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).editor.putString("FOOD_API_URL", server.url()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static MealDao dao() {
        // Goes through getDatabase on every call, so it reaches the instance rebuilt after setUp
        // cleared the old one.
        return RecipeDatabase.getDatabase(RuntimeEnvironment.getApplication()).mealDao();
    }

    /**
     * Checks the condition before each round and stops as soon as it holds; otherwise up to 500
     * rounds of idling the main looper, which runs callbacks posted from background threads, then
     * sleeping 10 ms, about 5 s in all before the final assert fails.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static void store(FoodItem... foods) {
        // Runs the insert on the io scheduler and blocks until it completes, so the rows exist
        // before any screen queries them.
        io.reactivex.Completable.fromAction(() -> dao().insertFoods(foods)).subscribeOn(Schedulers.io()).blockingAwait();
    }

    /**
     * Builds a food with one "1 cup" serving of the given calories; for example food(8, "Greek
     * Yogurt", "", 100, true) is the row the Recent tab later shows as "100 kcal / 1 cup".
     */
    static FoodItem food(long id, String name, String brand, int kcal, boolean favorite) {
        FoodItem food = new FoodItem();
        food.id = id;
        food.name = name;
        food.brandName = brand;
        food.isFavorite = favorite;
        ServingInfo serving = new ServingInfo();
        serving.description = "1 cup";
        serving.amount = BigDecimal.ONE;
        serving.unit = "cup";
        serving.calories = new BigDecimal(kcal);
        food.servings.add(serving);
        return food;
    }

    /** Opens the search the way the log-a-meal screen does (its add action, request 1212). */
    static FoodSearchActivity openSearch(LogMealActivity logMeal) {
        // Robolectric records started activities without launching them, so the intent is read
        // back, its request code checked, and the search screen built by hand from that same
        // intent to keep its extras.
        shadowOf(logMeal).clickMenuItem(R.id.action_add);
        ShadowActivity.IntentForResult started = shadowOf(logMeal).getNextStartedActivityForResult();
        assertEquals(1212, started.requestCode);
        return Robolectric.buildActivity(FoodSearchActivity.class, started.intent).setup().visible().get();
    }

    static LogMealActivity openLogMeal() {
        // The slot is today as a count of days since the epoch, with 2 and "19:00", and no foods;
        // it travels as JSON in the MEAL extra.
        Meal slot = new Meal(TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()), 2, new ArrayList<>(), "19:00");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogMealActivity.class)
                .putExtra("MEAL", new Gson().toJson(slot));
        return Robolectric.buildActivity(LogMealActivity.class, intent).setup().visible().get();
    }

    /** The activity the screen started last (idling lets ButterKnife's debounced clicks through again). */
    static Intent lastStarted(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * FragmentPagerAdapter tags each page as "android:switcher:<pager id>:<position>"; the page is
     * added after the switch, so the wait holds until it exists and its view is created.
     */
    static Fragment tab(FoodSearchActivity activity, int position) throws InterruptedException {
        activity.vpFood.setCurrentItem(position);
        String tag = "android:switcher:" + R.id.vp_food + ":" + position;
        await(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && activity.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Adds a fragment that no screen opens (the recipe search, the newer saved-meals copy) to the search screen. */
    static <T extends Fragment> T host(T fragment) throws InterruptedException {
        // A separate search activity with no intent serves only as the host for the fragment.
        FoodSearchActivity activity = Robolectric.buildActivity(FoodSearchActivity.class).setup().visible().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        await(() -> fragment.getView() != null);
        return fragment;
    }

    /**
     * Reads only rows attached to the RecyclerView, so the list has to be laid out and rows beyond
     * its bounds are not counted; each row needs a txtName view.
     */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txtName)).getText().toString());
        }
        return names;
    }

    static String detail(View row) {
        TextView detail = row.findViewById(R.id.txtDescription);
        // A hidden description reads as "", so a test can assert that a row is collapsed by
        // comparing with an empty string.
        return detail.getVisibility() == View.VISIBLE ? detail.getText().toString() : "";
    }

    static void search(SearchView view, String query) {
        // Passing true submits the query, which fires the submit listener the same way the
        // keyboard's search key would.
        view.setQuery(query, true);
    }

    static SearchView view(Fragment fragment, int id) {
        return fragment.requireView().findViewById(id);
    }

    static RecyclerView list(Fragment fragment, int id) {
        return fragment.requireView().findViewById(id);
    }

    @Test
    public void aQueryListsTheMatchingFoodsOfTheFoodApi() throws Exception {
        FoodSearchActivity activity = openSearch(openLogMeal());
        assertEquals(3, activity.tabFood.getTabCount());
        assertEquals("Search", activity.tabFood.getTabAt(0).getText().toString());
        FoodSearchFragment fragment = (FoodSearchFragment) tab(activity, 0);

        search(view(fragment, R.id.search_view), "banana");
        await(() -> list(fragment, R.id.rcListFood).getChildCount() == 2);
        assertEquals(Arrays.asList("Banana", "Banana Chips"), names(list(fragment, R.id.rcListFood)));
        assertEquals("Sun Valley", ((FoodItem) fragment.foodAdapter.foods.get(1)).brandName);
        assertTrue(server.methods.contains("foods.search"));
    }

    @Test
    public void aQueryWithoutMatchOrWithTheServerDownLeavesTheListEmpty() throws Exception {
        FoodSearchActivity activity = openSearch(openLogMeal());
        FoodSearchFragment fragment = (FoodSearchFragment) tab(activity, 0);
        search(view(fragment, R.id.search_view), "rice");
        await(() -> list(fragment, R.id.rcListFood).getChildCount() == 1);

        search(view(fragment, R.id.search_view), "pizza");
        // An empty answer leaves no rows to count, so the wait is on the adapter's selected array
        // shrinking to length zero.
        await(() -> fragment.foodAdapter.selected.length == 0);
        assertEquals(0, list(fragment, R.id.rcListFood).getChildCount());

        // The list is filled again so that the empty list after the server stops comes from the
        // failed request alone.
        search(view(fragment, R.id.search_view), "rice");
        await(() -> list(fragment, R.id.rcListFood).getChildCount() == 1);
        server.stop();
        search(view(fragment, R.id.search_view), "banana");
        // Waits for Volley's error log line, so the empty-list assertion runs after the failed
        // request has finished.
        await(() -> ShadowLog.getLogsForTag("Volley").stream().anyMatch(log -> log.msg.contains("Error: ")));
        assertEquals(0, list(fragment, R.id.rcListFood).getChildCount());
    }

    @Test
    public void anAddedFoodIsFetchedStoredAndHandedToTheMeal() throws Exception {
        LogMealActivity logMeal = openLogMeal();
        FoodSearchActivity activity = openSearch(logMeal);
        FoodSearchFragment fragment = (FoodSearchFragment) tab(activity, 0);
        search(view(fragment, R.id.search_view), "chicken");
        await(() -> list(fragment, R.id.rcListFood).getChildCount() == 1);

        list(fragment, R.id.rcListFood).getChildAt(0).findViewById(R.id.add_btn).performClick();
        await(() -> activity.viewModel.foods.getValue().size() == 1);
        assertTrue(server.methods.contains("food.get"));
        assertEquals("Added 1 items", activity.getSupportActionBar().getSubtitle().toString());
        // The lookup fails while the row is absent; mapping success to true and the error to false
        // turns it into a condition that can be polled.
        await(() -> dao().getFoodById(1641L).map(f -> true).onErrorReturnItem(false).subscribeOn(Schedulers.io()).blockingGet());
        FoodItem stored = dao().getFoodById(1641L).subscribeOn(Schedulers.io()).blockingGet();
        assertEquals("Chicken Breast", stored.name);
        // compareTo ignores the scale of the BigDecimal, so "165" matches a stored 165.00, which
        // equals would reject.
        assertEquals(0, new BigDecimal("165").compareTo(stored.servings.get(0).calories));

        shadowOf(activity).clickMenuItem(R.id.action_next);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Robolectric does not return results to the caller on its own, so the finished screen's
        // code and intent are passed to receiveResult by hand.
        shadowOf(logMeal).receiveResult(new Intent(logMeal, FoodSearchActivity.class), Activity.RESULT_OK,
                shadowOf(activity).getResultIntent());
        await(() -> ((RecyclerView) logMeal.findViewById(R.id.rc_log_meal)).getChildCount() == 1);
        assertEquals("Chicken Breast", logMeal.viewModel.foods.getValue().get(0).getName());
    }

    @Test
    public void theIconPicksAFoodWithItsKcalAndASecondTapTakesItOut() throws Exception {
        FoodSearchActivity activity = openSearch(openLogMeal());
        FoodSearchFragment fragment = (FoodSearchFragment) tab(activity, 0);
        search(view(fragment, R.id.search_view), "brown");
        await(() -> list(fragment, R.id.rcListFood).getChildCount() == 1);
        assertEquals("", detail(list(fragment, R.id.rcListFood).getChildAt(0)));

        list(fragment, R.id.rcListFood).getChildAt(0).findViewById(R.id.img).performClick();
        await(() -> fragment.foodAdapter.selected[0]);
        assertEquals("Per 1 cup - Calories: 216kcal | Fat: 1.76g | Carbs: 44.77g | Protein: 5.03g",
                detail(list(fragment, R.id.rcListFood).getChildAt(0)));
        assertEquals(1, activity.viewModel.foods.getValue().size());

        list(fragment, R.id.rcListFood).getChildAt(0).findViewById(R.id.img).performClick();
        await(() -> !fragment.foodAdapter.selected[0]);
        assertEquals(0, activity.viewModel.foods.getValue().size());
    }

    @Test
    public void theRecentTabListsFoodsUsedBeforeAndTheLibraryTheFavourites() throws Exception {
        // Oatmeal is stored as not favourite and Greek Yogurt as favourite; the Recent list shows
        // only Oatmeal and the library list only Greek Yogurt.
        store(food(7, "Oatmeal", "", 150, false), food(8, "Greek Yogurt", "", 100, true));
        FoodSearchActivity activity = openSearch(openLogMeal());
        assertEquals("Recent", activity.tabFood.getTabAt(1).getText().toString());
        FoodLibraryFragment library = (FoodLibraryFragment) tab(activity, 1);
        await(() -> list(library, R.id.rc_food_recent).getChildCount() == 1 && list(library, R.id.rc_food).getChildCount() == 1);
        assertEquals(Arrays.asList("Oatmeal"), names(list(library, R.id.rc_food_recent)));
        assertEquals(Arrays.asList("Greek Yogurt"), names(list(library, R.id.rc_food)));

        list(library, R.id.rc_food).getChildAt(0).findViewById(R.id.img).performClick();
        await(() -> detail(list(library, R.id.rc_food).getChildAt(0)).equals("100 kcal / 1 cup"));
        assertEquals("Greek Yogurt", activity.viewModel.foods.getValue().get(0).getName());

        // The add button on a Recent row opens the detail screen with a plain start, not one for a
        // result, carrying the food as JSON in FOOD_ITEM and OPTION set to 1.
        list(library, R.id.rc_food_recent).getChildAt(0).findViewById(R.id.add_btn).performClick();
        Intent detail = lastStarted(activity);
        assertEquals(FoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Oatmeal", new Gson().fromJson(detail.getStringExtra("FOOD_ITEM"), FoodItem.class).name);
        assertEquals(1, detail.getIntExtra("OPTION", 0));
    }

    @Test
    public void aQuantitySavedInTheFoodDetailLandsInTheList() throws Exception {
        store(food(8, "Greek Yogurt", "", 100, true));
        FoodSearchActivity activity = openSearch(openLogMeal());
        FoodLibraryFragment library = (FoodLibraryFragment) tab(activity, 1);
        await(() -> list(library, R.id.rc_food).getChildCount() == 1);
        // The food is picked first so the view model already holds the entry whose quantity the
        // detail screen will change.
        list(library, R.id.rc_food).getChildAt(0).findViewById(R.id.img).performClick();
        await(() -> activity.viewModel.foods.getValue().size() == 1);

        list(library, R.id.rc_food).getChildAt(0).findViewById(R.id.add_btn).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        // The library's add button starts the detail screen for a result; it is built from that
        // intent so it gets the same extras.
        FoodDetailActivity detail = Robolectric.buildActivity(FoodDetailActivity.class, opened.intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        // On this screen a bar at 60 reads "3.0", and that value is the quantity expected back in
        // the view model after saving.
        detail.mServingBar.setProgress(60);
        assertEquals("3.0", detail.mServingValue.getText().toString());
        detail.findViewById(R.id.txt_save).performClick();
        shadowOf(activity).receiveResult(opened.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertEquals(3f, activity.viewModel.foods.getValue().get(0).quantity, 0.01);
    }

    @Test
    public void theCustomMealTabPicksSavedMealsAndOwnFoods() throws Exception {
        // One own food is stored directly and one saved meal of two foods through
        // insertFavoriteTask, blocking until both are written before the screen opens.
        FoodItem soup = food(21, "Lentil soup", "custom", 230, false);
        store(soup);
        dao().insertFavoriteTask(new MealFavorite("Lunch box", "Rice, Chicken", 450,
                Arrays.asList(food(2, "Rice", "", 200, false), food(3, "Chicken", "", 250, false))))
                .subscribeOn(Schedulers.io()).blockingGet();
        FoodSearchActivity activity = openSearch(openLogMeal());
        assertEquals("Custom meal", activity.tabFood.getTabAt(2).getText().toString());
        com.talnotec.thaiboxer.muaythai.activity.ui.food.MealFavoriteFragment tab =
                (com.talnotec.thaiboxer.muaythai.activity.ui.food.MealFavoriteFragment) tab(activity, 2);
        await(() -> list(tab, R.id.rc_meal_fav).getChildCount() == 1 && list(tab, R.id.rc_my_food).getChildCount() == 1);
        // The meal's calories were given as 450 and show as "450.0", so the row prints them from a
        // floating point value.
        assertEquals("450.0 Cal | Rice, Chicken", detail(list(tab, R.id.rc_meal_fav).getChildAt(0)));

        // Tapping the saved meal adds its two foods and the icon of the own food adds a third,
        // giving the three items the subtitle counts.
        list(tab, R.id.rc_meal_fav).getChildAt(0).performClick();
        list(tab, R.id.rc_my_food).getChildAt(0).findViewById(R.id.img).performClick();
        await(() -> activity.viewModel.foods.getValue().size() == 3);
        assertEquals("Added 3 items", activity.getSupportActionBar().getSubtitle().toString());
        // A second tap on the saved meal leaves Lentil soup at the head of the list.
        list(tab, R.id.rc_meal_fav).getChildAt(0).performClick();
        assertEquals("Lentil soup", activity.viewModel.foods.getValue().get(0).getName());

        activity.findViewById(R.id.txt_add_food).performClick();
        assertEquals(com.talnotec.thaiboxer.muaythai.activity.ui.food.AddFoodActivity.class.getName(),
                lastStarted(activity).getComponent().getClassName());
    }

    @Test
    public void theNewerSavedMealsScreenPicksTheSameAndOpensANewFood() throws Exception {
        store(food(21, "Lentil soup", "custom", 230, false));
        dao().insertFavoriteTask(new MealFavorite("Lunch box", "Rice", 200,
                Arrays.asList(food(2, "Rice", "", 200, false)))).subscribeOn(Schedulers.io()).blockingGet();
        com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib.MealFavoriteFragment fragment =
                host(new com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib.MealFavoriteFragment());
        await(() -> list(fragment, R.id.rcFavoriteMeal).getChildCount() == 1 && list(fragment, R.id.rcMyFood).getChildCount() == 1);
        assertEquals("200.0 kcal | Rice", detail(list(fragment, R.id.rcFavoriteMeal).getChildAt(0)));

        list(fragment, R.id.rcFavoriteMeal).getChildAt(0).performClick();
        list(fragment, R.id.rcMyFood).getChildAt(0).findViewById(R.id.img).performClick();
        // Checked without waiting: both picks reach the fragment's view model during the clicks
        // themselves.
        assertEquals(2, fragment.viewModel.foods.getValue().size());
        // The saved meal's icon switches to ic_check once the meal is picked; Robolectric's shadow
        // tells which resource the drawable came from.
        await(() -> shadowOf(((ImageView) list(fragment, R.id.rcFavoriteMeal).getChildAt(0).findViewById(R.id.img))
                .getDrawable()).getCreatedFromResId() == R.drawable.ic_check);

        fragment.requireView().findViewById(R.id.addNewMealBtn).performClick();
        assertEquals(com.talnotec.thaiboxer.muaythai.activity.food.ui.addfood.AddFoodActivity.class.getName(),
                lastStarted(fragment.requireActivity()).getComponent().getClassName());
    }

    @Test
    public void aRecipeQueryListsRecipesAndATapFetchesTheRecipe() throws Exception {
        com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib.RecipeSearchFragment fragment =
                host(new com.talnotec.thaiboxer.muaythai.activity.food.ui.foodlib.RecipeSearchFragment());
        // On this screen autoCompleteTextView is a SearchView, so the same submit helper applies.
        search(view(fragment, R.id.autoCompleteTextView), "chicken");
        await(() -> list(fragment, R.id.rcShowRecipeList).getChildCount() == 1);
        assertEquals(Arrays.asList("Chicken Rice Bowl"), names(list(fragment, R.id.rcShowRecipeList)));

        list(fragment, R.id.rcShowRecipeList).getChildAt(0).findViewById(R.id.img).performClick();
        // The progress bar shows at once, before the recipe.get request has finished.
        assertEquals(View.VISIBLE, list(fragment, R.id.rcShowRecipeList).getChildAt(0).findViewById(R.id.progressBar).getVisibility());
        await(() -> server.methods.contains("recipe.get"));
    }

    @Test
    public void theOlderRecipeScreenListsRecipesAndATapFetchesTheRecipe() throws Exception {
        com.talnotec.thaiboxer.muaythai.activity.ui.food.RecipeSearchFragment fragment =
                host(new com.talnotec.thaiboxer.muaythai.activity.ui.food.RecipeSearchFragment());
        // The older recipe screen shows each recipe's description under its name and fetches the
        // recipe on a tap anywhere on the row.
        search(view(fragment, R.id.at_recipe_search), "banana");
        await(() -> list(fragment, R.id.rc_recipe).getChildCount() == 1);
        assertEquals(Arrays.asList("Banana Oat Smoothie"), names(list(fragment, R.id.rc_recipe)));
        assertEquals("A thick breakfast smoothie of banana, oats and milk.", detail(list(fragment, R.id.rc_recipe).getChildAt(0)));

        list(fragment, R.id.rc_recipe).getChildAt(0).performClick();
        await(() -> server.methods.contains("recipe.get"));
    }

    /** A screen that receives the food API's answers and keeps the recipe details it gets. */
    public static class RecipeReceiver extends Fragment implements api.ApiCallback {
        /**
         * Stays null until onRecipeResponse runs.
         */
        model.Recipe recipe;

        @Override public void onFoodListResponse(response.SearchResult searchResult) {}
        @Override public void onRecipeListResponse(response.SearchResult searchResult) {}
        @Override public void onFoodResponse(FoodItem foodItem) {}
        @Override public void onRecipeResponse(model.Recipe recipe) {
            this.recipe = recipe;
        }
    }

    @Test
    public void aRecipeDetailsAnswerReachesTheScreenWithItsParsedFields() throws Exception {
        RecipeReceiver receiver = new RecipeReceiver();
        Robolectric.buildActivity(FoodSearchActivity.class).setup().get()
                .getSupportFragmentManager().beginTransaction().add(receiver, "recipe").commitNow();
        // The file is decoded as UTF-8 so the JSON text matches what the server sends.
        org.json.JSONArray recipes = new org.json.JSONObject(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get(FoodApiServer.DATA_FILE)), "UTF-8")).getJSONArray("recipes");
        String answer = new org.json.JSONObject().put("recipe", recipes.getJSONObject(1)).toString();

        new app.api.FoodApiRequest(server.url(), new callback.RequestContext(new api.CallbackHolder("key", "secret", receiver), 4),
                error -> { }).deliverResponse(answer);
        assertEquals("Chicken Rice Bowl", receiver.recipe.name);
        assertEquals(Long.valueOf(92), receiver.recipe.id);
        assertEquals("https://example.invalid/recipe/92", receiver.recipe.url);
        assertEquals(Arrays.asList("Main Dish"), receiver.recipe.types);
        assertEquals(5, receiver.recipe.rating);
        assertEquals(20, receiver.recipe.cookingTime);
        // compareTo again, so the scale of the parsed number does not matter.
        assertEquals(0, new BigDecimal("381").compareTo(receiver.recipe.serving.calories));
        assertEquals(2, receiver.recipe.ingredients.size());
        assertEquals(1, receiver.recipe.directions.size());
    }
}
