/*
 * Stand-in for MPAndroidChart's XAxis (not served). It keeps the settings it is given and draws
 * nothing. The short-named fields are the flat build's (O = position, e_4 = text size, f = text
 * colour, g = value formatter, q = granularity); it extends the ui build's and the newest build's
 * names for the same axis (e.c.b.a.d.i_2, n2.i_2) so one axis object serves all three.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxis extends e.c.b.a.d.i_2 {

    public enum XAxisPosition { TOP, BOTTOM, BOTTOM_INSIDE }

    public XAxisPosition O = XAxisPosition.TOP;
    public float e_4;
    public int f;
    public boolean t, u, w;
    public float q;
    public ValueFormatter g;

    public void setPosition(XAxisPosition position) {
        O = position;
    }

    public void setDrawGridLines(boolean enabled) {
        t = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        u = enabled;
    }

    public void setGranularity(float granularity) {
        q = granularity;
    }

    public void setLabelCount(int count) {
    }

    public void setValueFormatter(ValueFormatter formatter) {
        g = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return g;
    }

    public void setTextColor(int color) {
        f = color;
    }
}
