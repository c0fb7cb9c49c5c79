/*
 * Binds the fragment's list view and day-name array, and wires the add button to
 * AddReminderClickListener, when ButterKnife.bind is called with the fragment's root view.
 */
package com.talnotec.thaiboxer.muaythai.activity.reminder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.thaiboxer.muaythai.R;

public class ReminderFragment_ViewBinding implements Unbinder {
    public final View addReminderButton;

    public ReminderFragment_ViewBinding(ReminderFragment fragment, View view) {

        // findRequiredViewAsType throws if the layout lacks this view or it is not a RecyclerView,
        // so a mismatch fails at bind time.
        fragment.mReminderRc = Utils.findRequiredViewAsType(view, R.id.reminder_rc, "field 'mReminderRc'", RecyclerView.class);

        addReminderButton = Utils.findRequiredView(view, R.id.add_reminder, "method 'addReminder'");
        addReminderButton.setOnClickListener(new AddReminderClickListener(fragment));

        Context context = view.getContext();
        fragment.weekSimple = context.getResources().getStringArray(R.array.week_simple);
    }

    @Override public void unbind() { }

}
