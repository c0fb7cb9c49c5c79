package com.talnotec.thaiboxer.muaythai.activity.workout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.thaiboxer.muaythai.R;

public class WorkoutActivity_ViewBinding implements Unbinder {
    public WorkoutActivity_ViewBinding(WorkoutActivity workoutActivity, View view) {
        workoutActivity.mWorkoutProgress = c1.c_2.b(view, R.id.workout_progress, "field 'mWorkoutProgress'");
        workoutActivity.mWorkoutImg = c1.c_2.a(c1.c_2.b(view, R.id.img_workout, "field 'mWorkoutImg'"), R.id.img_workout, "field 'mWorkoutImg'", ImageView.class);
        workoutActivity.mProgress = c1.c_2.a(c1.c_2.b(view, R.id.txt_progress, "field 'mProgress'"), R.id.txt_progress, "field 'mProgress'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
