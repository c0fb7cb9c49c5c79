/* Stand-in for Google Fit's Value (play-services-fitness is not served): a data point's value in its field's format (2 = float). */
package com.google.android.gms.fitness.data;

public final class Value {

    public final int format;
    public boolean isSet;
    public float floatValue;
    public int intValue;

    public Value(int format) {
        this.format = format;
    }

    /** The value as an int (format 1). */
    public int asInt() {
        // Returns intValue whatever the format, whereas Google Fit throws when the value is not an
        // int.
        return intValue;
    }
}
