/*
 * Adapter for the MPAndroidChart stand-in: the ui build's obfuscated name of the runnable that
 * sets a chart's view port offsets. The stand-in draws nothing, so the offsets are only kept.
 */
package e.c.b.a.c;

import com.github.mikephil.charting.charts.Chart;

public class b_2 implements Runnable {

    public final Chart<?> chart;
    public final float[] offsets;

    public b_2(Chart<?> chart, float left, float top, float right, float bottom) {
        this.chart = chart;
        this.offsets = new float[]{left, top, right, bottom};
    }

    @Override
    public void run() {
        chart.m0 = true;
    }
}
