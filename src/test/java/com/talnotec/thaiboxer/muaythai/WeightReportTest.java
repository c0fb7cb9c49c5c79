package com.talnotec.thaiboxer.muaythai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.talnotec.thaiboxer.muaythai.activity.history.data.HistoryDatabase;
import com.talnotec.thaiboxer.muaythai.activity.history.model.HistoryItem;
import com.talnotec.thaiboxer.muaythai.activity.report.data.UserDatabase;
import com.talnotec.thaiboxer.muaythai.activity.report.model.UserObject;
import com.talnotec.thaiboxer.muaythai.activity.report.view.ReportActivity;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.history.dao.HistoryDao;
import app.history.dao.HistoryDatabaseHolder;
import entity.HistoryDate;

/** The newest build's report (activity.report.view.ReportActivity), as the workout screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class WeightReportTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final long today = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());
    private AppSettings settings;

    @Before
    public void freshStores() {
        UserDatabase.instance = null;
        HistoryDatabase.instance = null;
        settings = AppSettings.getInstance(app);
        settings.editor.clear().putFloat("CURRENT_HEIGHT", 180f).putFloat("CURRENT_WEIGHT", 72f).commit();
    }

    @Test
    public void reportChartsCaloriesPerDayWeightsAndTotals() throws Exception {
        background(() -> {
            UserDatabase.getInstance(app).getWeightDao().insert(weight(today - 2, 70f));
            UserDatabase.getInstance(app).getWeightDao().insert(weight(today - 1, 72f));
            HistoryDao history = new HistoryDatabaseHolder(app).historyDao;
            history.insertDate(new HistoryDate(today - 1));
            history.insertDate(new HistoryDate(today));
            history.insertItem(workout(today - 1, 600, 100));
            history.insertItem(workout(today - 1, 300, 50));
            history.insertItem(workout(today, 300, 80));
            return null;
        });

        ReportActivity report = open();
        IDataSet calories = dataSet(report.findViewById(R.id.cal_chart), 2);
        assertEquals(today - 1, calories.getEntryForIndex(0).getX(), 0f);
        assertEquals(150f, calories.getEntryForIndex(0).getY(), 0f);
        assertEquals(80f, calories.getEntryForIndex(1).getY(), 0f);
        assertEquals("3", text(report, R.id.workouts));
        assertEquals("230", text(report, R.id.calories));
        assertEquals("00:20:00", text(report, R.id.minutes));

        IDataSet weights = dataSet(report.findViewById(R.id.chart), 2);
        assertEquals(today - 2, weights.getEntryForIndex(0).getX(), 0f);
        assertEquals(72f, weights.getEntryForIndex(1).getY(), 0f);
        assertEquals("kg", text(report, R.id.ch_y_unit));
        assertEquals("Lowest weight: 70.0 kg", text(report, R.id.lowest_weight));
        assertEquals("Highest weight: 72.0 kg", text(report, R.id.highest_weight));
        assertEquals("Latest weight: 72.0 kg", text(report, R.id.recent_weight));
        assertTrue(text(report, R.id.good_weight), text(report, R.id.good_weight).startsWith("Ideal weight: 74.19"));
    }

    private ReportActivity open() {
        Intent intent = new Intent(app, ReportActivity.class);
        return Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
    }

    /** The chart's first data set once the live data has delivered the expected entries. */
    static IDataSet dataSet(Chart<?> chart, int entries) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (chart.getData() != null && chart.getData().getDataSetCount() > 0
                    && chart.getData().getDataSetByIndex(0).getEntryCount() == entries) {
                return chart.getData().getDataSetByIndex(0);
            }
            Thread.sleep(10);
        }
        throw new AssertionError("chart never got " + entries + " entries");
    }

    static <T> T background(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    static UserObject weight(long day, float kg) {
        UserObject record = new UserObject();
        record.date = day;
        record.weight = kg;
        record.height = 180f;
        return record;
    }

    private static HistoryItem workout(long day, int seconds, int kcal) {
        HistoryItem item = new HistoryItem();
        item.dateId = day;
        item.startTime = TimeUnit.DAYS.toMillis(day) + 3_600_000;
        item.endTime = item.startTime + seconds * 1000L;
        item.duration = seconds;
        item.calories = kcal;
        item.name = "Basic Strikes";
        item.passed = true;
        return item;
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
