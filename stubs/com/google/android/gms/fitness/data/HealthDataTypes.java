/* Stand-in for Google Fit's HealthDataTypes (play-services-fitness is not served): the types DoneActivity maps names to. */
package com.google.android.gms.fitness.data;

public final class HealthDataTypes {

    private HealthDataTypes() {
    }

    /**
     * None of these types gets fields here, whereas in Google Fit each carries its own (blood
     * pressure carries systolic and diastolic fields, for example).
     */
    public static final DataType TYPE_BLOOD_PRESSURE = DataType.create("com.google.blood_pressure");
    public static final DataType TYPE_BLOOD_GLUCOSE = DataType.create("com.google.blood_glucose");
    public static final DataType TYPE_OXYGEN_SATURATION = DataType.create("com.google.oxygen_saturation");
    public static final DataType TYPE_BODY_TEMPERATURE = DataType.create("com.google.body.temperature");
    public static final DataType TYPE_BASAL_BODY_TEMPERATURE = DataType.create("com.google.body.temperature.basal");
    public static final DataType TYPE_CERVICAL_MUCUS = DataType.create("com.google.cervical_mucus");
    public static final DataType TYPE_CERVICAL_POSITION = DataType.create("com.google.cervical_position");
    public static final DataType TYPE_MENSTRUATION = DataType.create("com.google.menstruation");
    public static final DataType TYPE_OVULATION_TEST = DataType.create("com.google.ovulation_test");
    public static final DataType TYPE_VAGINAL_SPOTTING = DataType.create("com.google.vaginal_spotting");
    public static final DataType AGGREGATE_BLOOD_PRESSURE_SUMMARY = DataType.create("com.google.blood_pressure.summary");
    public static final DataType AGGREGATE_BLOOD_GLUCOSE_SUMMARY = DataType.create("com.google.blood_glucose.summary");
    public static final DataType AGGREGATE_OXYGEN_SATURATION_SUMMARY = DataType.create("com.google.oxygen_saturation.summary");
    public static final DataType AGGREGATE_BODY_TEMPERATURE_SUMMARY = DataType.create("com.google.body.temperature.summary");
    public static final DataType AGGREGATE_BASAL_BODY_TEMPERATURE_SUMMARY = DataType.create("com.google.body.temperature.basal.summary");
}
