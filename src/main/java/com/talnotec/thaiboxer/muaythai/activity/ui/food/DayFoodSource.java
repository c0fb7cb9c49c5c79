/*
 * Takes the list of daily meal totals and redraws the calories bar chart from it. The days are
 * first put in a map by day number, and a bar is then built for each of the 80 days ending at
 * today.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.food;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.talnotec.thaiboxer.muaythai.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;
import model.DayMeal;

/** Fills the calorie chart: one bar per day of the last 80 days, x = day number, y = kcal. */
public final class DayFoodSource implements Consumer<List<DayMeal>> {
    public final FoodActivity activity;
    public final long today;

    public DayFoodSource(FoodActivity activity, long today) {
        this.activity = activity;
        this.today = today;
    }

    @Override
    public void accept(List<DayMeal> days) {
        Map<Long, Float> kcal = new HashMap<>();
        // If two entries share a date, the later one in the list wins.
        for (DayMeal day : days) kcal.put(day.date, day.dayEnergy);
        List<BarEntry> entries = new ArrayList<>();
        // Inclusive on both ends, so 80 bars; for example, today 19000 gives days 18921 to 19000,
        // and a day with no entry gets a 0 bar.
        for (long date = today - 79; date <= today; date++) {
            Float value = kcal.get(date);
            entries.add(new BarEntry(date, value == null ? 0f : value));
        }
        activity.mBarChartRecipe.setData(new BarData(new BarDataSet(entries, activity.getString(R.string.txt_calories_per_day))));
        // Scrolls the chart so the newest day is in view.
        activity.mBarChartRecipe.moveViewToX(today);
        activity.mBarChartRecipe.invalidate();
    }
}
