/*
 * Wraps a HistoryWorkoutObject together with its start time and calories, which are copied out
 * when it is built; WorkoutDatabase stores those copies in their own columns.
 */
package com.talnotec.thaiboxer.muaythai.model;

/**
 * One saved workout: when it started (ms), its calories and the whole workout record.
 */
public class SaveHistoryTask {

    public long time;
    public int calories;
    public HistoryWorkoutObject workout;

    /**
     * time and calories are copied once here, so later changes to workout.start or
     * workout.calories do not reach these fields.
     */
    public SaveHistoryTask(HistoryWorkoutObject workout) {
        this.workout = workout;
        this.time = workout.start;
        this.calories = workout.calories;
    }

    public HistoryWorkoutObject getWorkout() {
        return workout;
    }
}
