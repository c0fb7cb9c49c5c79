/* TEMPORARY placeholder until its issue brings the real screen into the build. */
package com.talnotec.thaiboxer.muaythai.activity.ui.workout;

public class WorkoutActivity extends androidx.appcompat.app.AppCompatActivity {
}
