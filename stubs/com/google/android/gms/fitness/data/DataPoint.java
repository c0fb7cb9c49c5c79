/*
 * Stand-in for Google Fit's DataPoint (play-services-fitness is not served), with the fields the
 * ui build's inlined session insert sets directly: its data source, start and end (timestamp)
 * in nanoseconds and one value per field of the source's type.
 */
package com.google.android.gms.fitness.data;

import e.d.b.a.f.d.a;
import e.d.b.a.f.d.g_2;

public final class DataPoint {

    public final a dataSource;
    public long startTimeNanos;
    public long timestampNanos;
    public final g_2[] values;

    public DataPoint(a source) {
        dataSource = source;
        values = new g_2[source.d.fields.size()];
        for (int i = 0; i < values.length; i++) values[i] = new g_2((int) source.d.fields.get(i).format);
    }

    public g_2 valueAt(int index) {
        return values[index];
    }

    public a getDataSource() {
        return dataSource;
    }
}
