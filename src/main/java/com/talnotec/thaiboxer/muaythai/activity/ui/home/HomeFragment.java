/*
 * Shows the home screen: a calendar marked with today, this week's workout history from the shared
 * view model, and a list of plans in two sections, challenge and daily, built from resource id
 * arrays looked up in the application's plan map. Views and id arrays are bound in onCreateView,
 * so onViewCreated can use them. A tapped plan goes through onPlanItemSelected to the host
 * activity, which must implement OnHomeFragmentInteractionListener. Two buttons navigate to the
 * custom-workout and nutrition screens.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.navigation.Navigation;
import androidx.fragment.app.Fragment;

import com.talnotec.thaiboxer.muaythai.FitnessApplication;
import com.talnotec.thaiboxer.muaythai.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import com.talnotec.thaiboxer.muaythai.adapter.section.PlanSection;
import com.talnotec.thaiboxer.muaythai.model.PlanInfo;
import home.HomeViewModel;
import decorator.TodayDecorator;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressLint({"NonConstantResourceId", "DefaultLocale"})
public class HomeFragment extends Fragment implements PlanSection.OnPlanClickListener {

    @BindView(R.id.txt_minute) @SuppressLint("NonConstantResourceId") public TextView mMinutes;
    @BindView(R.id.txt_workout_n) public TextView mWorkouts;
    @BindView(R.id.txt_calories) public TextView mCalories;
    @BindView(R.id.plan_calendar) public MaterialCalendarView mPlanCalendarView;
    @BindView(R.id.rc_plan) public RecyclerView mPlanRc;

    @BindArray(R.array.arr_challenge) public int[] mListChallenge;
    @BindArray(R.array.arr_daily) public int[] mListDaily;

    public HomeViewModel viewModel;
    public SectionedRecyclerViewAdapter adapter;
    // Set in onAttach and cleared in onDetach, so it is null while the fragment is detached.
    public OnHomeFragmentInteractionListener listener;

    // Implemented by the host activity, which receives the plan behind a tapped list row.
    public interface OnHomeFragmentInteractionListener {
        void onPlanSelected(PlanInfo planInfo);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throwing here means a host that cannot take plan selections fails when the fragment
        // attaches, not on the first tap.
        if (context instanceof OnHomeFragmentInteractionListener) {
            listener = (OnHomeFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnHomeFragmentInteractionListener");
        }
    }

    // Looks up each id in the application's plan map and keeps the plans it finds in the order of
    // the ids; an id with no plan is skipped, and a repeated id gives a repeated entry. For ids
    // {3, 99, 3} with no plan 99, the result is [plan 3, plan 3]; an empty array gives an empty
    // list.
    public final List<PlanInfo> getPlansByIds(int[] ids) {

        HashMap<Integer, PlanInfo> plans = FitnessApplication.get(requireContext()).dataRepository.getPlanMap();
        List<PlanInfo> result = new ArrayList<>();

        for (int id : ids) {
            PlanInfo planInfo = plans.get(id);
            if (null != planInfo) {
                result.add(planInfo);
            }
        }

        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Scoped to the activity, so the view model and its repository are shared with the
        // activity's other fragments and outlive this fragment's view.
        viewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);

        View view = inflater.inflate(R.layout.fragment_ui_home, container, false);
        // Binding must happen here, before onViewCreated reads the bound views and id arrays.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // the current week, Monday to Sunday, as epoch days
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);

        // Offset in days back to Monday. DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so
        // Wednesday (4) gives 2-4 = -2, and Sunday, which closes the week here, gives -6.
        int start;
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek == Calendar.SUNDAY) {
            start = -6;
        } else {
            start = 2 - dayOfWeek;
        }

        calendar.add(Calendar.DAY_OF_YEAR, start);
        // Whole days since the epoch, taken at the current time of day on Monday; to is six days
        // later, so the query covers Monday through Sunday.
        long from = TimeUnit.MILLISECONDS.toDays(calendar.getTimeInMillis());
        calendar.add(Calendar.DAY_OF_YEAR, 6);
        long to = TimeUnit.MILLISECONDS.toDays(calendar.getTimeInMillis());

        LiveData history = viewModel.repository.historyDao.getDatesBetween(from, to);
        // Observing with the view's lifecycle ties the subscription to this view: it stops when
        // the view is destroyed, and a recreated view subscribes again.
        LifecycleOwner lifecycleOwner = getViewLifecycleOwnerLiveData().getValue();
        if (lifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        history.observe(lifecycleOwner, new HomeHistoryObserver(this));

        mPlanCalendarView.setSelectedDate(CalendarDay.today());
        mPlanCalendarView.addDecorator(new TodayDecorator());

        // Turned off so the list scrolls with its surrounding layout instead of scrolling on its
        // own.
        mPlanRc.setNestedScrollingEnabled(false);

        adapter = new SectionedRecyclerViewAdapter();
        // The order of the sections sets the row order: challenge plans first, then daily plans.
        adapter.addSection(new PlanSection(this.getString(R.string.txt_challenge), getPlansByIds(mListChallenge), this));
        adapter.addSection(new PlanSection(this.getString(R.string.txt_daily), getPlansByIds(mListDaily), this));
        mPlanRc.setAdapter(adapter);
        mPlanRc.setLayoutManager(new LinearLayoutManager(requireContext()));
    }

    // item is a position across the whole list; getPositionInSection turns it into an index within
    // the tapped section, and that index reads the section's planList. Taps that arrive while no
    // listener is attached are ignored.
    @Override
    public void onPlanItemSelected(PlanSection adapter, int item) {
        OnHomeFragmentInteractionListener listener = this.listener;
        if (null != listener) {
            int index = this.adapter.getPositionInSection(item);
            listener.onPlanSelected(adapter.planList.get(index));
        }
    }

    // Carries no ids. HomeFragment_ViewBinding attaches this method to the custom-workout and
    // nutrition buttons, and any other view id falls through with no action.
    @OnClick
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.btn_custom_workout) {

            NavController nav = Navigation.findNavController(view);
            nav.navigate(R.id.action_nav_home_to_nav_my_workout, null, null);

        } else if (id == R.id.btn_nutrition) {

            NavController nav = Navigation.findNavController(view);
            nav.navigate(R.id.action_nav_home_to_nav_nutrition, null, null);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference after detach; onPlanItemSelected checks for this null.
        listener = null;
    }
}
