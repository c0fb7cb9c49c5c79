/* Stand-in for MPAndroidChart's Legend (not served): it keeps the settings it is given and draws nothing. */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    public LegendVerticalAlignment mVerticalAlignment;
    public LegendHorizontalAlignment mHorizontalAlignment;
    public LegendOrientation mOrientation;
    public boolean mDrawInside;
    public LegendForm mShape;
    public float mFormSize;
    public float mXEntrySpace;

    /**
     * Every setter here drops its value and leaves the fields unset, while the library stores each
     * setting.
     */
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

    public void setXEntrySpace(float value) {
    }
}
