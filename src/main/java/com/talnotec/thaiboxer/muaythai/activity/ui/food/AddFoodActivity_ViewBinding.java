/*
 * Connects AddFoodActivity's public view fields to the views of its layout and attaches the save
 * and cancel click handlers. The constructor takes the activity and the root view, looks up every
 * view by id and casts it, so a missing id or a wrong view type fails at construction. Save
 * validates the input, builds a FoodItem with a single serving from the fields, queues a
 * DatabaseTask with it and closes the activity; cancel closes without writing anything. The save
 * handler reads the activity's mode, food, prefs and viewModel fields, so onCreate must have set
 * them before a click.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.food;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;

import com.talnotec.thaiboxer.muaythai.activity.food.ui.fooddetail.FoodDetailMode;
import model.FoodItem;
import model.ServingInfo;
import tasks.DatabaseTask;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.utils.RecipeDatabase;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AddFoodActivity_ViewBinding implements Unbinder {
    public AddFoodActivity_ViewBinding(final AddFoodActivity target, View source) {

        target.mFoodName = Utils.castView(Utils.findRequiredView(source, R.id.editTextFoodName, "field 'mFoodName'"), R.id.editTextFoodName, "field 'mFoodName'", EditText.class);
        target.edtCalories = Utils.castView(Utils.findRequiredView(source, R.id.edt_calories, "field 'edtCalories'"), R.id.edt_calories, "field 'edtCalories'", EditText.class);
        target.edtFat = Utils.castView(Utils.findRequiredView(source, R.id.edt_fat, "field 'edtFat'"), R.id.edt_fat, "field 'edtFat'", EditText.class);
        target.edtCalcium = Utils.castView(Utils.findRequiredView(source, R.id.edt_calcium, "field 'edtCalcium'"), R.id.edt_calcium, "field 'edtCalcium'", EditText.class);
        target.edtCarbohydrate = Utils.castView(Utils.findRequiredView(source, R.id.edt_carbohydrate, "field 'edtCarbohydrate'"), R.id.edt_carbohydrate, "field 'edtCarbohydrate'", EditText.class);
        target.edtCholesterol = Utils.castView(Utils.findRequiredView(source, R.id.edt_cholesterol, "field 'edtCholesterol'"), R.id.edt_cholesterol, "field 'edtCholesterol'", EditText.class);
        target.edtFiber = Utils.castView(Utils.findRequiredView(source, R.id.edt_fiber, "field 'edtFiber'"), R.id.edt_fiber, "field 'edtFiber'", EditText.class);
        target.edtTransFat = Utils.castView(Utils.findRequiredView(source, R.id.edt_trans_fat, "field 'edtTransFat'"), R.id.edt_trans_fat, "field 'edtTransFat'", EditText.class);
        target.edtSaturatedFat = Utils.castView(Utils.findRequiredView(source, R.id.edt_saturated_fat, "field 'edtSaturatedFat'"), R.id.edt_saturated_fat, "field 'edtSaturatedFat'", EditText.class);
        target.edtSugar = Utils.castView(Utils.findRequiredView(source, R.id.edt_sugar, "field 'edtSugar'"), R.id.edt_sugar, "field 'edtSugar'", EditText.class);
        target.edtSodium = Utils.castView(Utils.findRequiredView(source, R.id.edt_sodium, "field 'edtSodium'"), R.id.edt_sodium, "field 'edtSodium'", EditText.class);
        target.edtPotassium = Utils.castView(Utils.findRequiredView(source, R.id.edt_potassium, "field 'edtPotassium'"), R.id.edt_potassium, "field 'edtPotassium'", EditText.class);
        target.edtProtein = Utils.castView(Utils.findRequiredView(source, R.id.edt_protein, "field 'edtProtein'"), R.id.edt_protein, "field 'edtProtein'", EditText.class);
        target.edtVitaminA = Utils.castView(Utils.findRequiredView(source, R.id.edt_vitamin_a, "field 'edtVitaminA'"), R.id.edt_vitamin_a, "field 'edtVitaminA'", EditText.class);
        target.edtVitaminC = Utils.castView(Utils.findRequiredView(source, R.id.edt_vitamin_c, "field 'edtVitaminC'"), R.id.edt_vitamin_c, "field 'edtVitaminC'", EditText.class);
        target.edtIron = Utils.castView(Utils.findRequiredView(source, R.id.edt_iron, "field 'edtIron'"), R.id.edt_iron, "field 'edtIron'", EditText.class);

        target.mCheckboxNutrient = Utils.castView(Utils.findRequiredView(source, R.id.checkBoxNutrient, "field 'mCheckboxNutrient'"),
                R.id.checkBoxNutrient, "field 'mCheckboxNutrient'", CheckBox.class);
        // Kept as a plain View because the activity only changes its visibility.
        target.mNutrientLayout = Utils.findRequiredView(source, R.id.ln_nutrient, "field 'mNutrientLayout'");


        View view = Utils.findRequiredView(source, R.id.txt_save, "method 'onSaveFood'");
        saveButton = view;
        // DebouncingOnClickListener drops rapid repeat taps, so one tap normally yields one save.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Only the first problem is reported, in this order: empty name, empty calories,
                // then the first field in the array below whose text does not parse. With name
                // "Rice", calories "" and fat ".", the empty check flags calories, and the loop
                // skips parsing because focusView is already set, so fat is not flagged.
                EditText focusView = null;
                if(target.mFoodName.getText().toString().isEmpty()) {
                    focusView = target.mFoodName;
                } else if (target.edtCalories.getText().toString().isEmpty()) {
                    focusView = target.edtCalories;
                }
                // A field that holds no number, such as "." left after deleting the digits before
                // the point, gets the same error instead of failing the save below.
                for (EditText field : new EditText[]{target.edtCalories, target.edtCarbohydrate, target.edtProtein, target.edtFat,
                        target.edtSaturatedFat, target.edtTransFat, target.edtFiber, target.edtSugar, target.edtCholesterol,
                        target.edtPotassium, target.edtSodium, target.edtVitaminA, target.edtVitaminC, target.edtCalcium, target.edtIron}) {
                    try {
                        // Parsing here only checks the text; the value is discarded, and the
                        // fields are parsed again when the serving is built.
                        if (focusView == null && !field.getText().toString().isEmpty()) new BigDecimal(field.getText().toString());
                    } catch (NumberFormatException e) {
                        focusView = field;
                    }
                }

                // Returning here leaves the food, the id counter and the database untouched; the
                // user can correct the field and tap again.
                if(focusView != null) {
                    focusView.setError(target.getString(R.string.txt_error_text_input));
                    return;
                }
                // Edit mode reuses the food decoded in onCreate, keeping its id, source and
                // category; only new foods are created here.
                if (target.mode != FoodDetailMode.EDIT.value){
                    target.food = new FoodItem();
                    target.food.setSource("custom");
                    target.food.setCategory("my food");

                    // take the next free id for custom foods and advance the counter
                    target.food.setId(target.prefs.preferences.getLong("CURRENT_FOOD_ID",0));
                    // With a stored 5 the food gets id 5 and the counter becomes 6; the first
                    // custom food gets 0. commit writes synchronously, so the next save reads the
                    // new value.
                    target.prefs.editor.putLong("CURRENT_FOOD_ID",
                            target.prefs.preferences.getLong("CURRENT_FOOD_ID", 0) + 1);
                    target.prefs.editor.commit();
                }
                target.food.setName(target.mFoodName.getText().toString());
                // The list is replaced with a single serving, so in edit mode any further servings
                // of the decoded food are dropped, and nutrients whose field is empty are left
                // unset.
                List<ServingInfo> servings = new ArrayList<>();
                ServingInfo serving = new ServingInfo();
                serving.description = "1 " +target.getString(R.string.txt_serving);
                serving.amount = new BigDecimal(1);
                serving.unit = target.getString(R.string.txt_serving);
                // Calories needs no empty check: validation already guaranteed non-empty, parsable
                // text.
                serving.calories = new BigDecimal(target.edtCalories.getText().toString());
                if (!target.edtCarbohydrate.getText().toString().isEmpty()) serving.carbohydrate = new BigDecimal(target.edtCarbohydrate.getText().toString());
                if (!target.edtProtein.getText().toString().isEmpty()) serving.protein = new BigDecimal(target.edtProtein.getText().toString());
                if (!target.edtFat.getText().toString().isEmpty()) serving.fat = new BigDecimal(target.edtFat.getText().toString());
                if (!target.edtSaturatedFat.getText().toString().isEmpty()) serving.saturatedFat = new BigDecimal(target.edtSaturatedFat.getText().toString());
                if (!target.edtTransFat.getText().toString().isEmpty()) serving.transFat = new BigDecimal(target.edtTransFat.getText().toString());
                if (!target.edtFiber.getText().toString().isEmpty()) serving.fiber = new BigDecimal(target.edtFiber.getText().toString());
                if (!target.edtSugar.getText().toString().isEmpty()) serving.sugar = new BigDecimal(target.edtSugar.getText().toString());
                if (!target.edtCholesterol.getText().toString().isEmpty()) serving.cholesterol = new BigDecimal(target.edtCholesterol.getText().toString());
                if (!target.edtPotassium.getText().toString().isEmpty()) serving.potassium = new BigDecimal(target.edtPotassium.getText().toString());
                if (!target.edtSodium.getText().toString().isEmpty()) serving.sodium = new BigDecimal(target.edtSodium.getText().toString());
                if (!target.edtVitaminA.getText().toString().isEmpty()) serving.vitaminA = new BigDecimal(target.edtVitaminA.getText().toString());
                if (!target.edtVitaminC.getText().toString().isEmpty()) serving.vitaminC = new BigDecimal(target.edtVitaminC.getText().toString());
                if (!target.edtCalcium.getText().toString().isEmpty()) serving.calcium = new BigDecimal(target.edtCalcium.getText().toString());
                if (!target.edtIron.getText().toString().isEmpty()) serving.iron = new BigDecimal(target.edtIron.getText().toString());
                servings.add(serving);
                target.food.servings = servings;
                // The write is handed to RecipeDatabase's shared executor and finish() follows
                // directly; nothing here waits on a result from the task.
                RecipeDatabase.databaseWriteExecutor.execute(new DatabaseTask(target.viewModel.repository, 2, target.food));
                target.finish();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onCancel'");
        cancelButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Closes without saving; edits in the fields are discarded and the id counter is
                // not touched.
                target.finish();
            }
        });
    }

    /**
     * References to the cancel and save views bound in the constructor.
     */
    public View cancelButton;
    public View saveButton;

    @Override
    public void unbind() {
    }
}
