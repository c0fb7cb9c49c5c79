/*
 * Stand-in for MPAndroidChart's Legend (not served); the ui build's and the newest build's names
 * (e.c.b.a.d.e_2, n2.e_2) hold the settings they make.
 */
package com.github.mikephil.charting.components;

public class Legend extends e.c.b.a.d.e_2 {

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
    }

    public void setOrientation(LegendOrientation value) {
    }

    public void setDrawInside(boolean value) {
    }

    public void setForm(LegendForm value) {
    }

    public void setFormSize(float value) {
    }

    public void setTextSize(float value) {
    }

    public void setXEntrySpace(float value) {
    }

    public void setTextColor(int color) {
    }
}
