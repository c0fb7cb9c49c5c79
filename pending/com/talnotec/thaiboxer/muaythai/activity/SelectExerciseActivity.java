/* TEMPORARY placeholder (h1011) until issue 5 (h45) brings the real screen into the build. */
package com.talnotec.thaiboxer.muaythai.activity;

public class SelectExerciseActivity extends androidx.appcompat.app.AppCompatActivity {
}
