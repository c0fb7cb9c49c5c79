/*
 * Replaces ListPreference's built-in dialog with an AlertDialog listing the entries as
 * single-choice items, the current value preselected. The one-element newPos array is handed to
 * both the item listener and the OK listener, giving them one shared mutable slot for the chosen
 * position; closing is handled by SongDismissListener.
 */
package com.talnotec.thaiboxer.muaythai.customui;

import data.PreferenceHolder;

import app.reminder.MultiActionClickListener;

import callback.ConfirmClickListener;

import app.reminder.DismissDialogListener;
import listener.SongDismissListener;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

import com.talnotec.thaiboxer.muaythai.R;

public class SongListPreference extends ListPreference {

    public PreferenceHolder songList;

    public SongListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onClick() {
        Context context = getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.horn));
        final int[] newPos = new int[1];
        // findIndexOfValue returns -1 when the stored value is not among the entries, so no item
        // is checked.
        builder.setSingleChoiceItems(getEntries(),
                findIndexOfValue(getValue()),
                new MultiActionClickListener(this, 1, newPos));
        builder.setPositiveButton(context.getString(R.string.ok), new ConfirmClickListener(this, 1, newPos));
        builder.setNegativeButton(context.getString(R.string.cancel), new DismissDialogListener());
        builder.setOnDismissListener(new SongDismissListener(this));
        builder.create().show();
    }

}
