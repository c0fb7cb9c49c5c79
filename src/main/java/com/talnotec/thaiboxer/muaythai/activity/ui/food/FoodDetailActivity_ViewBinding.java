/*
 * Binds the food detail screen's views by layout id into FoodDetailActivity's fields and attaches
 * click handlers to four of them. The favorite handler queues a FavoriteUpdateTask with the
 * opposite of the activity's current isFavorite flag on the database write executor. The delete,
 * cancel and save handlers share one pattern: serialize the activity's foodItem to JSON under
 * "FOOD_ITEM", store a FoodDetailMode value under "OPTION", set the activity result and leave
 * through onBackPressed. Those four clicked views are also kept in this binding's fields.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.food;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnotec.thaiboxer.muaythai.activity.food.data.FavoriteUpdateTask;
import com.talnotec.thaiboxer.muaythai.activity.food.data.FoodRepository;
import com.talnotec.thaiboxer.muaythai.activity.food.ui.fooddetail.FoodDetailMode;
import viewmodel.FoodViewModel;
import com.google.gson.Gson;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.customui.StackedView;
import com.talnotec.thaiboxer.muaythai.utils.RecipeDatabase;

/**
 * Creating an instance does all the binding, so it must run after the activity's layout exists;
 * every lookup below is required, and a layout missing any of these ids makes construction fail.
 */
public class FoodDetailActivity_ViewBinding implements Unbinder {
    /**
     * The four views that received click listeners, kept so the binding holds a reference to each.
     */
    public View favoriteView;
    public View deleteView;
    public View cancelView;
    public View saveView;

