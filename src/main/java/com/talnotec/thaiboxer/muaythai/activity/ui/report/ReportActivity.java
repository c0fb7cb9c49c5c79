/*
 * Shows a training report: a line chart whose y unit is the weight unit, a calories bar chart,
 * eight text fields and a banner ad. onCreate sets the layout, binds the views, reads the shared
 * settings, configures both charts and then calls updateData. updateData clears old line-chart
 * data, writes the unit and good-weight text, and passes this activity to observers on the view
 * model's weight and history data. Those observers, and refreshData from the BMI fragment, drive
 * later updates, so prefs and viewModel must be set before updateData runs. attachBaseContext
 * applies the saved language before any resource is read.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.google.android.gms.ads.AdView;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;
import com.talnotec.thaiboxer.muaythai.feature.report.components.CaloriesMarkerView;
import com.talnotec.thaiboxer.muaythai.activity.report.view.DateAxisFormatter;
import com.talnotec.thaiboxer.muaythai.feature.report.components.HistoryDateObserver;
import com.talnotec.thaiboxer.muaythai.feature.report.components.HistoryItemObserver;
import com.talnotec.thaiboxer.muaythai.feature.report.components.ReportAdListener;
import com.talnotec.thaiboxer.muaythai.feature.report.components.WeightObserver;
import viewmodel.ReportViewModel;
import com.talnotec.thaiboxer.muaythai.fragment.BMIFragment;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Implements three callback types, for BMI refresh, seek bar changes and chart selection; only
 * refreshData does any work.
 */
@SuppressLint("NonConstantResourceId")
public class ReportActivity extends AppCompatActivity implements BMIFragment.Callback, SeekBar.OnSeekBarChangeListener, OnChartValueSelectedListener {

    @BindView(R.id.line_chart)
    public LineChart mChart;
    @BindView(R.id.chartCalories)
    public BarChart mCaloriesChart;
    /**
     * Only the first of these TextViews carries the annotation; all eight are assigned by
     * ReportActivity_ViewBinding.
     */
    @BindView(R.id.txt_chart_y)
    public TextView mChartYUnit, mHighestWeight, mLowestWeight, mGoodWeight,
            mRecentWeight, mMinutes, mWorkouts, mCalories;

    /**
     * Comes from ViewModelProvider in onCreate, so it is tied to this activity's ViewModelStore;
     * its repositories supply the LiveData observed in updateData.
     */
    public ReportViewModel viewModel;
    public AdView adView;

    /**
     * Shared instance from AppSettings.getInstance that supplies the weight unit, the kg flag, the
     * ad flags and the raw preferences read for height.
     */
    public AppSettings prefs;

