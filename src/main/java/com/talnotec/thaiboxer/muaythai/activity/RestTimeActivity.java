/*
 * Shows a plan's rest day, and on "Done" records the day as the plan's progress if the plan hasn't
 * reached it yet.
 */
package com.talnotec.thaiboxer.muaythai.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.model.PlanInfo;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

/**
 * A plan's rest day (extras PLAN and DAY_NUMBER, 1-based). "Done" counts the day as done, so the
 * plan moves on to the next day.
 */
public class RestTimeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rest_time);
        // PlanInfo must be Parcelable and present under "PLAN"; its name and id are used below.
        PlanInfo plan = getIntent().getParcelableExtra("PLAN");
        int day = getIntent().getIntExtra("DAY_NUMBER", 1);
        setTitle(plan.name);
        ((TextView) findViewById(R.id.txt_rest_day)).setText(getString(R.string.txt_day) + " " + day);
        findViewById(R.id.btn_rest_done).setOnClickListener(v -> {
            AppSettings settings = AppSettings.getInstance(this);
            // Progress only ever moves forward. Example: with progress 5, tapping done on rest day
            // 3 leaves it at 5.
            if (settings.getPlanProgress(plan.id) < day) {
                settings.setPlanProgress(plan.id, day);
            }
            // The screen closes whether or not the progress changed.
            finish();
        });
    }
}
