/*
 * Hooks the save logic into an AlertDialog once the dialog is shown. The positive button gets a
 * SaveFavoriteClickListener that shares this listener's EditText, dialog and activity, so
 * validation and saving happen in that listener and the dialog stays open until it is dismissed
 * there.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.logmeal;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/**
 * These listeners will be hooked up on Alert Dialog in order to prevent
 * its associated button from closing the dialog automatically.
 */
public final class SaveFavoriteDialogShowListener implements DialogInterface.OnShowListener {
    public final LogMealActivity activity;
    public final AlertDialog dialog;
    public final EditText editText;

    public SaveFavoriteDialogShowListener(EditText editText, AlertDialog dialog, LogMealActivity activity) {
        this.activity = activity;
        this.dialog = dialog;
        this.editText = editText;
    }

    /**
     * Runs on show because the dialog's buttons only exist then. Replacing this button's listener
     * stops the automatic dismiss and leaves that to SaveFavoriteClickListener.
     */
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog customDialog = dialog;
        // getButton returns the positive button only after show has built it, which is why this
        // listener must be registered before show is called.
        Button saveButton = customDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // A new SaveFavoriteClickListener is made each time the dialog is shown;
        // setOnClickListener keeps a single listener, so showing the dialog again replaces the
        // listener instead of adding another.
        saveButton.setOnClickListener(new SaveFavoriteClickListener(editText, customDialog, activity));
    }
}
