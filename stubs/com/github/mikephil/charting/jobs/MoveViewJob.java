/* Stand-in for MPAndroidChart's MoveViewJob (not served): moves the chart to x; i = its pool (b = get). */
package com.github.mikephil.charting.jobs;

import com.github.mikephil.charting.charts.Chart;

public class MoveViewJob extends ViewPortJob {

    public static final Pool i = new Pool();

    @Override
    public void run() {
        if (h instanceof Chart) ((Chart<?>) h).moveViewToX(e_4);
    }

    public static final class Pool {
        public Object b() {
            return new MoveViewJob();
        }
    }
}
