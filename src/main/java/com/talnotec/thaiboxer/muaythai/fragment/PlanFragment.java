/*
 * Shows the plan screen: two lists of workout plans, a summary of this week's workouts and a
 * calendar that marks every day with a recorded workout. ButterKnife binds the views and id arrays
 * in onCreateView. onViewCreated then turns each id array into PlanInfo objects through loadPlans,
 * puts both lists into one sectioned RecyclerView adapter, and calls updateStats. updateStats
 * reads all saved workouts from the application's history manager, sums time, calories and count
 * for the current Monday-to-Sunday week, and decorates the calendar. Plan taps go to the host
 * activity through OnPlanFragmentInteractionListener or open a detail screen, and three buttons
 * open other activities.
 */
package com.talnotec.thaiboxer.muaythai.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.fragment.app.Fragment;

import com.talnotec.thaiboxer.muaythai.FitnessApplication;
import com.talnotec.thaiboxer.muaythai.activity.ExploreDetailActivity;
import com.talnotec.thaiboxer.muaythai.activity.LannoVelActivity;
import com.talnotec.thaiboxer.muaythai.activity.ui.food.FoodActivity;
import com.talnotec.thaiboxer.muaythai.activity.ReportActivity;
import com.talnotec.thaiboxer.muaythai.adapter.section.PlanSection;
import com.talnotec.thaiboxer.muaythai.model.PlanInfo;
import com.talnotec.thaiboxer.muaythai.model.SaveHistoryTask;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Acts as the PlanSection.Listener for both sections, so item taps from either list arrive here
 * together with the section that raised them.
 */
public class PlanFragment extends Fragment implements PlanSection.Listener {

    @BindView(com.talnotec.thaiboxer.muaythai.R.id.txt_minute)
    public TextView mMinutes;
    @BindView(com.talnotec.thaiboxer.muaythai.R.id.txt_seconds) public TextView mSeconds;
    @BindView(com.talnotec.thaiboxer.muaythai.R.id.txt_workout_n) public TextView mWorkouts;
    @BindView(com.talnotec.thaiboxer.muaythai.R.id.txt_calories) public TextView mCalories;

    @BindView(com.talnotec.thaiboxer.muaythai.R.id.plan_calendar) public MaterialCalendarView mPlanCalendarView;

    @BindView(com.talnotec.thaiboxer.muaythai.R.id.rc_plan) public RecyclerView mPlanRc;

    /**
     * Plan ids in display order; loadPlans looks each one up in the repository's plan map and
     * drops any id the map lacks.
     */
    @BindArray(com.talnotec.thaiboxer.muaythai.R.array.arr_challenge) public int[] mListChallenge;
    @BindArray(com.talnotec.thaiboxer.muaythai.R.array.arr_daily) public int[] mListDaily;

