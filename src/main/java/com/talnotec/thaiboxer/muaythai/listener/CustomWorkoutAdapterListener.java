/*
 * Carries the two row actions of the custom workout list back into CustomLannoVelActivity. First
 * each action stores which day, or which day and exercise, the action is for in activity fields.
 * It then starts the screen or dialog that will produce the change, so the activity's result
 * handling can find its target afterwards.
 */
package com.talnotec.thaiboxer.muaythai.listener;

import android.content.Intent;
import android.os.Bundle;

import com.talnotec.thaiboxer.muaythai.activity.CustomLannoVelActivity;
import com.talnotec.thaiboxer.muaythai.activity.SelectExerciseActivity;
import com.talnotec.thaiboxer.muaythai.customui.DialogEditWorkout;
import com.talnotec.thaiboxer.muaythai.workout.adapter.CustomWorkoutAdapter;

/**
 * Adding exercises to a day goes through SelectExerciseActivity (request 1212, the day kept in
 * targetIndex); editing an exercise's amount through DialogEditWorkout (rowIndex, columnIndex).
 */
public class CustomWorkoutAdapterListener implements CustomWorkoutAdapter.Listener {

    public final CustomLannoVelActivity activity;

    public CustomWorkoutAdapterListener(CustomLannoVelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddExercises(int day) {
        // Stored before launch, because the result for request 1212 carries no day of its own.
        activity.targetIndex = day;
        Intent intent = new Intent(activity, SelectExerciseActivity.class);
        intent.putExtra("PARENT", 0);
        activity.startActivityForResult(intent, 1212);
    }

    @Override
    public void onEditAction(int day, int index) {
        // Both indexes stay in the activity until the dialog's result is applied.
        activity.rowIndex = day;
        activity.columnIndex = index;
        DialogEditWorkout dialog = new DialogEditWorkout();
        Bundle args = new Bundle();
        // The dialog gets a clone, not the plan's own action object.
        args.putParcelable("ACTION", activity.exerciseData.plans.get(day).actions.get(index).clone());
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "EDIT");
    }
}
