/*
 * Stand-in for Google Fit's DataPoint (play-services-fitness is not served), with the fields the
 * ui build's inlined session insert sets directly: its data source, start and end (timestamp)
 * in nanoseconds and one value per field of the source's type.
 */
package com.google.android.gms.fitness.data;

public final class DataPoint {

    public final DataSource dataSource;
    public long startTimeNanos;
    public long timestampNanos;
    public final Value[] values;

    public DataPoint(DataSource source) {
        dataSource = source;
        values = new Value[source.dataType.fields.size()];
        for (int i = 0; i < values.length; i++) values[i] = new Value((int) source.dataType.fields.get(i).format);
    }

    public Value valueAt(int index) {
        return values[index];
    }

    public DataSource getDataSource() {
        return dataSource;
    }
}
