/*
 * Holds the list of days being edited, shared with CustomWorkoutAdapter, and turns it into the
 * JSON form that is saved.
 */
package com.talnotec.thaiboxer.muaythai.workout.provider;

import com.talnotec.thaiboxer.muaythai.activity.plan.PlanObject;

import java.util.ArrayList;
import java.util.List;

import plan.PlanHolder;

/** The days being edited in CustomLannoVelActivity. */
public class WorkoutDataProvider {

    /**
     * One PlanObject per day, in day order; the adapter reorders each day's actions list in place.
     */
    public final List<PlanObject> plans = new ArrayList<>();

    /** The days in the format of the days files, for DataRepository.savePlan. */
    public String getPlanJson() {
        return PlanHolder.toJson(plans);
    }
}