    /**
     * The host activity, set in onAttach and cleared in onDetach, so it is null while the fragment
     * is detached.
     */
    public OnPlanFragmentInteractionListener listener;
    public SectionedRecyclerViewAdapter adapter;
    /**
     * Every saved workout, reloaded on each updateStats call; both the weekly totals and the
     * calendar marks are built from it.
     */
    public List<SaveHistoryTask> histories;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the callback interface; otherwise attaching fails at once with a
        // RuntimeException rather than later, when a plan is tapped.
        if (context instanceof OnPlanFragmentInteractionListener) {
            listener = (OnPlanFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnPlanFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppSettings.getInstance(getContext());
        getActivity().setTitle(getString(com.talnotec.thaiboxer.muaythai.R.string.app_name));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        View view = inflater.inflate(com.talnotec.thaiboxer.muaythai.R.layout.fragment_plan, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mPlanRc.setNestedScrollingEnabled(false);

        adapter = new SectionedRecyclerViewAdapter();

        // Section order fixes list order: challenge plans appear above daily plans.
        PlanSection challenge = new PlanSection(getString(com.talnotec.thaiboxer.muaythai.R.string.txt_challenge),
                loadPlans(mListChallenge), this);
        adapter.addSection(challenge);
        PlanSection daily = new PlanSection(getString(com.talnotec.thaiboxer.muaythai.R.string.txt_daily),
                loadPlans(mListDaily), this);
        adapter.addSection(daily);

        mPlanRc.setAdapter(adapter);
        mPlanRc.setLayoutManager(new LinearLayoutManager(getContext()));

        // Runs only after the adapter exists, since updateStats starts by notifying it.
        updateStats();
    }

    @Override
    public void onPlanDetailRequested(PlanSection planSection, int itemRelativePosition) {
        // Opens the detail screen with the section's title and all its plans; the raw cast needs
        // planList to be an ArrayList at runtime, or a ClassCastException is thrown.
        Intent intent = new Intent(getActivity(), ExploreDetailActivity.class);
        Bundle b = new Bundle();
        b.putString("PLAN_LIST_NAME", planSection.title);
        b.putParcelableArrayList("PLAN_MORE", (ArrayList) planSection.planList);
        intent.putExtras(b);
        startActivity(intent);
    }

    @Override
    public void onPlanItemSelected(PlanSection planSection, int itemRelativePosition) {
        // Taps that arrive after detach are ignored; otherwise the incoming position is converted
        // with getPositionInSection into an index into this section's planList.
        if (listener != null) {
            int position = adapter.getPositionInSection(itemRelativePosition);
            listener.onPlanSelected(planSection.planList.get(position));
        }
    }

    /**
     * Recomputes this week's totals and the calendar marks from the full history; it must run
     * after onViewCreated, since it uses the adapter and the bound views.
     */
    public void updateStats() {
        adapter.notifyDataSetChanged();
        histories = FitnessApplication.get(getContext()).historyManager.getAllWorkouts();

        // current week, from Monday 00:00:01 to Sunday 23:59:59
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so Sunday is moved to 8 to count as
        // the last day of a Monday week. Wednesday (4) steps back 4 - 2 = 2 days and Sunday (8)
        // steps back 6 days; both land on Monday.
        if (dayOfWeek == Calendar.SUNDAY) dayOfWeek = 8;
        calendar.add(Calendar.DATE, -(dayOfWeek - calendar.getFirstDayOfWeek()));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 1);
        Date weekStart = calendar.getTime();
        // Six days forward from Monday is the Sunday of the same week.
        calendar.add(Calendar.DATE, 6);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        Date weekEnd = calendar.getTime();

        int totalSeconds = 0, hours, minutes, seconds, calories = 0, workouts = 0;
        for (SaveHistoryTask history : histories) {
            Date entry = new Date(history.time);
            // Counts entries from weekStart inclusive up to weekEnd exclusive.
            if (entry.compareTo(weekStart) >= 0 && entry.compareTo(weekEnd) < 0) {
                totalSeconds += history.getWorkout().getWorkoutTime();
                calories += history.calories;
                workouts++;
            }
        }

        // Hours are not capped at 24; for example, 3725 seconds gives 1 h, 2 min and 5 s, shown as
        // 01:02:05.
        hours = totalSeconds / 3600;
        minutes = (totalSeconds % 3600) / 60;
        seconds = totalSeconds % 60;

        String time = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        // The whole h:m:s string goes into the minutes field.
        mMinutes.setText(time);
        mCalories.setText(String.format("%d", calories));
        mWorkouts.setText("" + workouts);

        List<CalendarDay> calendarDays = new ArrayList<>();
        int year, month, day;
        // Marks every recorded day, not only this week's.
        for (SaveHistoryTask history : histories) {
                    Date entry = new Date(history.time);
                    try {
                        // Date.getYear counts from 1900 and getMonth from 0, so these give the
                        // calendar year and a 1-based month for the range check.
                        year = entry.getYear() + 1900;
                        month = entry.getMonth() + 1;
                        day = entry.getDate();
                        // An out-of-range date shows a toast and is skipped, so one bad entry does
                        // not stop the others from being marked.
                        if (year >= 3000 || month <= 0 || month > 12 || day <= 0 || day >= 32)
                            Toast.makeText(getContext(), "Invalid date", Toast.LENGTH_SHORT).show();
                        else {
                            // month - 1 passes the zero-based month back to CalendarDay.from.
                            calendarDays.add(CalendarDay.from(year, month - 1, day));
                        }
                    } catch (Exception e) {
                        Toast.makeText(getContext(), "Invalid date", Toast.LENGTH_SHORT).show();
                    }
                }

        FinishedDaysDecorator decorator = new FinishedDaysDecorator(calendarDays);
        mPlanCalendarView.addDecorator(decorator);
        // Scrolls the calendar to today and selects it once the marks are added.
        mPlanCalendarView.setCurrentDate(CalendarDay.today(), true);
        mPlanCalendarView.setDateSelected(CalendarDay.today(), true);

    }

    @OnClick({com.talnotec.thaiboxer.muaythai.R.id.ln_week, com.talnotec.thaiboxer.muaythai.R.id.btn_custom_workout, com.talnotec.thaiboxer.muaythai.R.id.btn_nutrition})
    public void onClick(View view) {
        Intent intent;
        // Each bound id picks its target activity; any other id returns without starting anything.
        switch (view.getId()) {
            case com.talnotec.thaiboxer.muaythai.R.id.ln_week:
                intent = new Intent(getContext(), ReportActivity.class);
                break;
            case com.talnotec.thaiboxer.muaythai.R.id.btn_custom_workout:
                intent = new Intent(getContext(), LannoVelActivity.class);
                break;
            case com.talnotec.thaiboxer.muaythai.R.id.btn_nutrition:
                intent = new Intent(getContext(), FoodActivity.class);
                break;
            default:
                return;
        }
        getActivity().startActivity(intent);
    }

    /**
     * Keeps the order of ids and repeats a plan if its id repeats; an empty array, or one with no
     * matching ids, gives an empty list.
     */
    public final List<PlanInfo> loadPlans(int[] ids) {
        HashMap<Integer, PlanInfo> planMap = FitnessApplication.get(getContext()).dataRepository.getPlanMap();
        PlanInfo info;
        List<PlanInfo> data = new ArrayList<>();
        for (int item : ids) {
            info = planMap.get(item);
            if (info != null)
            data.add(info);
        }
        return data;
    }



    // Marks the calendar days on which a workout was done.
    public class FinishedDaysDecorator implements DayViewDecorator {

        /**
         * A HashSet copy makes shouldDecorate a constant-time lookup for each day drawn; the
         * caller's collection is not kept.
         */
        public final HashSet<CalendarDay> days;

        public FinishedDaysDecorator(Collection<CalendarDay> dates) {
            days = new HashSet<>(dates);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return days.contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            // As an inner class it uses the enclosing fragment's resources, so the fragment must
            // be attached when the calendar draws.
            view.setBackgroundDrawable(getResources().getDrawable(com.talnotec.thaiboxer.muaythai.R.drawable.bg_finish));
        }

    }

    /**
     * Implemented by the host activity, as onAttach enforces.
     */
    public interface OnPlanFragmentInteractionListener {

        void onPlanSelected(PlanInfo plan);
    }

}
