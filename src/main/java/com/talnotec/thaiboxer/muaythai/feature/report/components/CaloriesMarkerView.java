package com.talnotec.thaiboxer.muaythai.feature.report.components;

import android.content.Context;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * The marker of the report screens' calories chart; it labels a tapped bar's day with the same
 * formatter as the chart's x axis.
 */
public class CaloriesMarkerView extends e.c.b.a.d.h_2 {

    public final ValueFormatter dayFormatter;

    public CaloriesMarkerView(Context context, ValueFormatter dayFormatter) {
        super(context, 0);
        this.dayFormatter = dayFormatter;
    }
}
