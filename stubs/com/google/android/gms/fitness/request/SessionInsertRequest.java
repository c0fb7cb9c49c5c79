/* Stand-in for Google Fit's SessionInsertRequest (play-services-fitness is not served) and its Builder, whose fields the ui build sets directly. */
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.Session;

import java.util.ArrayList;
import java.util.List;

public final class SessionInsertRequest {

    public final Session session;
    public final List<DataSet> dataSets;

    public SessionInsertRequest(Builder builder, Object unused) {
        session = builder.session;
        dataSets = builder.dataSets;
    }

    public static final class Builder {
        public Session session;
        public final List<DataSet> dataSets = new ArrayList<>();
        public final List<DataPoint> aggregateDataPoints = new ArrayList<>();
        public final List<DataSource> dataSources = new ArrayList<>();

        /** Checks that the point lies within the session. */
        public void checkPointInSession(DataPoint point) {
            long startMs = point.startTimeNanos / 1000000L;
            long endMs = point.timestampNanos / 1000000L;
            com.google.android.gms.common.internal.Preconditions.checkState(startMs >= session.start && endMs <= session.end, "Data point %s is outside the session", point);
        }
    }
}
