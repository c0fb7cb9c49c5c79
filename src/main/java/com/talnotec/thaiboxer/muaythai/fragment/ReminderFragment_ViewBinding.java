/*
 * Binds ReminderFragment's RecyclerView and its short week-day names from the inflated view. It
 * also makes the add-reminder image open a 24-hour time picker preset to the current hour and
 * minute, and the picked time goes to a TimeSetListener built with the fragment.
 */
package com.talnotec.thaiboxer.muaythai.fragment;

import android.app.TimePickerDialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.thaiboxer.muaythai.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.muaythai.core.common.listener.TimeSetListener;

import java.util.Calendar;

public class ReminderFragment_ViewBinding implements Unbinder {
    public View addReminderView;

    public ReminderFragment_ViewBinding(ReminderFragment target, View source) {
        target.mReminderRc = Utils.castView(Utils.findRequiredView(source, R.id.rc_reminder, "field 'mReminderRc'"), R.id.rc_reminder, "field 'mReminderRc'", RecyclerView.class);
        // findRequiredView throws if the layout lacks this id, and the debouncing listener drops
        // rapid repeat taps.
        addReminderView = Utils.findRequiredView(source, R.id.img_add_reminder, "method 'addReminder'");
        addReminderView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                new TimePickerDialog(target.getActivity(), new TimeSetListener(target), Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE), true).show();
            }
        });
        target.weekSimple = source.getContext().getResources().getStringArray(R.array.week_simple);
    }

    @Override public void unbind() { }

}
