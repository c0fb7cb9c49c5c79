/* TEMPORARY placeholder until its issue brings the real screen into the build. */
package com.talnotec.thaiboxer.muaythai.activity.ui.main;

public class FitnessActivity extends androidx.appcompat.app.AppCompatActivity {
}
