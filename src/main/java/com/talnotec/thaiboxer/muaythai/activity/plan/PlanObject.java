/*
 * Holds one plan day and its actions as Parcelables so they can travel in intents. addAction is
 * the one place that gives an action its id, taken from offset. Both classes read their parcel
 * fields in exactly the order writeToParcel writes them (name, focus, offset, actions; then id,
 * actionId, count), and changing one order without the other corrupts every unparcelled plan.
 */
package com.talnotec.thaiboxer.muaythai.activity.plan;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One day of a plan: its name, muscle focus and the ordered exercise actions. offset is the id
 * the next added action gets.
 */
public class PlanObject implements Parcelable {

    public String name;
    public String focus;
    /**
     * Travels with the parcel, so after unparcelling, the next addAction continues the numbering
     * instead of reusing ids.
     */
    public int offset;
    public ArrayList<ActionObject> actions = new ArrayList<>();

    public PlanObject() {
    }

    protected PlanObject(Parcel in) {
        name = in.readString();
        focus = in.readString();
        offset = in.readInt();
        // createTypedArrayList returns null when a null list was written, so actions is non-null
        // only while it is parcelled non-null.
        actions = in.createTypedArrayList(ActionObject.CREATOR);
    }

    public void addAction(ActionObject action) {
        // Any id the action already had is overwritten; for example, with offset 3 the action gets
        // id 3 and offset becomes 4.
        action.id = offset++;
        actions.add(action);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(focus);
        dest.writeInt(offset);
        dest.writeTypedList(actions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PlanObject> CREATOR = new Creator<PlanObject>() {
        @Override
        public PlanObject createFromParcel(Parcel in) {
            return new PlanObject(in);
        }

        @Override
        public PlanObject[] newArray(int size) {
            return new PlanObject[size];
        }
    };

    /**
     * One exercise in a day: actionId is the exercise's id in the catalogue, count its amount
     * (seconds when the exercise's unit is "s", else repetitions).
     */
    public static class ActionObject implements Parcelable, Cloneable {

        public int id;
        public int actionId;
        public int count;

        public ActionObject() {
        }

        public ActionObject(int actionId, int count) {
            this.actionId = actionId;
            this.count = count;
        }

        /**
         * Reads id, actionId, count, the order writeToParcel writes them.
         */
        protected ActionObject(Parcel in) {
            id = in.readInt();
            actionId = in.readInt();
            count = in.readInt();
        }

        @Override
        public ActionObject clone() {
            // Builds a new object instead of calling super.clone, copying all three int fields, so
            // changes to the copy never reach the original.
            ActionObject copy = new ActionObject(actionId, count);
            copy.id = id;
            return copy;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(actionId);
            dest.writeInt(count);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ActionObject> CREATOR = new Creator<ActionObject>() {
            @Override
            public ActionObject createFromParcel(Parcel in) {
                return new ActionObject(in);
            }

            @Override
            public ActionObject[] newArray(int size) {
                return new ActionObject[size];
            }
        };
    }
}
