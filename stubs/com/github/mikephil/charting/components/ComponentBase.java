/*
 * Stand-in for MPAndroidChart's ComponentBase (not served): what axes, legend and description share.
 * It keeps the settings it is given (the builds set the fields directly) and draws nothing.
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    public boolean mEnabled = true;
    public float mYOffset;
    public float mTextSize;
    public int mTextColor;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    /**
     * Stored raw; the library clamps it, converting to pixels.
     */
    public void setTextSize(float size) {
        mTextSize = size;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }
}
