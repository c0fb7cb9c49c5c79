package com.talnotec.thaiboxer.muaythai.fragment;

import android.app.TimePickerDialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.thaiboxer.muaythai.R;

import d.b.b_2;
import d.b.c_2;

import app.muaythai.core.common.listener.TimeSetListener;

import java.util.Calendar;

/**
 * Binds the reminder list, the add button and the weekday names to a ReminderFragment.
 */
public class ReminderFragment_ViewBinding implements Unbinder {
    public View addReminderView;

    public ReminderFragment_ViewBinding(ReminderFragment target, View source) {
        target.mReminderRc = c_2.a(c_2.b(source, R.id.rc_reminder, "field 'mReminderRc'"), R.id.rc_reminder, "field 'mReminderRc'", RecyclerView.class);
        addReminderView = c_2.b(source, R.id.img_add_reminder, "method 'addReminder'");
        addReminderView.setOnClickListener(new b_2() {
            public void a(View view) {
                // Opens a 24-hour time picker at the current hour and minute and hands the chosen
                // time to TimeSetListener with the fragment.
                new TimePickerDialog(target.getActivity(), new TimeSetListener(target), Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE), true).show();
            }
        });
        // The adapter indexes this array by day bit, so it needs seven entries.
        target.weekSimple = source.getContext().getResources().getStringArray(R.array.week_simple);
    }

    @Override public void unbind() { }

}
