/* Stand-in for MPAndroidChart's ColorTemplate (not served): a = getHoloBlue. */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public final class ColorTemplate {

    private ColorTemplate() {
    }

    public static int a() {
        return Color.rgb(51, 181, 229);
    }
}
