/*
 * After a kind-1 change, replaces the bar whose x equals the given date with one holding the day's
 * new energy total, then redraws the chart.
 */
package callbacks;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.talnotec.thaiboxer.muaythai.activity.ui.food.FoodActivity;

import java.util.List;

import io.reactivex.functions.Consumer;
import model.DayMeal;

/** After a day's meals changed (kind 1): that day's bar takes the new day total. */
public final class FoodActivityCallback implements Consumer<Object> {
    public final FoodActivity activity;
    public final int kind;
    public final long date;

    public FoodActivityCallback(FoodActivity activity, int kind, long date) {
        this.activity = activity;
        this.kind = kind;
        this.date = date;
    }

    @Override
    public void accept(Object value) {
        // With no chart data yet, or any kind other than 1, nothing changes.
        BarData data = activity.mBarChartRecipe.getData();
        if (kind != 1 || data == null) return;
        List<BarEntry> entries = ((BarDataSet) data.getDataSetByIndex(0)).getEntries();
        for (int i = 0; i < entries.size(); i++) {
            // The value must be a DayMeal. The new entry keeps x = date, so the same day still
            // matches next time. If no bar matches, the data stays the same but the chart still
            // redraws.
            if ((long) entries.get(i).getX() == date) entries.set(i, new BarEntry(date, ((DayMeal) value).dayEnergy));
        }
        // notifyDataSetChanged recalculates the chart's data bounds, and invalidate then redraws
        // it with the new bar.
        activity.mBarChartRecipe.notifyDataSetChanged();
        activity.mBarChartRecipe.invalidate();
    }
}
