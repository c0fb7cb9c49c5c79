/*
 * Shows a report screen with a line chart of weights by day, a bar chart of calories, and text
 * fields for weight and workout statistics. attachBaseContext applies a stored language before the
 * activity is attached. onCreate binds the views, configures both charts, obtains the
 * ReportViewModel and calls refreshData. refreshData clears the line chart and subscribes three
 * observers to view-model LiveData. WeightChartObserver, WorkoutStatsObserver and
 * CaloriesChartObserver then write into this activity's charts and text views and read its
 * settings. e runs the same refresh again.
 */
package com.talnotec.thaiboxer.muaythai.activity.report.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.fragment.BMIFragment;

import base.BaseActivity;

import com.talnotec.thaiboxer.muaythai.feature.report.components.CaloriesMarkerView;

import com.talnotec.thaiboxer.muaythai.utils.AppSettings;
import utils.LocaleHelper;

import viewmodel.ReportViewModel;

import java.util.ArrayList;
import java.util.Locale;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import androidx.lifecycle.LiveData;

@SuppressLint("NonConstantResourceId")
public class ReportActivity extends BaseActivity implements BMIFragment.Callback,
        SeekBar.OnSeekBarChangeListener, OnChartValueSelectedListener {

    /**
     * The ten view fields are filled by ButterKnife.bind in onCreate and are null before that
     * call.
     */
    @BindView(R.id.cal_chart)      BarChart mCaloriesChart;
    @BindView(R.id.chart)          LineChart mChart;
    @BindView(R.id.ch_y_unit)      TextView mChartYUnit;
    @BindView(R.id.lowest_weight)      TextView mLowestWeight;
    @BindView(R.id.highest_weight)      TextView mHighestWeight;
    @BindView(R.id.recent_weight)      TextView mRecentWeight;
    @BindView(R.id.good_weight)      TextView mGoodWeight;
    @BindView(R.id.workouts)      TextView mWorkouts;
    @BindView(R.id.minutes)      TextView mMinutes;
    @BindView(R.id.calories)      TextView mCalories;
    /**
     * The observers reach weightRepository and historyRepository through this view model.
     */
    public ReportViewModel viewModel;
    // The history lists the last refreshData observes; the next one drops their observers.
    public LiveData historyItems, historyDates;

    /**
     * The weight observer reads the weight unit and the displayed weight from these settings, so
     * settings must be set before refreshData.
     */
    public AppSettings settings;

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Copy the base context's configuration but keep the requested uiMode
        if (overrideConfiguration != null) {
            // The requested uiMode is saved first because setTo overwrites every field, uiMode
            // included, with the base configuration.
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context context) {

        // Reads the stored language from the incoming context's default preferences. An empty
        // string is used when none is stored.
        String lang = PreferenceManager.getDefaultSharedPreferences(context).getString("ST_LANGUAGE", "");
        // A stored value of fewer than two characters falls back to the device language. Longer
        // values keep their first two letters, so "en_US" gives "en".
        if (lang.isEmpty() || lang.length() < 2)
            lang = Locale.getDefault().getLanguage();
        else
            lang = lang.substring(0, 2);

        // This runs before super.attachBaseContext, so whatever it applies to the context is in
        // place when the activity attaches it.
        LocaleHelper.setLocale(context, lang);
        super.attachBaseContext(context);
    }

    /**
     * Rebuilds the charts and statistics by running refreshData again.
     */
    public void e() {
        refreshData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ui_act_report);
        // Binding must come after setContentView because it looks the fields up in the inflated
        // layout.
        ButterKnife.bind(this);

        settings = AppSettings.getInstance(this);

        initLineChart();

        // obtain the view model through the default provider of this activity
        viewModel = new ViewModelProvider(this).get(ReportViewModel.class);

        initLineChart();
        // The calories bar chart is configured below, and its data is supplied later by
        // CaloriesChartObserver.
        mCaloriesChart.setOnChartValueSelectedListener(this);

        mCaloriesChart.setDrawBarShadow(false);
        mCaloriesChart.setDrawValueAboveBar(true);
        mCaloriesChart.getDescription().mEnabled = false;
        // Values are drawn on the bars only while fewer than 60 entries are visible.
        mCaloriesChart.setMaxVisibleValueCount(60);
        mCaloriesChart.setPinchZoom(false);
        mCaloriesChart.setDrawGridBackground(false);

        mCaloriesChart.setDragEnabled(true);
        mCaloriesChart.setScaleEnabled(false);
        mCaloriesChart.setDrawGridBackground(false);
        XAxis xAxis = mCaloriesChart.getXAxis();
        xAxis.mPosition = XAxis.XAxisPosition.BOTTOM;
        xAxis.mDrawGridLines = false;
        // X values are day counts, so a granularity of 1 allows at most one label per day.
        xAxis.mGranularity = 1f;
        xAxis.mGranularityEnabled = true;
        xAxis.setLabelCount(7);
        xAxis.mTextColor = getResources().getColor(R.color.white);

        // A single formatter serves both the axis and the marker, so a marker shows dates in the
        // same style as the axis labels.
        DateAxisFormatter formatter = new DateAxisFormatter();

        xAxis.mAxisValueFormatter = formatter;

        YAxis leftAxis = mCaloriesChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.mPosition = YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        leftAxis.mSpaceTop = 15f;
        // Both y axes start at zero, so the bars are measured from a zero baseline.
        leftAxis.setAxisMinimum(0f);
        leftAxis.mTextColor = getResources().getColor(R.color.white);

        YAxis rightAxis = mCaloriesChart.getAxisRight();
        rightAxis.mDrawGridLines = false;
        rightAxis.setLabelCount(8, false);
        rightAxis.mTextColor = getResources().getColor(R.color.white);
        rightAxis.setAxisMinimum(0f);

        Legend legend = mCaloriesChart.getLegend();
        legend.mVerticalAlignment = Legend.LegendVerticalAlignment.BOTTOM;
        legend.mHorizontalAlignment = Legend.LegendHorizontalAlignment.LEFT;
        legend.mOrientation = Legend.LegendOrientation.HORIZONTAL;
        legend.mShape = Legend.LegendForm.SQUARE;
        legend.mFormSize = 9f;
        legend.setTextSize(11f);
        legend.mXEntrySpace = 4f;
        legend.mTextColor = getResources().getColor(R.color.white);

        MarkerView marker = new CaloriesMarkerView(this, formatter);
        marker.setChartView(mCaloriesChart);
        mCaloriesChart.setMarker(marker);
        // At most ten x units, which are ten days, are visible at once, and dragging scrolls
        // through the rest.
        mCaloriesChart.setVisibleXRangeMaximum(10f);
        mCaloriesChart.invalidate();
        // This is called last, once the views, settings and view model are all in place, because
        // the observers it registers use them.
        refreshData();

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home (up) button runs handleBack and consumes the event.
            case android.R.id.home:
                handleBack();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * The seek bar callbacks are required by the interface and do nothing.
     */
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Looks mChart up by id again and configures touch, axes and legend for the weight line chart.
     */
    public void initLineChart() {
        mChart = findViewById(R.id.chart);
        mChart.getDescription().mEnabled = false;

        // enable touch gestures
        mChart.setTouchEnabled(true);

        mChart.setDragDecelerationFrictionCoef(0.9f);

        // enable scaling and dragging
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(false);
        mChart.setDrawGridBackground(false);
        // With highlighting per drag turned off, a drag scrolls the chart instead of moving the
        // highlighted point.
        mChart.setHighlightPerDragEnabled(false);

        mChart.setPinchZoom(false);

        mChart.setDrawGridBackground(false);

        // enable scaling and dragging
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(false);
        mChart.setDrawGridBackground(false);
        mChart.invalidate();

        XAxis xAxis = mChart.getXAxis();
        xAxis.mPosition = XAxis.XAxisPosition.BOTTOM;
        xAxis.setTextSize(10f);
        xAxis.mTextColor = getResources().getColor(R.color.white_semi_transparent);
        xAxis.mDrawGridLines = false;
        xAxis.mDrawAxisLine = true;
        xAxis.mGranularity = 1f;
        xAxis.mGranularityEnabled = true;
        xAxis.setLabelCount(7);
        xAxis.mAxisValueFormatter = new DateAxisFormatter();
        xAxis.mTextColor = getResources().getColor(R.color.white);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.mDrawGridLines = true;
        // Passing true forces exactly five evenly spaced labels. The calories chart passes false,
        // where eight is only a target.
        leftAxis.setLabelCount(5, true);
        leftAxis.mPosition = YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        leftAxis.mSpaceTop = 15f;
        leftAxis.setAxisMinimum(0f);
        leftAxis.mTextColor = getResources().getColor(R.color.white);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.mDrawGridLines = false;
        rightAxis.setLabelCount(5, true);
        rightAxis.mTextColor = getResources().getColor(R.color.white);
        rightAxis.setAxisMinimum(0f);

        // get the legend
        Legend legend = mChart.getLegend();

        legend.mVerticalAlignment = Legend.LegendVerticalAlignment.BOTTOM;
        legend.mHorizontalAlignment = Legend.LegendHorizontalAlignment.LEFT;
        legend.mOrientation = Legend.LegendOrientation.HORIZONTAL;
        legend.mShape = Legend.LegendForm.SQUARE;
        legend.mFormSize = 9f;
        legend.setTextSize(14f);
        legend.mXEntrySpace = 4f;
        legend.mTextColor = getResources().getColor(R.color.white);

    }

    /**
     * Chart selections are ignored, and values are shown through the marker instead.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {}

    @Override
    public void onNothingSelected() {}

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void refreshData() {
        // When the chart already holds data, its data sets are emptied and the chart is redrawn,
        // so the old line disappears until the observer supplies new data.
        if (mChart.getData() != null) {
            ChartData data = mChart.mData;
            ArrayList dataSets = data.mDataSets;
            if (dataSets != null)
                dataSets.clear();
            data.notifyDataChanged();
            mChart.invalidate();
        }

        mChartYUnit.setText(settings.getWeightUnit());

        // The chart is filled later, each time the weight list changes, and this activity is the
        // lifecycle owner.
        // Observers of an earlier refresh are removed first, so they do not pile up.
        viewModel.weightRepository.weights.removeObservers(this);
        // Both lists are null on the first refresh and are always assigned together, so checking
        // one of them is enough.
        if (historyItems != null) {
            historyItems.removeObservers(this);
            historyDates.removeObservers(this);
        }
        // A new observer is registered each time; the earlier one was removed just above.
        viewModel.weightRepository.weights.observe(this, new WeightChartObserver(this));

        // The height is stored in centimetres, with 175 as the default, and dividing by 100 gives
        // metres. For example, 1.75 m gives 1.75 × 1.75 × 22.9 ≈ 70.13 kg, or about 154.6 when
        // converted with the factor 2.20462.
        float currHeight = settings.preferences.getFloat("CURRENT_HEIGHT", 175) / 100;
        float goodWeight = currHeight * currHeight * (float) 22.9;
        if (!settings.isWeightInKg())
            goodWeight = (float) 2.20462 * goodWeight;
        // The float is concatenated without rounding, so the text shows every digit Java prints
        // for it.
        mGoodWeight.setText(getString(R.string.str_good_weight) + goodWeight + settings.getWeightUnit());

        // A fresh LiveData is fetched from the DAO on every refresh. It is stored so that the next
        // refresh can remove its observer.
        historyItems = viewModel.historyRepository.historyDao.getAllItems();
        historyItems.observe(this, new WorkoutStatsObserver(this));

        historyDates = viewModel.historyRepository.historyDao.getDatesWithItems();
        // The dates list drives the calories bar chart through CaloriesChartObserver.
        historyDates.observe(this, new CaloriesChartObserver(this));

    }

}
