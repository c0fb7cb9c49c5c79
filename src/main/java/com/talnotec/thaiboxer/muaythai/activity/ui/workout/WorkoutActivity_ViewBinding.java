/*
 * Fills WorkoutActivity's three view fields from the given root view, each found by its id and
 * cast to its field's type.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.workout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.thaiboxer.muaythai.R;

import butterknife.internal.Utils;

public class WorkoutActivity_ViewBinding implements Unbinder {

    /**
     * The field text passed to each lookup names the field in the error raised when a view is
     * missing or has the wrong type.
     */
    public WorkoutActivity_ViewBinding(WorkoutActivity target, View source) {
        target.mWorkoutProgress = Utils.findRequiredView(source, R.id.workout_progress, "field 'mWorkoutProgress'");
        target.mWorkoutImg = Utils.castView(Utils.findRequiredView(source, R.id.img_workout, "field 'mWorkoutImg'"), R.id.img_workout, "field 'mWorkoutImg'", ImageView.class);
        target.mProgress = Utils.castView(Utils.findRequiredView(source, R.id.txt_progress, "field 'mProgress'"), R.id.txt_progress, "field 'mProgress'", TextView.class);
    }

    @Override
    public void unbind() { }
}
