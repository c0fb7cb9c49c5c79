/* Stand-in for Google Fit's Session (play-services-fitness is not served) and its Builder, whose fields the ui build sets directly. */
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

public final class Session {

    public final long start;
    public final long end;
    public final String name;
    public final String identifier;

    /**
     * The builder's fields are copied with no checks here, whereas Google Fit's
     * Session.Builder.build rejects a session whose start time is not set.
     */
    public Session(Builder builder, Object unused) {
        start = builder.startTimeMillis;
        end = builder.endTimeMillis;
        name = builder.name;
        identifier = builder.identifier;
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(end, TimeUnit.MILLISECONDS);
    }

    public static final class Builder {
        public long startTimeMillis;
        public long endTimeMillis;
        public String name;
        public String identifier;
        public String description;
        public int activity;
    }
}
