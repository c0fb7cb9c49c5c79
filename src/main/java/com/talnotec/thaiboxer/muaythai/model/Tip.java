/*
 * Carries one tip between screens through a Parcel, writing and reading it field by field.
 */
package com.talnotec.thaiboxer.muaythai.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One tip: its title, text and image (assets food_image/t<image>.webp).
 */
public class Tip implements Parcelable {

    public int id;
    public String title;
    public String content;
    public int image;

    public Tip() {
    }

    /**
     * Reads in the same order writeToParcel writes: id, title, content, image. The two methods
     * must be changed together, or values land in the wrong fields.
     */
    protected Tip(Parcel in) {
        id = in.readInt();
        title = in.readString();
        content = in.readString();
        image = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(image);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild a Tip, or an array of them, from a Parcel through the protected
     * constructor.
     */
    public static final Creator<Tip> CREATOR = new Creator<Tip>() {
        @Override
        public Tip createFromParcel(Parcel in) {
            return new Tip(in);
        }

        @Override
        public Tip[] newArray(int size) {
            return new Tip[size];
        }
    };
}