    public FoodDetailActivity_ViewBinding(FoodDetailActivity foodDetailActivity, View view) {
        // The quoted text names the target field and appears in the exception ButterKnife raises
        // when the id is missing or the view has another type.
        foodDetailActivity.mSpinnerUnit = Utils.castView(Utils.findRequiredView(view, R.id.spinner_unit, "field 'mSpinnerUnit'"), R.id.spinner_unit, "field 'mSpinnerUnit'", Spinner.class);
        // The nutrition bar chart is the app's StackedView, so the layout must declare that exact
        // class under bar_chart_actual.
        foodDetailActivity.mBarChartNutrition = Utils.castView(Utils.findRequiredView(view, R.id.bar_chart_actual, "field 'mBarChartNutrition'"), R.id.bar_chart_actual, "field 'mBarChartNutrition'", StackedView.class);
        foodDetailActivity.mFoodName = Utils.castView(Utils.findRequiredView(view, R.id.txt_food_name, "field 'mFoodName'"), R.id.txt_food_name, "field 'mFoodName'", TextView.class);
        foodDetailActivity.mVitaminAValue = Utils.castView(Utils.findRequiredView(view, R.id.txt_vitamin_a_value, "field 'mVitaminAValue'"), R.id.txt_vitamin_a_value, "field 'mVitaminAValue'", TextView.class);
        foodDetailActivity.mVitaminCValue = Utils.castView(Utils.findRequiredView(view, R.id.txt_vitamin_c_value, "field 'mVitaminCValue'"), R.id.txt_vitamin_c_value, "field 'mVitaminCValue'", TextView.class);
        foodDetailActivity.mVitaminAPercent = Utils.castView(Utils.findRequiredView(view, R.id.txt_vitamin_a_percent, "field 'mVitaminAPercent'"), R.id.txt_vitamin_a_percent, "field 'mVitaminAPercent'", TextView.class);
        foodDetailActivity.mVitaminCPercent = Utils.castView(Utils.findRequiredView(view, R.id.txt_vitamin_c_percent, "field 'mVitaminCPercent'"), R.id.txt_vitamin_c_percent, "field 'mVitaminCPercent'", TextView.class);
        foodDetailActivity.mCalciumValue = Utils.castView(Utils.findRequiredView(view, R.id.txt_calcium_value, "field 'mCalciumValue'"), R.id.txt_calcium_value, "field 'mCalciumValue'", TextView.class);
        foodDetailActivity.mCalciumPercent = Utils.castView(Utils.findRequiredView(view, R.id.txt_calcium_percent, "field 'mCalciumPercent'"), R.id.txt_calcium_percent, "field 'mCalciumPercent'", TextView.class);
        foodDetailActivity.mTotalCarbohydrateValue = Utils.castView(Utils.findRequiredView(view, R.id.txt_total_carbohydrate_value, "field 'mTotalCarbohydrateValue'"), R.id.txt_total_carbohydrate_value, "field 'mTotalCarbohydrateValue'", TextView.class);
        foodDetailActivity.mTotalCarbohydratePercent = Utils.castView(Utils.findRequiredView(view, R.id.txt_total_carbohydrate_percent, "field 'mTotalCarbohydratePercent'"), R.id.txt_total_carbohydrate_percent, "field 'mTotalCarbohydratePercent'", TextView.class);
        foodDetailActivity.mCalories = Utils.castView(Utils.findRequiredView(view, R.id.txt_calories, "field 'mCalories'"), R.id.txt_calories, "field 'mCalories'", TextView.class);
        foodDetailActivity.mTotalFatValue = Utils.castView(Utils.findRequiredView(view, R.id.txt_total_fat_value, "field 'mTotalFatValue'"), R.id.txt_total_fat_value, "field 'mTotalFatValue'", TextView.class);
        foodDetailActivity.mTotalFatPercent = Utils.castView(Utils.findRequiredView(view, R.id.txt_total_fat_percent, "field 'mTotalFatPercent'"), R.id.txt_total_fat_percent, "field 'mTotalFatPercent'", TextView.class);
        foodDetailActivity.mTotalProteinValue = Utils.castView(Utils.findRequiredView(view, R.id.txt_total_protein_value, "field 'mTotalProteinValue'"), R.id.txt_total_protein_value, "field 'mTotalProteinValue'", TextView.class);
        foodDetailActivity.mCholesterolValue = Utils.castView(Utils.findRequiredView(view, R.id.txt_cholesterol_value, "field 'mCholesterolValue'"), R.id.txt_cholesterol_value, "field 'mCholesterolValue'", TextView.class);
        foodDetailActivity.mCholesterolPercent = Utils.castView(Utils.findRequiredView(view, R.id.txt_cholesterol_percent, "field 'mCholesterolPercent'"), R.id.txt_cholesterol_percent, "field 'mCholesterolPercent'", TextView.class);
        foodDetailActivity.mIronValue = Utils.castView(Utils.findRequiredView(view, R.id.txt_iron_value, "field 'mIronValue'"), R.id.txt_iron_value, "field 'mIronValue'", TextView.class);
        foodDetailActivity.mIronPercent = Utils.castView(Utils.findRequiredView(view, R.id.txt_iron_percent, "field 'mIronPercent'"), R.id.txt_iron_percent, "field 'mIronPercent'", TextView.class);
        TextView transFatValue = Utils.castView(Utils.findRequiredView(view, R.id.txt_trans_fat_value, "field 'mTransFatValue'"), R.id.txt_trans_fat_value, "field 'mTransFatValue'", TextView.class);
        foodDetailActivity.mTransPercent = Utils.castView(Utils.findRequiredView(view, R.id.txt_trans_fat_percent, "field 'mTransPercent'"), R.id.txt_trans_fat_percent, "field 'mTransPercent'", TextView.class);
        foodDetailActivity.mSaturatedFatValue = Utils.castView(Utils.findRequiredView(view, R.id.txt_saturated_fat_value, "field 'mSaturatedFatValue'"), R.id.txt_saturated_fat_value, "field 'mSaturatedFatValue'", TextView.class);
        foodDetailActivity.mSaturatedFatPercent = Utils.castView(Utils.findRequiredView(view, R.id.txt_saturated_fat_percent, "field 'mSaturatedFatPercent'"), R.id.txt_saturated_fat_percent, "field 'mSaturatedFatPercent'", TextView.class);
        foodDetailActivity.mPotassiumValue = Utils.castView(Utils.findRequiredView(view, R.id.txt_potassium_value, "field 'mPotassiumValue'"), R.id.txt_potassium_value, "field 'mPotassiumValue'", TextView.class);
        foodDetailActivity.mPotassiumPercent = Utils.castView(Utils.findRequiredView(view, R.id.txt_potassium_percent, "field 'mPotassiumPercent'"), R.id.txt_potassium_percent, "field 'mPotassiumPercent'", TextView.class);
        foodDetailActivity.mSodiumValue = Utils.castView(Utils.findRequiredView(view, R.id.txt_sodium_value, "field 'mSodiumValue'"), R.id.txt_sodium_value, "field 'mSodiumValue'", TextView.class);
        foodDetailActivity.mSodiumPercent = Utils.castView(Utils.findRequiredView(view, R.id.txt_sodium_percent, "field 'mSodiumPercent'"), R.id.txt_sodium_percent, "field 'mSodiumPercent'", TextView.class);
        foodDetailActivity.mFiberValue = Utils.castView(Utils.findRequiredView(view, R.id.txt_fiber_value, "field 'mFiberValue'"), R.id.txt_fiber_value, "field 'mFiberValue'", TextView.class);
        foodDetailActivity.mFiberPercent = Utils.castView(Utils.findRequiredView(view, R.id.txt_fiber_percent, "field 'mFiberPercent'"), R.id.txt_fiber_percent, "field 'mFiberPercent'", TextView.class);
        foodDetailActivity.mSugarValue = Utils.castView(Utils.findRequiredView(view, R.id.txt_sugar_value, "field 'mSugarValue'"), R.id.txt_sugar_value, "field 'mSugarValue'", TextView.class);
        foodDetailActivity.mServingSize = Utils.castView(Utils.findRequiredView(view, R.id.txt_serving_size, "field 'mServingSize'"), R.id.txt_serving_size, "field 'mServingSize'", TextView.class);
        // One lookup serves both the mFavorite field and the click handler, which is why its
        // description names both.
        View favoriteButton = Utils.findRequiredView(view, R.id.img_favorite, "field 'mFavorite' and method 'changeFavorite'");
        foodDetailActivity.mFavorite = Utils.castView(favoriteButton, R.id.img_favorite, "field 'mFavorite'", ImageView.class);
        this.favoriteView = favoriteButton;
        // A debouncing listener drops a click that comes in while an earlier one is still being
        // handled, so a fast double tap starts one task rather than two.
        favoriteButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                FoodDetailActivity activity = foodDetailActivity;
                FoodViewModel viewModel = activity.viewModel;
                long foodId = activity.foodItem.getId();
                // The new state is the negation of the flag at click time, so a food showing
                // isFavorite true sends false. This handler changes neither isFavorite nor the
                // icon itself.
                boolean favorite = !activity.isFavorite;
                FoodRepository repository = viewModel.repository;
                // The database write is handed to the shared write executor, so it runs off the
                // main thread, and the click returns before the update is stored.
                RecipeDatabase.databaseWriteExecutor.execute(new FavoriteUpdateTask(repository, foodId, favorite));
            }
        });
        foodDetailActivity.mPowerFat = Utils.castView(Utils.findRequiredView(view, R.id.txt_power_fat, "field 'mPowerFat'"), R.id.txt_power_fat, "field 'mPowerFat'", TextView.class);
        foodDetailActivity.mServingBar = Utils.castView(Utils.findRequiredView(view, R.id.seekBar, "field 'mServingBar'"), R.id.seekBar, "field 'mServingBar'", SeekBar.class);
        foodDetailActivity.mServingValue = Utils.castView(Utils.findRequiredView(view, R.id.txt_serving_value, "field 'mServingValue'"), R.id.txt_serving_value, "field 'mServingValue'", TextView.class);
        foodDetailActivity.mCalorieScale = Utils.castView(Utils.findRequiredView(view, R.id.txt_calories_scale, "field 'mCalorieScale'"), R.id.txt_calories_scale, "field 'mCalorieScale'", TextView.class);
        // The delete view is bound both as the mDelete text view and as the click target.
        View deleteButton = Utils.findRequiredView(view, R.id.txt_delete, "field 'mDelete' and method 'deleteFood'");
        foodDetailActivity.mDelete = Utils.castView(deleteButton, R.id.txt_delete, "field 'mDelete'", TextView.class);
        this.deleteView = deleteButton;
        deleteButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                FoodDetailActivity activity = foodDetailActivity;
                // The extras go onto the intent that launched this activity, so keys set by the
                // caller stay, while "FOOD_ITEM" and "OPTION" are overwritten; for example, an ADD
                // mode from the library becomes DELETE here.
                Intent intent = activity.getIntent();
                Bundle bundle = new Bundle();
                bundle.putString("FOOD_ITEM", new Gson().toJson(activity.foodItem));
                bundle.putInt("OPTION", FoodDetailMode.DELETE.value);
                intent.putExtras(bundle);
                // The result is set before onBackPressed so it is already in place when the
                // activity finishes and the caller receives it.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.onBackPressed();
            }
        });
        // The cancel view is bound only for its click handler, with no field on the activity.
        View cancelButton = Utils.findRequiredView(view, R.id.txt_cancel, "method 'cancelFood'");
        this.cancelView = cancelButton;
        cancelButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                FoodDetailActivity activity = foodDetailActivity;
                Intent intent = activity.getIntent();
                Bundle bundle = new Bundle();
                bundle.putString("FOOD_ITEM", new Gson().toJson(activity.foodItem));
                bundle.putInt("OPTION", FoodDetailMode.CANCEL.value);
                intent.putExtras(bundle);
                // Unlike delete and save, cancel reports RESULT_CANCELED, which
                // FoodSearchActivity's result handler skips entirely.
                activity.setResult(Activity.RESULT_CANCELED, intent);
                activity.onBackPressed();
            }
        });
        // Save reports RESULT_OK with the SAVE mode, the only combination whose quantity and
        // serving FoodSearchActivity copies back into its list.
        View saveButton = Utils.findRequiredView(view, R.id.txt_save, "method 'saveFood'");
        this.saveView = saveButton;
        saveButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                FoodDetailActivity activity = foodDetailActivity;
                Intent intent = activity.getIntent();
                Bundle bundle = new Bundle();
                bundle.putString("FOOD_ITEM", new Gson().toJson(activity.foodItem));
                bundle.putInt("OPTION", FoodDetailMode.SAVE.value);
                intent.putExtras(bundle);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.onBackPressed();
            }
        });
    }

    /**
     * Unbinding does nothing here: the activity's fields and the click listeners stay attached
     * after unbind is called.
     */
    @Override
    public void unbind() {
    }
}
