/*
 * Shows a form for entering one food's name and per-serving nutrients, either blank or, in edit
 * mode, prefilled from a FoodItem passed as JSON in the intent. onCreate inflates the layout,
 * binds the views through ButterKnife, reads the mode and fills the fields. It then installs input
 * filters and the toggle that reveals the optional nutrient section. Saving and cancelling are
 * handled by the binding class, which reads the public fields set here. attachBaseContext and
 * applyOverrideConfiguration run before onCreate and choose the language and the configuration the
 * activity's resources use.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.food;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.addfood.DecimalRangeFilter;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.fooddetail.FoodDetailMode;
import viewmodel.FoodViewModel;
import model.FoodItem;
import model.ServingInfo;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

import com.talnotec.thaiboxer.muaythai.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import java.lang.reflect.Type;
import java.util.Locale;

@SuppressLint("NonConstantResourceId")
public class AddFoodActivity extends AppCompatActivity {



    /**
     * Created in onCreate; the save handler passes its repository to the database task.
     */
    public FoodViewModel viewModel;
    /**
     * Singleton settings; the save handler reads and advances the custom-food id counter through
     * its preferences and editor.
     */
    public AppSettings prefs;
    /**
     * Stays 0 unless the intent carries an "OPTION" extra; compared with FoodDetailMode.EDIT.value
     * to choose between prefilling an existing food and creating a new one on save.
     */
    public int mode = 0;

    /**
     * Set here from the intent JSON in edit mode; for a new food the save handler creates it.
     */
    public FoodItem food;

    /**
     * Public so the binding class can assign them from the layout and read them when saving.
     */
    public EditText mFoodName,edtCalories, edtFat, edtCalcium, edtCarbohydrate, edtCholesterol, edtFiber, edtTransFat,
            edtSaturatedFat, edtSugar, edtSodium, edtPotassium, edtProtein, edtVitaminA, edtVitaminC, edtIron;
    public CheckBox mCheckboxNutrient;
    public View mNutrientLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_food_ui);

        // Opens the keyboard on entry and resizes the window so the fields stay above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Must follow setContentView: binding looks up each view by id in the decor view and fills
        // the fields, and every field used below depends on it.
        ButterKnife.bind(this, getWindow().getDecorView());

        prefs = AppSettings.getInstance(this);
        Bundle bundle = getIntent().getExtras();

        // Without extras the mode stays 0, so the edit branch is skipped and the bundle is never
        // read while null.
        if (bundle != null) {
            mode = bundle.getInt("OPTION", 0);
        }

        if (mode == FoodDetailMode.EDIT.value){
            String foodJson = bundle.getString("FOOD_ITEM");
            Type foodType = FoodItem.class;
            Gson gson = new Gson();
            // The JSON is expected to hold at least one serving; only the first is shown, and its
            // values are the ones the form edits.
            food = (FoodItem) gson.fromJson(foodJson, foodType);

            ServingInfo serving = food.servings.get(0);
            mFoodName.setText(food.getName());
            // Each nutrient is written only when present, so a null value leaves its field empty,
            // and on save an empty field is not parsed. toEngineeringString prints ordinary values
            // plainly, e.g. 12.5 as "12.5".
            if (serving.calories != null){
                edtCalories.setText(serving.calories.toEngineeringString());
            }
            if (serving.calcium != null){
                edtCalcium.setText(serving.calcium.toEngineeringString());
            }
            if (serving.protein != null){
                edtProtein.setText(serving.protein.toEngineeringString());
            }
            if (serving.vitaminA != null){
                edtVitaminA.setText(serving.vitaminA.toEngineeringString());
            }
            if (serving.vitaminC != null){
                edtVitaminC.setText(serving.vitaminC.toEngineeringString());
            }
            if (serving.iron != null){
                edtIron.setText(serving.iron.toEngineeringString());
            }
            if (serving.cholesterol != null){
                edtCholesterol.setText(serving.cholesterol.toEngineeringString());
            }
            if (serving.carbohydrate != null){
                edtCarbohydrate.setText(serving.carbohydrate.toEngineeringString());
            }
            if (serving.fat != null){
                edtFat.setText(serving.fat.toEngineeringString());
            }
            if (serving.potassium != null){
                edtPotassium.setText(serving.potassium.toEngineeringString());
            }
            if (serving.sugar != null){
                edtSugar.setText(serving.sugar.toEngineeringString());
            }
            if (serving.transFat != null){
                edtTransFat.setText(serving.transFat.toEngineeringString());
            }
            if (serving.saturatedFat != null){
                edtSaturatedFat.setText(serving.saturatedFat.toEngineeringString());
            }
            if (serving.sodium != null){
                edtSodium.setText(serving.sodium.toEngineeringString());
            }
            if (serving.fiber != null){
                edtFiber.setText(serving.fiber.toEngineeringString());
            }

        }

        // Starts hidden in both modes, even when prefilled values are inside it; the checkbox
        // reveals it.
        mNutrientLayout.setVisibility(View.GONE);
        viewModel = new ViewModelProvider(this).get(FoodViewModel.class);
        // Checking shows the section and hides the checkbox itself, so the user cannot uncheck it
        // and the reveal is one-way.
        mCheckboxNutrient.setOnCheckedChangeListener((box, checked) -> { mNutrientLayout.setVisibility(checked ? View.VISIBLE : View.GONE); mCheckboxNutrient.setVisibility(checked ? View.GONE : View.VISIBLE); });

        // Filters are installed after the prefill above, so the prefilled text is not passed
        // through them. Each field combines DecimalRangeFilter with a six-character cap; calories
        // uses "9999.9", the other fields "999.9".
        edtCalories.setFilters(new InputFilter[]{new DecimalRangeFilter("9999.9"), new InputFilter.LengthFilter(6)});
        edtFat.setFilters(new InputFilter[]{new DecimalRangeFilter("999.9"), new InputFilter.LengthFilter(6)});
        edtCalcium.setFilters(new InputFilter[]{new DecimalRangeFilter("999.9"), new InputFilter.LengthFilter(6)});
        edtCarbohydrate.setFilters(new InputFilter[]{new DecimalRangeFilter("999.9"), new InputFilter.LengthFilter(6)});
        edtCholesterol.setFilters(new InputFilter[]{new DecimalRangeFilter("999.9"), new InputFilter.LengthFilter(6)});
        edtFiber.setFilters(new InputFilter[]{new DecimalRangeFilter("999.9"), new InputFilter.LengthFilter(6)});
        edtTransFat.setFilters(new InputFilter[]{new DecimalRangeFilter("999.9"), new InputFilter.LengthFilter(6)});
        edtSaturatedFat.setFilters(new InputFilter[]{new DecimalRangeFilter("999.9"), new InputFilter.LengthFilter(6)});
        edtSugar.setFilters(new InputFilter[]{new DecimalRangeFilter("999.9"), new InputFilter.LengthFilter(6)});
        edtSodium.setFilters(new InputFilter[]{new DecimalRangeFilter("999.9"), new InputFilter.LengthFilter(6)});
        edtPotassium.setFilters(new InputFilter[]{new DecimalRangeFilter("999.9"), new InputFilter.LengthFilter(6)});
        edtProtein.setFilters(new InputFilter[]{new DecimalRangeFilter("999.9"), new InputFilter.LengthFilter(6)});
        edtVitaminA.setFilters(new InputFilter[]{new DecimalRangeFilter("999.9"), new InputFilter.LengthFilter(6)});
        edtVitaminC.setFilters(new InputFilter[]{new DecimalRangeFilter("999.9"), new InputFilter.LengthFilter(6)});
        edtIron.setFilters(new InputFilter[]{new DecimalRangeFilter("999.9"), new InputFilter.LengthFilter(6)});
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Copies the base context's whole configuration into the override and keeps only the
        // incoming uiMode, so the override differs from the base configuration only in uiMode.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context base) {
        // Runs before onCreate, so the language is fixed when the activity is created; a later
        // change to ST_LANGUAGE affects only a newly created activity.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(base);
        String lang = prefs.getString("ST_LANGUAGE", "");
        // A stored value of two or more characters is cut to its first two, so "pt_BR" gives
        // "pt". Any other value, including the empty default, falls back to the device language.
        String language = !lang.isEmpty() && lang.length() >= 2 ? lang.substring(0, 2) : Locale.getDefault().getLanguage();
        super.attachBaseContext(app.locale.LocaleContext.wrap(base, language));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button behaves like the back key.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
