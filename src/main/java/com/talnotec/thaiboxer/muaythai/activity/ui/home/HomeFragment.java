package com.talnotec.thaiboxer.muaythai.activity.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.i.b.f_2;
import c.n.b.n0;
import c.p.u;

import com.talnotec.thaiboxer.muaythai.FitnessApplication;
import com.talnotec.thaiboxer.muaythai.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import fitness.app.base.common.adapter.section.PlanSection;
import fitness.app.base.common.model.PlanInfo;
import fitness.app.base.common.screen.ui.home.HomeHistoryObserver;
import fitness.app.base.common.screen.ui.home.HomeViewModel;
import fitness.app.base.common.widget.CalendarDecorator;

import f.a.a.a.c_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressLint({"NonConstantResourceId", "DefaultLocale"})
public class HomeFragment extends Fragment implements PlanSection.OnPlanClickListener {

    @BindView @SuppressLint("NonConstantResourceId") public TextView mMinutes;
    @BindView public TextView mWorkouts;
    @BindView public TextView mCalories;
    @BindView public MaterialCalendarView mPlanCalendarView;
    @BindView public RecyclerView mPlanRc;

    @BindArray public int[] mListChallenge;
    @BindArray public int[] mListDaily;

    public HomeViewModel viewModel;
    public c_2 adapter;
    public OnHomeFragmentInteractionListener listener;

    public interface OnHomeFragmentInteractionListener {
        void onPlanSelected(PlanInfo planInfo);
    }

    @Override
    public void R(Context context) {
        super.R(context);
        if (context instanceof OnHomeFragmentInteractionListener) {
            listener = (OnHomeFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnHomeFragmentInteractionListener");
        }
    }

    // Keeps the order of ids. Ids missing from the plan map are skipped, so the list can be
    // shorter than ids or empty. A repeated id gives the same PlanInfo twice.
    public final List<PlanInfo> getPlansByIds(int[] ids) {

        HashMap<Integer, PlanInfo> plans = FitnessApplication.from(s()).planManager.getPlanMap();
        List<PlanInfo> ret = new ArrayList<>();

        for (int id : ids) {
            PlanInfo planInfo = plans.get(id);
            if (null != planInfo) {
                ret.add(planInfo);
            }
        }

        return ret;
    }

    @Override
    public View X(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        viewModel = new u(o()).a(HomeViewModel.class);

        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.a(this, view);

        return view;
    }

    @Override
    public void o0(View view, Bundle savedInstanceState) {

        // the current week, Monday to Sunday, as epoch days
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);

        // Offset back to Monday. DAY_OF_WEEK runs from SUNDAY=1 to SATURDAY=7, so Wednesday (4)
        // gives 2 - 4 = -2. Sunday would give +1, the next Monday, so it is pinned to -6 instead.
        int start;
        int day_week = calendar.get(Calendar.DAY_OF_WEEK);
        if (day_week == Calendar.SUNDAY) {
            start = -6;
        } else {
            start = 2 - day_week;
        }

        calendar.add(Calendar.DAY_OF_YEAR, start);
        // from and to are both inclusive and always six days apart.
        long from = TimeUnit.MILLISECONDS.toDays(calendar.getTimeInMillis());
        calendar.add(Calendar.DAY_OF_YEAR, 6);
        long to = TimeUnit.MILLISECONDS.toDays(calendar.getTimeInMillis());

        LiveData history = viewModel.repository.getHistoryBetween(from, to);
        // History is observed with the view's lifecycle owner, so the observer stops when the view
        // is destroyed rather than when the fragment is.
        n0 lifecycleOwner = T;
        if (lifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        history.d(lifecycleOwner, new HomeHistoryObserver(this));

        mPlanCalendarView.setSelectedDate(e.h.a.b_2.i());
        mPlanCalendarView.a(new CalendarDecorator());

        // The list takes no part in nested scrolling, so scroll gestures are left to its parent.
        mPlanRc.setNestedScrollingEnabled(false);

        adapter = new c_2();
        // Challenge is added before daily. Adapter positions run through the sections in this
        // order.
        adapter.i0(new PlanSection(this.G(R.string.txt_challenge), getPlansByIds(mListChallenge), this));
        adapter.i0(new PlanSection(this.G(R.string.txt_daily), getPlansByIds(mListDaily), this));
        mPlanRc.setAdapter(adapter);
        mPlanRc.setLayoutManager(new LinearLayoutManager(s()));
    }

    @Override
    public void onPlanSelected(PlanSection adapter, int item) {
        OnHomeFragmentInteractionListener listener = this.listener;
        if (null != listener) {
            int index = this.adapter.j0(item);
            listener.onPlanSelected(adapter.planList.get(index));
        }
    }

    @OnClick
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.btn_custom_workout) {

            NavController nav = f_2.s(view);
            nav.f(R.id.action_nav_home_to_nav_my_workout, null, null);

        } else if (id == R.id.btn_nutrition) {

            NavController nav = f_2.s(view);
            nav.f(R.id.action_nav_home_to_nav_nutrition, null, null);
        }
    }

    @Override
    public void a0() {
        G = true;
        // After detach, plan clicks are dropped instead of reaching a host that is gone.
        listener = null;
    }
}
