/*
 * On OK, resets a plan's stored progress and makes the week screen reload from it.
 */
package com.talnotec.thaiboxer.muaythai.activity;

import android.content.DialogInterface;

/**
 * OK in the week screen's restart dialog: the plan starts over from day 1.
 */
public class RestartProgressListener implements DialogInterface.OnClickListener {

    private final WeekActivity activity;

    public RestartProgressListener(WeekActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Progress 0 means no day is done yet, so day 1 comes next.
        activity.settings.setPlanProgress(activity.plan.id, 0);
        // The plan is reloaded after the reset so the screen shows the new progress at once.
        activity.loadPlan();
    }
}
