/*
 * Opens the edit dialog for an existing reminder when its repeat row is tapped.
 */
package app.muaythai.core.common.listener;

import android.view.View;

import com.talnotec.thaiboxer.muaythai.fragment.ReminderFragment;

import app.reminder.ReminderData;

/** Opens the day dialog of a listed reminder. */
public class RepeatClickListener implements View.OnClickListener {

    public final ReminderFragment.ReminderAdapter adapter;
    public final ReminderData reminder;

    public RepeatClickListener(ReminderFragment.ReminderAdapter adapter, ReminderData reminder) {
        this.adapter = adapter;
        this.reminder = reminder;
    }

    @Override
    public void onClick(View v) {
        // Passes the listed reminder itself to the same dialog that TimeSetListener opens for a
        // new reminder.
        adapter.fragment.showEditDialog(reminder);
    }
}
