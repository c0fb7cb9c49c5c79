/*
 * Shows one day of a training plan before the workout starts. onCreate reads the plan and
 * zero-based day from the intent extras and loads every day of that plan from the repository into
 * a PlanState shared with the list adapter. It then lists the selected day's actions with a
 * summary of count, duration and calories. The edit menu item toggles an edit mode: the add item
 * opens a picker whose result (request 1010) appends actions, and reset reloads the asset plan for
 * types up to 2. Leaving edit mode writes all days back as JSON. onActionSaved replaces the action
 * at the index last reported through onActionSelected, and the Start button hands the current
 * day's PlanObject to the workout screen.
 */
package com.talnotec.thaiboxer.muaythai.activity.preview;

import state.PlanState;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.talnotec.thaiboxer.muaythai.FitnessApplication;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.exercise.ExerciseObject;
import com.talnotec.thaiboxer.muaythai.activity.SelectExerciseActivity;
import com.talnotec.thaiboxer.muaythai.model.PlanInfo;
import com.talnotec.thaiboxer.muaythai.activity.plan.PlanObject;
import com.talnotec.thaiboxer.muaythai.activity.workout.WorkoutActivity;
import com.talnotec.thaiboxer.muaythai.common.adapter.DemoAdapter;
import com.talnotec.thaiboxer.muaythai.customui.CustomAppBarLayoutBehavior;
import com.talnotec.thaiboxer.muaythai.customui.CustomVideoView;
import com.talnotec.thaiboxer.muaythai.customui.DialogEditWorkout;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.talnotec.thaiboxer.muaythai.utils.AppSettings;
import util.ActivityHelper2;
import com.talnotec.thaiboxer.muaythai.utils.DataRepository;
import utils.LocaleHelper;

import touch.ItemTouchCallback;

import listeners.CheckedChangeListener;
import listeners.DialogPositiveListener;
import listeners.PreparedListener;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"NonConstantResourceId", "DefaultLocale", "SetTextI18n"})
public class PreviewActivity extends BaseActivity implements View.OnClickListener, DialogEditWorkout.ActionEditListener, DemoAdapter.Listener {

