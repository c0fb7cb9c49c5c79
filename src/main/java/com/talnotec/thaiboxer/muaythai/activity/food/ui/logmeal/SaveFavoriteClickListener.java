/*
 * Handles the save button of the dialog that stores the current meal as a favorite. It rejects an
 * empty name, then builds a MealFavorite from the name, a comma-joined string of food names, the
 * activity's calorieTotal and the view model's foods list. The favorite is inserted through the
 * DAO on an io thread. FavoriteSavedCallback gets the new row id on the main thread, and
 * MealNameTakenCallback gets any error there together with the activity and the name field.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.logmeal;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.talnotec.thaiboxer.muaythai.R;

import java.util.List;

import callbacks.MealNameTakenCallback;
import model.MealFavorite;
import listeners.FavoriteSavedCallback;
import model.FoodItem;

import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.Objects;

/**
 * These listeners will be hooked up on Alert Dialog in order to prevent
 * its associated button from closing the dialog automatically.
 */
public final class SaveFavoriteClickListener implements View.OnClickListener {
    public final LogMealActivity activity;
    public final EditText editText;
    public final AlertDialog dialog;

    public SaveFavoriteClickListener(EditText nameEditText, AlertDialog dialog, LogMealActivity activity) {
        this.activity = activity;
        editText = nameEditText;
        this.dialog = dialog;
    }

    /**
     * An empty name sets an error on the field and returns with the dialog still open.
     */
    @Override
    public final void onClick(View view) {
        // Only an empty string is rejected; a name made only of spaces passes.
        if (editText.getText().toString().isEmpty()) {
            editText.setError(activity.getString(R.string.missing_value));
            return;
        }
        String mealName = editText.getText().toString();
        // Names are joined with ", " and the trailing separator is kept, e.g. "Rice, Egg, ". Null
        // items are left out.
        StringBuilder foodName = new StringBuilder();
        List<FoodItem> mealList = activity.viewModel.foods.getValue();
        // mealList itself, null entries included, is stored in the favorite; only the joined name
        // string skips null items.
        for (FoodItem f : mealList) {
            if (f != null) {
                foodName.append(f.getName() + ", ");
            }
        }
        // The stored calorie value is the activity's last computed total, not recomputed from
        // mealList.
        MealFavorite favorite = new MealFavorite(mealName, foodName.toString(), activity.calorieTotal, mealList);
        // The insert runs asynchronously, and its outcome reaches the two callbacks below.
        Maybe<Long> insertFavorite = activity.viewModel.repository.dao.insertFavoriteTask(favorite);
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        Maybe<Long> observed = insertFavorite.observeOn(observeScheduler);
        Scheduler subscribeScheduler = Schedulers.io();
        Objects.requireNonNull(subscribeScheduler, "scheduler is null");
        // Although observeOn is applied before subscribeOn, the insert still runs on io and its
        // result still arrives on the main thread.
        Maybe<Long> saveFavorite = observed.subscribeOn(subscribeScheduler);
        // A Maybe can also complete empty; neither callback is called then, and nothing here
        // closes the dialog.
        saveFavorite.subscribe(
                new FavoriteSavedCallback(activity, dialog),
                new MealNameTakenCallback(activity, 3, editText)
        );
    }
}
