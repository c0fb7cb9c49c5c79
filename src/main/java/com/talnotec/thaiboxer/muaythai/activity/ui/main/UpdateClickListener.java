/*
 * A dialog button handler that ignores which button was pressed and hands the activity to
 * RateDialog.openStorePage.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.main;

import android.content.DialogInterface;

import app.boxing.muaythai.core.dialog.RateDialog;

/**
 * The update dialog's OK: opens the app's store page.
 */
public class UpdateClickListener implements DialogInterface.OnClickListener {

    public final FitnessActivity activity;

    public UpdateClickListener(FitnessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RateDialog.openStorePage(activity);
    }
}
