/*
 * Stand-in for Google Fit's DataType (play-services-fitness is not served): the named types the
 * app asks for.
 */
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;

import e.d.b.a.f.d.c_2;

public final class DataType {

    public static final DataType TYPE_STEP_COUNT_CUMULATIVE = new DataType("com.google.step_count.cumulative");
    public static final DataType TYPE_HEART_RATE_BPM = new DataType("com.google.heart_rate.bpm");
    public static final DataType TYPE_ACTIVITY_SEGMENT = new DataType("com.google.activity.segment");
    public static final DataType TYPE_CALORIES_EXPENDED = new DataType("com.google.calories.expended");

    private final String name;

    private DataType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /*
     * The ui build's short names, which DoneActivity's inlined session insert uses: d = the type
     * name, e_4 = its fields, and the types it maps each name to (o = activity segment, r = calories
     * expended ...).
     */
    public String d;
    public final List<c_2> e_4 = new ArrayList<>();

    public static DataType create(String name) {
        DataType type = new DataType(name);
        type.d = name;
        return type;
    }

    public static final DataType w = create("com.google.accelerometer");
    public static final DataType Q = create("com.google.active_minutes");
    public static final DataType P = create("com.google.activity.exercise");
    public static final DataType v = create("com.google.activity.samples");
    public static final DataType u = create("com.google.activity.sample");
    public static final DataType o = TYPE_ACTIVITY_SEGMENT;
    public static final DataType T = create("com.google.activity.summary");
    public static final DataType K = create("com.google.body.fat.percentage");
    public static final DataType c0 = create("com.google.body.fat.percentage.summary");
    public static final DataType M = create("com.google.body.hip.circumference");
    public static final DataType d0 = create("com.google.body.hip.circumference.summary");
    public static final DataType L = create("com.google.body.waist.circumference");
    public static final DataType e0 = create("com.google.body.waist.circumference.summary");
    public static final DataType s = create("com.google.calories.bmr");
    public static final DataType V = create("com.google.calories.bmr.summary");
    public static final DataType r = TYPE_CALORIES_EXPENDED;
    public static final DataType q = create("com.google.calories.consumed");
    public static final DataType H = create("com.google.cycling.pedaling.cadence");
    public static final DataType G = create("com.google.cycling.pedaling.cumulative");
    public static final DataType E = create("com.google.cycling.wheel_revolution.cumulative");
    public static final DataType F = create("com.google.cycling.wheel_revolution.rpm");
    public static final DataType R = create("com.google.device_on_body");
    public static final DataType TYPE_DISTANCE_CUMULATIVE = create("com.google.distance.cumulative");
    public static final DataType C = create("com.google.distance.delta");
    public static final DataType p = create("com.google.floor_change");
    public static final DataType U = create("com.google.floor_change.summary");
    public static final DataType I = create("com.google.height");
    public static final DataType g0 = create("com.google.height.summary");
    public static final DataType W = create("com.google.heart_minutes");
    public static final DataType X = create("com.google.heart_minutes.summary");
    public static final DataType z = TYPE_HEART_RATE_BPM;
    public static final DataType Y = create("com.google.heart_rate.summary");
    public static final DataType O = create("com.google.hydration");
    public static final DataType k = create("com.google.internal.goal");
    public static final DataType l = create("com.google.internal.prescription_event");
    public static final DataType S = create("com.google.internal.primary_device");
    public static final DataType m = create("com.google.internal.symptom");
    public static final DataType Z = create("com.google.location.bounding_box");
    public static final DataType A = create("com.google.location.sample");
    public static final DataType B = create("com.google.location.track");
    public static final DataType N = create("com.google.nutrition");
    public static final DataType h0 = create("com.google.nutrition.summary");
    public static final DataType t = create("com.google.power.sample");
    public static final DataType a0 = create("com.google.power.summary");
    public static final DataType x = create("com.google.sensor.events");
    public static final DataType y = create("com.google.sensor.const_rate_events");
    public static final DataType D = create("com.google.speed");
    public static final DataType b0 = create("com.google.speed.summary");
    public static final DataType j = create("com.google.step_count.cadence");
    public static final DataType i = create("com.google.step_length");
    public static final DataType n = create("com.google.stride_model");
    public static final DataType h = create("com.google.step_count.delta");
    public static final DataType J = create("com.google.weight");
    public static final DataType f0 = create("com.google.weight.summary");

    public static final class a {
        public static final DataType a_4 = create("com.google.internal.session.debug");
        public static final DataType b = create("com.google.internal.session.v2");
    }

    static {
        for (DataType type : new DataType[]{TYPE_STEP_COUNT_CUMULATIVE, TYPE_HEART_RATE_BPM, TYPE_ACTIVITY_SEGMENT, TYPE_CALORIES_EXPENDED}) {
            type.d = type.name;
        }
        TYPE_CALORIES_EXPENDED.e_4.add(c_2.G);
    }
}
