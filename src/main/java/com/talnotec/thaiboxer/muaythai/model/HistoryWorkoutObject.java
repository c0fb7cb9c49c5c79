/*
 * Describes one recorded workout (its plan, time span, calories, day and the Exercise intervals it
 * contains) and can be sent through a Parcel. getWorkoutTime reduces the intervals to whole
 * seconds of active time.
 */
package com.talnotec.thaiboxer.muaythai.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class HistoryWorkoutObject implements Parcelable {

    /**
     * A new object starts with type 1, plan 0, zero times and calories, and an empty exercise
     * list.
     */
    public int type = 1, plan = 0;
    public long start = 0, end = 0;
    public int calories = 0, day = 0;
    public List<Exercise> exercises = new ArrayList<>();
    public String namePlan;

    public HistoryWorkoutObject() {
    }

    /**
     * Must read in exactly the order writeToParcel writes; the exercise list is replaced by a new
     * list built with Exercise.CREATOR.
     */
    public HistoryWorkoutObject(Parcel parcel) {
        type = parcel.readInt();
        plan = parcel.readInt();
        start = parcel.readLong();
        end = parcel.readLong();
        calories = parcel.readInt();
        day = parcel.readInt();
        namePlan = parcel.readString();
        exercises = parcel.createTypedArrayList(Exercise.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adds each interval's length minus its pause, or 20 when the pause is at least as long as the
     * interval. For example, intervals (0, 65000, pause 5000) and (0, 1000, pause 2000) give 60000
     * + 20 = 60020, returned as 60. An empty list returns 0.
     */
    public int getWorkoutTime() {
        long total = 0L;
        for (int i = 0; i < exercises.size(); i++) {
            Exercise e = exercises.get(i);
            if (e.pause < (e.end - e.start)) {
                total += (e.end - e.start) - e.pause;
            } else {
                total += 20;
            }
        }
        // The cast applies before the division, so total is narrowed to int and then divided,
        // dropping any fraction of a second.
        return (int) total / 1000;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(type);
        parcel.writeInt(plan);
        parcel.writeLong(start);
        parcel.writeLong(end);
        parcel.writeInt(calories);
        parcel.writeInt(day);
        parcel.writeString(namePlan);
        parcel.writeTypedList(exercises);
    }

    public static final Creator<HistoryWorkoutObject> CREATOR = new Creator<HistoryWorkoutObject>() {
        public HistoryWorkoutObject createFromParcel(Parcel in) {
            return new HistoryWorkoutObject(in);
        }

        public HistoryWorkoutObject[] newArray(int size) {
            return new HistoryWorkoutObject[size];
        }
    };
}
