package com.talnotec.thaiboxer.muaythai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.talnotec.thaiboxer.muaythai.activity.ReportActivity;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void weekReportOfThePlanScreenChartsTheRecordedWeightsInPounds() {
        SQLiteDatabase db = FitnessApplication.get(app).historyManager.db;
        db.delete("user_status", null, null);
        for (float[] row : new float[][]{{19000, 80}, {19001, 78}, {19002, 79}}) {
            ContentValues values = new ContentValues();
            values.put("date", (long) row[0]);
            values.put("weight", row[1]);
            values.put("height", 180f);
            db.insert("user_status", null, values);
        }
        AppSettings settings = AppSettings.getInstance(app);
        settings.setWeightInKg(false);
        settings.editor.putFloat("CURRENT_HEIGHT", 180f).commit();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ln_week).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();

        IDataSet weights = report.lineChart.getData().getDataSetByIndex(0);
        assertEquals(3, weights.getEntryCount());
        assertEquals(19001f, weights.getEntryForIndex(1).getX(), 0f);
        assertEquals(78 * 2.20462f, weights.getEntryForIndex(1).getY(), 0.001f);
        assertEquals("lb", text(report, R.id.txt_chart_y));
        assertEquals("Lowest weight: 172.0 lb", text(report, R.id.txt_lowest_weight));
        assertEquals("Highest weight: 176.4 lb", text(report, R.id.txt_highest_weight));
        assertEquals("Recent weight: 174.2 lb", text(report, R.id.txt_recent_weight));
        assertEquals("Ideal weight: 163.6 lb", text(report, R.id.txt_good_weight));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
