/*
 * Home screen fragment that shows this week's workout totals, today's calorie progress and two
 * sections of training plans. onCreateView takes HomeViewModel from the host activity and binds
 * the views. onViewCreated then works out the Monday-to-Sunday week as epoch days and observes
 * history for that range through HomeSummaryObserver and today's meal through
 * HomeNutritionObserver. It also fills the plan list from the challenge and daily id arrays.
 * Button clicks come back through onClick, which navigates or opens the history activity.
 */
package com.talnotec.thaiboxer.muaythai.activity.home;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import widget.ProgramSectionRow;

import decorator.TodayDecorator;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.navigation.Navigation;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.thaiboxer.muaythai.FitnessApplication;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.history.ui.HistoryActivity;
import com.talnotec.thaiboxer.muaythai.activity.main.FitnessActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.talnotec.thaiboxer.muaythai.model.PlanInfo;

import app.premium.PremiumAccess;

import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

import home.HomeViewModel;

import viewmodel.FoodViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import adapter.SectionAdapter;
import androidx.lifecycle.LiveData;

@SuppressLint({"NonConstantResourceId", "DefaultLocale"})
public class HomeFragment extends Fragment {

    // Host activities must implement this, and onAttach enforces it.
    public interface OnHomeFragmentInteractionListener {
        void onProgramClick(PlanInfo program);
    }

    @BindView(R.id.tv_workouts)
    TextView mWorkouts;
    @BindView(R.id.tv_minute_on_workout) @SuppressLint("NonConstantResourceId")
    TextView mMinutes;
    @BindView(R.id.tv_calories)
    TextView mCalories;
    @BindView(R.id.food_tv_progress)
    TextView mFoodTextProgress;
    @BindView(R.id.plan_calendarView)
    MaterialCalendarView mPlanCalendarView;
    @BindView(R.id.rcv_plan)
    RecyclerView mPlanRc;

    // Plan ids, which loadPrograms resolves to PlanInfo objects.
    @BindArray(R.array.challenge_list)
    int[] mListChallenge;

    @BindArray(R.array.daily_list)
    int[] mListDaily;

    public OnHomeFragmentInteractionListener listener;

    public HomeViewModel homeViewModel;
    public SectionAdapter planAdapter;
    public AppSettings userSettings;

    // Fails fast with a RuntimeException if the host context does not implement
    // OnHomeFragmentInteractionListener; onDetach drops the reference again.
    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        if (context instanceof OnHomeFragmentInteractionListener){
            listener = (OnHomeFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnHomeFragmentInteractionListener");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Activity-scoped view model
        FragmentActivity owner = getActivity();
        // Using the activity's store and default factory gives the same HomeViewModel instance to
        // every fragment of that activity; the key mirrors the one ViewModelProvider builds for a
        // class.
        ViewModelStore viewModelStore = owner.getViewModelStore();
        ViewModelProvider.Factory factory = owner.getDefaultViewModelProviderFactory();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory);
        KClass modelClass = Reflection.getOrCreateKotlinClass(HomeViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        homeViewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName),
                HomeViewModel.class);

