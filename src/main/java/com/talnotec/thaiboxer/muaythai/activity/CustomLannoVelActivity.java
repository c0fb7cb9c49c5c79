/*
 * Lets the user view and edit a custom workout made of day plans, each holding a list of exercise
 * actions. onCreate gets the workout header in one of two ways: from the intent's "PLAN"
 * parcelable, or from a my_workout row when "CUSTOM_ID" is positive. It then loads the day plans
 * for plan.planKey from the repository into a WorkoutDataProvider. That provider is shown through
 * an adapter wrapped for expandable groups and drag and drop. Edits reach the provider in three
 * ways: the add-actions result appends to the plan at targetIndex, the edit dialog replaces the
 * action at rowIndex and columnIndex, and the menu copies plan 0 to the others or saves. The list,
 * provider and adapter are built only when the intent carries extras, and copyAllItem exists only
 * once the options menu has been created.
 */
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
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdView;
import com.talnotec.thaiboxer.muaythai.FitnessApplication;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.customui.DialogEditWorkout;
import com.talnotec.thaiboxer.muaythai.listener.CustomWorkoutAdListener;
import com.talnotec.thaiboxer.muaythai.listener.CustomWorkoutAdapterListener;
import com.talnotec.thaiboxer.muaythai.activity.exercise.ExerciseObject;
import com.talnotec.thaiboxer.muaythai.model.PlanInfo;
import com.talnotec.thaiboxer.muaythai.activity.plan.PlanObject;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;
import com.talnotec.thaiboxer.muaythai.utils.WorkoutDatabase;
import com.talnotec.thaiboxer.muaythai.utils.DataRepository;
import com.talnotec.thaiboxer.muaythai.workout.adapter.CustomWorkoutAdapter;
import com.talnotec.thaiboxer.muaythai.workout.provider.WorkoutDataProvider;

import com.google.android.gms.ads.AdRequest;
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements ActionEditListener so the edit dialog can hand back a changed action through
 * onActionSaved.
 */
public class CustomLannoVelActivity extends AppCompatActivity implements DialogEditWorkout.ActionEditListener {

    /**
     * The application's historyManager; its db is queried for the my_workout row of a saved custom
     * workout.
     */
    public WorkoutDatabase database;

    @BindView(R.id.rc_custom_workout)
    public RecyclerView mRecyclerView;

    /**
     * Header of the workout being edited; its planKey is the key for both loading and saving the
     * day plans.
     */
    public PlanInfo plan;
    public List<PlanObject> days;
    public List<ExerciseObject> exercises;
    public WorkoutDataProvider exerciseData;
    public CustomWorkoutAdapter adapter;
    /**
     * Starts false, is passed to the adapter at construction, and is flipped by the save menu
     * item.
     */
    public boolean editMode = false;
    public Bundle extras;
    /**
     * A positive value loads the header from the database. Zero or less reads the "PLAN"
     * parcelable instead; Bundle.getInt also returns 0 when the key is missing.
     */
    public int customId;
    public DataRepository repository;

