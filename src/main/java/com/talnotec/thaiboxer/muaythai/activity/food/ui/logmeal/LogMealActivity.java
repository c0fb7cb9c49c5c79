/*
 * Lets the user assemble the foods of a meal, in one of two modes chosen by the "OPTION" extra:
 * logging a diary meal, or editing a saved favorite. The working list lives in
 * FoodViewModel.foods. onCreate seeds it from a JSON extra, and MealListObserver is registered to
 * react to each change. Results from the food search screen (request 1212) and the food detail
 * screen (request 1111) add, replace or remove foods and mark the meal dirty. A diary meal is
 * saved by inserting it and then refreshing its day through the DAO; a favorite is handed to
 * UpdateMealTask on the database write executor. handleBack asks before unsaved changes are
 * dropped.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.logmeal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.Completable;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.utils.RecipeDatabase;
import com.talnotec.thaiboxer.muaythai.activity.food.data.UpdateMealTask;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.fooddetail.FoodDetailMode;
import com.talnotec.thaiboxer.muaythai.activity.ui.food.FoodSearchActivity;

import base.BaseActivity;
import callbacks.SaveMealCallback;
import model.FoodItem;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import io.reactivex.android.schedulers.AndroidSchedulers;
import model.Meal;
import model.MealFavorite;
import io.reactivex.schedulers.Schedulers;
import utils.EventLogger;
import utils.LocaleHelper;
import viewmodel.FoodViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressLint("NonConstantResourceId")
public class LogMealActivity extends BaseActivity {

    TextView mTimeLogMeal, mLogCalories, mNutritionLog;
    Button mDoneBtn, mSaveCustomBtn;
    View mBottomLn;
    RecyclerView mLogMealList;

    /**
     * recipes is indexed by Meal.rep. It gives the screen title and the default name offered when
     * saving a favorite.
     */
    String[] recipes, saveOptions;

    public FoodViewModel viewModel;
    public Meal mealEntry;
    public MealAdapter adapter;
    /**
     * The index of the food that was opened in the detail screen. It must be set before request
     * 1111 returns, because the replace or remove step uses it.
     */
    public int editPosition;
    /**
     * Set by every list change that comes back from another screen and cleared by onSave.
     * handleBack prompts only while it is true.
     */
    public boolean dirty = false;
    public float carbTotal = 0, proteinTotal = 0, fatTotal = 0, calorieTotal = 0;

    public static final int DEFAULT_INDEX = 0;
    /**
     * Only set in edit mode, while mealEntry is only set in the other mode. So saveEditMeal
     * belongs to edit mode, and onSave, alertSaveCustom and showTimePicker belong to logging mode.
     */
    public MealFavorite editMeal;

    /**
     * Keeps the base context's configuration, and with it the chosen locale, but takes uiMode from
     * the override. A null override passes through unchanged.
     */
    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {

        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The saved language is applied before attaching, so all resources loaded afterwards use
        // it.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(newBase);
        String lang = preferences.getString("ST_LANGUAGE", "");
        // An empty or one-character stored value falls back to the device language; longer values keep two
        // characters, e.g. "en_US" becomes "en".
        if (lang.isEmpty() || lang.length() < 2)
            lang = Locale.getDefault().getLanguage();
        else
            lang = lang.substring(0, 2);
        LocaleHelper.setLocale(newBase, lang);
        super.attachBaseContext(newBase);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_log_meal);

        ButterKnife.bind(this);

        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore,
                defaultViewModelProviderFactory);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(FoodViewModel.class);
        String qualifiedName = viewModelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName),
                FoodViewModel.class);

        // Without extras, neither mealEntry nor editMeal is set, and the list stays as the view
        // model already holds it.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            int mode = extras.getInt("OPTION", 0);
            // When "OPTION" is absent, 0 is compared with the EDIT value.
            if (mode == FoodDetailMode.EDIT.getValue()) {
                mTimeLogMeal.setVisibility(View.GONE);
                mBottomLn.setVisibility(View.VISIBLE);
                mDoneBtn.setVisibility(View.GONE);
                mSaveCustomBtn.setVisibility(View.GONE);
                String json = extras.getString("EDIT_MEAL");
                Gson gson = new Gson();
                editMeal = gson.fromJson(json,
                        new TypeToken<MealFavorite>() {
                        }.getType());
                setTitle(getString(R.string.edit_meal) + " " + editMeal.name);
                // The favorite's foods are appended to the view model's existing list rather than
                // replacing it. Setting the value back then notifies the observers.
                List<FoodItem> foods = viewModel.foods.getValue();
                foods.addAll(editMeal.foods);
                viewModel.foods.setValue(foods);

            } else {
                mDoneBtn.setVisibility(View.VISIBLE);
                mSaveCustomBtn.setVisibility(View.VISIBLE);
                mBottomLn.setVisibility(View.GONE);
                mTimeLogMeal.setVisibility(View.VISIBLE);
                String json = extras.getString("MEAL");
                Gson gson = new Gson();
                mealEntry = gson.fromJson(json,
                        new TypeToken<Meal>() {
                        }.getType());

                // rep selects the meal name from recipes, for example rep 2 gives recipes[2].
                setTitle(recipes[mealEntry.rep]);
                mTimeLogMeal.setText(mealEntry.time);
                List<FoodItem> foods = viewModel.foods.getValue();
                foods.addAll(mealEntry.foods);
                viewModel.foods.setValue(foods);
            }
        }
        // The adapter starts empty. The observer registered below is given this activity and
        // receives the food list, including the current value as soon as the activity is started.
        adapter = new MealAdapter();
        adapter.activity = this;
        adapter.items = new ArrayList<>();
        mLogMealList.setLayoutManager(new LinearLayoutManager(this));
        mLogMealList.addItemDecoration(
                new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mLogMealList.setAdapter(adapter);
        viewModel.foods.observe(this, new MealListObserver(this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_log_meal, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // Routing Up through handleBack means the unsaved-changes check applies here too.
            case android.R.id.home:
                handleBack();
                return true;
            case R.id.action_add:
                Intent intent = new Intent(this, FoodSearchActivity.class);
                // Request 1212 is matched in onActivityResult to merge the chosen foods.
                startActivityForResult(intent, 1212);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    @SuppressLint("CheckResult")
    public final void handleBack() {
        // Cancel only closes the dialog. Save and Discard are handled by their listeners, each
        // given this activity. With no changes, the screen closes at once.
        if (dirty) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.go_back_discard_without_saving));
            builder.setNegativeButton(getString(R.string.cancel), null);
            builder.setPositiveButton(getString(R.string.save), new SaveMealDialogClickListener(this));

            String neutral = getString(R.string.discard);
            DialogInterface.OnClickListener neutralListener = new CancelEditDialogClickListener(this);
            builder.setNeutralButton(neutral, neutralListener);

            builder.show();
        } else
            finish();
    }

    @SuppressLint({"NonConstantResourceId", "CheckResult"})
    @OnClick
    public void onSave() {
        // Cleared first, so a back press after saving does not prompt again.
        dirty = false;
        mealEntry.updateFoods(viewModel.foods.getValue());
        Completable insertTask = viewModel.repository.dao.insertMeal(mealEntry);
        // delaySubscription subscribes to updateDay only after the insert completes, so the day is
        // recomputed with the new meal included. Both run on the io scheduler, the result is
        // delivered to SaveMealCallback on the main thread, and errors are only printed.
        viewModel.repository.dao.updateDay(mealEntry.date).delaySubscription(insertTask)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SaveMealCallback(this), Throwable::printStackTrace);

        EventLogger.logEvent("Save-Meal", "LogMealActivity");

    }

    /**
     * OK passes this food to RemoveFoodDialogClickListener, and Cancel just closes the dialog.
     */
    public final void confirmRemoveFood(FoodItem food) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(R.string.create_shortcut_msg);
        builder.setNegativeButton(getString(R.string.cancel), null);

        builder.setPositiveButton(getString(R.string.ok), new RemoveFoodDialogClickListener(this, food));

        builder.show();
    }

    @OnClick
    @SuppressLint("CheckResult")
    public void alertSaveCustom() {

        List<FoodItem> foodItems = viewModel.foods.getValue();
        // An empty meal shows a short message and no dialog.
        if (foodItems.isEmpty()) {
            Toast.makeText(this, getString(R.string.empty_meal_msg), Toast.LENGTH_SHORT).show();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(getString(R.string.save_a_meal));
        final EditText mealInput = new EditText(this);
        // The name field starts with the meal's recipe name.
        mealInput.setText(recipes[mealEntry.rep]);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        // These margins are raw pixels.
        lp.setMargins(10, 10, 10, 30);
        mealInput.setLayoutParams(lp);
        LinearLayout container = new LinearLayout(this);
        container.addView(mealInput);

        builder.setView(container);

        // The button starts with a no-op listener. SaveFavoriteDialogShowListener receives the
        // input field, the dialog and this activity once the dialog is shown.
        builder.setPositiveButton(getString(R.string.save), new NoOpDialogClickListener());

        builder.setNegativeButton(getString(R.string.cancel), null);

        final AlertDialog dialog = builder.create();

        dialog.setOnShowListener(new SaveFavoriteDialogShowListener(mealInput, dialog, this));

        dialog.show();

    }

    @OnClick
    public void cancelEditMeal() {
        finish();
    }

    /**
     * The favorite's foods are replaced by the current list. The description and calories are then
     * rebuilt from scratch: for example, Rice and Egg give "Rice, Egg, ", with trailing separator
     * included, and calories are the sum of each item's calorie amount. The screen closes without
     * waiting for the update task.
     */
    @OnClick
    public void saveEditMeal() {
        List<FoodItem> foods = viewModel.foods.getValue();
        if (editMeal.foods == null) {
            editMeal.foods = new ArrayList<>();
        }
        editMeal.foods.clear();
        editMeal.foods.addAll(foods);
        editMeal.calories = 0f;
        editMeal.description = "";
        for (FoodItem item : editMeal.foods) {
            editMeal.description += item.getName() + ", ";
            editMeal.calories += item.amountOf(s -> s.calories);
        }
        RecipeDatabase.databaseWriteExecutor.execute(new UpdateMealTask(viewModel.repository, editMeal));
        finish();
    }

    @OnClick
    @SuppressLint("DefaultLocale")
    public void showTimePicker() {
        // Expects time as "H:mm" or "HH:mm". Non-numeric parts throw NumberFormatException.
        String[] timeParts = mealEntry.time.split(":");
        int hour = Integer.parseInt(timeParts[0]);
        int minute = Integer.parseInt(timeParts[1]);

        TimePickerDialog dialog = new TimePickerDialog(this,
                (timePicker, selectedHour, selectedMinute) -> {
                    // The dialog uses a 24-hour clock. A pick of 7 and 5 is stored as "07:05".
                    // Only the time changes, and dirty is not set.
                    mealEntry.time = String.format("%02d:%02d", selectedHour, selectedMinute);
                    mTimeLogMeal.setText(mealEntry.time);
                }, hour, minute, true);
        dialog.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returned foods are merged by id, skipping ones already present. For example, current [A,
        // B] plus returned [B, C] gives [A, B, C].
        if (resultCode == Activity.RESULT_OK && requestCode == 1212) {
            String foodListJson = data.getExtras().getString("FOOD_LIST");
            Gson gson = new Gson();
            List<FoodItem> foods = gson.fromJson(foodListJson,
                    new TypeToken<List<FoodItem>>() {
                    }.getType());

            if (foods != null && foods.size() > 0) {
                List<FoodItem> current = viewModel.foods.getValue();
                // Add only the foods that are not in the meal yet
                for (FoodItem food : foods) {
                    boolean found = false;
                    for (FoodItem existing : current) {
                        if (food.getId().equals(existing.getId())) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        current.add(food);
                    }
                }
                // Observers receive two updates: an empty list, then the merged list.
                viewModel.foods.setValue(new ArrayList<>());
                viewModel.foods.setValue(current);
                dirty = true;
            }
        }

        // SAVE replaces the food at editPosition, which must be within range or set throws. DELETE
        // removes only when the index is in range. Any other option changes nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 1111) {
            Bundle extras = data.getExtras();
            int resultOption = extras.getInt("OPTION");
            if (resultOption == FoodDetailMode.SAVE.getValue()) {
                String foodJson = extras.getString("FOOD_ITEM");
                Gson gson = new Gson();
                FoodItem item = gson.fromJson(foodJson,
                        new TypeToken<FoodItem>() {
                        }.getType());
                List<FoodItem> current = viewModel.foods.getValue();
                current.set(editPosition, item);
                viewModel.foods.setValue(current);
                dirty = true;
            } else if (resultOption == FoodDetailMode.DELETE.getValue()) {
                List<FoodItem> current = viewModel.foods.getValue();
                if (editPosition < current.size()) {
                    current.remove(editPosition);
                }
                viewModel.foods.setValue(current);
                dirty = true;
            }
        }
    }

}