    public static final int DEFAULT_POSITION = 0;
    @BindView(R.id.mDemoRc)
    RecyclerView mDemoRc;
    @BindView(R.id.mBanner)
    ImageView mBanner;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.mTotal)
    TextView mTotal;
    @BindView(R.id.mKcal)
    TextView mKcal;
    @BindView(R.id.mExecutionTime)
    TextView mExecutionTime;
    @BindView(R.id.mMuscleFocus)
    TextView mMuscleFocus;
    @BindView(R.id.mPlanLevel)
    TextView mPlanLevel;
    @BindView(R.id.mCbX2)
    CheckBox mCbX2;
    // The launching intent's extras, reused as the extras of the picker and workout intents, so
    // those screens also receive PLAN and DAY_NUMBER plus whatever is added here.
    public Bundle args;
    public PlanInfo program;
    // Zero-based day, used directly as planState.dayIndex and shown as dayNumber + 1.
    public int dayNumber;
    public DemoAdapter adapter;
    public DataRepository repository;
    // Shared with the adapter; plans holds every day of the plan and dayIndex picks the one shown
    // and edited.
    public PlanState planState;
    // Mirrored into adapter.editMode on each toggle so rows rebind in the matching mode.
    public boolean editMode = false;
    public AppSettings preferencesHelper;
    public ItemTouchHelper itemTouchHelper;
    // Row position last reported by onActionSelected; onActionSaved writes the edited action back
    // at this index.
    public int itemIndex;
    // Kept from onCreateOptionsMenu so the edit toggle can show or hide the add and reset items.
    public Menu optionsMenu;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Only a stored language of two or more characters is used, cut to its first two (e.g.
        // "pt_BR" gives "pt"); an empty or one-character value falls back to the device
        // language.
        String language = PreferenceManager.getDefaultSharedPreferences(newBase).getString("ST_LANGUAGE", "");
        if (language.isEmpty() || language.length() < 2)
            language = Locale.getDefault().getLanguage();
        else
            language = language.substring(0, 2);
        LocaleHelper.setLocale(newBase, language);
        super.attachBaseContext(newBase);
    }

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Copies the base context's resource configuration into the override but restores the
        // caller's uiMode, so only the day/night mode comes from the override.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void onActionSaved(PlanObject.ActionObject actionObject) {
        // Replaces the action in the selected day's list in place; the adapter shares planState,
        // so only that one row is rebound.
        planState.plans.get(planState.dayIndex).actions.set(itemIndex, actionObject);
        adapter.notifyItemChanged(itemIndex);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1010 is the request code used when the add menu item starts the picker.
        if (resultCode == Activity.RESULT_OK && requestCode == 1010) {
            ArrayList<Integer> actionIds = data.getExtras().getIntegerArrayList("ADD_ACTIONS");
            if (actionIds != null && actionIds.size() > 0) {
                // Read before appending so the inserted range starts at the old count, e.g. 5
                // existing actions and 3 picked ids notify rows 5 to 7.
                int firstIndex = planState.getActionCount();

                for (int actionId : actionIds) {
                    // Every picked exercise starts with a count of 30.
                    planState.plans.get(planState.dayIndex).addAction(new PlanObject.ActionObject(actionId, 30));
                }

                adapter.notifyItemRangeInserted(firstIndex, actionIds.size());
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mStart) {
            // Adds the current day's plan to the shared args bundle next to the original extras
            // before they are copied into the intent.
            args.putParcelable("PLAN_OBJECT", planState.plans.get(planState.dayIndex));
            Intent intent = new Intent(this, WorkoutActivity.class);
            intent.putExtras(args);
            startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_demo);
        // Binding must follow setContentView, since the annotated views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.mToolBar);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        preferencesHelper = AppSettings.getInstance(PreviewActivity.this);

        findViewById(R.id.mStart).setOnClickListener(this);

        args = this.getIntent().getExtras();

        // Everything below needs the extras; without them the views stay unfilled and no planState
        // or adapter is created.
        if (args != null) {
            program = args.getParcelable("PLAN");
            dayNumber = args.getInt("DAY_NUMBER");
            repository = ((FitnessApplication) getApplicationContext()).dataRepository;

            Glide.with(this)
                    .load(Uri.parse("file:///android_asset/demo/" + program.image))
                    .into(mBanner);

            // Types 1 and 3 show the day, e.g. dayNumber 0 gives "... 1"; type 2 shows
            // program.level; any other type leaves the subtitle unset.
            switch (program.type) {
                case 1: {
                    mPlanLevel.setText(getString(R.string.sub_title_workout_1) + " " + (dayNumber + 1));

                    break;
                }

                case 2: {
                    mPlanLevel.setText(getString(R.string.preview_level) + " " + program.level);

                    break;
                }

                case 3: {
                    mPlanLevel.setText(getString(R.string.sub_title_workout_1) + " " + (dayNumber + 1));

                    break;
                }
            }

            setTitle(program.name.toUpperCase());

            // Load the plan and keep a copy of the selected day's actions
            PlanState state = new PlanState();
            state.modified = false;
            state.repository = repository;
            state.plans = new ArrayList<>();
            state.exercises = repository.getExercises();
            this.planState = state;
            // Replaces the empty list set above with every day of this plan.
            state.plans = repository.getPlans(program.planKey);
            state.dayIndex = dayNumber;
            state.backupActions = new ArrayList<>();
            // Each action is copied field by field, so later edits to the live actions do not
            // change backupActions.
            for (PlanObject.ActionObject action : state.plans.get(state.dayIndex).actions) {
                PlanObject.ActionObject copy = new PlanObject.ActionObject();
                copy.actionId = action.actionId;
                copy.count = action.count;
                state.backupActions.add(copy);
            }

            mMuscleFocus.setText(planState.plans.get(planState.dayIndex).focus);

            adapter = new DemoAdapter(this, PreviewActivity.this, this, planState);

            ItemTouchCallback itemTouchCallback = new ItemTouchCallback(adapter);

            itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
            itemTouchHelper.attachToRecyclerView(mDemoRc);

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            mDemoRc.addItemDecoration(dividerItemDecoration);

            mDemoRc.setLayoutManager(new GridLayoutManager(this, 1));

            mDemoRc.setAdapter(adapter);
            // Nested scrolling stays off outside edit mode; the edit toggle switches it together
            // with the app bar behaviour.
            mDemoRc.setNestedScrollingEnabled(false);

            // A premium plan opened without premium shows the premium screen instead of the
            // reminder dialog; the summary and list are still set up.
            if (program.premiumLevel == 1 && !preferencesHelper.isPremium()) {
                ActivityHelper2.showPremium(this, "preview-exercise");
            } else {
                // Defaults to true when nothing has been stored, so the reminder appears until
                // that key holds false.
                boolean firstOpen = preferencesHelper.preferences.getBoolean("FIRST_REMIND", true);

                if (firstOpen) {
                    // Needs the exercise list to hold more than 85 entries, or get throws.
                    ExerciseObject chestExercise = planState.exercises.get(85);

                    AlertDialog.Builder builder = new AlertDialog.Builder(PreviewActivity.this);
                    LayoutInflater inflater = LayoutInflater.from(PreviewActivity.this);
                    View dialogView = inflater.inflate(R.layout.dialog_exercise_remind, null);

                    CustomVideoView vdHelpPreview = dialogView.findViewById(R.id.vdHelpPreview);
                    TextView tvTitleDialog = dialogView.findViewById(R.id.tvTitleDialog);
                    TextView tvDescriptionDialog = dialogView.findViewById(R.id.tvDescriptionDialog);

                    String resName = chestExercise.video + "";
                    // Resolves the raw video resource by the exercise's video name; getIdentifier
                    // returns 0 when no such resource exists.
                    int videoId = getResources().getIdentifier(resName, "raw", getPackageName());
                    vdHelpPreview.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + videoId));
                    vdHelpPreview.setOnPreparedListener(new PreparedListener());
                    vdHelpPreview.start();

                    tvTitleDialog.setText(chestExercise.name);
                    tvDescriptionDialog.setText(chestExercise.description);

                    builder.setView(dialogView);
                    builder.setPositiveButton(getString(R.string.dialog_remind_positive), new DialogPositiveListener(PreviewActivity.this));
                    // A null listener makes the negative button just dismiss the dialog.
                    builder.setNegativeButton(getString(R.string.dialog_remind_negative), null);
                    builder.show();
                }
            }

            updateSummary();

            mCbX2.setOnCheckedChangeListener(new CheckedChangeListener(PreviewActivity.this));
        }

        ActivityHelper2.init(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_menu, menu);
        optionsMenu = menu;
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            navigateBack();
            return true;
        } else if (item.getItemId() == R.id.menu_edit) {
            // Toggles the mode and rebinds the whole list, since every row may change its look.
            editMode = !editMode;
            adapter.editMode = editMode;
            adapter.notifyDataSetChanged();

            // Leaving edit mode re-expands and unlocks the app bar, turns nested scrolling back
            // off, hides add and reset, and persists the plan.
            if (!editMode) {
                item.setTitle(R.string.menu_edit);
                mAppBarLayout.setExpanded(true, true);
                ((CustomAppBarLayoutBehavior) ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior()).scrollEnabled = true;

                mDemoRc.setNestedScrollingEnabled(false);

                optionsMenu.findItem(R.id.menu_add).setVisible(false);
                optionsMenu.findItem(R.id.menu_reset).setVisible(false);

                // Serialize every day of the plan and save it
                JSONArray plansJson = new JSONArray();
                // Incremented before the name is written, so names are one-based: the first day is
                // saved as "Day 1" whatever its loaded name was.
                int dayIndex = 0;
                try {
                    while (dayIndex < planState.plans.size()) {
                        PlanObject plan = planState.plans.get(dayIndex);
                        JSONObject planJson = new JSONObject();
                        dayIndex++;
                        planJson.put("name", "Day " + dayIndex);
                        planJson.put("focus", plan.focus);
                        JSONArray exercisesJson = new JSONArray();
                        for (PlanObject.ActionObject action : plan.actions) {
                            JSONObject actionJson = new JSONObject();
                            actionJson.put("actionId", action.actionId);
                            // The count is stored under "time", the same key reset reads back from
                            // the asset JSON.
                            actionJson.put("time", action.count);
                            exercisesJson.put(actionJson);
                        }
                        planJson.put("exercises", exercisesJson);
                        plansJson.put(planJson);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The whole plan, every day, is stored under program.planKey as one JSON array
                // string.
                repository.savePlan(program.planKey, plansJson.toString());

                // Refreshes the summary so totals reflect added, removed or edited actions.
                updateSummary();

                Toast.makeText(this, this.getString(R.string.saved), Toast.LENGTH_SHORT).show();
            } else {
                // Entering edit mode collapses and locks the app bar and lets the list scroll on
                // its own.
                mAppBarLayout.setExpanded(false, true);
                mDemoRc.setNestedScrollingEnabled(true);
                ((CustomAppBarLayoutBehavior) ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior()).scrollEnabled = false;

                optionsMenu.findItem(R.id.menu_add).setVisible(true);
                optionsMenu.findItem(R.id.menu_reset).setVisible(true);

                item.setTitle(R.string.menu_done);
            }
            return true;
        } else if (item.getItemId() == R.id.menu_add) {
            Intent intent = new Intent(this, SelectExerciseActivity.class);
            // PARENT goes into the shared args bundle before it is copied into the picker intent.
            args.putInt("PARENT", 0);
            intent.putExtras(args);
            startActivityForResult(intent, 1010);
            return true;
        } else if (item.getItemId() == R.id.menu_reset) {
            // Only plan types 1 and 2 (or lower) are reloaded from assets; for other types this
            // branch only refreshes the summary and list.
            if (program.type <= 2) {
                // Reload the default plan from the assets
                ArrayList<PlanObject> defaultPlans = new ArrayList<>();
                try {
                    // If parsing fails part way, defaultPlans keeps the days parsed before the
                    // error and still replaces the current plans.
                    JSONArray plansJson = new JSONArray(planState.repository.readAsset("plan/" + program.planKey));
                    for (int i = 0; i < plansJson.length(); i++) {
                        JSONObject planJson = plansJson.getJSONObject(i);
                        PlanObject plan = new PlanObject();
                        plan.name = planJson.getString("name");
                        plan.focus = planJson.getString("focus");
                        // Offsets step by 25 per day: day 0 gets 0 and day 2 gets 50.
                        plan.offset = i * 25;
                        JSONArray exercisesJson = planJson.getJSONArray("exercises");
                        for (int j = 0; j < exercisesJson.length(); j++) {
                            JSONObject actionJson = exercisesJson.getJSONObject(j);
                            int actionId = actionJson.getInt("actionId");
                            int time = actionJson.getInt("time");
                            plan.addAction(new PlanObject.ActionObject(actionId, time));
                        }
                        defaultPlans.add(plan);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Not saved here; the serializing step that runs on leaving edit mode writes it.
                planState.plans = defaultPlans;
            }

            updateSummary();
            adapter.notifyDataSetChanged();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("DefaultLocale")
    public final void updateSummary() {
        mTotal.setText("" + planState.getActionCount());

        int executionTime = planState.getTotalTime();
        // Rest adds REST_TIME seconds per action (stored as a string, default "20"); a non-numeric
        // value makes parseInt throw.
        int timeOfRest = planState.getActionCount() * Integer.parseInt(preferencesHelper.preferences.getString("REST_TIME", "20"));

        // E.g. 600 s of exercise plus 10 actions × 20 s of rest gives 800 s, shown as "13:20"; %2d
        // pads a one-digit minute with a space, as in " 5:07".
        int minute = (executionTime + timeOfRest) / 60;
        int second = (executionTime + timeOfRest) % 60;
        String time = String.format("%2d:%02d",
                minute,
                second
        );

        mExecutionTime.setText(time);

        // Calories count exercise time only, at 800 per hour: 600 s gives 133.33.
        float calories = (float) (planState.getTotalTime() / 3600F * 800);
        float weight = preferencesHelper.preferences.getFloat("CURRENT_WEIGHT", 65);

        // Scales by body weight against 65 kg (the default): 78 kg turns 133.33 into 160.
        calories = weight / 65 * (calories);
        // The int cast truncates toward zero, so 159.9 shows as 159.
        mKcal.setText("" + (int) calories);
    }

    @Override
    public void onActionSelected(int position) {
        // Only records the position; onActionSaved later uses it as the target row.
        itemIndex = position;
    }
}
