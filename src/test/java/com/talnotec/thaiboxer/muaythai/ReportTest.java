/*
 * Checks the weight and calorie reports built from stored data. The first two tests write rows to
 * the user_status table and open the week report, either through the main screen's week button or
 * directly. The third checks the chart's date-axis labels in a zone west of UTC, and the last
 * seeds the Room databases and opens the other build's report. Weights are stored in kilograms and
 * the settings are switched to pounds, so every expected weight is the stored kilograms times
 * 2.20462.
 */
package com.talnotec.thaiboxer.muaythai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.talnotec.thaiboxer.muaythai.activity.history.data.HistoryDatabase;
import com.talnotec.thaiboxer.muaythai.activity.history.model.HistoryItem;
import com.talnotec.thaiboxer.muaythai.activity.report.data.UserDatabase;
import com.talnotec.thaiboxer.muaythai.activity.report.view.DateAxisFormatter;
import com.talnotec.thaiboxer.muaythai.activity.ReportActivity;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.history.dao.HistoryDao;
import app.history.dao.HistoryDatabaseHolder;
import entity.HistoryDate;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void weekReportOfThePlanScreenChartsTheRecordedWeightsInPounds() {
        // Writes through the same database handle the app's history manager holds, clearing
        // user_status first so only the three rows below exist.
        SQLiteDatabase db = FitnessApplication.get(app).historyManager.db;
        db.delete("user_status", null, null);
        // Each pair is an epoch day and a weight in kilograms; every row shares a height of 180.
        for (float[] row : new float[][]{{19000, 80}, {19001, 78}, {19002, 79}}) {
            ContentValues values = new ContentValues();
            values.put("date", (long) row[0]);
            values.put("weight", row[1]);
            values.put("height", 180f);
            db.insert("user_status", null, values);
        }
        AppSettings settings = AppSettings.getInstance(app);
        settings.setWeightInKg(false);
        // The height is stored in the settings as well as in the rows. The ideal weight asserted
        // below matches 1.8 × 1.8 × 22.9 = 74.196 kg, which is 163.6 lb.
        settings.editor.putFloat("CURRENT_HEIGHT", 180f).commit();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicks the week button, then builds ReportActivity from the intent that click started,
        // so the report receives whatever extras the main screen passes.
        main.findViewById(R.id.ln_week).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();

        IDataSet weights = report.lineChart.getData().getDataSetByIndex(0);
        assertEquals(3, weights.getEntryCount());
        // The stored date becomes the X value unchanged, and Y is 78 kg in pounds.
        assertEquals(19001f, weights.getEntryForIndex(1).getX(), 0f);
        assertEquals(78 * 2.20462f, weights.getEntryForIndex(1).getY(), 0.001f);
        assertEquals("lb", text(report, R.id.txt_chart_y));
        // Lowest is 78 × 2.20462 = 171.96, highest is 80 → 176.37, and recent is the last date's
        // 79 → 174.16, each shown to one decimal.
        assertEquals("Lowest weight: 172.0 lb", text(report, R.id.txt_lowest_weight));
        assertEquals("Highest weight: 176.4 lb", text(report, R.id.txt_highest_weight));
        assertEquals("Recent weight: 174.2 lb", text(report, R.id.txt_recent_weight));
        assertEquals("Ideal weight: 163.6 lb", text(report, R.id.txt_good_weight));
    }

    @Test
    public void weekReportWithNoRecordedWeightChartsThePlaceholderToday() {
        FitnessApplication.get(app).historyManager.db.delete("user_status", null, null);
        // With an empty table the chart still gets one entry, placed at today's epoch day. The
        // tolerance of one day allows for the local date differing from UTC's.
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, new Intent(app, ReportActivity.class)).setup().get();

        IDataSet weights = report.lineChart.getData().getDataSetByIndex(0);
        assertEquals(1, weights.getEntryCount());
        assertEquals(TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()), weights.getEntryForIndex(0).getX(), 1f);
    }

    @Test
    public void dateAxisNamesTheCountedDayWestOfUtc() {
        TimeZone zone = TimeZone.getDefault();
        // In this zone, midnight UTC of an epoch day is still the previous evening locally, so
        // reading the day through local time would name the wrong date. The default zone is global
        // to the JVM, which is why finally restores it.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            DateAxisFormatter formatter = new DateAxisFormatter();
            long march1 = LocalDate.of(2024, 3, 1).toEpochDay();
            // The first of a month is labelled with the day and the month name, the day after with
            // its number alone.
            assertEquals("01/Mar", formatter.getFormattedValue(march1));
            assertEquals("02", formatter.getFormattedValue(march1 + 1));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void uiReportAfterAWorkoutChartsCaloriesPerDayAndWeightsInPounds() throws Exception {
        // Sets the default arch executor as the delegate before the Room databases and the report
        // are used.
        ArchTaskExecutor.getInstance().setDelegate(new DefaultTaskExecutor());
        long today = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());
        WeightReportTest.background(() -> {
            UserDatabase.getInstance(app).clearAllTables();
            // Seeds one weight of 80 kg three days ago, and two workouts: 600 s and 90 kcal
            // yesterday, 65 s and 10 kcal today.
            UserDatabase.getInstance(app).getWeightDao().insert(WeightReportTest.weight(today - 3, 80f));
            HistoryDao history = new HistoryDatabaseHolder(app).historyDao;
            HistoryDatabase.instance.clearAllTables();
            history.insertDate(new HistoryDate(today - 1));
            history.insertDate(new HistoryDate(today));
            history.insertItem(item(today - 1, 600, 90));
            history.insertItem(item(today, 65, 10));
            return null;
        });
        AppSettings settings = AppSettings.getInstance(app);
        // Clears every stored setting first, then stores a height of 175 and switches weights to
        // pounds.
        settings.editor.clear().putFloat("CURRENT_HEIGHT", 175f).commit();
        settings.setWeightInKg(false);

        com.talnotec.thaiboxer.muaythai.activity.ui.report.ReportActivity report = Robolectric.buildActivity(
                com.talnotec.thaiboxer.muaythai.activity.ui.report.ReportActivity.class,
                new Intent(app, com.talnotec.thaiboxer.muaythai.activity.ui.report.ReportActivity.class)).setup().get();

        // Dataset 2 of the calories chart holds one entry per day in date order, with the day's
        // kilocalories as Y.
        IDataSet calories = WeightReportTest.dataSet(report.mCaloriesChart, 2);
        assertEquals(today - 1, calories.getEntryForIndex(0).getX(), 0f);
        assertEquals(90f, calories.getEntryForIndex(0).getY(), 0f);
        assertEquals(10f, calories.getEntryForIndex(1).getY(), 0f);
        assertEquals("2", report.mWorkouts.getText().toString());
        // Totals over both days: 2 workouts, 90 + 10 = 100 kcal, and 600 + 65 = 665 s, shown as
        // 00:11:05.
        assertEquals("100", report.mCalories.getText().toString());
        assertEquals("00:11:05", report.mMinutes.getText().toString());
        IDataSet weights = WeightReportTest.dataSet(report.mChart, 1);
        assertEquals(80 * 2.20462f, weights.getEntryForIndex(0).getY(), 0.001f);
        assertEquals("lb", report.mChartYUnit.getText().toString());
        // This screen prints the float product unrounded, as Java's string concatenation renders
        // it. The ideal weight is 1.75² × 22.9 kg in pounds, followed by "lb" with no space.
        assertEquals("Highest weight: " + 80 * 2.20462f + " lb", report.mHighestWeight.getText().toString());
        assertEquals("Ideal weight: " + 1.75f * 1.75f * 22.9f * 2.20462f + "lb", report.mGoodWeight.getText().toString());
    }

    /**
     * Builds a workout that starts at midnight UTC of the given epoch day and lasts the given
     * seconds, with the end time and duration agreeing.
     */
    private static HistoryItem item(long day, int seconds, int kcal) {
        HistoryItem item = new HistoryItem();
        item.dateId = day;
        item.startTime = TimeUnit.DAYS.toMillis(day);
        item.endTime = item.startTime + seconds * 1000L;
        item.duration = seconds;
        item.calories = kcal;
        return item;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
