/*
 * Stand-in for MPAndroidChart's ViewPortJob (not served), with the flat build's field names:
 * d = ViewPortHandler, e_4 / f = x / y value, g = Transformer, h = the chart view.
 */
package com.github.mikephil.charting.jobs;

import android.view.View;

import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class ViewPortJob implements Runnable {

    public ViewPortHandler d;
    public float e_4;
    public float f;
    public Transformer g;
    public View h;
}
