/*
 * Carries one plan's fields between screens through a Parcel. DataRepository also fills it with
 * Gson from plans.json, and WorkoutDatabase fills it from its my_workout rows. The protected
 * constructor and writeToParcel must handle the same fields in the same order. The time field is
 * not part of that exchange, so a copy rebuilt from a Parcel always has time null.
 */
package com.talnotec.thaiboxer.muaythai.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One workout plan as listed in assets/plans.json: type 1 is a plan of several weeks, type 2 a
 * single day; planKey names its days file under assets/plan/.
 */
public class PlanInfo implements Parcelable {

    public int id;
    public String name;
    public int type;
    public int level;
    public String image;
    public int dayCount;
    public String planKey;
    public int premiumLevel;
    public String demoFileName;

    public PlanInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or reordering a field
     * means changing both methods, or every later value lands in the wrong field.
     */
    protected PlanInfo(Parcel in) {
        id = in.readInt();
        name = in.readString();
        type = in.readInt();
        level = in.readInt();
        image = in.readString();
        dayCount = in.readInt();
        planKey = in.readString();
        premiumLevel = in.readInt();
        demoFileName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeInt(level);
        dest.writeString(image);
        dest.writeInt(dayCount);
        dest.writeString(planKey);
        dest.writeInt(premiumLevel);
        dest.writeString(demoFileName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild a PlanInfo, or an array of them, from a Parcel through the
     * protected constructor.
     */
    public static final Creator<PlanInfo> CREATOR = new Creator<PlanInfo>() {
        @Override
        public PlanInfo createFromParcel(Parcel in) {
            return new PlanInfo(in);
        }

        @Override
        public PlanInfo[] newArray(int size) {
            return new PlanInfo[size];
        }
    };

    /** When a custom workout was created (ms, as text); not parcelled. */
    public String time;
}
