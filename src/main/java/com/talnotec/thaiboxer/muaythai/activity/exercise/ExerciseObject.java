/*
 * Parcelable record of one exercise's fifteen fields, carried between screens. writeToParcel
 * writes them in declaration order, with sortGroup and sortIndex as ints between category and
 * focus. The Parcel constructor reads them back in exactly that order, so a new field must be
 * added at the same place in both methods.
 */
package com.talnotec.thaiboxer.muaythai.activity.exercise;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One exercise of the catalogue (assets/exercises.json); its id is its index in the catalogue.
 * unit is "s" for an exercise done for a time, "" for one counted in repetitions; video names a
 * raw resource.
 */
public class ExerciseObject implements Parcelable {

    public int id;
    public String name;
    public String description;
    public String tips;
    public String unit;
    public String category;
    public int sortGroup;
    public int sortIndex;
    public String focus;
    public String group;
    public String level;
    public String animation;
    public String video;
    public String videoUrl;
    public String demoVideo;

    /**
     * Leaves every string null and every int zero; callers fill the public fields directly
     * afterwards.
     */
    public ExerciseObject() {
    }

    /**
     * Nothing in the parcel names the fields, so a read that falls out of step with writeToParcel
     * puts one field's text into another, for example tips into unit.
     */
    protected ExerciseObject(Parcel in) {
        id = in.readInt();
        name = in.readString();
        description = in.readString();
        tips = in.readString();
        unit = in.readString();
        category = in.readString();
        sortGroup = in.readInt();
        sortIndex = in.readInt();
        focus = in.readString();
        group = in.readString();
        level = in.readString();
        animation = in.readString();
        video = in.readString();
        videoUrl = in.readString();
        demoVideo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(tips);
        dest.writeString(unit);
        dest.writeString(category);
        dest.writeInt(sortGroup);
        dest.writeInt(sortIndex);
        dest.writeString(focus);
        dest.writeString(group);
        dest.writeString(level);
        dest.writeString(animation);
        dest.writeString(video);
        dest.writeString(videoUrl);
        dest.writeString(demoVideo);
    }

    @Override
    public int describeContents() {
        // Nothing here writes a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * The framework looks this field up by name when an ExerciseObject is read from a parcel.
     */
    public static final Creator<ExerciseObject> CREATOR = new Creator<ExerciseObject>() {
        @Override
        public ExerciseObject createFromParcel(Parcel in) {
            return new ExerciseObject(in);
        }

        @Override
        public ExerciseObject[] newArray(int size) {
            return new ExerciseObject[size];
        }
    };
}
