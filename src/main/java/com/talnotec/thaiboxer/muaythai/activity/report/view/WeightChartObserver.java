package com.talnotec.thaiboxer.muaythai.activity.report.view;

import android.graphics.Color;

import androidx.lifecycle.Observer;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.talnotec.thaiboxer.muaythai.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.talnotec.thaiboxer.muaythai.activity.report.model.UserObject;

import o2.i_2;
import o2.j_2;

import s2.d_2;

import w2.e_2;

/**
 * Turns the weight list into the line chart and the lowest, highest and latest labels. Weights are
 * multiplied by 2.20462 when the unit setting is not kg.
 */
public final class WeightChartObserver implements Observer {

    public final ReportActivity activity;

    public WeightChartObserver(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        List weights = (List) o;
        ArrayList entries = new ArrayList();

        // With these start values the first entry replaces both. An empty list leaves the labels
        // showing 1000 and 0.
        float minWeight = 1000;
        float maxWeight = 0;

        for (Iterator it = weights.iterator(); it.hasNext(); ) {
            UserObject record = (UserObject) it.next();
            float shown = activity.settings.isWeightInKg() ? record.weight : (float) 2.20462 * record.weight;

            if (shown > maxWeight)
                maxWeight = shown;

            if (shown < minWeight)
                minWeight = shown;

            // x must be days since the epoch, the unit that DateAxisFormatter reads and that the
            // placeholder below uses.
            entries.add(new Entry(record.date, shown));
        }

        // placeholder point for today when there is no record yet
        if (entries.size() == 0)
            entries.add(new Entry(TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis()), 65f));

        j_2 lineDataSet = new j_2(activity.getString(R.string.my_weight), entries);
        lineDataSet.u = true;
        lineDataSet.v = true;
        lineDataSet.w = 0.5f;
        lineDataSet.w = e_2.c(0.5f);
        lineDataSet.x = 2.5f;
        lineDataSet.y = j_2.a_2.LINEAR;
        lineDataSet.z = null;
        lineDataSet.A = -1;
        lineDataSet.B = 8f;
        lineDataSet.C = 4f;
        lineDataSet.D = 0.2f;
        lineDataSet.E = true;
        lineDataSet.F = true;
        ArrayList arrayList = new ArrayList();
        lineDataSet.z = arrayList;
        arrayList.clear();
        arrayList.add(Color.rgb(140, 234, 255));
        lineDataSet.d = n2.j_2.a_2.RIGHT;
        lineDataSet.Z(activity.getResources().getColor(R.color.weight_line));
        lineDataSet.o(activity.getResources().getColor(R.color.colorAccent));
        lineDataSet.x = e_2.c(2.0f);
        lineDataSet.E = true;
        lineDataSet.j = true;
        lineDataSet.t = activity.getResources().getColor(R.color.colorPrimary);
        lineDataSet.F = true;

        s2.e_2[] dataSets = {lineDataSet};
        i_2 lineData = new i_2(0);
        lineData.a = -Float.MAX_VALUE;
        lineData.b = Float.MAX_VALUE;
        lineData.c = -Float.MAX_VALUE;
        lineData.d = Float.MAX_VALUE;
        lineData.e = -Float.MAX_VALUE;
        lineData.f = Float.MAX_VALUE;
        lineData.g = -Float.MAX_VALUE;
        lineData.h = Float.MAX_VALUE;
        ArrayList dataSetList = new ArrayList();
        dataSetList.add(dataSets[0]);
        lineData.i = dataSetList;
        lineData.a();
        for (d_2 dataSet : (ArrayList<d_2>) dataSetList)
            dataSet.o(Color.RED);
        lineData.g(9f);

        activity.mChart.setData(lineData);
        // At most 20 days are visible at once, and the rest are reached by dragging.
        activity.mChart.setVisibleXRangeMaximum(20f);
        LineChart chart = activity.mChart;
        chart.j(chart.getXChartMax());

        activity.mLowestWeight.setText(activity.getString(R.string.lowest_weight) + minWeight + " " + activity.settings.getWeightUnit());
        activity.mHighestWeight.setText(activity.getString(R.string.highest_weight) + maxWeight + " " + activity.settings.getWeightUnit());
        // The latest weight comes from settings, not from the list, so it can differ from the last
        // chart point.
        activity.mRecentWeight.setText(activity.getString(R.string.latest_weight) + activity.settings.getDisplayWeight() + " " + activity.settings.getWeightUnit());
    }
}
