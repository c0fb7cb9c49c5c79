/*
 * Builds the history screen: a progress view, an empty-state text, a calendar and a list of days.
 * onCreateView only inflates and wires the list to a fresh HistoryAdapter. onViewCreated then
 * opens a HistoryDatabaseHolder and observes its dates-with-items live data, so the observer can
 * fill the adapter and the calendar's HistoryDecorator. The adapter's add and clear methods never
 * notify the RecyclerView, so whoever fills it must call a notify method afterwards.
 */
package com.talnotec.thaiboxer.muaythai.activity.history.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.history.model.HistoryItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.history.dao.HistoryDatabaseHolder;
import widget.HistoryItemRow;

/**
 * The newest build's workout history: the days with workouts, newest first, each with its
 * workouts, and a calendar that marks those days (HistoryObserver fills both).
 */
public class HistoryFragment extends Fragment {

    public View mProgressHistory;
    public TextView mNoWorkoutText;
    public MaterialCalendarView calendarView;
    public HistoryAdapter historyAdapter;
    /**
     * Formats a day as weekday, two-digit day, short month name and four-digit year, in the
     * device's language; one instance per fragment, used on the main thread.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.getDefault());

    {
        // The days are counted from the epoch in UTC, so they are shown in UTC.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Set in onViewCreated, so it is null until the view exists.
     */
    public HistoryDatabaseHolder holder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workout_history, container, false);
        mProgressHistory = view.findViewById(R.id.history_progress);
        mNoWorkoutText = view.findViewById(R.id.txt_no_workout);
        calendarView = view.findViewById(R.id.history_calendar);
        // Only the adapter is kept; the RecyclerView itself is reached again through the view when
        // needed.
        RecyclerView list = view.findViewById(R.id.rcv_history);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        historyAdapter = new HistoryAdapter();
        list.setAdapter(historyAdapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        holder = new HistoryDatabaseHolder(requireActivity().getApplication());
        // Tying the observer to the view's lifecycle, not the fragment's, removes it in
        // onDestroyView, so no stale views are touched and a recreated view does not get a second
        // observer.
        holder.historyDao.getDatesWithItems().observe(getViewLifecycleOwner(), new HistoryObserver(this));
    }

    /** Marks the days that have workouts with a dot. */
    public class HistoryDecorator implements DayViewDecorator {

        /**
         * A set copy, so shouldDecorate, which the calendar calls for every visible day, is a hash
         * lookup that relies on CalendarDay's equality.
         */
        public final HashSet<CalendarDay> days;

        public HistoryDecorator(List<CalendarDay> days) {
            this.days = new HashSet<>(days);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return days.contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            // requireContext throws when the fragment is detached, so this relies on the calendar
            // decorating only while the fragment is attached.
            view.addSpan(new DotSpan(6, ContextCompat.getColor(requireContext(), R.color.colorAccent)));
        }
    }

    public static class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.Holder> {

        /**
         * The adapter's only data; clearItems and addItem change it without any notify call.
         */
        public final ArrayList<HistoryItemRow> rows = new ArrayList<>();

        public void clearItems() {
            rows.clear();
        }

        public void addItem(HistoryItemRow row) {
            rows.add(row);
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_day, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            HistoryItemRow row = rows.get(position);
            holder.date.setText(row.date);
            StringBuilder text = new StringBuilder();
            // Every element of row.items must be a HistoryItem, or the cast throws
            // ClassCastException; each workout gets one line.
            for (Object o : row.items) {
                HistoryItem item = (HistoryItem) o;
                if (text.length() > 0) {
                    text.append('\n');
                }
                // duration is taken as seconds, for example 125 gives "name: 2:05, n kcal";
                // Locale.US keeps the digits ASCII.
                text.append(String.format(Locale.US, "%s: %d:%02d, %d kcal", item.name,
                        item.duration / 60, item.duration % 60, item.getCalories()));
            }
            holder.workouts.setText(text);
        }

        public static class Holder extends RecyclerView.ViewHolder {
            public final TextView date;
            public final TextView workouts;

            public Holder(View view) {
                super(view);
                date = view.findViewById(R.id.txt_history_date);
                workouts = view.findViewById(R.id.txt_history_workouts);
            }
        }
    }
}
