/*
 * Stand-in for Google Fit's DataSet (play-services-fitness is not served), with the fields the ui
 * build's inlined session insert uses directly: its data source, its points and the points' sources.
 */
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;

public final class DataSet {

    public final DataSource dataSource;
    public final List<DataPoint> dataPoints = new ArrayList<>();
    public final List<DataSource> sources = new ArrayList<>();

    public DataSet(DataSource source) {
        dataSource = source;
    }
}
