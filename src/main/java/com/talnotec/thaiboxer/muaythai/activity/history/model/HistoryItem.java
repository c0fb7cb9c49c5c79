package com.talnotec.thaiboxer.muaythai.activity.history.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One workout run, finished (passed) or quit, as table HistoryItem of history_database keeps it:
 * times in epoch millis, duration in seconds, dateId the epoch day (HistoryDate.date), start the
 * start as "dd/MM/yyyy HH:mm".
 */
public class HistoryItem implements Parcelable {

    public int id;
    public long startTime;
    public long endTime;
    public String name;
    public int calories;
    public int duration;
    public long dateId;
    public String start;
    public boolean passed;
    public int programId;
    public int dayIndex;

    public HistoryItem() {
    }

    protected HistoryItem(Parcel in) {
        id = in.readInt();
        startTime = in.readLong();
        endTime = in.readLong();
        name = in.readString();
        calories = in.readInt();
        duration = in.readInt();
        dateId = in.readLong();
        start = in.readString();
        passed = in.readInt() != 0;
        programId = in.readInt();
        dayIndex = in.readInt();
    }

    public int getCalories() {
        return calories;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeString(name);
        dest.writeInt(calories);
        dest.writeInt(duration);
        dest.writeLong(dateId);
        dest.writeString(start);
        dest.writeInt(passed ? 1 : 0);
        dest.writeInt(programId);
        dest.writeInt(dayIndex);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HistoryItem> CREATOR = new Creator<HistoryItem>() {
        @Override
        public HistoryItem createFromParcel(Parcel in) {
            return new HistoryItem(in);
        }

        @Override
        public HistoryItem[] newArray(int size) {
            return new HistoryItem[size];
        }
    };

    /** Seconds of exercise, counted 0 to 10000 as the history stores it. */
    public int getDuration() {
        return Math.max(0, Math.min(duration, 10000));
    }
}
