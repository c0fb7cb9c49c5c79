package com.talnotec.thaiboxer.muaythai.activity.home;

import T9.y_2;

import widget.ProgramSectionRow;

import X4.s_2;

import decorator.TodayDecorator;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.P_2;
import androidx.fragment.app.q_2;
import androidx.lifecycle.B_2;
import androidx.lifecycle.Z_2;
import androidx.lifecycle.b0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.internal.ads.Ve;
import com.talnotec.thaiboxer.muaythai.FitnessApplication;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.history.ui.HistoryActivity;
import com.talnotec.thaiboxer.muaythai.activity.main.FitnessActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.d_2;
import com.prolificinteractive.materialcalendarview.h_2;

import app.premium.PremiumAccess;

import helper.ActivityHelper;

import home.HomeViewModel;

import food.FoodViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import adapter.SectionAdapter;

@SuppressLint({"NonConstantResourceId", "DefaultLocale"})
public class HomeFragment extends Fragment {

    public interface OnHomeFragmentInteractionListener {
        void onProgramClick(ProgramObject program);
    }

    @BindView
    TextView mWorkouts;
    @BindView @SuppressLint("NonConstantResourceId")
    TextView mMinutes;
    @BindView
    TextView mCalories;
    @BindView
    TextView mFoodTextProgress;
    @BindView
    MaterialCalendarView mPlanCalendarView;
    @BindView
    RecyclerView mPlanRc;

    @BindArray
    int[] mListChallenge;

    @BindArray
    int[] mListDaily;

    public OnHomeFragmentInteractionListener listener;

    public HomeViewModel homeViewModel;
    public SectionAdapter planAdapter;
    public ActivityHelper userSettings;

    @Override
    public final void E(q_2 activity) {
        super.E(activity);
        if (activity instanceof OnHomeFragmentInteractionListener){
            listener = (OnHomeFragmentInteractionListener) activity;
        } else {
            // The host must implement the interaction listener. Any other host fails at once
            // rather than later, when a program is clicked.
            throw new RuntimeException(activity.toString() + " must implement OnHomeFragmentInteractionListener");
        }
    }

    @Override
    public final View G(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Activity-scoped view model
        q_2 owner = o();
        b0_2 viewModelStore = owner.getViewModelStore();
        Z_2 factory = owner.getDefaultViewModelProviderFactory();
        l0.a_2 creationExtras = owner.getDefaultViewModelCreationExtras();
        Ve provider = s_2.d(creationExtras, "defaultCreationExtras", viewModelStore, factory, creationExtras);
        T9.e_2 modelClass = y_2.a(HomeViewModel.class);
        String qualifiedName = modelClass.b();
        // Local and anonymous classes have no qualified name, so the default key below cannot be
        // built for them.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the standard default key plus the class name, so every request for
        // HomeViewModel from the same owner gets the same instance.
        homeViewModel = (HomeViewModel) provider.b(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));

        View root = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.a(root, this);

