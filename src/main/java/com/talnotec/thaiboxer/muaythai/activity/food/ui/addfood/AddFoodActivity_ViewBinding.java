/*
 * Binds AddFoodActivity's view fields to the views with matching ids in the inflated layout and
 * wires the save and cancel buttons to their click listeners. Each lookup is a required one:
 * ButterKnife fails with the given description, which names the field or method, if an id is
 * missing from the layout. The constructor must run before the activity reads any of those fields,
 * which ButterKnife.bind in onCreate ensures.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.addfood;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.thaiboxer.muaythai.R;

public class AddFoodActivity_ViewBinding implements Unbinder {
    /**
     * These keep the save and cancel button views whose listeners the constructor installs.
     */
    public final View saveView;
    public final View cancelView;

    /**
     * view is the root to search; each field in the activity is assigned before any listener is
     * attached.
     */
    public AddFoodActivity_ViewBinding(final AddFoodActivity activity, View view) {
        // findRequiredViewAsType does the same find-then-cast in one call as the castView lines
        // below.
        activity.mFoodName = Utils.findRequiredViewAsType(view, R.id.food_name, "field 'mFoodName'", EditText.class);
        activity.edtCalories = Utils.castView(Utils.findRequiredView(view, R.id.edt_calories, "field 'edtCalories'"), R.id.edt_calories, "field 'edtCalories'", EditText.class);
        activity.edtFat = Utils.castView(Utils.findRequiredView(view, R.id.edt_fat, "field 'edtFat'"), R.id.edt_fat, "field 'edtFat'", EditText.class);
        activity.edtCalcium = Utils.castView(Utils.findRequiredView(view, R.id.edt_calcium, "field 'edtCalcium'"), R.id.edt_calcium, "field 'edtCalcium'", EditText.class);
        activity.edtCarbohydrate = Utils.castView(Utils.findRequiredView(view, R.id.edt_carbohydrate, "field 'edtCarbohydrate'"), R.id.edt_carbohydrate, "field 'edtCarbohydrate'", EditText.class);
        activity.edtCholesterol = Utils.castView(Utils.findRequiredView(view, R.id.edt_cholesterol, "field 'edtCholesterol'"), R.id.edt_cholesterol, "field 'edtCholesterol'", EditText.class);
        activity.edtFiber = Utils.castView(Utils.findRequiredView(view, R.id.edt_fiber, "field 'edtFiber'"), R.id.edt_fiber, "field 'edtFiber'", EditText.class);
        activity.edtTransFat = Utils.castView(Utils.findRequiredView(view, R.id.edt_trans_fat, "field 'edtTransFat'"), R.id.edt_trans_fat, "field 'edtTransFat'", EditText.class);
        activity.edtSaturatedFat = Utils.castView(Utils.findRequiredView(view, R.id.edt_saturated_fat, "field 'edtSaturatedFat'"), R.id.edt_saturated_fat, "field 'edtSaturatedFat'", EditText.class);
        activity.edtSugar = Utils.castView(Utils.findRequiredView(view, R.id.edt_sugar, "field 'edtSugar'"), R.id.edt_sugar, "field 'edtSugar'", EditText.class);
        activity.edtSodium = Utils.castView(Utils.findRequiredView(view, R.id.edt_sodium, "field 'edtSodium'"), R.id.edt_sodium, "field 'edtSodium'", EditText.class);
        activity.edtPotassium = Utils.castView(Utils.findRequiredView(view, R.id.edt_potassium, "field 'edtPotassium'"), R.id.edt_potassium, "field 'edtPotassium'", EditText.class);
        activity.edtProtein = Utils.castView(Utils.findRequiredView(view, R.id.edt_protein, "field 'edtProtein'"), R.id.edt_protein, "field 'edtProtein'", EditText.class);
        activity.edtVitaminA = Utils.castView(Utils.findRequiredView(view, R.id.edt_vitamin_a, "field 'edtVitaminA'"), R.id.edt_vitamin_a, "field 'edtVitaminA'", EditText.class);
        activity.edtVitaminC = Utils.castView(Utils.findRequiredView(view, R.id.edt_vitamin_c, "field 'edtVitaminC'"), R.id.edt_vitamin_c, "field 'edtVitaminC'", EditText.class);
        activity.edtIron = Utils.castView(Utils.findRequiredView(view, R.id.edt_iron, "field 'edtIron'"), R.id.edt_iron, "field 'edtIron'", EditText.class);
        // The checkbox is cast to CheckBox so onCreate can attach NutrientCheckListener to it.
        activity.mCheckboxNutrient = Utils.castView(Utils.findRequiredView(view, R.id.nutrients_checkbox, "field 'mCheckboxNutrient'"), R.id.nutrients_checkbox, "field 'mCheckboxNutrient'", CheckBox.class);
        // The nutrient layout is kept as a plain View because only its visibility is changed.
        activity.mNutrientLayout = Utils.findRequiredView(view, R.id.nutrients_layout, "field 'mNutrientLayout'");
        // The description names the method, so a missing save button is reported against
        // onSaveFood.
        saveView = Utils.findRequiredView(view, R.id.save, "method 'onSaveFood'");
        // ButterKnife's debouncing listener drops a click that arrives right after another, so one
        // tap triggers one save.
        saveView.setOnClickListener(new SaveClickListener(activity));
        cancelView = Utils.findRequiredView(view, R.id.cancel, "method 'onCancel'");
        cancelView.setOnClickListener(new CancelClickListener(activity));
    }

  @Override
  public void unbind() {
  }
}
