/*
 * Holds one timed exercise interval (start, end and paused time) and lets it travel in a Parcel;
 * HistoryWorkoutObject keeps a list of these and turns them into active seconds.
 */
package com.talnotec.thaiboxer.muaythai.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Exercise implements Parcelable {

    public long pause;

    /**
     * HistoryWorkoutObject treats the difference between these, less pause, as milliseconds.
     */
    public long start, end;

    public Exercise() {
    }

    public Exercise(long startTime, long finishTime, long pause) {
        this.pause = pause;
        this.start = startTime;
        this.end = finishTime;
    }

    /**
     * Reads the fields in the order writeToParcel writes them (pause, start, end); changing one
     * order without the other mixes up the values.
     */
    public Exercise(Parcel parcel) {
        pause = parcel.readLong();
        start = parcel.readLong();
        end = parcel.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(pause);
        parcel.writeLong(start);
        parcel.writeLong(end);
    }

    public static final Creator<Exercise> CREATOR = new Creator<Exercise>() {
        @Override
        public Exercise createFromParcel(Parcel in) {
            return new Exercise(in);
        }

        @Override
        public Exercise[] newArray(int size) {
            return new Exercise[size];
        }
    };
}
