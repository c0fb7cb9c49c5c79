/*
 * Lists stored reminders and lets the user add, edit, switch and delete them, scheduling alarms
 * through AlarmReceiver. onCreate opens the database and keeps the context, ButterKnife binds the
 * list view in onCreateView, and onViewCreated fills the adapter from the store. Each row hands
 * its reminder to the edit, toggle and delete listeners, which call back into this fragment
 * through adapter.fragment. repeatDays is shared between showReminderDialog and its day check
 * boxes, and is copied into the reminder only when OK is pressed.
 */
package com.talnotec.thaiboxer.muaythai.activity.reminder;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.reminder.DismissDialogListener;
import app.reminder.ExactAlarmPermissionListener;
import app.reminder.ReminderData;
import app.reminder.ReminderTimeSetListener;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.receiver.AlarmReceiver;

import helper.AdsHelper;
import com.talnotec.thaiboxer.muaythai.utils.WorkoutDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class ReminderFragment extends Fragment {
    public WorkoutDatabase reminderStore;
    public ReminderAdapter adapter;
    /**
     * Box i is tied to bit i of repeatDays, so this order sets which bit each day owns: Sunday is
     * bit 0, Saturday bit 6.
     */
    public final int[] dayCheckBoxIds = {R.id.dayOfWeekBoxSun, R.id.dayOfWeekBoxMon, R.id.dayOfWeekBoxTue,
            R.id.dayOfWeekBoxWed, R.id.dayOfWeekBoxThu, R.id.dayOfWeekBoxFri, R.id.dayOfWeekBoxSat};
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    // Bit mask of selected week days, bit 0 is the first entry of weekSimple
    public int repeatDays = 127;
    /**
     * Set in onCreate; hasExactAlarmPermission, the alarm calls and the permission dialog read it,
     * so they rely on onCreate having run.
     */
    public Context context;

    @BindView(R.id.reminder_rc)
    RecyclerView mReminderRc;

    @BindArray(R.array.week_simple)
    String[] weekSimple;

    public AlertDialog.Builder dialogBuilder;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().setTitle(R.string.reminder_title);
        reminderStore = WorkoutDatabase.getInstance(requireContext(), "workout.db");
        context = requireContext();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reminder,container,false);
        // Binding goes through ReminderFragment_ViewBinding, which sets mReminderRc and weekSimple
        // and wires the add button; onViewCreated needs mReminderRc, so this must run first.
        ButterKnife.bind(this, view);
        AdsHelper.refresh(getActivity());
        return view;
    }

    @Override
    public void onResume() {
        AdsHelper.refresh(getActivity());
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mReminderRc.setLayoutManager(new GridLayoutManager(context, 1));
        adapter = new ReminderAdapter();
        mReminderRc.setAdapter(adapter);
        ArrayList reminders = reminderStore.getReminders();
        adapter.items.clear();
        adapter.items.addAll(reminders);
        adapter.notifyDataSetChanged();
        // On Android 12 and later the permission dialog opens as soon as the list appears if exact
        // alarms are not allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if(!hasExactAlarmPermission())
                showPermissionDialog();
        }
    }

    @OnClick(R.id.add_reminder)
    public void addReminder() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if(hasExactAlarmPermission()) {
                // The picker opens at the current time in 24-hour mode, for example at 14:05 if it
                // is now five past two in the afternoon; ReminderTimeSetListener receives the
                // chosen time.
                Calendar now = Calendar.getInstance();
                int hour = now.get(Calendar.HOUR_OF_DAY);
                int minute = now.get(Calendar.MINUTE);
                new TimePickerDialog(getActivity(), new ReminderTimeSetListener(this), hour, minute, true).show();
            } else {
                showPermissionDialog();
            }
        }else{
            Calendar now = Calendar.getInstance();
            int hour = now.get(Calendar.HOUR_OF_DAY);
            int minute = now.get(Calendar.MINUTE);
            new TimePickerDialog(getActivity(), new ReminderTimeSetListener(this), hour, minute, true).show();
        }
    }

    public final boolean hasExactAlarmPermission(){
        // Starts true, so below Android 12, where no exact alarm permission exists, the answer is
        // always yes.
        boolean hasPermission = true;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            hasPermission = alarmManager.canScheduleExactAlarms();
        }
        return hasPermission;
    }

    public final class ReminderAdapter extends RecyclerView.Adapter {

        public final ReminderFragment fragment = ReminderFragment.this;
        /**
         * Raw list holding ReminderData objects, cast on each bind; onViewCreated and the OK
         * button of showReminderDialog clear and refill it from the store.
         */
        public final ArrayList items = new ArrayList<>();

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ReminderViewHolder viewHolder = (ReminderViewHolder) holder;
            ReminderData reminder = (ReminderData) items.get(position);

            viewHolder.titleText.setText(reminder.time);
            // The switch shows off when the permission is missing, even if the stored reminder
            // says enabled; the stored value is not changed here.
            boolean isAlarmOn = reminder.enabled == 1;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
                if(!hasExactAlarmPermission())
                    isAlarmOn = false;
            }
            // A recycled row still holds the former reminder's listener, so it is dropped first.
            viewHolder.enabledSwitch.setOnCheckedChangeListener(null);
            viewHolder.enabledSwitch.setChecked(isAlarmOn);
            StringBuilder days = new StringBuilder();
            // Each set bit adds its short day name and a separator: for daysOfWeek 5 (binary 101)
            // the text holds the names at index 0 and 2, each followed by ", ", so a trailing
            // separator remains.
            for(int i = 0; i < 7; i++){
                if(((reminder.daysOfWeek >> i) & 1) == 1){
                    days.append(weekSimple[i]).append(", ");
                }
            }
            viewHolder.daysText.setText(days.toString());
            // All seven bits set, 127, replace the day list with the every-day text.
            if(reminder.daysOfWeek == 127)
                viewHolder.daysText.setText(getString(R.string.reminder_every_day));
            // New listeners are attached only after setChecked, so filling in the row does not
            // itself schedule or cancel an alarm.
            viewHolder.editView.setOnClickListener(new EditReminderClickListener(this, reminder));
            viewHolder.enabledSwitch.setOnCheckedChangeListener(new AlarmToggleListener(this, reminder, viewHolder));
            viewHolder.deleteView.setOnClickListener(new DeleteReminderClickListener(this, reminder));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ReminderViewHolder viewHolder;
            // Views are looked up once per holder here and reused each time the holder is bound to
            // another reminder.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reminder_list_item, null);
            viewHolder = new ReminderViewHolder(view);
            viewHolder.titleText = view.findViewById(R.id.timeText);
            viewHolder.daysText = view.findViewById(R.id.daysText);
            viewHolder.editView = view.findViewById(R.id.editView);
            viewHolder.enabledSwitch = view.findViewById(R.id.alarmSwitch);
            viewHolder.deleteView = view.findViewById(R.id.deleteView);
            return viewHolder;
        }
        public final class ReminderViewHolder extends RecyclerView.ViewHolder {
            public TextView titleText;
            public TextView daysText;
            public TextView editView;
            public Switch enabledSwitch;
            public ImageView deleteView;
            public ReminderViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
    public final void showReminderDialog(ReminderData reminder) {
        // The mask is copied so the check boxes can change it while the reminder keeps its old
        // days until OK is pressed; Cancel discards the change.
        repeatDays = reminder.daysOfWeek;
        dialogBuilder = new AlertDialog.Builder(requireContext());
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.add_reminder_view, null);
        dialogBuilder.setView(view);

        for(int i = 0; i < dayCheckBoxIds.length; i++){
            ((CheckBox)view.findViewById(dayCheckBoxIds[i])).setChecked(((repeatDays >> i ) & 1) == 1);
            // A per-iteration copy of i, since the anonymous listener can capture only an
            // effectively final variable.
            int dayIndex = i;
            ((CheckBox)view.findViewById(dayCheckBoxIds[i])).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Example: from 127, unchecking box 1 clears bit 1 and gives 125; checking it
                    // again sets the bit and gives 127.
                    if(isChecked)
                        repeatDays |= 1 << dayIndex;
                    else
                        repeatDays &= ~(1 << dayIndex);
                }
            });

        }
        dialogBuilder.setNegativeButton(android.R.string.cancel, null);
        DialogInterface.OnClickListener saveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    reminder.daysOfWeek = repeatDays;
                    // An id of -1 marks a reminder not yet stored; the result of insertReminder
                    // becomes its id, so later edits take the update path.
                    if(reminder.reminderId == -1)
                        reminder.reminderId = reminderStore.insertReminder(reminder);
                    else
                        reminderStore.updateReminder(reminder);
                    AdsHelper.update((AppCompatActivity) requireActivity());
                    // This runs after the insert or update, so the reminder already carries its
                    // stored id and chosen days.
                    // A switched-off reminder gets no alarm.
                    if (reminder.enabled == 1)
                        AlarmReceiver.setAlarm(context, reminder);
                    ArrayList reminders = reminderStore.getReminders();
                    adapter.items.clear();
                    adapter.items.addAll(reminders);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        dialogBuilder.setPositiveButton(android.R.string.ok, saveListener);
        dialogBuilder.show();
    }
    /**
     * Allow hands the fragment to ExactAlarmPermissionListener, and Cancel goes to
     * DismissDialogListener.
     */
    public final void showPermissionDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle(R.string.reminder_permission_title);
        dialogBuilder.setMessage(R.string.reminder_permission_message);
        dialogBuilder.setPositiveButton(R.string.allow, new ExactAlarmPermissionListener(this));
        dialogBuilder.setNegativeButton(R.string.cancel, new DismissDialogListener());
        dialogBuilder.show();
    }
}
