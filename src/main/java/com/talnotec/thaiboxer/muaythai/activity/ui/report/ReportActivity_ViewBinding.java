/*
 * Copies views from the given root into ReportActivity's chart and text fields by resource id, the
 * work ButterKnife.bind does in onCreate. findRequiredView fails when an id is missing from the
 * layout, and castView fails when the view has another type; each error message names the field.
 * So every id used here must stay in the activity's layout. unbind releases nothing, so the fields
 * keep their views after binding.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.talnotec.thaiboxer.muaythai.R;

import butterknife.internal.Utils;

public class ReportActivity_ViewBinding implements Unbinder {

    /**
     * Called with the activity and its decor view; it binds the two charts first, then the eight
     * TextViews.
     */
    public ReportActivity_ViewBinding(ReportActivity target, View source) {
        target.mChart =Utils.castView(Utils.findRequiredView(source, R.id.line_chart, "field 'mChart'"), R.id.line_chart, "field 'mChart'", LineChart.class);
        target.mCaloriesChart =Utils.castView(Utils.findRequiredView(source, R.id.chartCalories, "field 'mCaloriesChart'"), R.id.chartCalories, "field 'mCaloriesChart'", BarChart.class);

        // This view receives the weight unit text in ReportActivity.updateData.
        target.mChartYUnit =Utils.castView(Utils.findRequiredView(source, R.id.txt_chart_y, "field 'mChartYUnit'"), R.id.txt_chart_y, "field 'mChartYUnit'", TextView.class);
        target.mHighestWeight =Utils.castView(Utils.findRequiredView(source, R.id.txt_highest_weight, "field 'mHighestWeight'"), R.id.txt_highest_weight, "field 'mHighestWeight'", TextView.class);
        target.mLowestWeight =Utils.castView(Utils.findRequiredView(source, R.id.txt_lowest_weight, "field 'mLowestWeight'"), R.id.txt_lowest_weight, "field 'mLowestWeight'", TextView.class);
        target.mGoodWeight =Utils.castView(Utils.findRequiredView(source, R.id.txt_good_weight, "field 'mGoodWeight'"), R.id.txt_good_weight, "field 'mGoodWeight'", TextView.class);
        target.mRecentWeight =Utils.castView(Utils.findRequiredView(source, R.id.txt_recent_weight, "field 'mRecentWeight'"), R.id.txt_recent_weight, "field 'mRecentWeight'", TextView.class);
        target.mMinutes =Utils.castView(Utils.findRequiredView(source, R.id.txt_minute, "field 'mMinutes'"), R.id.txt_minute, "field 'mMinutes'", TextView.class);
        target.mWorkouts =Utils.castView(Utils.findRequiredView(source, R.id.txt_workout_n, "field 'mWorkouts'"), R.id.txt_workout_n, "field 'mWorkouts'", TextView.class);
        target.mCalories =Utils.castView(Utils.findRequiredView(source, R.id.txt_calories, "field 'mCalories'"), R.id.txt_calories, "field 'mCalories'", TextView.class);
    }

    /**
     * Clears no fields, so the views stay referenced for as long as the activity is.
     */
    @Override
    public void unbind() {
    }
}
