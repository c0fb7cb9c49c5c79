/* Stand-in for MPAndroidChart's MoveViewJob (not served): moves the chart to xValue; pool hands out jobs. */
package com.github.mikephil.charting.jobs;

import com.github.mikephil.charting.charts.Chart;

public class MoveViewJob extends ViewPortJob {

    public static final Pool pool = new Pool();

    @Override
    public void run() {
        if (view instanceof Chart) ((Chart<?>) view).moveViewToX(xValue);
    }

    public static final class Pool {
        /**
         * New each call, while the library recycles pooled jobs.
         */
        public MoveViewJob get() {
            return new MoveViewJob();
        }
    }
}