    /**
     * Called through BMIFragment.Callback; it reruns updateData, which reads height and unit from
     * prefs again.
     */
    @Override
    public void refreshData() {
        updateData();
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Keeps only the uiMode (night mode) of the requested override and takes every other field
        // from the base context's configuration, the one wrapped in attachBaseContext; a null
        // override is passed on unchanged.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    // apply the saved app language, falling back to the device language
    @Override
    public void attachBaseContext(Context base) {
        // Reads from the incoming base context because the activity has no usable context of its
        // own yet.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(base);
        String lang = preferences.getString("ST_LANGUAGE", "");
        // An empty value, or one of fewer than two characters, falls back to the device language.
        // Others are cut to their first two characters, so "pt_BR" becomes "pt".
        if (lang.isEmpty() || lang.length() < 2)
            lang = Locale.getDefault().getLanguage();
        else
            lang = lang.substring(0, 2);
        super.attachBaseContext(app.locale.LocaleContext.wrap(base, lang));
    }

    /**
     * Sets up the line chart: no description, dragging with eased deceleration but no scaling or
     * pinch zoom, white background, x labels built from day counts, and values on the left axis
     * only.
     */
    public final void setupLineChart() {

        mChart = findViewById(R.id.line_chart);
        mChart.getDescription().mEnabled = false;

        mChart.setTouchEnabled(true);
        // At 0.9 the chart keeps gliding for a while after a fling instead of stopping at once.
        mChart.setDragDecelerationFrictionCoef(0.9f);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(false);

        mChart.setDrawGridBackground(false);
        mChart.setHighlightPerDragEnabled(false);

        mChart.setPinchZoom(false);
        mChart.setDrawGridBackground(false);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(false);
        mChart.setDrawGridBackground(false);
        mChart.setBackgroundColor(Color.WHITE);

        mChart.invalidate();

        XAxis xAxis = mChart.getXAxis();
        xAxis.mPosition = XAxis.XAxisPosition.BOTTOM;
        xAxis.setTextSize(10f);
        xAxis.mTextColor = getResources().getColor(R.color.Black);
        // Labels are centered between grid lines, and granularity 1 keeps them at least one day
        // apart; up to 7 labels are requested.
        xAxis.mCenterAxisLabels = true;
        xAxis.mDrawGridLines = true;
        xAxis.mGranularity = 1f;
        xAxis.mGranularityEnabled = true;
        xAxis.setLabelCount(7);

        // x values are days since the epoch
        xAxis.mAxisValueFormatter = new ValueFormatter() {

            private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/M", Locale.getDefault());

            {
                // The value counts UTC days, so its date is read in UTC in every time zone.
                dateFormat.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            }

            @Override
            public String getFormattedValue(float value) {

                // Turns the day count into epoch milliseconds, for example 2 days gives
                // 172,800,000 ms; the cast drops any fraction of the float value.
                long millis = TimeUnit.DAYS.toMillis((long) value);
                return dateFormat.format(new Date(millis));
            }
        };

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.mPosition = YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        leftAxis.mTextColor = Color.rgb(51, 181, 229);
        leftAxis.mDrawGridLines = true;
        leftAxis.mGranularityEnabled = true;
        // Shifts the left axis labels by -9 dp, converted to pixels for this screen's density.
        leftAxis.mYOffset = Utils.convertDpToPixel(-9);
        leftAxis.mTextColor = getResources().getColor(R.color.Black);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.mEnabled = false;
    }

    /**
     * Resets the line chart and reloads the report values. If data was already set, its data sets
     * are emptied and the chart redrawn, so a repeat call starts from an empty chart. Next it sets
     * the unit label and good weight, then observes the weights, all history items and the dates
     * that have items, giving each observer this activity.
     */
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public final void updateData() {

        if (mChart.getData() != null) {
            ChartData chartData = mChart.mData;
            List dataSets = chartData.mDataSets;

            if (dataSets != null) {
                dataSets.clear();
            }
            chartData.notifyDataChanged();
            mChart.invalidate();
        }

        mChartYUnit.setText(prefs.getWeightUnit());

        viewModel.weightRepository.weights.observe(this, new WeightObserver(this));

        // ideal weight at a BMI of 22.9, converted to pounds when kg is not the unit
        float height = prefs.preferences.getFloat("CURRENT_HEIGHT", 175F);
        // With the default 175 cm: 1.75 × 1.75 × 22.9 ≈ 70.13 kg, or about 154.6 in pounds; the
        // float is appended unrounded after the label string.
        float goodWeight = (height / 100) * (height / 100) * 22.9F;
        if (!prefs.isWeightInKg())
            goodWeight *= 2.20462F;
        mGoodWeight.setText(getString(R.string.str_good_weight) + goodWeight + prefs.getWeightUnit());

        viewModel.historyRepository.historyDao.getAllItems().observe(this, new HistoryItemObserver(this));

        viewModel.historyRepository.historyDao.getDatesWithItems().observe(this, new HistoryDateObserver(this));
    }

    /**
     * Order matters: the layout must exist before binding and chart setup, and prefs and viewModel
     * must exist before updateData. The bar chart is configured inline, then data is loaded and
     * the ad requested.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this, getWindow().getDecorView());
        prefs = AppSettings.getInstance(this);
        setupLineChart();
        viewModel = new ViewModelProvider(this).get(ReportViewModel.class);

        setupLineChart();

        mCaloriesChart.setOnChartValueSelectedListener(this);

        mCaloriesChart.setDrawBarShadow(false);
        mCaloriesChart.setDrawValueAboveBar(true);
        mCaloriesChart.getDescription().mEnabled = false;

        // if more than 60 entries are displayed in the mCaloriesChart, no values will be
        // drawn
        mCaloriesChart.setMaxVisibleValueCount(60);

        // scaling can now only be done on x- and y-axis separately
        mCaloriesChart.setPinchZoom(false);

        mCaloriesChart.setDrawGridBackground(false);

        mCaloriesChart.setDragEnabled(true);
        mCaloriesChart.setScaleEnabled(false);

        mCaloriesChart.setDrawGridBackground(false);

        mCaloriesChart.setBackgroundColor(Color.WHITE);

        XAxis xAxis = mCaloriesChart.getXAxis();
        xAxis.mPosition = XAxis.XAxisPosition.BOTTOM;
        xAxis.mDrawGridLines = false;
        xAxis.mGranularity = 1f;
        xAxis.mGranularityEnabled = true;
        xAxis.setLabelCount(7);
        // The same formatter instance goes to the marker below, so bar labels and marker text
        // format x values the same way.
        DateAxisFormatter dateFormatter = new DateAxisFormatter();
        xAxis.mAxisValueFormatter = dateFormatter;

        YAxis leftAxis = mCaloriesChart.getAxisLeft();
        leftAxis.setLabelCount(8);
        leftAxis.mForceLabels = false;
        leftAxis.mPosition = YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        leftAxis.mSpaceTop = 15f;
        // Pins the minimum to 0 and recomputes the range from the current maximum, the steps the
        // library's own setter would take; the right axis below does the same.
        leftAxis.mCustomAxisMin = true;
        leftAxis.mAxisMinimum = 0f;
        leftAxis.mAxisRange = Math.abs(leftAxis.mAxisMaximum - leftAxis.mAxisMinimum);

        YAxis rightAxis = mCaloriesChart.getAxisRight();
        rightAxis.mDrawGridLines = false;
        rightAxis.setLabelCount(8);
        rightAxis.mForceLabels = false;
        rightAxis.mCustomAxisMin = true;
        rightAxis.mAxisMinimum = 0f;
        rightAxis.mAxisRange = Math.abs(rightAxis.mAxisMaximum - rightAxis.mAxisMinimum);

        Legend legend = mCaloriesChart.getLegend();
        legend.mVerticalAlignment = Legend.LegendVerticalAlignment.BOTTOM;
        legend.mHorizontalAlignment = Legend.LegendHorizontalAlignment.LEFT;
        legend.mOrientation = Legend.LegendOrientation.HORIZONTAL;
        legend.mDrawInside = false;
        legend.mShape = Legend.LegendForm.SQUARE;
        legend.mFormSize = 9f;
        legend.setTextSize(11f);
        legend.mXEntrySpace = 4f;

        MarkerView marker = new CaloriesMarkerView(this, dateFormatter);
        marker.setChartView(mCaloriesChart);
        mCaloriesChart.setMarker(marker);

        // At most 10 x units show at once; the rest are reached by dragging, since scaling is off.
        mCaloriesChart.setVisibleXRangeMaximum(10);
        mCaloriesChart.invalidate();

        updateData();

        adView = findViewById(R.id.adView);
        // The banner stays hidden unless both ad flags are on; only then is a request built and a
        // listener attached that holds this activity.
        adView.setVisibility(View.GONE);

        if (prefs.isAdEnabled() && prefs.isShowAd()) {
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            adView.loadAd(adRequest);

            adView.setAdListener(new ReportAdListener(this));
        }
    }

    /**
     * The three seek bar callbacks are required by the interface and take no action.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Selecting a bar lets the chart draw the marker set in onCreate; nothing else is done here.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }
}
