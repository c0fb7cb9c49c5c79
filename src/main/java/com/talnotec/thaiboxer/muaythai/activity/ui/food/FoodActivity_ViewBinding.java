/*
 * Performs by hand the view binding that FoodActivity needs. The constructor looks up each
 * required view in the given root by id, casts it to the field's type and assigns it to the
 * activity; it then wires the Learn more click and loads the recipe names. A lookup throws if a
 * view is missing or has another type, so the layout must contain every id used here.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.food;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.customui.StackedView;

/**
 * ButterKnife.bind finds this class by the target's class name and constructs it with the target
 * and the root view.
 */
public class FoodActivity_ViewBinding implements Unbinder {

    /**
     * source is the root that is searched; FoodActivity passes its decor view.
     */
    public FoodActivity_ViewBinding(final FoodActivity target, View source) {

        target.mChartActual = Utils.castView(Utils.findRequiredView(source, R.id.bar_chart_actual, "field 'mChartActual'"), R.id.bar_chart_actual, "field 'mChartActual'", StackedView.class);
        StackedView chartRecommend = Utils.castView(Utils.findRequiredView(source, R.id.bar_chart_recommend, "field 'mChartRecommend'"), R.id.bar_chart_recommend, "field 'mChartRecommend'", StackedView.class);
        target.mRecipeList = Utils.castView(Utils.findRequiredView(source, R.id.rc_recipes, "field 'mRecipeList'"), R.id.rc_recipes, "field 'mRecipeList'", RecyclerView.class);
        target.mNutritionList = Utils.castView(Utils.findRequiredView(source, R.id.rc_nutrition, "field 'mNutritionList'"), R.id.rc_nutrition, "field 'mNutritionList'", RecyclerView.class);
        target.mBarChartRecipe = Utils.castView(Utils.findRequiredView(source, R.id.bar_chart_food, "field 'mBarChartRecipe'"), R.id.bar_chart_food, "field 'mBarChartRecipe'", BarChart.class);
        target.mDayTime = Utils.castView(Utils.findRequiredView(source, R.id.txt_day, "field 'mDayTime'"), R.id.txt_day, "field 'mDayTime'", TextView.class);
        target.mCarbohydrateValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_carb, "field 'mCarbohydrateValue'"), R.id.txt_carb, "field 'mCarbohydrateValue'", TextView.class);
        target.mProteinValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_protein, "field 'mProteinValue'"), R.id.txt_protein, "field 'mProteinValue'", TextView.class);
        target.mFatValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_fat, "field 'mFatValue'"), R.id.txt_fat, "field 'mFatValue'", TextView.class);
        target.mFoodProgress = Utils.castView(Utils.findRequiredView(source, R.id.progress_food_horizontal, "field 'mFoodProgress'"), R.id.progress_food_horizontal, "field 'mFoodProgress'", ProgressBar.class);
        target.mFoodTextProgress = Utils.castView(Utils.findRequiredView(source, R.id.txt_food_progress, "field 'mFoodTextProgress'"), R.id.txt_food_progress, "field 'mFoodTextProgress'", TextView.class);

        // The view is kept in a field, and its listener forwards to target.onClick; the debouncing
        // base class ignores further clicks that arrive before the first one is handled.
        learnMoreView = Utils.findRequiredView(source, R.id.txt_learn_more, "method 'onClick'");
        learnMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });

        // The strings come from the root view's context, matching what @BindArray supplies for
        // recipes.
        Context context = source.getContext();
        target.recipes = context.getResources().getStringArray(R.array.arr_recipe);

    }

    public View learnMoreView;


    @Override
    public void unbind() {
    }
}
