/*
 * Lists stored workout reminders in a single-column RecyclerView and edits a reminder's repeat
 * days in a dialog. onCreate gets the database and context, and onViewCreated fills the adapter
 * from database.getReminders(). Each row shows the time, the days decoded from a seven-bit mask
 * and an on/off switch, and passes the adapter and its reminder to shared row listeners.
 * showEditDialog copies the reminder's mask into the dayMask field and lets checkboxes flip its
 * bits. On OK it saves the reminder, schedules its alarm when enabled and reloads the whole list.
 */
package com.talnotec.thaiboxer.muaythai.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.preference.PreferenceManager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;


import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.receiver.AlarmReceiver;

import com.talnotec.thaiboxer.muaythai.utils.WorkoutDatabase;
import app.muaythai.core.common.listener.ActiveCheckListener;
import app.muaythai.core.common.listener.DeleteClickListener;
import app.muaythai.core.common.listener.RepeatClickListener;
import app.reminder.ReminderData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ReminderFragment extends Fragment {


    /**
     * Created in onViewCreated; the edit dialog's OK handler refills its list from the database.
     */
    public ReminderAdapter adapter;
    public Context context;
    /**
     * Obtained in onCreate for the workout.db file; used to read, insert and update reminders.
     */
    public WorkoutDatabase database;

    @BindView(R.id.rc_reminder)
    public RecyclerView mReminderRc;

    @BindArray(R.array.week_simple)
    public String[] weekSimple;


    /**
     * A mask with none of the seven day bits set.
     */
    public static final int NO_DAYS = 0x00;

    /**
     * Index i holds the checkbox for bit i of dayMask, which is also the index into weekSimple.
     */
    public int[] checkBoxIds = {R.id.cb1, R.id.cb2, R.id.cb3, R.id.cb4, R.id.cb5, R.id.cb6, R.id.cb7};
    /**
     * Formats hours and minutes on a 24-hour clock in the device's default locale.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    // Bit i set means the reminder repeats on weekSimple[i]; 127 is every day
    public int dayMask = 127;
    public AlertDialog.Builder dialogBuilder;

    /**
     * The reminder is changed in place when OK is pressed; database, context and adapter must
     * already be set by onCreate and onViewCreated.
     */
    public final void showEditDialog(ReminderData reminder) {

        // The field is shared by every dialog, so it is reset from the reminder each time; after
        // Cancel the reminder keeps its old mask, and the edited bits are dropped at the next
        // call.
        dayMask = reminder.daysOfWeek;

        dialogBuilder = new AlertDialog.Builder(getContext());
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = layoutInflater.inflate(R.layout.dialog_reminder, null);
        dialogBuilder.setView(view);

        // Each box is checked from its bit before its listener is attached, so the initial state
        // changes no bits. Example: mask 5 (binary 101) checks cb1 and cb3.
        for (int i = 0; i < checkBoxIds.length; i++) {
            final int bit = i;
            ((CheckBox) view.findViewById(checkBoxIds[i])).setChecked(((dayMask >> i) & 1) == 1);
            ((CheckBox) view.findViewById(checkBoxIds[i])).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Example: with mask 5, unchecking cb1 (bit 0) gives 5 & ~1 = 4, and checking
                    // cb2 (bit 1) gives 5 | 2 = 7.
                    if (isChecked) {
                        dayMask = dayMask | (1 << bit);
                    } else {
                        dayMask = dayMask & ~(1 << bit);
                    }
                }
            });
        }



        dialogBuilder.setNegativeButton(android.R.string.cancel, null);
        DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                try {
                    reminder.daysOfWeek = dayMask;
                    // An id of -1 marks a reminder that is not yet stored; the value returned by
                    // insertReminder becomes its id.
                    if (reminder.reminderId == -1) {
                        reminder.reminderId = database.insertReminder(reminder);
                    } else {
                        database.updateReminder(reminder);
                    }
                    // The alarm is scheduled after the save, so a new reminder already carries its
                    // stored id. A switched-off reminder gets no alarm.
                    if (reminder.enabled == 1)
                        AlarmReceiver.setAlarm(context, reminder);

                    // The list is rebuilt from the database rather than patched, so new and edited
                    // rows appear as getReminders returns them.
                    List<ReminderData> reminders = database.getReminders();
                    adapter.reminders.clear();
                    adapter.reminders.addAll(reminders);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        dialogBuilder.setPositiveButton(android.R.string.ok, okListener).show();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getActivity().setTitle(R.string.txt_reminder);
        database = WorkoutDatabase.getInstance(getContext(), "workout.db");
        context = getContext();

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reminder, container, false);
        // Fills the @BindView and @BindArray fields through ReminderFragment_ViewBinding, which
        // also wires the add button.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A grid with one column lays the rows out as a vertical list.
        mReminderRc.setLayoutManager(new GridLayoutManager(context, 1));
        adapter = new ReminderAdapter();
        mReminderRc.setAdapter(adapter);

        List<ReminderData> reminders = database.getReminders();
        adapter.reminders.clear();
        adapter.reminders.addAll(reminders);
        adapter.notifyDataSetChanged();
    }


    /**
     * Its reminders list is refilled in place with clear, addAll and notifyDataSetChanged; callers
     * do not replace it.
     */
    public class ReminderAdapter extends RecyclerView.Adapter {
        public final ReminderFragment fragment = ReminderFragment.this;
        public List<ReminderData> reminders = new ArrayList<>();

        @Override
        public int getItemCount() {
            return reminders.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only creates ReminderViewHolder instances.
            ReminderViewHolder viewHolder = (ReminderViewHolder) holder;
            ReminderData reminder = reminders.get(position);
            viewHolder.timeText.setText(reminder.time);
            // A reused row still holds the former reminder's listener, so it is dropped first.
            viewHolder.activeSwitch.setOnCheckedChangeListener(null);
            viewHolder.activeSwitch.setChecked(reminder.enabled == 1);

            StringBuilder days = new StringBuilder();

            // Appends the short name for each set bit from 0 to 6. Example: mask 5 (binary 101)
            // appends weekSimple[0] and weekSimple[2].
            for (int i = 0; i < 7; i++) {
                int dayMask = reminder.daysOfWeek;
                if (((dayMask >> i) & 1) == 1) {
                    days.append(weekSimple[i]).append(", ");
                }
            }
            viewHolder.daysText.setText(days.toString());

            // A mask with all seven bits set replaces the day list with the every-day text.
            if (reminder.daysOfWeek == 127)
                viewHolder.daysText.setText(ReminderFragment.this.getString(R.string.txt_rm_everyday));

            // New listeners are attached on every bind, so a reused row acts on its current
            // reminder.
            viewHolder.repeatText.setOnClickListener(new RepeatClickListener(this, reminder));
            viewHolder.activeSwitch.setOnCheckedChangeListener(new ActiveCheckListener(this, reminder));
            viewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, reminder));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            // Inflated with no parent, so the layout_width and layout_height of the row's root in
            // XML are not applied.
            @SuppressLint({"InflateParams", "LocalSuppress"}) View view = LayoutInflater.from(context).inflate(R.layout.reminder_item_layout, null);
            return new ReminderViewHolder(view);
        }

        /**
         * Looks up the row's views once, so binding does not search the view tree each time.
         */
        public class ReminderViewHolder extends RecyclerView.ViewHolder {
            public TextView timeText, daysText, repeatText;
            public Switch activeSwitch;
            public ImageView deleteButton;

            public ReminderViewHolder(View itemView) {
                super(itemView);
                timeText = itemView.findViewById(R.id.txt_reminder_time);
                daysText = itemView.findViewById(R.id.txt_day_unit);
                repeatText = itemView.findViewById(R.id.txt_repeat);
                activeSwitch = itemView.findViewById(R.id.sw_active);
                deleteButton = itemView.findViewById(R.id.img_delete);
            }

        }
    }
}
