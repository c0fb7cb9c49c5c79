/*
 * Stand-in for MPAndroidChart's YAxis (not served). It keeps the settings it is given and draws
 * nothing. The short-named fields are the flat build's (Q = label position, f = text colour);
 * it extends the ui build's and the newest build's names for the same axis (e.c.b.a.d.j,
 * e.c.b.a.d.a, n2.j_2) so one axis object serves all three.
 */
package com.github.mikephil.charting.components;

public class YAxis extends e.c.b.a.d.j {

    public enum AxisDependency { LEFT, RIGHT }

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    public YAxisLabelPosition Q = YAxisLabelPosition.OUTSIDE_CHART;
    public int f;
    public boolean t;

    public void setDrawGridLines(boolean enabled) {
        t = enabled;
    }

    public void setLabelCount(int count, boolean force) {
    }

    public void setPosition(YAxisLabelPosition position) {
        Q = position;
    }

    public void setSpaceTop(float percent) {
    }

    public void setAxisMinimum(float min) {
    }

    public void setTextColor(int color) {
        f = color;
    }
}
