package com.talnotec.thaiboxer.muaythai.activity.workout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.thaiboxer.muaythai.R;

public class WorkoutActivity_ViewBinding implements Unbinder {
    public WorkoutActivity_ViewBinding(WorkoutActivity workoutActivity, View view) {
        workoutActivity.mWorkoutProgress = c1.c_2.b(view, R.id.mWorkoutProgress, "field 'mWorkoutProgress'");
        workoutActivity.mWorkoutImg = c1.c_2.a(c1.c_2.b(view, R.id.mWorkoutImg, "field 'mWorkoutImg'"), R.id.mWorkoutImg, "field 'mWorkoutImg'", ImageView.class);
        workoutActivity.mProgress = c1.c_2.a(c1.c_2.b(view, R.id.mProgress, "field 'mProgress'"), R.id.mProgress, "field 'mProgress'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
