/*
 * Parcelable holder of an int id and a list of strings, so a shopping list can travel between
 * Android components in an Intent or Bundle. writeToParcel writes the id and then the items, and
 * the Parcel constructor must read them back in that same order.
 */
package com.talnotec.thaiboxer.muaythai.activity.diet.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One week's shopping list (standard or vegetarian). The id keys its ticked items: id * 100 + position.
 */
public class ProductObject implements Parcelable {

    public int id;
    public List<String> items;

    public ProductObject(int id) {
        this.id = id;
        // The list starts empty rather than null, so callers can add items to a new object
        // straight away.
        items = new ArrayList<>();
    }

    protected ProductObject(Parcel in) {
        id = in.readInt();
        items = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeStringList(items);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR field by name when it rebuilds a ProductObject from a
     * parcel.
     */
    public static final Creator<ProductObject> CREATOR = new Creator<ProductObject>() {
        @Override
        public ProductObject createFromParcel(Parcel in) {
            return new ProductObject(in);
        }

        @Override
        public ProductObject[] newArray(int size) {
            return new ProductObject[size];
        }
    };
}
