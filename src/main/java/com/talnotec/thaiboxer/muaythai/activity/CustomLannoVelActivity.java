package com.talnotec.thaiboxer.muaythai.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.b.c.k;
import c.t.j;

import com.google.android.gms.ads.AdView;
import com.talnotec.thaiboxer.muaythai.FitnessApplication;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.customui.DialogEditWorkout;
import com.talnotec.thaiboxer.muaythai.listener.CustomWorkoutAdListener;
import com.talnotec.thaiboxer.muaythai.listener.CustomWorkoutAdapterListener;
import com.talnotec.thaiboxer.muaythai.model.Exercise;
import com.talnotec.thaiboxer.muaythai.model.PlanInfo;
import com.talnotec.thaiboxer.muaythai.model.WorkoutPlan;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;
import com.talnotec.thaiboxer.muaythai.utils.WorkoutDatabase;
import com.talnotec.thaiboxer.muaythai.utils.WorkoutRepository;
import com.talnotec.thaiboxer.muaythai.workout.adapter.CustomWorkoutAdapter;
import com.talnotec.thaiboxer.muaythai.workout.provider.WorkoutDataProvider;

import e.d.b.a.a.c_2;
import e.e.a.a.a.c.g_2;
import e.e.a.a.a.c.m;
import e.e.a.a.a.d.h_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Edits the workout plans of one plan, taken from the "PLAN" extra or from a my_workout row when
 * CUSTOM_ID is positive. Edited actions come back through onExerciseItemChanged.
 */
public class CustomLannoVelActivity extends k implements DialogEditWorkout.WorkoutEditListener {

    public WorkoutDatabase dbHelper;

    @BindView(R.id.rc_custom_workout)
    public RecyclerView mRecyclerView;

    public PlanInfo plan;
    public List<WorkoutPlan> exercises;
    public List<Exercise> customPlans;
    public WorkoutDataProvider exerciseData;
    public CustomWorkoutAdapter adapter;
    public boolean editMode = false;
    public Bundle extras;
    public int customId;
    public WorkoutRepository repository;

