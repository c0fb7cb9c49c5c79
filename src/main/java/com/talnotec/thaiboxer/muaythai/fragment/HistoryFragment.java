/*
 * Shows the user's workout history as a month calendar and a list, with total duration and
 * calories for the chosen range. onViewCreated loads every saved workout from WorkoutDatabase
 * once, highlights each day that has one, and starts LoadWorkoutsTask for the current month;
 * picking a day or paging the month starts a new task for that day or month. Each task filters the
 * shared workouts list by time range in the background, then swaps the result into HistoryAdapter
 * and updates the totals and month label on the UI thread. Only one task is kept in loadTask; a
 * running one is cancelled before a new one starts and when the view is destroyed.
 */
package com.talnotec.thaiboxer.muaythai.fragment;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.model.HistoryWorkoutObject;
import com.talnotec.thaiboxer.muaythai.model.SaveHistoryTask;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;
import com.talnotec.thaiboxer.muaythai.utils.WorkoutDatabase;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class HistoryFragment extends Fragment {

    @BindView(R.id.calendarView)
    public MaterialCalendarView calendarView;
    @BindView(R.id.rc_history)
    public RecyclerView mHistoryRc;
    @BindView(R.id.txt_month)
    public TextView mMonth;
    @BindView(R.id.txt_duration)
    public TextView mDuration;
    @BindView(R.id.txt_calories)
    public TextView mCalories;
    @BindView(R.id.prg_loading)
    public ProgressBar mLoadingPrg;
    @BindView(R.id.adView)
    public AdView mAdBanner;
    /**
     * workouts is read by every LoadWorkoutsTask, so it must be set in onViewCreated before the
     * first task is executed.
     */
    public WorkoutDatabase workoutDatabase;
    public List<SaveHistoryTask> workouts;
    public HistoryAdapter historyAdapter;

    /**
     * Totals for the latest range, zeroed and summed in doInBackground and read in onPostExecute;
     * every task of this fragment writes the same two fields.
     */
    public int totalCalories;
    public int totalSeconds;
    public SimpleDateFormat dateFormat =  new SimpleDateFormat("dd MMM, HH:mm", Locale.getDefault());
    public SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
    /**
     * The task whose result should reach the views; it is replaced on every date or month change.
     */
    public LoadWorkoutsTask loadTask;
    public AppSettings adsPrefs;

    // Params: {fromDay, toDay, month (0-based), year}
    @SuppressLint("StaticFieldLeak")
    public class LoadWorkoutsTask extends AsyncTask<Integer, Integer, Void>{
        /**
         * Filled in doInBackground and handed to the adapter in onPostExecute.
         */
        public List<SaveHistoryTask> loadedWorkouts = new ArrayList<>();
        /**
         * Moved to the first day of the requested month; only its month and year are read, for the
         * label.
         */
        public Calendar calendar = Calendar.getInstance();

        @Override
        public void onPreExecute(){
            super.onPreExecute();
            mHistoryRc.setVisibility(View.GONE);
            mLoadingPrg.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Integer... params) {
            // Day 1 is set so that today's day-of-month, such as 31, cannot carry a shorter month
            // forward when the fields are computed.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.YEAR, params[3]);
            calendar.set(Calendar.MONTH, params[2]);
            int fromDay = params[0];
            int toDay = params[1];
            int month = params[2];
            int year = params[3];

            List<SaveHistoryTask> result = new ArrayList<>();
            Calendar fromCalendar = Calendar.getInstance();
            fromCalendar.set(Calendar.YEAR, year);
            fromCalendar.set(Calendar.MONTH, month);
            fromCalendar.set(Calendar.DAY_OF_MONTH, fromDay);
            fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
            fromCalendar.set(Calendar.MINUTE, 0);
            fromCalendar.set(Calendar.SECOND, 0);
            fromCalendar.set(Calendar.MILLISECOND, 0);

            Calendar toCalendar = Calendar.getInstance();
            toCalendar.set(Calendar.YEAR, year);
            toCalendar.set(Calendar.MONTH, month);
            toCalendar.set(Calendar.DAY_OF_MONTH, toDay);
            toCalendar.set(Calendar.HOUR_OF_DAY, 23);
            toCalendar.set(Calendar.MINUTE, 59);
            toCalendar.set(Calendar.SECOND, 59);
            toCalendar.set(Calendar.MILLISECOND, 999);

            // Totals restart at zero for each task, so they cover only items inside this range.
            totalSeconds = 0;
            totalCalories = 0;
            for (SaveHistoryTask item : workouts) {
                Calendar itemCalendar = Calendar.getInstance();
                itemCalendar.setTimeInMillis(item.time);
                // Both ends are inclusive. The range is fromDay 00:00:00.000 to toDay 23:59:59.999.
                if (itemCalendar.compareTo(fromCalendar) >= 0 && itemCalendar.compareTo(toCalendar) <= 0) {
                    // Duration comes from the workout's getWorkoutTime, which onPostExecute reads
                    // as seconds, while calories come from the history entry itself.
                    totalSeconds += item.getWorkout().getWorkoutTime();
                    totalCalories += item.calories;
                    result.add(item);
                }
            }
            loadedWorkouts = result;
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The adapter's own list is cleared and refilled rather than replaced, so the adapter
            // keeps the same list reference.
            historyAdapter.workouts.clear();
            historyAdapter.workouts.addAll(loadedWorkouts);
            historyAdapter.notifyDataSetChanged();
            int hour, min, sec;
            // Worked example: 3725 seconds gives 3725/3600 = 1 h, 125/60 = 2 min and 3725%60 = 5
            // s, shown as 01:02:05s; hours are not capped at 99.
            hour = totalSeconds / 3600;
            min = totalSeconds % 3600 / 60;
            sec = totalSeconds % 60;
            mDuration.setText(String.format("%02d:%02d:%02ds", hour, min, sec));
            // %4d pads to four characters, so 85 shows as "  85 kcal".
            mCalories.setText(String.format("%4d kcal", totalCalories));
            mMonth.setText(monthFormat.format(new Date(calendar.getTimeInMillis())));
            mHistoryRc.setVisibility(View.VISIBLE);
            mLoadingPrg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().setTitle(R.string.mn_history);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        // Binding runs through HistoryFragment_ViewBinding and must happen before onViewCreated
        // touches any @BindView field.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        //DataBase
        workoutDatabase = WorkoutDatabase.getInstance(getContext(), "workout.db");
        this.workouts = workoutDatabase.getAllWorkouts();
        // The list is reversed once here; the range filter keeps this order, so the adapter shows
        // items in reverse of the database's order.
        Collections.reverse(this.workouts);

        mHistoryRc.setNestedScrollingEnabled(false);

        //Calendar
        List<CalendarDay> calendarDays = new ArrayList<>();
        for (SaveHistoryTask item : workouts) {
            Date date = new Date(item.time);
            try {
                // Date's deprecated getters count years from 1900 and months from 0. The month is
                // shifted to 1-based for the check below; CalendarDay.from takes it 0-based.
                int year = date.getYear() + 1900;
                int day = date.getDate();
                int month = date.getMonth() + 1;
                // A date passes only with a year below 3000, a month of 1 to 12 and a day of 1 to
                // 31; any other date gets a toast instead of a highlight.
                if (year < 3000 && month > 0 && month <= 12 && day > 0 && day < 32) {
                    calendarDays.add(CalendarDay.from(year, month - 1, day));
                } else {
                    Toast.makeText(getContext(), "Invalid date", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(getContext(), "Invalid date", Toast.LENGTH_SHORT).show();
            }
        }
        // Built once from all workouts, so days stay highlighted in every month whatever range the
        // list shows.
        final HighlightDecorator decorator = new HighlightDecorator(calendarDays);
        // Today is selected before the listeners are attached, so this starts no day task; the
        // first load below covers the whole current month.
        calendarView.setCurrentDate(CalendarDay.today(), true);
        calendarView.setDateSelected(CalendarDay.today(), true);
        calendarView.addDecorator(decorator);
        calendarView.setOnMonthChangedListener(this::onMonthChanged);
        calendarView.setOnDateChangedListener(this::onDateChanged);

        //RecycleView
        historyAdapter = new HistoryAdapter();
        mHistoryRc.setAdapter(historyAdapter) ;
        // A one-column grid acts as a vertical list.
        mHistoryRc.setLayoutManager(new GridLayoutManager(getContext(), 1));
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.custom_divider));
        mHistoryRc.addItemDecoration(divider, -1);
        mHistoryRc.setNestedScrollingEnabled(false);

        //LoadWorkout
        Calendar calendar = Calendar.getInstance();
        // Cancel-then-replace keeps at most one task feeding the views; the same guard appears in
        // both calendar callbacks and in onDestroyView.
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
            loadTask = null;
        }
        loadTask = new LoadWorkoutsTask();
        // From day 1 to the month's last day, e.g. {1, 30, month, year} for a 30-day month; the
        // month stays 0-based as Calendar returns it.
        Integer[] params = {1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR)};
        loadTask.execute(params);

        //Ads
        adsPrefs = AppSettings.getInstance(getContext());
        // The banner starts hidden; an ad is requested only when both settings allow it, and
        // HistoryAdListener receives its events.
        mAdBanner.setVisibility(View.GONE);
        if(adsPrefs.isShowAd() && adsPrefs.isAdEnabled()){
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdBanner.loadAd(adRequest);
            mAdBanner.setAdListener(new HistoryAdListener(this));
        }

    }

    /**
     * Shows one day: fromDay and toDay are both the tapped day, so the range is that day from
     * 00:00 to 23:59:59.999; the selected flag is ignored.
     */
    public void onDateChanged(MaterialCalendarView materialCalendarView, CalendarDay calendarDay, boolean selected) {
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
            loadTask = null;
        }
        loadTask = new LoadWorkoutsTask();
        // CalendarDay months are 0-based, as Calendar's are.
        Integer[] params = {calendarDay.getDay(), calendarDay.getDay(), calendarDay.getMonth(), calendarDay.getYear()};
        loadTask.execute(params);
    }

    /**
     * Shows a whole month when the calendar pages; the range runs from day 1 to that month's last
     * day.
     */
    public void onMonthChanged(MaterialCalendarView materialCalendarView, CalendarDay calendarDay) {
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
            loadTask = null;
        }
        loadTask = new LoadWorkoutsTask();

        Calendar calendar = Calendar.getInstance();
        // Pinning day 1 keeps today's day-of-month from rolling the month over, so for February
        // getActualMaximum returns 28 or 29 rather than March's count.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, calendarDay.getYear());
        calendar.set(Calendar.MONTH, calendarDay.getMonth());
        Integer[] params = {1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), calendarDay.getMonth(), calendarDay.getYear()};
        loadTask.execute(params);
    }


    /**
     * Holds its own workouts list, which only LoadWorkoutsTask.onPostExecute refills, and binds
     * one history_item_layout row per entry.
     */
    public class HistoryAdapter extends RecyclerView.Adapter {

        public List<SaveHistoryTask> workouts = new ArrayList<>();

        public class HistoryViewHolder extends RecyclerView.ViewHolder {
            public TextView timeText, durationText, caloriesText, planNameText, volumeText;

            public HistoryViewHolder(@NonNull View itemView) {
                super(itemView);
                timeText = itemView.findViewById(R.id.txt_time);
                durationText = itemView.findViewById(R.id.txt_duration);
                planNameText = itemView.findViewById(R.id.txt_plan_name);
                caloriesText = itemView.findViewById(R.id.txt_calories);
                volumeText = itemView.findViewById(R.id.txt_total_kg);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.history_item_layout, parent, false);
            return new HistoryViewHolder(itemView);
        }

        @SuppressLint({"DefaultLocale", "SetTextI18n"})
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            SaveHistoryTask workout = workouts.get(position);
            HistoryWorkoutObject history = workout.getWorkout();
            int type = history.type;

            // The row time uses history.start, not the saved entry's time that the range filter
            // compares.
            viewHolder.timeText.setText(dateFormat.format(new Date(history.start)));
            // Hours are dropped here: 3725 seconds shows as 02:05.
            int min = workout.getWorkout().getWorkoutTime() % 3600 / 60;
            int sec = workout.getWorkout().getWorkoutTime() % 60;
            String time = String.format("%02d:%02d", min, sec);
            viewHolder.durationText.setText(time);
            viewHolder.caloriesText.setText(String.format("%d kcal", workout.calories));
            // Types 1 and 3 add the day number, type 2 shows the plan name alone, and any other
            // type leaves the text untouched.
            switch (type) {
                case 1:
                    viewHolder.planNameText.setText(history.namePlan +" - DAY "+ history.day);
                    break;
                case 2:
                    viewHolder.planNameText.setText(history.namePlan);
                    break;
                case 3:
                    viewHolder.planNameText.setText(history.namePlan +" - DAY "+ history.day);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return workouts.size();
        }
    }

    public class HighlightDecorator implements DayViewDecorator {

        /**
         * A set makes shouldDecorate one hash lookup per visible day, and duplicate days collapse
         * into one entry.
         */
        public final HashSet<CalendarDay> selectedDates;

        public HighlightDecorator(List<CalendarDay> dates) {
            selectedDates = new HashSet<>(dates);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return selectedDates.contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            // Every matching day gets the bg_finish drawable as its background.
            view.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_finish));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A running task is stopped here so that its onPostExecute never touches the views being
        // destroyed.
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

}
