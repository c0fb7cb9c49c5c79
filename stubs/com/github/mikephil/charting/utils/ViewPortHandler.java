/* Stand-in for MPAndroidChart's ViewPortHandler (not served): d / c = content width / height. */
package com.github.mikephil.charting.utils;

public class ViewPortHandler {

    public float c;
    public float d;
}