    @BindView(R.id.adView)
    public AdView mAdBanner;
    public MenuItem copyAllItem;

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Copies the base context's whole configuration over the override but keeps the override's
        // uiMode, so only the night-mode setting from the override is applied. A null override is
        // passed through unchanged.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        SharedPreferences pre = j.a(newBase);
        String language = pre.getString("ST_LANGUAGE", "");
        // A stored language is used only when it is longer than two characters, and then cut to
        // its first two, e.g. "th_TH" gives "th". An empty value or an exactly two-character value
        // such as "th" falls back to the device's default language.
        language = !language.isEmpty() && language.length() > 2 ? language.substring(0, 2) : Locale.getDefault().getLanguage();
        super.attachBaseContext(e.d.b.b.a.Q(newBase, language));
    }

    @Override
    public void onExerciseItemChanged(WorkoutPlan.ExerciseAction data) {
        // Overwrites the action at columnIndex of plan rowIndex in place. An index outside either
        // list throws IndexOutOfBoundsException.
        exerciseData.plans.get(rowIndex).actions.set(columnIndex, data);
        adapter.d.b();
    }

    public int targetIndex;
    public int rowIndex;
    public int columnIndex;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1212) {
            // Request 1212 returns the chosen exercise ids under "ADD_ACTIONS".
            ArrayList<Integer> arrayList = data.getExtras().getIntegerArrayList("ADD_ACTIONS");

            // A missing or empty list leaves the plans unchanged and skips the list refresh.
            if (arrayList == null || arrayList.size() <= 0)
                return;

            // Each id becomes a 30-unit action added to plan targetIndex in selection order. Its
            // index is the list size before the add, e.g. a plan with 4 actions and ids [7, 9]
            // gets indexes 4 and 5.
            for (Integer i : arrayList) {
                WorkoutPlan.ExerciseAction action = new WorkoutPlan.ExerciseAction();
                action.exerciseId = i;
                action.time = 30;
                // append the new action at the end of the target plan
                int position = action.index = exerciseData.plans.get(targetIndex).actions.size();
                exerciseData.plans.get(targetIndex).actions.add(position, action);
            }

            adapter.d.b();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_my_workout);
        ButterKnife.bind(this, getWindow().getDecorView());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));

        extras = getIntent().getExtras();
        WorkoutDatabase workoutDatabase = ((FitnessApplication) getApplicationContext()).workoutDatabase;
        this.dbHelper = workoutDatabase;

        // Reset on every creation, so added exercises go to the first plan.
        targetIndex = 0;
        // Without extras, exerciseData, adapter and repository stay null.
        if (extras != null) {
            customId = extras.getInt("CUSTOM_ID");
            repository = ((FitnessApplication) getApplicationContext()).workoutRepository;
            // A missing CUSTOM_ID reads as 0, so 0 or a negative id takes the plan from the "PLAN"
            // parcelable.
            if (customId <= 0)
                plan = extras.getParcelable("PLAN");
            else {
                // load the saved custom workout from the local database
                PlanInfo planInfo = new PlanInfo();
                try {
                    // If no row matches, or the query throws, plan is still set to the new
                    // PlanInfo, holding only its default field values.
                    Cursor cursor = workoutDatabase.db.rawQuery("select * from my_workout where id =" + customId, null);
                    if (cursor.moveToFirst()) {
                        planInfo.name = cursor.getString(cursor.getColumnIndex("name"));
                        planInfo.time = cursor.getString(cursor.getColumnIndex("time"));
                        planInfo.planData = cursor.getString(cursor.getColumnIndex("plan"));
                        planInfo.id = cursor.getInt(cursor.getColumnIndex("id"));
                        planInfo.total = cursor.getInt(cursor.getColumnIndex("total"));
                        planInfo.image = cursor.getString(cursor.getColumnIndex("image"));
                        planInfo.type = 3;
                        planInfo.level = 0;
                        planInfo.progress = 0;
                    }
                    cursor.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                plan = planInfo;
            }
            customPlans = repository.getExercises();
            // plan.planData is the key for both loading here and saving in the save action.
            exercises = repository.getWorkoutPlans(plan.planData);

            exerciseData = new WorkoutDataProvider();
            // The provider keeps its own list but holds the same WorkoutPlan objects, so an edit
            // to a plan is visible through both lists.
            List data = exercises;
            exerciseData.plans.clear();
            exerciseData.plans.addAll(data);

            e.e.a.a.a.b.b_2 itemAnimator = new e.e.a.a.a.b.b_2();
            m layoutManager = new m();
            h_2 recyclerViewTouchActionGuardManager = new h_2(null);
            recyclerViewTouchActionGuardManager.i = true;
            adapter = new CustomWorkoutAdapter(this, exerciseData,
                    recyclerViewTouchActionGuardManager, customPlans, editMode);
            adapter.listener = new CustomWorkoutAdapterListener(this);

            // wrap the adapter for the expandable item manager
            if (!adapter.e_4) {
                throw new IllegalArgumentException("The passed adapter does not support stable IDs");
            }
            if (recyclerViewTouchActionGuardManager.c != null) {
                throw new IllegalStateException("already have a wrapped adapter");
            }
            // Any pending saved state is handed to the new wrapper once and then cleared.
            h_2.d_2 savedState = recyclerViewTouchActionGuardManager.a_4;
            long[] savedItems = savedState != null ? savedState.d : null;
            recyclerViewTouchActionGuardManager.a_4 = null;
            e.e.a.a.a.d.f_2 wa = new e.e.a.a.a.d.f_2(recyclerViewTouchActionGuardManager, adapter, savedItems);
            recyclerViewTouchActionGuardManager.c = wa;
            wa.t = null;
            wa.u = null;

            // wrap it again for the drag and drop manager
            if (!wa.e_4) {
                throw new IllegalArgumentException("The passed adapter does not support stable IDs");
            }
            if (layoutManager.t != null) {
                throw new IllegalStateException("already have a wrapped adapter");
            }
            // The list gets the outermost wrapper, with adapter inside wa inside g_2. Each wrap
            // checks first that the inner adapter has stable ids.
            g_2 wrappedAdapter = layoutManager.t = new g_2(layoutManager, wa);
            mRecyclerView.setAdapter(wrappedAdapter);
            mRecyclerView.setItemAnimator(itemAnimator);

            // attach the drag and drop manager to the list
            if (layoutManager.c_4 == null) {
                throw new IllegalStateException("Accessing released object");
            }
            // Checked before a_4 is assigned, so a second attach throws instead of registering
            // listeners twice.
            if (layoutManager.a_4 != null) {
                throw new IllegalStateException("RecyclerView instance has already been set");
            }
            layoutManager.a_4 = mRecyclerView;
            mRecyclerView.h(layoutManager.d);
            layoutManager.a_4.s.add(layoutManager.c_4);
            layoutManager.f = layoutManager.a_4.getResources().getDisplayMetrics().density;
            // g stores the raw touch slop and h is 1.5 times it, rounded, e.g. a slop of 8 gives
            // (int)12.5 = 12, and 16 gives 24.
            layoutManager.h = (int) ((layoutManager.g = ViewConfiguration.get(layoutManager.a_4.getContext()).getScaledTouchSlop()) * 1.5F + 0.5F);
            layoutManager.P = new m.e_2(layoutManager);
            // Only orientations 0 and 1 set a decoration. Any other value leaves e_4 unchanged.
            int orientation = e.d.b.b.a.w(layoutManager.a_4);
            if (orientation == 0) {
                layoutManager.e_4 = new e.e.a.a.a.c.l(layoutManager.a_4);
            } else if (orientation == 1) {
                layoutManager.e_4 = new e.e.a.a.a.c.o(layoutManager.a_4);
            }
            e.e.a.a.a.c.b_2 itemDecoration = layoutManager.e_4;
            // The d flag makes the decoration set up and added only once.
            if (itemDecoration != null && !itemDecoration.d) {
                itemDecoration.e = itemDecoration.j(0);
                itemDecoration.f = itemDecoration.j(1);
                itemDecoration.a.g(itemDecoration, -1);
                itemDecoration.d = true;
            }

            // attach the expandable item manager to the list
            RecyclerView.q touchListener = recyclerViewTouchActionGuardManager.d;
            if (touchListener == null) {
                throw new IllegalStateException("Accessing released object");
            }
            if (recyclerViewTouchActionGuardManager.b != null) {
                throw new IllegalStateException("RecyclerView instance has already been set");
            }
            recyclerViewTouchActionGuardManager.b = mRecyclerView;
            mRecyclerView.s.add(touchListener);
            recyclerViewTouchActionGuardManager.f = ViewConfiguration.get(recyclerViewTouchActionGuardManager.b.getContext()).getScaledTouchSlop();
        }

        // The banner stays hidden and no request is made unless ads are both enabled and allowed.
        mAdBanner.setVisibility(View.GONE);
        if (AppSettings.getInstance(this).isAdEnabled() && AppSettings.getInstance(this).isAdAllowed()) {
            c_2 adRequest = e.a.b.a.a.w();
            mAdBanner.a(adRequest);
            mAdBanner.setAdListener(new CustomWorkoutAdListener(this));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_custom_workout, menu);
        copyAllItem = menu.findItem(R.id.action_copy_to_all);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        if (id == R.id.action_copy_to_all) {
            // replace the actions of every other plan with copies of the first plan's actions
            for (int i = 1; i < exerciseData.plans.size(); i++) {
                exerciseData.plans.get(i).actions.clear();
                for (WorkoutPlan.ExerciseAction action : exerciseData.plans.get(0).actions) {
                    WorkoutPlan target = exerciseData.plans.get(i);
                    WorkoutPlan.ExerciseAction copy = action.clone();
                    copy.index = target.actionCount++;
                    target.actions.add(copy);
                }
            }
            adapter.d.b();
            return true;

        } else if (id == R.id.action_save) {
            // Each tap flips editMode, which starts false, so the first tap saves all plans under
            // plan.planData and hides copy-to-all. The next tap shows copy-to-all again without
            // saving.
            editMode = !editMode;
            if (editMode) {
                copyAllItem.setVisible(false);
                item.setTitle(R.string.txt_edit);
                repository.savePlan(plan.planData, exerciseData.getPlanList());
                Toast.makeText(this, "Update plan " + plan.name, Toast.LENGTH_SHORT).show();
            } else {
                copyAllItem.setVisible(true);
                item.setTitle(R.string.txt_save);
            }

            adapter.editMode = editMode;
            adapter.d.b();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
