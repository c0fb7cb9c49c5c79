/*
 * Fills ReportActivity's ten view fields from a root view. Each view is found by id, cast to the
 * field's type and assigned directly to the activity. A missing view or a wrong type makes the
 * lookup throw, and the error message names the field through its description string. unbind does
 * nothing, so the fields keep their views afterwards.
 */
package com.talnotec.thaiboxer.muaythai.activity.report.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.talnotec.thaiboxer.muaythai.R;

public class ReportActivity_ViewBinding implements Unbinder {
    public ReportActivity_ViewBinding(ReportActivity activity, View view) {
        // findRequiredViewAsType does the lookup and the cast in one call, where the other fields
        // use findRequiredView followed by castView.
        activity.mChart = Utils.findRequiredViewAsType(view, R.id.chart, "field 'mChart'", LineChart.class);
        activity.mCaloriesChart = Utils.castView(Utils.findRequiredView(view, R.id.cal_chart, "field 'mCaloriesChart'"),
                R.id.cal_chart, "field 'mCaloriesChart'", BarChart.class);
        activity.mChartYUnit = Utils.castView(Utils.findRequiredView(view, R.id.ch_y_unit, "field 'mChartYUnit'"),
                R.id.ch_y_unit, "field 'mChartYUnit'", TextView.class);
        activity.mHighestWeight = Utils.castView(Utils.findRequiredView(view, R.id.highest_weight, "field 'mHighestWeight'"),
                R.id.highest_weight, "field 'mHighestWeight'", TextView.class);
        activity.mLowestWeight = Utils.castView(Utils.findRequiredView(view, R.id.lowest_weight, "field 'mLowestWeight'"),
                R.id.lowest_weight, "field 'mLowestWeight'", TextView.class);
        activity.mGoodWeight = Utils.castView(Utils.findRequiredView(view, R.id.good_weight, "field 'mGoodWeight'"),
                R.id.good_weight, "field 'mGoodWeight'", TextView.class);
        activity.mRecentWeight = Utils.castView(Utils.findRequiredView(view, R.id.recent_weight, "field 'mRecentWeight'"),
                R.id.recent_weight, "field 'mRecentWeight'", TextView.class);
        activity.mMinutes = Utils.castView(Utils.findRequiredView(view, R.id.minutes, "field 'mMinutes'"),
                R.id.minutes, "field 'mMinutes'", TextView.class);
        activity.mWorkouts = Utils.castView(Utils.findRequiredView(view, R.id.workouts, "field 'mWorkouts'"),
                R.id.workouts, "field 'mWorkouts'", TextView.class);
        activity.mCalories = Utils.castView(Utils.findRequiredView(view, R.id.calories, "field 'mCalories'"),
                R.id.calories, "field 'mCalories'", TextView.class);
    }

    /**
     * The views are not cleared here, so the activity fields keep their references after
     * unbinding.
     */
    @Override
    public void unbind() {
    }
}
