/*
 * Shows a report screen with totals for every saved workout and a line chart of the user's weight
 * records, with target, latest, lowest and highest weights shown beside it. onCreate binds the
 * views and opens the settings and database singletons. It then sums the workouts and configures
 * the chart and its axes before calling refreshReport. refreshReport rebuilds the chart and the
 * weight texts from the user_status table, and onDataChanged runs it again. attachBaseContext
 * wraps the context in a stored or device language, and applyOverrideConfiguration rebases any
 * override on that context's configuration.
 */
package com.talnotec.thaiboxer.muaythai.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.locale.LocaleContext;

import com.talnotec.thaiboxer.muaythai.feature.report.components.ReportAdListener;
import com.talnotec.thaiboxer.muaythai.activity.report.view.DateAxisFormatter;
import com.talnotec.thaiboxer.muaythai.model.SaveHistoryTask;
import com.talnotec.thaiboxer.muaythai.activity.report.model.UserObject;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;
import com.talnotec.thaiboxer.muaythai.utils.WorkoutDatabase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.jobs.MoveViewJob;
import com.github.mikephil.charting.jobs.ViewPortJob;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.fragment.BMIFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ReportActivity extends AppCompatActivity implements BMIFragment.OnDataChangedListener {
    public AppSettings prefs;
    public WorkoutDatabase database;
    /**
     * Filled once in onCreate from getAllWorkouts and used only to compute the totals there.
     */
    public List<SaveHistoryTask> workouts;
    public AdView adView;

    /**
     * Replaced on each refresh, and never left empty by refreshReport, because a placeholder
     * record is added when the table has no rows.
     */
    public List<UserObject> statusRecords;
    public LineChart lineChart;
    /**
     * Kept as fields because refreshReport rewrites these after onCreate has bound them.
     */
    public TextView goodWeightText, recentWeightText, lowestWeightText, highestWeightText, chartYLabel;

    /**
     * Needs prefs, database, lineChart and the text fields already set by onCreate; it rebuilds
     * the chart data and weight texts from scratch on each call.
     */
    public final void refreshReport(){
        // On the first call the chart has no data yet, so there is nothing to clear.
        if(lineChart.getData() != null) {
            // Remove the previous data sets before loading new ones
            if (lineChart.mData.mDataSets != null) lineChart.mData.mDataSets.clear();
            lineChart.mData.notifyDataChanged();
            lineChart.invalidate();
        }
        chartYLabel.setText(prefs.getWeightUnit());

        //Data
        ArrayList<UserObject> records = new ArrayList<>();
        try {
            // There is no ORDER BY, so the record treated as latest below is simply the last row
            // the cursor returns.
            Cursor cursor = database.db.rawQuery("select * from user_status", null);
            if (cursor.moveToFirst()) {
                do {
                    UserObject record = new UserObject();
                    record.date = cursor.getInt(cursor.getColumnIndex("date"));
                    record.weight = cursor.getFloat(cursor.getColumnIndex("weight"));
                    record.height = cursor.getFloat(cursor.getColumnIndex("height"));
                    records.add(record);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            // If reading throws, the rows read so far stay in records and the report goes on with
            // them.
            e.printStackTrace();
        }
        statusRecords = records;
        // An empty table gets one placeholder of 65 kg and 175 cm dated today, so the chart has a
        // point and the get(size - 1) calls below cannot fail.
        if(statusRecords.size() == 0){
            UserObject status = new UserObject();
            // toDays truncates the epoch milliseconds to whole days, so today's x value is a day
            // count.
            status.date = (int)(TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis()));
            status.weight = 65;
            status.height = 175;
            statusRecords.add(status);
        }

        // max starts at 0 and min at 1000 so the first weight replaces both; e.g. 70 and 72 kg
        // shown in pounds become 154.32 and 158.73, giving min 154.32 and max 158.73.
        float max = 0, min = 1000;
        List<Entry> entries = new ArrayList<Entry>();
        for (int i = 0; i < statusRecords.size(); i++) {
            float weight = statusRecords.get(i).weight;
            // Convert kilograms to pounds
            if(!prefs.isWeightInKg()) weight = statusRecords.get(i).weight * 2.20462f;

            if (weight > max) max = weight;
            if(weight < min) min = weight;
            // x is the stored date, y the weight in the displayed unit.
            entries.add(new Entry(statusRecords.get(i).date, weight));
        }
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.mAxisDependency = YAxis.AxisDependency.RIGHT;
        if (dataSet.mColors == null) dataSet.mColors = new ArrayList<>();
        dataSet.mColors.clear();
        dataSet.mColors.add(getResources().getColor(R.color.colorWorkout));
        dataSet.mValueColors.clear();
        dataSet.mValueColors.add(getResources().getColor(R.color.Red));
        // A 2 dp line width is converted to pixels for the device density.
        dataSet.mLineWidth = Utils.convertDpToPixel(2f);
        dataSet.mDrawCircles = true;
        dataSet.mDrawValues = true;
        dataSet.mFillAlpha = 100;
        dataSet.mFillColor = getResources().getColor(R.color.Red);
        dataSet.mFillDrawable = null;
        dataSet.mHighLightColor = getResources().getColor(R.color.DarkGreen);
        dataSet.mDrawCircleHole = true;

        LineData lineData = new LineData(dataSet);
        // These loops apply the value text colour and size to every set, and there is just one
        // here.
        for (IDataSet set : lineData.mDataSets)
            set.setValueTextColor(Color.RED);
        for (IDataSet set : lineData.mDataSets)
            set.setValueTextSize(9f);
        lineChart.setData(lineData);

        // At most 20 x units are shown at once; a wider range is reached by dragging, which
        // onCreate enables.
        lineChart.setVisibleXRangeMaximum(20);

        // Scroll the chart to the most recent entry once it has a size
        ViewPortJob moveJob = MoveViewJob.pool.get();
        moveJob.mViewPortHandler = lineChart.mViewPortHandler;
        moveJob.xValue = statusRecords.get(statusRecords.size() - 1).date;
        moveJob.yValue = 0f;
        moveJob.mTrans = lineChart.mLeftAxisTransformer;
        moveJob.view = lineChart;
        if (lineChart.mViewPortHandler.mChartWidth > 0 && lineChart.mViewPortHandler.mChartHeight > 0) {
            lineChart.post(moveJob);
        } else {
            // While either chart dimension is still zero, the job is queued in the chart's job
            // list instead of being posted.
            lineChart.mJobs.add(moveJob);
        }

        // Height comes from the CURRENT_HEIGHT preference in centimetres, not from the records,
        // and is turned into metres; e.g. 175 gives 1.75, and 1.75 × 1.75 × 22.9 = 70.13 kg, or
        // 154.61 lb after conversion.
        float height = prefs.preferences.getFloat("CURRENT_HEIGHT", 175f) / 100;
        float goodWeight = height * height * 22.9f;
        // The recent weight is the last record's weight, converted from kilograms when pounds are
        // selected.
        float lastWeight = statusRecords.get(statusRecords.size() - 1).weight;
        if (!prefs.isWeightInKg()){
            goodWeight *= 2.20462f;
            lastWeight = statusRecords.get(statusRecords.size() - 1).weight * 2.20462f;
        }
        // Each format string takes the float value first and then the unit string.
        goodWeightText.setText(String.format(getString(R.string.txt_good_weight), goodWeight, prefs.getWeightUnit()));
        recentWeightText.setText(String.format(getString(R.string.txt_recent_weight), lastWeight, prefs.getWeightUnit()));
        lowestWeightText.setText(String.format(getString(R.string.txt_lowest_weight), min, prefs.getWeightUnit()));
        highestWeightText.setText(String.format(getString(R.string.txt_highest_weight), max, prefs.getWeightUnit()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);

        // Both singletons are set before anything reads them, including refreshReport at the end
        // of this method.
        prefs = AppSettings.getInstance(this);
        database = WorkoutDatabase.getInstance(this, "workout.db");

        chartYLabel = findViewById(R.id.txt_chart_y);
        goodWeightText = findViewById(R.id.txt_good_weight);
        recentWeightText = findViewById(R.id.txt_recent_weight);
        lowestWeightText = findViewById(R.id.txt_lowest_weight);
        highestWeightText = findViewById(R.id.txt_highest_weight);
        TextView totalTimeText = findViewById(R.id.txt_minute);
        TextView workoutCountText = findViewById(R.id.txt_workout_n);
        TextView caloriesText = findViewById(R.id.txt_calories);
        TextView secondsText = findViewById(R.id.txt_seconds);

        // The totals cover every saved workout, whatever its date.
        workouts = database.getAllWorkouts();
        int workoutCount = 0, totalCalories = 0, totalSeconds = 0;
        Date now = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(now);
        cal.add(Calendar.DAY_OF_MONTH, - (cal.get(Calendar.DAY_OF_WEEK) - cal.getFirstDayOfWeek()));
        Date startDate = cal.getTime();
        cal.add(Calendar.DAY_OF_MONTH, 6);
        Date endDate = cal.getTime();
        for (SaveHistoryTask task : workouts){
            Date d = new Date(Long.valueOf(task.time));
            // getWorkoutTime is treated as seconds by the hour, minute and second split below.
            totalSeconds += task.getWorkout().getWorkoutTime();
            totalCalories += task.calories;
            workoutCount += 1;
        }
        // e.g. 3725 seconds gives 1 h, 2 min and 5 s, shown as "01:02:05s".
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        totalTimeText.setText(String.format("%02d:%02d:%02ds", hours, minutes, seconds));
        caloriesText.setText(String.format("%d", totalCalories));
        workoutCountText.setText("" + workoutCount);

        lineChart = findViewById(R.id.line_chart);
        lineChart.getDescription().mEnabled = false;
        lineChart.setTouchEnabled(true);
        lineChart.setDragDecelerationFrictionCoef(0.9f);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setHighlightPerDragEnabled(false);
        lineChart.setBackgroundColor(Color.WHITE);
        lineChart.mCustomViewPortEnabled = true;
        // Apply fixed view port offsets of 10 on every side
        lineChart.setViewPortOffsets(10f, 10f, 10f, 10f);
        lineChart.invalidate();

        XAxis xAxis = lineChart.getXAxis();
        xAxis.mPosition = XAxis.XAxisPosition.BOTTOM_INSIDE;
        xAxis.mTextSize = Utils.convertDpToPixel(10f);
        xAxis.mTextColor = Color.RED;
        xAxis.mDrawAxisLine = false;
        xAxis.mDrawGridLines = true;
        // This later assignment wins over the red above, so the x labels are black.
        xAxis.mTextColor = getResources().getColor(R.color.Black);
        xAxis.mCenterAxisLabels = true;
        // A granularity of 1 keeps x labels at least one unit apart, so a day count is never
        // labelled at a fraction.
        xAxis.mGranularity = 1f;
        xAxis.mGranularityEnabled = true;
        // x values are turned into label text by DateAxisFormatter.
        xAxis.mAxisValueFormatter = new DateAxisFormatter();

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.mPosition = YAxis.YAxisLabelPosition.INSIDE_CHART;
        leftAxis.mTextColor = ColorTemplate.getHoloBlue();
        leftAxis.mDrawGridLines = true;
        leftAxis.mGranularityEnabled = true;
        // The -9 dp offset is converted to pixels before it is applied to the left axis labels.
        leftAxis.mYOffset = Utils.convertDpToPixel(-9f);
        leftAxis.mTextColor = getResources().getColor(R.color.Black);
        // Only the left axis is drawn.
        lineChart.getAxisRight().mEnabled = false;

        // Called after the axes are configured so the first data set is drawn with these settings.
        refreshReport();

        adView = findViewById(R.id.adView);
        // The ad view stays hidden here and is loaded only when both ad flags are true;
        // ReportAdListener receives its ad events.
        adView.setVisibility(View.GONE);
        if(prefs.isShowAd() && prefs.isAdEnabled()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new ReportAdListener(this));
        }
    }

    @Override
    public void onDataChanged() {
        // Rereads the whole table and redraws, instead of patching the existing chart data.
        refreshReport();
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // A null override is passed through unchanged.
        if (overrideConfiguration != null) {
            // Take the base configuration but keep the requested UI mode
            int uiMode = overrideConfiguration.uiMode;
            // getBaseContext is the context wrapped in attachBaseContext, so the override keeps
            // that context's configuration, including its language, and only uiMode comes from the
            // requested override.
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }
    @Override
    public void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so the prefs field is not set yet and the
        // default shared preferences are read directly.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        String language = prefs.getString("ST_LANGUAGE", "");
        // Only values of two or more characters are used, trimmed to their first two characters.
        // For example, "pt_BR" gives "pt". An empty or one-letter value falls back to the device
        // language.
        if (language.isEmpty() || language.length() < 2) {
            language = Locale.getDefault().getLanguage();
        } else {
            language = language.substring(0, 2);
        }
        // The two-letter language code is applied by wrapping the incoming context before the
        // activity attaches to it.
        super.attachBaseContext(LocaleContext.wrap(newBase, language));
    }
}
