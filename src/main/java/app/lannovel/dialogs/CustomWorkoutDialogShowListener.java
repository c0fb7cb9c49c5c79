/*
 * Runs when the custom-workout dialog appears and hands the name field, day picker, dialog and
 * activity on to a SaveCustomWorkoutClickListener attached to the positive button.
 */
package app.lannovel.dialogs;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.talnotec.thaiboxer.muaythai.activity.LannoVelActivity;

public final class CustomWorkoutDialogShowListener implements DialogInterface.OnShowListener {
    public final LannoVelActivity activity;
    public final AlertDialog dialog;
    public final NumberPicker picker;
    public final EditText text;

    public CustomWorkoutDialogShowListener(EditText editText, NumberPicker numberPicker, AlertDialog alertDialog, LannoVelActivity activity) {
        this.activity = activity;
        this.dialog = alertDialog;
        this.picker = numberPicker;
        this.text = editText;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        LannoVelActivity activity = this.activity;
        activity.getClass();
        // Waiting for onShow matters because AlertDialog.getButton returns null until the dialog
        // has been shown. Since the default handler no longer runs, the save handler has to
        // dismiss the dialog itself.
        AlertDialog alertDialog = this.dialog;
        // Replace the button's default handler so the dialog stays open on invalid input.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new SaveCustomWorkoutClickListener(this.text, this.picker, alertDialog, activity));
    }
}
