/*
 * Stand-in for Google Fit's DataSource (play-services-fitness is not served) and its Builder, whose
 * fields the ui build sets directly: the data type, the source type and the app package, which
 * make up the stream identifier.
 */
package com.google.android.gms.fitness.data;

public final class DataSource {

    public final DataType dataType;
    public final String streamIdentifier;

    public DataSource(Builder builder, Object unused) {
        dataType = builder.dataType;
        streamIdentifier = builder.type + ":" + (dataType == null ? "" : dataType.name) + ":" + builder.packageName;
    }

    public static final class Builder {
        public DataType dataType;
        public int type = -1;
        public String packageName;

        public Builder setAppPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }
    }
}
