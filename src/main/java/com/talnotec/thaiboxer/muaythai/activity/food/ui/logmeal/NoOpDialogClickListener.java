/*
 * Dialog button handler that does nothing, so pressing the button only dismisses the dialog.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.logmeal;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        //NO-OP
    }
}
