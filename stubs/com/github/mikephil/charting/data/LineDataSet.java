/*
 * Stand-in for MPAndroidChart's LineDataSet (not served), with the styling fields the builds set
 * directly (line, circles, fill, highlight); they are kept, nothing is drawn.
 */
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    /**
     * These fields start at zero, false or null here, while the library gives them defaults, such
     * as mMode LINEAR.
     */
    public boolean mDrawVerticalHighlightIndicator, mDrawHorizontalHighlightIndicator;
    public float mHighlightLineWidth, mLineWidth;
    public Mode mMode;
    public List<Integer> mCircleColors;
    public int mCircleHoleColor;
    public float mCircleRadius, mCircleHoleRadius, mCubicIntensity;
    public boolean mDrawCircles, mDrawCircleHole;
    public int mHighLightColor, mFillColor, mFillAlpha;
    public Drawable mFillDrawable;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }
}
