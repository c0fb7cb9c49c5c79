/*
 * Fills three WorkoutActivity view fields from the given root view by id. findRequiredView and
 * castView check that each view exists and has the expected type, so a layout without one of these
 * ids fails here.
 */
package com.talnotec.thaiboxer.muaythai.activity.workout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.thaiboxer.muaythai.R;

public class WorkoutActivity_ViewBinding implements Unbinder {
    public WorkoutActivity_ViewBinding(WorkoutActivity workoutActivity, View view) {
        workoutActivity.mWorkoutProgress = Utils.findRequiredView(view, R.id.workout_progress, "field 'mWorkoutProgress'");
        workoutActivity.mWorkoutImg = Utils.castView(Utils.findRequiredView(view, R.id.img_workout, "field 'mWorkoutImg'"), R.id.img_workout, "field 'mWorkoutImg'", ImageView.class);
        workoutActivity.mProgress = Utils.castView(Utils.findRequiredView(view, R.id.txt_progress, "field 'mProgress'"), R.id.txt_progress, "field 'mProgress'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
