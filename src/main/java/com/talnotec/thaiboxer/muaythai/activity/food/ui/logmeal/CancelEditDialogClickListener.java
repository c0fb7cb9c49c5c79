/*
 * Dialog button handler that drops pending edits: it marks the activity as no longer dirty and
 * then finishes it, whichever button index was pressed.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.logmeal;

import android.content.DialogInterface;

public final class CancelEditDialogClickListener implements DialogInterface.OnClickListener {
    public final LogMealActivity activity;

    public CancelEditDialogClickListener(LogMealActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int pos) {
        activity.dirty = false;
        activity.finish();
    }
}
