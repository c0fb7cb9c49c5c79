/*
 * Stand-in for Google Fit's DataSet (play-services-fitness is not served), with the ui build's
 * short names: e_4 = data source, f = points, g = the points' sources.
 */
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;

import e.d.b.a.f.d.a;

public final class DataSet {

    public final a e_4;
    public final List<DataPoint> f = new ArrayList<>();
    public final List<a> g = new ArrayList<>();

    public DataSet(a source) {
        e_4 = source;
    }
}
