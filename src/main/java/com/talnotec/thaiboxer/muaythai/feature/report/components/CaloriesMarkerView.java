/*
 * Keeps the x axis's ValueFormatter in a final field so the marker can label days the same way;
 * super is given layout resource 0.
 */
package com.talnotec.thaiboxer.muaythai.feature.report.components;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * The marker of the report screens' calories chart; it labels a tapped bar's day with the same
 * formatter as the chart's x axis.
 */
public class CaloriesMarkerView extends MarkerView {

    public final ValueFormatter dayFormatter;

    public CaloriesMarkerView(Context context, ValueFormatter dayFormatter) {
        super(context, 0);
        this.dayFormatter = dayFormatter;
    }
}