    @BindView(R.id.adView)
    public AdView mAdBanner;
    /**
     * Set in onCreateOptionsMenu; the save toggle shows or hides it, so the menu must exist before
     * that item is tapped.
     */
    public MenuItem copyAllItem;

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            // Copies the base context's whole configuration, including the locale chosen in
            // attachBaseContext, into the override while keeping the override's own uiMode (night
            // mode flags).
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        String language = prefs.getString("ST_LANGUAGE", "");
        // A stored language is used only when it has two or more characters, and then cut to
        // its first two, e.g. "th_TH" gives "th" and "th" stays "th". An empty or one-character
        // value falls back to the device's default language.
        language = !language.isEmpty() && language.length() >= 2 ? language.substring(0, 2) : Locale.getDefault().getLanguage();
        // The base context is replaced by one that LocaleContext.wrap builds for the chosen
        // two-letter code.
        super.attachBaseContext(app.locale.LocaleContext.wrap(newBase, language));
    }

    @Override
    public void onActionSaved(PlanObject.ActionObject data) {
        // Replaces the action in place; columnIndex must be below that plan's action count, or
        // set() throws.
        exerciseData.plans.get(rowIndex).actions.set(columnIndex, data);
        adapter.notifyDataSetChanged();
    }

    /**
     * Plan that receives actions from the add-actions result; reset to 0 in onCreate.
     */
    public int targetIndex;
    public int rowIndex;
    /**
     * rowIndex picks the plan and columnIndex the action within it that onActionSaved replaces.
     */
    public int columnIndex;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1212 is handled; every other result is ignored.
        if (resultCode == RESULT_OK && requestCode == 1212) {
            ArrayList<Integer> exerciseIds = data.getExtras().getIntegerArrayList("ADD_ACTIONS");

            // A missing or empty list returns without touching the plans or refreshing the list.
            if (exerciseIds == null || exerciseIds.size() <= 0)
                return;

            for (Integer exerciseId : exerciseIds) {
                PlanObject.ActionObject action = new PlanObject.ActionObject();
                action.actionId = exerciseId;
                // Every added action starts with a count of 30.
                action.count = 30;
                // append the new action at the end of the target plan
                int position = action.id = exerciseData.plans.get(targetIndex).actions.size();
                // For a plan holding 3 actions, the first new one gets id 3 at position 3 and the
                // next gets id 4 at position 4.
                exerciseData.plans.get(targetIndex).actions.add(position, action);
            }

            // One refresh after all the appends instead of one per action.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_my_workout);
        // Binding must follow setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this, getWindow().getDecorView());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        extras = getIntent().getExtras();
        WorkoutDatabase workoutDatabase = ((FitnessApplication) getApplicationContext()).historyManager;
        this.database = workoutDatabase;

        targetIndex = 0;
        if (extras != null) {
            customId = extras.getInt("CUSTOM_ID");
            repository = ((FitnessApplication) getApplicationContext()).dataRepository;
            if (customId <= 0)
                plan = extras.getParcelable("PLAN");
            else {
                // load the saved custom workout from the local database
                PlanInfo planInfo = new PlanInfo();
                try {
                    // Reads the single my_workout row whose id equals customId.
                    Cursor cursor = workoutDatabase.db.rawQuery("select * from my_workout where id =" + customId, null);
                    // If no row matches, planInfo keeps its default fields and still becomes the
                    // plan. An exception is printed and the same fallback applies.
                    if (cursor.moveToFirst()) {
                        planInfo.name = cursor.getString(cursor.getColumnIndex("name"));
                        planInfo.time = cursor.getString(cursor.getColumnIndex("time"));
                        planInfo.planKey = cursor.getString(cursor.getColumnIndex("plan"));
                        planInfo.id = cursor.getInt(cursor.getColumnIndex("id"));
                        planInfo.dayCount = cursor.getInt(cursor.getColumnIndex("total"));
                        planInfo.image = cursor.getString(cursor.getColumnIndex("image"));
                        planInfo.type = 3;
                        planInfo.level = 0;
                    }
                    cursor.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                plan = planInfo;
            }
            exercises = repository.getExercises();
            // plan.planKey is the key for both loading here and saving in the save action.
            days = repository.getPlans(plan.planKey);

            // The provider is what the adapter, the dialog callback, the result handler and the
            // menu actions all read and change; days is not touched again after this copy.
            exerciseData = new WorkoutDataProvider();
            // The provider keeps its own list but holds the same PlanObject objects, so an edit
            // to a plan is visible through both lists.
            exerciseData.plans.clear();
            exerciseData.plans.addAll(days);

            DraggableItemAnimator itemAnimator = new DraggableItemAnimator();
            RecyclerViewDragDropManager dragDropManager = new RecyclerViewDragDropManager();
            // Built with no saved state, so every group starts expanded because of the next line.
            RecyclerViewExpandableItemManager expandableItemManager = new RecyclerViewExpandableItemManager(null);
            expandableItemManager.setDefaultGroupsExpandedState(true);
            // The adapter receives editMode while it is still false; later changes reach it
            // through adapter.editMode.
            adapter = new CustomWorkoutAdapter(this, exerciseData,
                    expandableItemManager, exercises, editMode);
            adapter.listener = new CustomWorkoutAdapterListener(this);

            // wrap the adapter for the expandable item manager
            RecyclerView.Adapter expandableAdapter = expandableItemManager.createWrappedAdapter(adapter);

            // wrap it again for the drag and drop manager
            RecyclerView.Adapter wrappedAdapter = dragDropManager.createWrappedAdapter(expandableAdapter);
            // The RecyclerView gets the outermost wrapper, so drag handling sees events before the
            // expandable layer does.
            mRecyclerView.setAdapter(wrappedAdapter);
            mRecyclerView.setItemAnimator(itemAnimator);

            // attach the drag and drop manager to the list
            dragDropManager.attachRecyclerView(mRecyclerView);

            // attach the expandable item manager to the list
            expandableItemManager.attachRecyclerView(mRecyclerView);
        }

        // The banner stays hidden unless ads are both enabled and allowed to show; the listener
        // then receives the ad's load events.
        mAdBanner.setVisibility(View.GONE);
        if (AppSettings.getInstance(this).isAdEnabled() && AppSettings.getInstance(this).isShowAd()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdBanner.loadAd(adRequest);
            mAdBanner.setAdListener(new CustomWorkoutAdListener(this));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_custom_workout, menu);
        // Kept so the save toggle can hide and show copy-to-all.
        copyAllItem = menu.findItem(R.id.action_copy_to_all);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's home arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        if (id == R.id.action_copy_to_all) {
            // replace the actions of every other plan with copies of the first plan's actions
            for (int i = 1; i < exerciseData.plans.size(); i++) {
                exerciseData.plans.get(i).actions.clear();
                exerciseData.plans.get(i).offset = 0;
                for (PlanObject.ActionObject action : exerciseData.plans.get(0).actions) {
                    PlanObject target = exerciseData.plans.get(i);
                    PlanObject.ActionObject copy = action.clone();
                    // Each copy's id comes from the target's offset, which was reset to 0 above.
                    // Example: if plan 0 has 2 actions, every other plan ends with clones numbered
                    // 0 and 1 and an offset of 2.
                    copy.id = target.offset++;
                    target.actions.add(copy);
                }
            }
            adapter.notifyDataSetChanged();
            return true;

        } else if (id == R.id.action_save) {
            // Each tap flips editMode, which starts false, so the first tap saves all plans under
            // plan.planKey and hides copy-to-all. The next tap shows copy-to-all again without
            // saving.
            editMode = !editMode;
            if (editMode) {
                copyAllItem.setVisible(false);
                item.setTitle(R.string.txt_edit);
                // Stores the JSON of all plans in the provider, so edits made through any of the
                // three paths are saved together.
                repository.savePlan(plan.planKey, exerciseData.getPlanJson());
                Toast.makeText(this, "Update plan " + plan.name, Toast.LENGTH_SHORT).show();
            } else {
                copyAllItem.setVisible(true);
                item.setTitle(R.string.txt_save);
            }

            // The adapter gets the new mode and redraws every row with it.
            adapter.editMode = editMode;
            adapter.notifyDataSetChanged();
            return true;
        }
        // Any other item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
