/*
 * Stand-in for Google Fit's DataPoint (play-services-fitness is not served), with the ui build's
 * short names: d = data source, f / e_4 = start / end (ns), g = values, p(i) = value i, f() = source.
 */
package com.google.android.gms.fitness.data;

import e.d.b.a.f.d.a;
import e.d.b.a.f.d.g_2;

public final class DataPoint {

    public final a d;
    public long f;
    public long e_4;
    public final g_2[] g;

    public DataPoint(a source) {
        d = source;
        g = new g_2[source.d.e_4.size()];
        for (int i = 0; i < g.length; i++) g[i] = new g_2((int) source.d.e_4.get(i).e_4);
    }

    public g_2 p(int index) {
        return g[index];
    }

    public a f() {
        return d;
    }
}
