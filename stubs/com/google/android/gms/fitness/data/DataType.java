/*
 * Stand-in for Google Fit's DataType (play-services-fitness is not served): the named types the
 * app asks for and those the ui build's inlined session insert maps type names to.
 */
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;

public final class DataType {

    public static final DataType TYPE_STEP_COUNT_CUMULATIVE = new DataType("com.google.step_count.cumulative");
    public static final DataType TYPE_HEART_RATE_BPM = new DataType("com.google.heart_rate.bpm");
    public static final DataType TYPE_ACTIVITY_SEGMENT = new DataType("com.google.activity.segment");
    public static final DataType TYPE_CALORIES_EXPENDED = new DataType("com.google.calories.expended");

    public final String name;
    public final List<Field> fields = new ArrayList<>();

    private DataType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static DataType create(String name) {
        return new DataType(name);
    }

    public static final DataType TYPE_ACCELEROMETER = create("com.google.accelerometer");
    public static final DataType TYPE_MOVE_MINUTES = create("com.google.active_minutes");
    public static final DataType TYPE_WORKOUT_EXERCISE = create("com.google.activity.exercise");
    public static final DataType TYPE_ACTIVITY_SAMPLES = create("com.google.activity.samples");
    public static final DataType TYPE_ACTIVITY_SAMPLE = create("com.google.activity.sample");
    public static final DataType AGGREGATE_ACTIVITY_SUMMARY = create("com.google.activity.summary");
    public static final DataType TYPE_BODY_FAT_PERCENTAGE = create("com.google.body.fat.percentage");
    public static final DataType AGGREGATE_BODY_FAT_PERCENTAGE_SUMMARY = create("com.google.body.fat.percentage.summary");
    public static final DataType TYPE_HIP_CIRCUMFERENCE = create("com.google.body.hip.circumference");
    public static final DataType AGGREGATE_HIP_CIRCUMFERENCE_SUMMARY = create("com.google.body.hip.circumference.summary");
    public static final DataType TYPE_WAIST_CIRCUMFERENCE = create("com.google.body.waist.circumference");
    public static final DataType AGGREGATE_WAIST_CIRCUMFERENCE_SUMMARY = create("com.google.body.waist.circumference.summary");
    public static final DataType TYPE_BASAL_METABOLIC_RATE = create("com.google.calories.bmr");
    public static final DataType AGGREGATE_BASAL_METABOLIC_RATE_SUMMARY = create("com.google.calories.bmr.summary");
    public static final DataType TYPE_CALORIES_CONSUMED = create("com.google.calories.consumed");
    public static final DataType TYPE_CYCLING_PEDALING_CADENCE = create("com.google.cycling.pedaling.cadence");
    public static final DataType TYPE_CYCLING_PEDALING_CUMULATIVE = create("com.google.cycling.pedaling.cumulative");
    public static final DataType TYPE_CYCLING_WHEEL_REVOLUTION = create("com.google.cycling.wheel_revolution.cumulative");
    public static final DataType TYPE_CYCLING_WHEEL_RPM = create("com.google.cycling.wheel_revolution.rpm");
    public static final DataType TYPE_DEVICE_ON_BODY = create("com.google.device_on_body");
    public static final DataType TYPE_DISTANCE_CUMULATIVE = create("com.google.distance.cumulative");
    public static final DataType TYPE_DISTANCE_DELTA = create("com.google.distance.delta");
    public static final DataType TYPE_FLOOR_CHANGE = create("com.google.floor_change");
    public static final DataType AGGREGATE_FLOOR_CHANGE_SUMMARY = create("com.google.floor_change.summary");
    public static final DataType TYPE_HEIGHT = create("com.google.height");
    public static final DataType AGGREGATE_HEIGHT_SUMMARY = create("com.google.height.summary");
    public static final DataType TYPE_HEART_POINTS = create("com.google.heart_minutes");
    public static final DataType AGGREGATE_HEART_POINTS = create("com.google.heart_minutes.summary");
    public static final DataType AGGREGATE_HEART_RATE_SUMMARY = create("com.google.heart_rate.summary");
    public static final DataType TYPE_HYDRATION = create("com.google.hydration");
    public static final DataType TYPE_GOAL = create("com.google.internal.goal");
    public static final DataType TYPE_PRESCRIPTION_EVENT = create("com.google.internal.prescription_event");
    public static final DataType TYPE_PRIMARY_DEVICE = create("com.google.internal.primary_device");
    public static final DataType TYPE_SYMPTOM = create("com.google.internal.symptom");
    public static final DataType AGGREGATE_LOCATION_BOUNDING_BOX = create("com.google.location.bounding_box");
    public static final DataType TYPE_LOCATION_SAMPLE = create("com.google.location.sample");
    public static final DataType TYPE_LOCATION_TRACK = create("com.google.location.track");
    public static final DataType TYPE_NUTRITION = create("com.google.nutrition");
    public static final DataType AGGREGATE_NUTRITION_SUMMARY = create("com.google.nutrition.summary");
    public static final DataType TYPE_POWER_SAMPLE = create("com.google.power.sample");
    public static final DataType AGGREGATE_POWER_SUMMARY = create("com.google.power.summary");
    public static final DataType TYPE_SENSOR_EVENTS = create("com.google.sensor.events");
    public static final DataType TYPE_SENSOR_CONST_RATE_EVENTS = create("com.google.sensor.const_rate_events");
    public static final DataType TYPE_SPEED = create("com.google.speed");
    public static final DataType AGGREGATE_SPEED_SUMMARY = create("com.google.speed.summary");
    public static final DataType TYPE_STEP_COUNT_CADENCE = create("com.google.step_count.cadence");
    public static final DataType TYPE_STEP_LENGTH = create("com.google.step_length");
    public static final DataType TYPE_STRIDE_MODEL = create("com.google.stride_model");
    public static final DataType TYPE_STEP_COUNT_DELTA = create("com.google.step_count.delta");
    public static final DataType TYPE_WEIGHT = create("com.google.weight");
    public static final DataType AGGREGATE_WEIGHT_SUMMARY = create("com.google.weight.summary");

    public static final class Internal {
        public static final DataType SESSION_DEBUG = create("com.google.internal.session.debug");
        public static final DataType SESSION_V2 = create("com.google.internal.session.v2");
    }

    static {
        // Only calories expended gets a field here, so a DataPoint of any other type has no
        // values, whereas in Google Fit each type carries its own fields (step count delta carries
        // steps, for example).
        TYPE_CALORIES_EXPENDED.fields.add(Field.FIELD_CALORIES);
    }
}
