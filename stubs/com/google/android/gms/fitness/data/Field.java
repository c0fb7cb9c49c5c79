/* Stand-in for Google Fit's Field (play-services-fitness is not served): a data type's field (format 2 = float). */
package com.google.android.gms.fitness.data;

public final class Field {

    public static final Field FIELD_CALORIES = new Field("calories", 2, null);

    public final String name;
    public final double format;
    public final Boolean optional;

    public Field(String name, double format, Boolean optional) {
        this.name = name;
        this.format = format;
        this.optional = optional;
    }
}