        View root = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must happen here, before onViewCreated, which uses the bound views and resource
        // arrays.
        ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Set Navigation Selected
        if (getActivity() instanceof FitnessActivity) {
            FitnessActivity activity = (FitnessActivity) getActivity();
            // Any failure while checking the first bottom-navigation item is printed and ignored,
            // so it does not interrupt onResume.
            try {
                activity.bottomNavigation.getMenu().getItem(0).setChecked(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        // This is set before the observers are registered because HomeNutritionObserver reads the
        // calorie target from it.
        userSettings = AppSettings.getInstance(getContext());

        Calendar today = Calendar.getInstance();
        today.setFirstDayOfWeek(Calendar.MONDAY);
        int dayOfWeek = today.get(Calendar.DAY_OF_WEEK);
        // Moves back to this week's Monday: Sunday goes back 6 days and any other day moves by
        // MONDAY minus itself, so Wednesday (4) moves by 2 - 4 = -2.
        today.add(Calendar.DAY_OF_YEAR, dayOfWeek == Calendar.SUNDAY ? -6 : Calendar.MONDAY - dayOfWeek);

        // The epoch-day bounds come from UTC milliseconds, the same unit the observers use for
        // HistoryDay dates.
        long startWeek = TimeUnit.MILLISECONDS.toDays(today.getTimeInMillis());

        // Six days later is Sunday, and the calendar still holds that value when it is passed to
        // HomeSummaryObserver.
        today.add(Calendar.DAY_OF_YEAR, 6);
        long endWeek = TimeUnit.MILLISECONDS.toDays(today.getTimeInMillis());

        LiveData weekHistory = homeViewModel.repository.historyDao.getDatesBetween(startWeek, endWeek);
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        if (viewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner for " + this
                    + " when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // Bound to the view lifecycle so that updates stop once the view is destroyed.
        weekHistory.observe(viewLifecycleOwner, new HomeSummaryObserver(this, today));

        mPlanCalendarView.setSelectedDate(CalendarDay.today());

        // Add the today decorator to the plan calendar
        DayViewDecorator[] decorators = {new TodayDecorator()};
        List decoratorList = Arrays.asList(decorators);
        if (decoratorList != null) {
            mPlanCalendarView.addDecorators(decoratorList);
        }

        // Turning off nested scrolling lets the list move with its scrolling parent instead of
        // scrolling on its own.
        mPlanRc.setNestedScrollingEnabled(false);
        mPlanRc.setLayoutManager(new LinearLayoutManager(getContext()));

        planAdapter = new SectionAdapter();

        // The challenge section's last flag is true exactly when PremiumAccess reports a
        // non-premium user; the daily section always passes false.
        planAdapter.addItem(new ProgramSectionRow(getString(R.string.challenge_title),
                loadPrograms(mListChallenge), this, !PremiumAccess.isPremium()));

        planAdapter.addItem(new ProgramSectionRow(getString(R.string.daily_title),
                loadPrograms(mListDaily), this, false));

        mPlanRc.setAdapter(planAdapter);


        mPlanRc.setLayoutManager(new LinearLayoutManager(getContext()));

        // FoodViewModel is looked up the same way, in the activity's scope.
        FragmentActivity owner = getActivity();
        ViewModelStore viewModelStore = owner.getViewModelStore();
        ViewModelProvider.Factory factory = owner.getDefaultViewModelProviderFactory();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory);
        KClass modelClass = Reflection.getOrCreateKotlinClass(FoodViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        FoodViewModel foodViewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName),
                FoodViewModel.class);

        // Today's epoch day keys the meal query, and the observer shows zero when it receives
        // null.
        Long todayEpochDay = TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());
        foodViewModel.repository.dao.getDayMealLiveByDate(todayEpochDay).observe(viewLifecycleOwner, new HomeNutritionObserver(this));
    }

    // Keeps the order of the id array and skips ids that have no entry in the plan map, so an
    // empty array or unknown ids give an empty or shorter list.
    public final ArrayList loadPrograms(int[] data){
        HashMap<Integer, PlanInfo> planMap = FitnessApplication.get(getContext()).dataRepository.getPlanMap();
        ArrayList programs = new ArrayList();

        for (int id : data) {
            PlanInfo program = planMap.get(id);
            if (program != null) {
                programs.add(program);
            }
        }
        return programs;
    }

    // Reached through the three debounced listeners set up in HomeFragment_ViewBinding. The
    // workout and plan buttons use navigation actions, the history button opens HistoryActivity,
    // and any other id does nothing.
    @OnClick
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.workout_button:
                Navigation.findNavController(view).navigate(R.id.action_home_to_program, null);
                break;
            case R.id.plan_button:
                Navigation.findNavController(view).navigate(R.id.action_home_to_plan, null);
                break;
            case R.id.history_button:
                startActivity(new Intent(getActivity(), HistoryActivity.class));
                break;
        }
    }
}
