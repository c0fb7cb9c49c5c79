/*
 * Connects HomeFragment to its inflated layout. Each view field is looked up by id and cast, and
 * each of the three buttons gets a debounced listener that calls the fragment's onClick. The two
 * plan id arrays are read from resources. The lookups are required, so a layout missing one of
 * these ids makes construction fail with ButterKnife's error naming the field or method.
 */
package com.talnotec.thaiboxer.muaythai.activity.home;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.talnotec.thaiboxer.muaythai.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * This must run after the layout is inflated; HomeFragment triggers it through
     * ButterKnife.bind in onCreateView.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        target.mMinutes = Utils.findRequiredViewAsType(source, R.id.tv_minute_on_workout, "field 'mMinutes'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_workouts, "field 'mWorkouts'");
        target.mWorkouts = (TextView) Utils.castView(view, R.id.tv_workouts, "field 'mWorkouts'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_calories, "field 'mCalories'");
        target.mCalories = (TextView) Utils.castView(view, R.id.tv_calories, "field 'mCalories'", TextView.class);
        view = Utils.findRequiredView(source, R.id.plan_calendarView, "field 'mPlanCalendarView'");
        target.mPlanCalendarView = (MaterialCalendarView) Utils.castView(view, R.id.plan_calendarView, "field 'mPlanCalendarView'", MaterialCalendarView.class);
        view = Utils.findRequiredView(source, R.id.rcv_plan, "field 'mPlanRc'");
        target.mPlanRc = (RecyclerView) Utils.castView(view, R.id.rcv_plan, "field 'mPlanRc'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.food_tv_progress, "field 'mFoodTextProgress'");
        target.mFoodTextProgress = (TextView) Utils.castView(view, R.id.food_tv_progress, "field 'mFoodTextProgress'", TextView.class);
        // The button views are kept in fields as well as getting a listener each, and all three
        // listeners share the same target fragment.
        view = Utils.findRequiredView(source, R.id.workout_button, "method 'onClick'");
        workoutButton = view;
        view.setOnClickListener(new WorkoutClickListener(target));
        view = Utils.findRequiredView(source, R.id.plan_button, "method 'onClick'");
        planButton = view;
        view.setOnClickListener(new PlanClickListener(target));
        view = Utils.findRequiredView(source, R.id.history_button, "method 'onClick'");
        historyButton = view;
        view.setOnClickListener(new HistoryClickListener(target));
        // The arrays come from the layout context's resources, so that context's resource
        // qualifiers apply.
        Resources resources = source.getContext().getResources();
        target.mListChallenge = resources.getIntArray(R.array.challenge_list);
        target.mListDaily = resources.getIntArray(R.array.daily_list);
    }
    public final View workoutButton;
    public final View planButton;
    public final View historyButton;

    @Override
    public void unbind() {
    }
}
