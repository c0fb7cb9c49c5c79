/*
 * Copies the inflated views, two click handlers and two integer arrays into a HomeFragment. Each
 * field view is found by id and cast to its field type, each button gets a listener that calls the
 * fragment's onClick, and the arrays are read from the view's resources.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.home;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.thaiboxer.muaythai.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Fills HomeFragment's fields and click handlers from the inflated view. X runs this through
 * ButterKnife.bind before returning the view, so the fields are set by the time o0 reads them.
 */
public class HomeFragment_ViewBinding implements Unbinder {

    /**
     * Holds the two button views whose listeners were set below; unbind leaves these and all
     * target fields as they are.
     */
    public View customWorkoutView;
    public View nutritionView;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {

        // findRequiredView throws when the id is missing from the layout, and castView throws when
        // the view has another type; both messages carry the quoted field name.
        target.mMinutes = Utils.castView(Utils.findRequiredView(source, R.id.txt_minute, "field 'mMinutes'"), R.id.txt_minute, "field 'mMinutes'", TextView.class);
        target.mWorkouts = Utils.castView(Utils.findRequiredView(source, R.id.txt_workout_n, "field 'mWorkouts'"), R.id.txt_workout_n, "field 'mWorkouts'", TextView.class);
        target.mCalories = Utils.castView(Utils.findRequiredView(source, R.id.txt_calories, "field 'mCalories'"), R.id.txt_calories, "field 'mCalories'", TextView.class);
        target.mPlanCalendarView = Utils.castView(Utils.findRequiredView(source, R.id.plan_calendar, "field 'mPlanCalendarView'"), R.id.plan_calendar, "field 'mPlanCalendarView'", MaterialCalendarView.class);
        target.mPlanRc = Utils.castView(Utils.findRequiredView(source, R.id.rc_plan, "field 'mPlanRc'"), R.id.rc_plan, "field 'mPlanRc'", RecyclerView.class);

        customWorkoutView = Utils.findRequiredView(source, R.id.btn_custom_workout, "method 'onClick'");
        // DebouncingOnClickListener drops clicks that arrive before its reset runs on the main
        // thread, so a quick double tap calls onClick only once.
        customWorkoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        nutritionView = Utils.findRequiredView(source, R.id.btn_nutrition, "method 'onClick'");
        nutritionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {

                target.onClick(clickedView);
            }
        });

        // Read through the inflated view's context, as int arrays that HomeFragment.getPlansByIds
        // turns into plans.
        Resources res = source.getContext().getResources();
        target.mListChallenge = res.getIntArray(R.array.arr_challenge);
        target.mListDaily = res.getIntArray(R.array.arr_daily);
    }

    /**
     * Releases nothing; the fragment keeps its bound views and the buttons keep their listeners
     * after this call.
     */
    @Override
    public void unbind() {
    }
}
