/*
 * Runs a form for creating a custom food or editing one passed in, holding one serving's nutrient
 * values. attachBaseContext sets the locale before anything else. onCreate then binds the views
 * through ButterKnife and reads the OPTION extra; in edit mode it fills the fields from the
 * FOOD_ITEM JSON extra, and it puts range filters on every number field. Clicks reach onSaveFood
 * and onCancel through listeners installed by AddFoodActivity_ViewBinding. onSaveFood checks that
 * the name and calories are filled in, builds a FoodItem with one serving and hands it to the
 * database write executor. The option and currentFood fields carry the chosen mode from onCreate
 * to onSaveFood.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.addfood;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.food.data.FoodRepository;
import com.talnotec.thaiboxer.muaythai.utils.RecipeDatabase;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.fooddetail.FoodDetailMode;

import model.FoodItem;
import model.ServingInfo;

import tasks.DatabaseTask;

import com.talnotec.thaiboxer.muaythai.utils.AppSettings;
import utils.EventLogger;
import utils.LocaleHelper;

import viewmodel.FoodViewModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

@SuppressLint("NonConstantResourceId")
public class AddFoodActivity extends BaseActivity
    {
        /**
         * These fields are package-private so AddFoodActivity_ViewBinding can assign them
         * directly, and each stays null until ButterKnife.bind runs in onCreate.
         */
        EditText
            mFoodName,
            edtCalories,
            edtFat,
            edtCalcium,
            edtCarbohydrate,
            edtCholesterol,
            edtFiber,
            edtTransFat,
            edtSaturatedFat,
            edtSugar,
            edtSodium,
            edtPotassium,
            edtProtein,
            edtVitaminA,
            edtVitaminC,
            edtIron;

        /**
         * NutrientCheckListener switches this checkbox and mNutrientLayout between shown and gone,
         * so one is visible and the other is hidden.
         */
        CheckBox mCheckboxNutrient;

        View mNutrientLayout;

        public AppSettings settings;
        public FoodViewModel viewModel;

        /**
         * In edit mode this holds the food parsed in onCreate; in add mode onSaveFood creates it.
         */
        public FoodItem currentFood;
        /**
         * Holds the OPTION extra, or 0 when it is absent, and is compared with
         * FoodDetailMode.EDIT.getValue() to pick the edit or add path in both onCreate and
         * onSaveFood.
         */
        public int option = 0;

        @Override
        public final void applyOverrideConfiguration(Configuration overrideConfiguration)
        {
            // Copies every field of the base context's current configuration, including its
            // locale, into the override and then restores only the override's uiMode. What reaches
            // super then differs from the base only in uiMode. A null override passes straight
            // through.
            if (overrideConfiguration != null)
            {
                int uiMode = overrideConfiguration.uiMode;
                overrideConfiguration.setTo(this.getBaseContext().getResources().getConfiguration());
                overrideConfiguration.uiMode = uiMode;
            }
            super.applyOverrideConfiguration(overrideConfiguration);
        }

        @Override
        public final void attachBaseContext(Context newBase)
        {
            // Uses the stored ST_LANGUAGE value when it has two or more characters, cut to its
            // first two, e.g. "pt_BR" gives "pt". Otherwise the device locale's language is used.
            // This must run before super.attachBaseContext so the locale is set on the context the
            // activity is built from.
            String language = PreferenceManager.getDefaultSharedPreferences(newBase).getString("ST_LANGUAGE", "");
            language = !language.isEmpty() && language.length() >= 2? language.substring(0, 2) : Locale.getDefault().getLanguage();
            LocaleHelper.setLocale(newBase, language);
            super.attachBaseContext(newBase);
        }

        /**
         * Closes without saving and leaves the stored food id counter unchanged;
         * CancelClickListener calls this for the cancel button.
         */
        @OnClick
        public void onCancel() {
            this.finish();
        }

        @Override
        public final void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_add_food);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Must follow setContentView, because the binding looks up the views in the inflated
            // layout.
            ButterKnife.bind(this);

            settings = AppSettings.getInstance(this);

            Bundle bundle = getIntent().getExtras();
            if (bundle != null){
                option = bundle.getInt("OPTION", 0);
            }

            // Edit mode needs the FOOD_ITEM extra as JSON, which Gson parses into a FoodItem
            // through FoodItemTypeToken.
            if (option == FoodDetailMode.EDIT.getValue()){
                String foodJson = bundle.getString("FOOD_ITEM");
                currentFood  = new Gson().fromJson(foodJson, new FoodItemTypeToken().getType());

                // Only the first serving is loaded into the form, so the list must hold at least
                // one entry.
                ServingInfo servingInfo = currentFood.servings.get(0);

                mFoodName.setText(currentFood.getName());

                // A nutrient that is null leaves its field empty; toEngineeringString writes plain
                // values as they are, e.g. 250 becomes "250".
                if(servingInfo.calories != null) edtCalories.setText(servingInfo.calories.toEngineeringString());
                if(servingInfo.calcium != null)  edtCalcium.setText(servingInfo.calcium.toEngineeringString());
                if(servingInfo.protein != null) edtProtein.setText(servingInfo.protein.toEngineeringString());
                if(servingInfo.vitaminA != null) edtVitaminA.setText(servingInfo.vitaminA.toEngineeringString());
                if(servingInfo.vitaminC != null) edtVitaminC.setText(servingInfo.vitaminC.toEngineeringString());
                if(servingInfo.iron != null) edtIron.setText(servingInfo.iron.toEngineeringString());
                if(servingInfo.cholesterol != null) edtCholesterol.setText(servingInfo.cholesterol.toEngineeringString());
                if(servingInfo.carbohydrate != null) edtCarbohydrate.setText(servingInfo.carbohydrate.toEngineeringString());
                if(servingInfo.fat != null) edtFat.setText(servingInfo.fat.toEngineeringString());
                if(servingInfo.potassium != null) edtPotassium.setText(servingInfo.potassium.toEngineeringString());
                if(servingInfo.sugar != null) edtSugar.setText(servingInfo.sugar.toEngineeringString());
                if(servingInfo.transFat != null) edtTransFat.setText(servingInfo.transFat.toEngineeringString());
                if(servingInfo.saturatedFat != null) edtSaturatedFat.setText(servingInfo.saturatedFat.toEngineeringString());
                if(servingInfo.sodium != null) edtSodium.setText(servingInfo.sodium.toEngineeringString());
                if(servingInfo.fiber != null) edtFiber.setText(servingInfo.fiber.toEngineeringString());
            }

            // The optional nutrient section starts hidden in both modes; checking the checkbox
            // reveals it.
            mNutrientLayout.setVisibility(View.GONE);

            this.viewModel = new ViewModelProvider(this).get(FoodViewModel.class);

            mCheckboxNutrient.setOnCheckedChangeListener(new NutrientCheckListener(this));

            // Each edit must leave text that parses to a number from 0 to 9999.9, so with "9999"
            // typed, another "9" (99999) is rejected. The length cap of 6 matches "9999.9".
            edtCalories.setFilters(new InputFilter[]{
                    new DecimalRangeFilter("9999.9"),
                    new InputFilter.LengthFilter(6)});

            // This field and the ones below share a 999.9 maximum, e.g. "999" followed by "1"
            // gives 9991, which is rejected.
            edtFat.setFilters(new InputFilter[]{
                    new DecimalRangeFilter("999.9"),
                    new InputFilter.LengthFilter(6)});

            edtCalcium.setFilters(new InputFilter[]{
                    new DecimalRangeFilter("999.9"),
                    new InputFilter.LengthFilter(6)});

            edtCarbohydrate.setFilters(new InputFilter[]{
                    new DecimalRangeFilter("999.9"),
                    new InputFilter.LengthFilter(6)});

            edtCholesterol.setFilters(new InputFilter[]{
                    new DecimalRangeFilter("999.9"),
                    new InputFilter.LengthFilter(6)});

            edtFiber.setFilters(new InputFilter[]{
                    new DecimalRangeFilter("999.9"),
                    new InputFilter.LengthFilter(6)});

            edtTransFat.setFilters(new InputFilter[]{
                    new DecimalRangeFilter("999.9"),
                    new InputFilter.LengthFilter(6)});

            edtSaturatedFat.setFilters(new InputFilter[]{
                    new DecimalRangeFilter("999.9"),
                    new InputFilter.LengthFilter(6)});

            edtSugar.setFilters(new InputFilter[]{
                    new DecimalRangeFilter("999.9"),
                    new InputFilter.LengthFilter(6)});

            edtSodium.setFilters(new InputFilter[]{
                    new DecimalRangeFilter("999.9"),
                    new InputFilter.LengthFilter(6)});

            edtPotassium.setFilters(new InputFilter[]{
                    new DecimalRangeFilter("999.9"),
                    new InputFilter.LengthFilter(6)});

            edtProtein.setFilters(new InputFilter[]{
                    new DecimalRangeFilter("999.9"),
                    new InputFilter.LengthFilter(6)});

            edtVitaminA.setFilters(new InputFilter[]{
                    new DecimalRangeFilter("999.9"),
                    new InputFilter.LengthFilter(6)});

            edtVitaminC.setFilters(new InputFilter[]{
                    new DecimalRangeFilter("999.9"),
                    new InputFilter.LengthFilter(6)});

            edtIron.setFilters(new InputFilter[]{
                    new DecimalRangeFilter("999.9"),
                    new InputFilter.LengthFilter(6)});

            EventLogger.logEvent("Launch", "AddFoodActivity");
        }

        @Override
        public final boolean onOptionsItemSelected(MenuItem item) {
            // The action-bar home arrow behaves like cancel: the screen closes and nothing is
            // saved.
            if (item.getItemId() == android.R.id.home){
                finish();
                return true;
            }else{
                return super.onOptionsItemSelected(item);
            }
        }

        @OnClick
        public void onSaveFood(){
            // Only the first missing required field gets an error mark, and the save stops there.
            if (mFoodName.getText().toString().isEmpty()) {
                mFoodName.setError(getString(R.string.missing_value));
                return;
            } else if (edtCalories.getText().toString().isEmpty()){
                edtCalories.setError(getString(R.string.missing_value));
                return;
            }

            // A new food takes the stored CURRENT_FOOD_ID as its id, and the stored value goes up
            // by one. With 5 stored, this food gets id 5 and 6 is written back; with nothing
            // stored, the first food gets 0.
            if (option != FoodDetailMode.EDIT.getValue()) {
                // New custom food: take the next id from preferences and advance the stored counter
                currentFood = new FoodItem();
                currentFood.setSource("custom");
                currentFood.setCategory("my food");
                currentFood.setId(settings.preferences.getLong("CURRENT_FOOD_ID", 0));
                AppSettings activityHelper = settings;
                long nextFoodId = activityHelper.preferences.getLong("CURRENT_FOOD_ID", 0) + 1;
                SharedPreferences.Editor editor = activityHelper.editor;
                editor.putLong("CURRENT_FOOD_ID", nextFoodId);
                // commit writes synchronously, so the advanced counter is stored before the screen
                // closes.
                editor.commit();
            }
            // In edit mode the parsed food keeps its id, source and category; only its name and
            // servings are replaced.
            currentFood.setName(mFoodName.getText().toString());

            // Any servings the food had are replaced by this one-item list: amount 1, the
            // localized serving label as unit, and that label prefixed with "1 " as description.
            ArrayList<ServingInfo> servingInfoList = new ArrayList<>();
            ServingInfo servingInfo = new ServingInfo();

            servingInfo.description = "1 " + getString(R.string.serving);
            servingInfo.amount= new BigDecimal(1);
            servingInfo.unit = getString(R.string.serving);
            // Calories was checked as non-empty above, so it is always set. Each field handled
            // below gets a value only when its box has text and otherwise stays null.
            servingInfo.calories = new BigDecimal(edtCalories.getText().toString());
            if (!edtCarbohydrate.getText().toString().isEmpty())
                servingInfo.carbohydrate = new BigDecimal(edtCarbohydrate.getText().toString());
            if (!edtProtein.getText().toString().isEmpty())
                servingInfo.protein = new BigDecimal(edtProtein.getText().toString());
            if (!edtFat.getText().toString().isEmpty())
                servingInfo.fat = new BigDecimal(edtFat.getText().toString());
            if (!edtSaturatedFat.getText().toString().isEmpty())
                servingInfo.saturatedFat = new BigDecimal(edtSaturatedFat.getText().toString());
            if (!edtTransFat.getText().toString().isEmpty())
                servingInfo.transFat = new BigDecimal(edtTransFat.getText().toString());
            if (!edtFiber.getText().toString().isEmpty())
                servingInfo.fiber = new BigDecimal(edtFiber.getText().toString());
            if (!edtSugar.getText().toString().isEmpty())
                servingInfo.sugar = new BigDecimal(edtSugar.getText().toString());
            if (!edtCholesterol.getText().toString().isEmpty())
                servingInfo.cholesterol = new BigDecimal(edtCholesterol.getText().toString());
            if (!edtPotassium.getText().toString().isEmpty())
                servingInfo.potassium = new BigDecimal(edtPotassium.getText().toString());
            if (!edtVitaminA.getText().toString().isEmpty())
                servingInfo.vitaminA = new BigDecimal(edtVitaminA.getText().toString());
            if (!edtVitaminC.getText().toString().isEmpty())
                servingInfo.vitaminC = new BigDecimal(edtVitaminC.getText().toString());
            if (!edtCalcium.getText().toString().isEmpty())
                servingInfo.calcium = new BigDecimal(edtCalcium.getText().toString());
            if (!edtIron.getText().toString().isEmpty())
                servingInfo.iron = new BigDecimal(edtIron.getText().toString());

            servingInfoList.add(servingInfo);
            FoodItem food = currentFood;
            food.servings = servingInfoList;

            // Store the food on the database executor
            FoodRepository repository = this.viewModel.repository;
            // The write goes to RecipeDatabase.databaseWriteExecutor as a DatabaseTask, and the
            // activity finishes without waiting for it.
            RecipeDatabase.databaseWriteExecutor.execute(new DatabaseTask(repository, 2, food));
            EventLogger.logEvent("Added-Custom-Food", "AddFoodActivity");
            finish();
        }
    }