        return root;
    }

    @Override
    public final void J() {
        H = true;
        // The listener is dropped here so the fragment does not keep a reference to its former
        // host.
        listener = null;
    }

    @Override
    public final void N() {
        H = true;

        // Set Navigation Selected
        if (o() instanceof FitnessActivity) {
            FitnessActivity activity = (FitnessActivity) o();
            // Marks the first bottom-navigation item. A failure here is only printed, so the
            // screen still shows.
            try {
                activity.bottomNavigation.getMenu().getItem(0).setChecked(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void R(View view, Bundle savedInstanceState) {

        userSettings = ActivityHelper.getInstance(q());

        Calendar today = Calendar.getInstance();
        // Weeks run Monday to Sunday. For Wednesday (DAY_OF_WEEK 4) the shift is 2 - 4 = -2. For
        // Sunday (1) the shift is -6, back to the previous Monday.
        today.setFirstDayOfWeek(Calendar.MONDAY);
        int dayOfWeek = today.get(Calendar.DAY_OF_WEEK);
        today.add(Calendar.DAY_OF_YEAR, dayOfWeek == Calendar.SUNDAY ? -6 : Calendar.MONDAY - dayOfWeek);

        // Epoch-day numbers come from integer division of milliseconds, so both bounds are whole
        // days.
        long startWeek = TimeUnit.MILLISECONDS.toDays(today.getTimeInMillis());

        // After this step `today` points at the Sunday of the week, and that is the calendar given
        // to HomeSummaryObserver.
        today.add(Calendar.DAY_OF_YEAR, 6);
        long endWeek = TimeUnit.MILLISECONDS.toDays(today.getTimeInMillis());

        B_2 weekHistory = homeViewModel.repository.historyDao.getHistoryBetween(startWeek, endWeek);
        P_2 viewLifecycleOwner = T;
        if (viewLifecycleOwner == null) {
            // Observing requires the view owner, which exists only between view creation and view
            // destruction.
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner for " + this
                    + " when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        weekHistory.e(viewLifecycleOwner, new HomeSummaryObserver(this, today));

        mPlanCalendarView.setSelectedDate(CalendarDay.c());

        // Add the today decorator to the plan calendar
        h_2[] decorators = {new TodayDecorator()};
        List decoratorList = Arrays.asList(decorators);
        if (decoratorList != null) {
            ArrayList calendarDecorators = mPlanCalendarView.m;
            calendarDecorators.addAll(decoratorList);
            d_2 calendarAdapter = mPlanCalendarView.h;
            calendarAdapter.r = calendarDecorators;
            calendarAdapter.q();
        }

        mPlanRc.setNestedScrollingEnabled(false);
        mPlanRc.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));

        planAdapter = new SectionAdapter();

        // The last argument is true only for the challenge section when the user is not premium.
        // The daily section always passes false.
        planAdapter.addItem(new ProgramSectionRow(v(R.string.challenge_title),
                loadPrograms(mListChallenge), this, !PremiumAccess.isPremium()));

        planAdapter.addItem(new ProgramSectionRow(v(R.string.daily_title),
                loadPrograms(mListDaily), this, false));

        mPlanRc.setAdapter(planAdapter);


        mPlanRc.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));

        q_2 owner = o();
        b0_2 viewModelStore = owner.getViewModelStore();
        Z_2 factory = owner.getDefaultViewModelProviderFactory();
        l0.a_2 creationExtras = owner.getDefaultViewModelCreationExtras();
        Ve provider = s_2.d(creationExtras, "defaultCreationExtras", viewModelStore, factory, creationExtras);
        T9.e_2 modelClass = y_2.a(FoodViewModel.class);
        String qualifiedName = modelClass.b();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // This local shadows the homeViewModel field and holds a FoodViewModel, not a
        // HomeViewModel.
        FoodViewModel homeViewModel = (FoodViewModel) provider.b(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));

        // Today's epoch day, found the same way as the week bounds, is the key for the meal
        // lookup.
        Long todayF = TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());
        homeViewModel.repository.mealDao.getDayMeal(todayF).e(o(), new HomeNutritionObserver(this));
    }

    public final ArrayList loadPrograms(int[] data){
        // Ids missing from the program map are skipped. The output keeps the array order, and a
        // repeated id appears twice.
        HashMap<Integer, ProgramObject> mListProgram= ((FitnessApplication) q().getApplicationContext()).programManager.getPrograms();
        ArrayList workoutObjects = new ArrayList();

        for (int id : data) {
            ProgramObject workoutObject = mListProgram.get(id);
            if (workoutObject != null) {
                workoutObjects.add(workoutObject);
            }
        }
        return workoutObjects;
    }

    @OnClick
    public void onClick(View view) {
        // All three bound buttons end up here. Any other view id does nothing.
        switch (view.getId()){
            case R.id.workout_button:
                q0.y_2.a(view).m(R.id.action_home_to_program, null);
                break;
            case R.id.plan_button:
                q0.y_2.a(view).m(R.id.action_home_to_plan, null);
                break;
            case R.id.history_button:
                n0(new Intent(o(), HistoryActivity.class));
                break;
        }
    }
}
