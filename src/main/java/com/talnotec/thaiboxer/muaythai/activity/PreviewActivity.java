/*
 * Shows one day of a training plan before it starts: the plan and day index arrive in the intent
 * extras, the plan's days are loaded from the repository into a PlanState, and the day's actions
 * fill a list with figures for count, duration and calories. An edit mode lets the user add
 * actions through a picker screen, replace single actions through onActionSaved, or reset the plan
 * from its bundled asset, and leaving edit mode writes every day back as JSON. workoutState is the
 * state these paths share, and onCreate must fill it before any menu item or callback reads it.
 * Plans at premium level 2 stay behind an unlock dialog for non-premium users, who can open the
 * premium screen or a rewarded ad from it. A banner ad is loaded when the settings allow it.
 */
package com.talnotec.thaiboxer.muaythai.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import com.bumptech.glide.Glide;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.talnotec.thaiboxer.muaythai.FitnessApplication;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.ui.workout.WorkoutActivity;
import com.talnotec.thaiboxer.muaythai.common.adapter.DemoAdapter;
import com.talnotec.thaiboxer.muaythai.customui.CustomAppBarLayoutBehavior;
import com.talnotec.thaiboxer.muaythai.customui.CustomVideoView;
import com.talnotec.thaiboxer.muaythai.customui.DialogEditWorkout;

import e.d.b.a.g.a.e50;
import e.d.b.a.g.a.h6;
import e.d.b.a.g.a.k20;
import e.d.b.a.g.a.m20;
import e.d.b.a.g.a.p6;
import e.d.b.a.g.a.r6;
import e.d.b.a.g.a.s6;
import e.d.b.a.g.a.u6;
import e.d.b.a.g.a.z40;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;
import com.talnotec.thaiboxer.muaythai.utils.DataRepository;
import listeners.CheckedChangeListener;
import fitness.boxing.training.core.listener.PreviewAdListener;
import com.talnotec.thaiboxer.muaythai.activity.exercise.ExerciseObject;
import com.talnotec.thaiboxer.muaythai.model.PlanInfo;
import com.talnotec.thaiboxer.muaythai.activity.plan.PlanObject;
import com.talnotec.thaiboxer.muaythai.activity.plan.PlanObject.ActionObject;
import fitness.boxing.training.core.ui.AdEventListener;
import touch.ItemTouchCallback;
import fitness.boxing.training.core.ui.UnlockDialog;
import state.PlanState;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the adapter, click, unlock dialog, ad event and edit dialog listener interfaces
 * itself, so each of those objects calls back into this activity.
 */
@SuppressLint({"NonConstantResourceId", "DefaultLocale", "SetTextI18n"})
public class PreviewActivity extends AppCompatActivity implements DemoAdapter.Listener, View.OnClickListener,
        e.d.b.a.a.q.b_2, UnlockDialog.Listener, AdEventListener, DialogEditWorkout.ActionEditListener {

    // Index within the current day's actions last reported by onActionSelected. onActionSaved
    // writes the edited action back at this index, so a select must come before a save; it starts
    // at 0.
    public int selectedPosition;
    // The launching intent's extras, kept and added to later: PARENT before opening the exercise
    // picker and PLAN_OBJECT before starting the workout, so both screens also receive the
    // original PLAN and DAY_NUMBER.
    public Bundle extras;
    public DemoAdapter adapter;
    public ItemTouchHelper itemTouchHelper;
    // True while the list is editable; toggled by the save menu item and copied into the adapter.
    public boolean editMode = false;
    // Zero-based day index read from DAY_NUMBER; shown to the user plus one.
    public int dayNumber;
    // Holds all days of the plan and the current dayIndex. The adapter, updateStats, saving,
    // resetting and the start button all work from this object.
    public PlanState workoutState;
    public AppSettings settings;
    public PlanInfo plan;

    @BindView(R.id.rc_demo)
    public RecyclerView mDemoRc;
    @BindView(R.id.adView)
    public AdView mAdBanner;

    @BindView(R.id.img_banner)
    public ImageView mBanner;

    @BindView(R.id.txt_exercise_count)
    public TextView mTotal;

    @BindView(R.id.txt_time_execution)
    public TextView mExecutionTime;

    @BindView(R.id.txt_kcal)
    public TextView mKcal;

    @BindView(R.id.txt_muscle_focus)
    public TextView mMuscleFocus;

    @BindView(R.id.txt_level)
    public TextView mPlanLevel;

    @BindView(R.id.cb_x2)
    public CheckBox mCbX2;

    @BindView(R.id.app_bar)
    public AppBarLayout mAppBarLayout;

    // Kept from onCreateOptionsMenu so the add and reset items can be shown or hidden when edit
    // mode changes.
    public Menu optionsMenu;

    // Created in onCreate and cast to u6 wherever it is used; every call into it first takes the
    // lock on its c field.
    public e.d.b.a.a.q.a rewardAd;

    // Taken from the application object in onCreate; supplies the plan's days and receives them
    // back as JSON on save.
    public DataRepository repository;

    @Override
    public void onRewardAdClosed() {
        finish();
    }

    @Override
    public void openPremium() {
        // The result comes back in onActivityResult under request code 1112, where a true
        // PREMIUM_MEMBER flag dismisses the unlock dialog.
        Intent intent = new Intent(PreviewActivity.this, PremiumActivity.class);
        startActivityForResult(intent, 1112);
    }

    @Override
    public void showRewardAd() {
        // Two separately locked calls: the first one's result decides whether the second runs.
        // loaded stays false when field a is null or the remote call throws, and both cases end in
        // the toast.
        u6 rewardAdImpl = (u6) rewardAd;
        boolean loaded = false;
        synchronized (rewardAdImpl.c) {
            h6 adService = rewardAdImpl.a;
            if (adService != null) {
                try {
                    loaded = adService.A0();
                } catch (RemoteException ex) {
                    e.d.b.a.a.n.a.q1("#007 Could not call remote method.", ex);
                }
            }
        }
        if (loaded) {
            synchronized (rewardAdImpl.c) {
                h6 adService = rewardAdImpl.a;
                if (adService != null) {
                    try {
                        adService.P();
                    } catch (RemoteException ex) {
                        e.d.b.a.a.n.a.q1("#007 Could not call remote method.", ex);
                    }
                }
            }
        } else
            Toast.makeText(this, "Can not load video", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void X(int i) {
        // Shows the integer passed in as the error code in the toast.
        Toast.makeText(this, "Can not load video, error: "+i, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void m0() {

    }

    @Override
    public void n0(p6 rewardItem) {
        ((UnlockDialog) getSupportFragmentManager().findFragmentByTag("UnlockTraining")).dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1010 is the exercise picker opened from the add menu item. ADD_ACTIONS
        // holds the chosen action ids, and each becomes a new action with 30 as its second
        // constructor argument, the slot the reset path fills from time.
        if (resultCode == RESULT_OK && requestCode == 1010) {
            Bundle returnedValues = data.getExtras();
            ArrayList<Integer> selectedAction = returnedValues.getIntegerArrayList("ADD_ACTIONS");
            if (selectedAction != null && selectedAction.size() > 0) {
                // Read before the loop, so it is the count before insertion and marks where the
                // new rows begin: with 8 actions and 3 picked, rows 8 to 10 are announced as
                // inserted.
                int start = workoutState.getActionCount();
                for (int i : selectedAction) {
                    PlanObject currentPlan = workoutState.plans.get(workoutState.dayIndex);
                    ActionObject action = new ActionObject(i, 30);
                    // Ids come from the day's running offset, which is then incremented, so each
                    // added action takes the next number after the day's last one.
                    action.id = currentPlan.offset++;
                    currentPlan.actions.add(action);
                }
                adapter.notifyItemRangeInserted(start, selectedAction.size());
            }
        }
        // Request code 1112 is PremiumActivity, started by openPremium.
        if (resultCode == RESULT_OK && requestCode == 1112) {
            UnlockDialog unlockDialog = (UnlockDialog) getSupportFragmentManager().findFragmentByTag("UnlockTraining");
            Bundle returnedValues = data.getExtras();
            boolean unlock = returnedValues.getBoolean("PREMIUM_MEMBER", false);
            if (unlock) {
                unlockDialog.dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The start button hands the current day's PlanObject to WorkoutActivity together with
        // every extra this screen was opened with.
        if (v.getId() == R.id.btn_goto) {
            //Start workout
            extras.putParcelable("PLAN_OBJECT", workoutState.plans.get(workoutState.dayIndex));

            Intent intent = new Intent(PreviewActivity.this, WorkoutActivity.class);
            intent.putExtras(extras);
            startActivity(intent);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        // Binding against the decor view fills the @BindView fields; they are null before this
        // call.
        ButterKnife.bind(this, getWindow().getDecorView());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar just above makes getSupportActionBar return this toolbar here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        settings = AppSettings.getInstance(this);

        findViewById(R.id.btn_goto).setOnClickListener(this);


        extras = getIntent().getExtras();

        // Without extras the plan, state and adapter are never set up, and only the ad code after
        // this block runs.
        if (extras != null) {

            plan = extras.getParcelable("PLAN");
            // Bundle.getInt returns 0 when DAY_NUMBER is absent, which selects the first day.
            dayNumber = extras.getInt("DAY_NUMBER");

            repository = ((FitnessApplication) getApplicationContext()).dataRepository;

            Glide.with(PreviewActivity.this).load(Uri.parse("file:///android_asset/demo/" + plan.demoFileName)).into(mBanner);

            // Type 2 plans show their level; types 1 and 3 show the one-based day, so dayNumber 0
            // reads as day 1. Other types keep the layout's text.
            switch (plan.type) {
                case 2:
                    mPlanLevel.setText("Level " + plan.level);
                    break;
                case 1:
                case 3:
                    mPlanLevel.setText(getString(R.string.txt_day) + " " + (dayNumber + 1));
                    break;
            }
            // toUpperCase uses the default locale.
            setTitle(plan.name.toUpperCase());


            workoutState = new PlanState(repository);

            // Load the day's actions and keep copies of them
            workoutState.plans = repository.getPlans(plan.planKey);
            workoutState.dayIndex = dayNumber;
            // The backup list gets clones rather than the same objects, so changing an action in
            // place leaves its copy as it was loaded.
            workoutState.backupActions = new ArrayList<>();
            for (ActionObject action : workoutState.plans.get(workoutState.dayIndex).actions) {
                workoutState.backupActions.add(action.clone());
            }


            mMuscleFocus.setText(workoutState.plans.get(workoutState.dayIndex).focus);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

            // PUSH_UP_LEVEL, default 10, is passed straight through to the adapter.
            int level = settings.preferences.getInt("PUSH_UP_LEVEL", 10);
            adapter = new DemoAdapter(this, false,
                    PreviewActivity.this, this, workoutState, level);

            ItemTouchCallback callback = new ItemTouchCallback(adapter);

            itemTouchHelper = new ItemTouchHelper(callback);
            // Attach the touch helper to the list, detaching it from any previous one
            itemTouchHelper.attachToRecyclerView(mDemoRc);

            DividerItemDecoration itemDecor = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
            mDemoRc.addItemDecoration(itemDecor);
            // A one-column grid lays the items out as a single vertical list.
            mDemoRc.setLayoutManager(new GridLayoutManager(this, 1));
            mDemoRc.setAdapter(adapter);
            // Nested scrolling stays off until edit mode turns it on together with app bar
            // scrolling.
            mDemoRc.setNestedScrollingEnabled(false);

            // Level 2 plans are locked for non-premium users, and the dialog is added under the
            // UnlockTraining tag that n0 and onActivityResult use to find it. The first-training
            // reminder is only offered when no unlock dialog is shown.
            if (plan.premiumLevel == 2 && !settings.isPremium()) {
                UnlockDialog unlockDialog = new UnlockDialog();
                unlockDialog.show(getSupportFragmentManager(), "UnlockTraining");
            } else {
                boolean remindFirstTraining = settings.preferences.getBoolean("FIRST_REMIND", true);
                // FIRST_REMIND defaults to true, so the reminder appears until the user taps the
                // do-not-remind button; the close button leaves the flag set and it shows again
                // next time.
                if (remindFirstTraining) {
                    ExerciseObject exercise = workoutState.exercises.get(85);
                    final CustomVideoView videoView;
                    final TextView txtName, txtDescription;
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view = LayoutInflater.from(this).inflate(R.layout.dialog_first_training, null);

                    videoView = view.findViewById(R.id.videoView);
                    txtName = view.findViewById(R.id.txt_exercise_name);
                    txtDescription = view.findViewById(R.id.txt_exercise_description);
                    // Get resource video
                    int videoResource = getResources().getIdentifier("" + exercise.video, "raw", getPackageName());
                    videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + videoResource));
                    videoView.setOnPreparedListener(mp -> {
                        // Looping is set once the player is prepared, so the clip repeats while
                        // the dialog stays open.
                        mp.setLooping(true);
                    });

                    videoView.start();

                    txtName.setText(exercise.name);
                    txtDescription.setText(exercise.description);

                    builder.setView(view);
                    builder.setPositiveButton(getString(R.string.txt_not_remind), (dialog, id) -> {
                        // commit writes the flag synchronously before the click handler returns.
                        settings.preferences.edit().putBoolean("FIRST_REMIND", false).commit();
                    });
                    builder.setNegativeButton(getString(R.string.txt_close), null);
                    builder.show();
                }
            }


            // Needs workoutState and settings, both set above.
            updateStats();

            mCbX2.setOnCheckedChangeListener(new CheckedChangeListener(this));

        }
        // Load banner ads
        mAdBanner = findViewById(R.id.adView);
        // The banner starts hidden, and an ad is requested only when both isShowAd and isAdEnabled
        // are true.
        mAdBanner.setVisibility(View.GONE);

        if (settings.isShowAd() && settings.isAdEnabled()) {
            AdRequest bannerRequest = new AdRequest.Builder().build();
            mAdBanner.loadAd(bannerRequest);
            mAdBanner.setAdListener(new PreviewAdListener(this));
        }

        if (settings.isAdEnabled() && !settings.isPremium()) {
            // MobileAds is initialized only for non-premium users with ads enabled who opened a
            // level 2 plan, the same case in which a rewarded ad is loaded below.
            if (plan.premiumLevel == 2)
                MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        }

        // Use an activity context to get the rewarded video instance.
        rewardAd = e50.b().a(this);
        // The activity is stored in rewardAdImpl.d.d under the lock on rewardAdImpl.c; onDestroy
        // sets that same field back to null, so the reference lasts from here until destruction.
        u6 rewardAdImpl = (u6) rewardAd;
        synchronized (rewardAdImpl.c) {
            r6 listenerWrapper = rewardAdImpl.d;
            listenerWrapper.d = this;
            h6 adService = rewardAdImpl.a;
            if (adService != null) {
                try {
                    adService.k0(listenerWrapper);
                } catch (RemoteException ex) {
                    e.d.b.a.a.n.a.q1("#007 Could not call remote method.", ex);
                }
            }
        }
        // Built from a fresh AdRequest and the unit id in ad_video_reward_id. The call is skipped
        // when field a is null, and a RemoteException is only logged.
        if (settings.isAdEnabled() && !settings.isPremium()) {
            if (plan.premiumLevel == 2) {
                String adUnitId = getString(R.string.ad_video_reward_id);
                AdRequest adRequest = new AdRequest.Builder().build();
                u6 loadingAd = (u6) rewardAd;
                z40 requestData = z40.of(adRequest);
                synchronized (loadingAd.c) {
                    h6 adService = loadingAd.a;
                    if (adService != null) {
                        try {
                            k20 requestParcel = m20.a(loadingAd.b, requestData);
                            adService.J4(new s6(requestParcel, adUnitId));
                        } catch (RemoteException ex) {
                            e.d.b.a.a.n.a.q1("#007 Could not call remote method.", ex);
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_preview, menu);
        // Returning true lets the menu be displayed.
        optionsMenu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:

                // Each press flips edit mode: leaving it saves the plan, entering it enables
                // scrolling and shows the add and reset items.
                editMode = !editMode;
                adapter.editMode = editMode;
                adapter.notifyDataSetChanged();

                if (!editMode) {
                    // Save data
                    item.setTitle(R.string.txt_edit);
                    mAppBarLayout.setExpanded(true, true);
                    ((CustomAppBarLayoutBehavior) ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior()).scrollEnabled = false;
                    mDemoRc.setNestedScrollingEnabled(false);

                    optionsMenu.findItem(R.id.action_add).setVisible(false);
                    optionsMenu.findItem(R.id.action_reset).setVisible(false);

                    // Every day of the plan is written, not only the one on screen. dayIndex is
                    // incremented before the name is built, so the first day is stored as Day 1
                    // whatever its name was. Each action keeps its actionId and stores its count
                    // under time.
                    JSONArray planArray = new JSONArray();
                    int dayIndex = 0;
                    try {
                        while (dayIndex < workoutState.plans.size()) {
                            PlanObject workoutPlan = workoutState.plans.get(dayIndex);
                            JSONObject dayObject = new JSONObject();
                            dayIndex++;
                            dayObject.put("name", "Day " + dayIndex);
                            dayObject.put("focus", workoutPlan.focus);
                            JSONArray exerciseArray = new JSONArray();
                            for (ActionObject action : workoutPlan.actions) {
                                JSONObject actionObject = new JSONObject();
                                actionObject.put("actionId", action.actionId);
                                actionObject.put("time", action.count);
                                exerciseArray.put(actionObject);
                            }
                            dayObject.put("exercises", exerciseArray);
                            planArray.put(dayObject);
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    // The string is stored under the plan's key, replacing whatever was saved for
                    // it.
                    repository.savePlan(plan.planKey, planArray.toString());
                    updateStats();
                    Toast.makeText(this, "Save!!!", Toast.LENGTH_SHORT).show();
                } else {

                    mAppBarLayout.setExpanded(false, true);
                    mDemoRc.setNestedScrollingEnabled(true);
                    ((CustomAppBarLayoutBehavior) ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior()).scrollEnabled = true;
                    optionsMenu.findItem(R.id.action_add).setVisible(true);
                    optionsMenu.findItem(R.id.action_reset).setVisible(true);
                    item.setTitle(R.string.txt_save);
                }

                return true;
            case R.id.action_add:
                // Start SelectExerciseActivity to select new action;

                Intent intent = new Intent(PreviewActivity.this, SelectExerciseActivity.class);
                // PARENT 0 is put into the shared extras bundle and stays there for later intents
                // built from it.
                extras.putInt("PARENT", 0);
                intent.putExtras(extras);
                startActivityForResult(intent, 1010);
                return true;
            case R.id.action_reset:
                // Reset to default plan
                if (plan.type <= 2) {
                    ArrayList<PlanObject> defaultPlans = new ArrayList<>();
                    try {
                        JSONArray planArray = new JSONArray(workoutState.repository.readAsset("plan/" + plan.planKey));
                        for (int i = 0; i < planArray.length(); i++) {
                            JSONObject dayObject = planArray.getJSONObject(i);
                            PlanObject workoutPlan = new PlanObject();
                            workoutPlan.name = dayObject.getString("name");
                            workoutPlan.focus = dayObject.getString("focus");
                            // Each day's ids start at its index times 25 and count up, so the
                            // second day (i = 1) numbers its actions 25, 26 and so on.
                            workoutPlan.offset = i * 25;
                            JSONArray exerciseArray = dayObject.getJSONArray("exercises");
                            for (int exerciseIndex = 0; exerciseIndex < exerciseArray.length(); exerciseIndex++) {
                                JSONObject actionObject = exerciseArray.getJSONObject(exerciseIndex);
                                int actionId = actionObject.getInt("actionId");
                                int time = actionObject.getInt("time");
                                ActionObject action = new ActionObject(actionId, time);
                                action.id = workoutPlan.offset++;
                                workoutPlan.actions.add(action);
                            }
                            defaultPlans.add(workoutPlan);
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    // Replaces the whole list of days; if parsing threw, the days built before the
                    // failure become the plan. backupActions is left as it was.
                    workoutState.plans = defaultPlans;
                }
                updateStats();
                adapter.notifyDataSetChanged();
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Update stats to the bottom
    @SuppressLint("DefaultLocale")
    public final void updateStats() {
        // All figures come from workoutState, so they follow whatever list of days it currently
        // holds.
        mTotal.setText(String.valueOf(workoutState.getActionCount()));

        int exerciseSeconds = workoutState.getTotalTime();
        // One rest period is counted per action, using REST_TIME seconds stored as a string
        // (default 20). With 600 seconds of exercise and 10 actions: 600 + 200 = 800 seconds,
        // shown as 13:20.
        int restSeconds = workoutState.getActionCount() * Integer.parseInt(settings.preferences.getString("REST_TIME", "20"));
        int seconds = exerciseSeconds + restSeconds;
        int minutes = seconds / 60;
        seconds = seconds % 60;

        // %2d pads single-digit minutes with a leading space.
        mExecutionTime.setText(String.format("%2d:%02d", minutes, seconds));
        // 800kcal per hour;


        float kcal = ((float) workoutState.getTotalTime() / 3600) * 800;

        // Scaled by body weight relative to 65: at 78 the factor is 1.2, turning 133.3 into 160.
        // The default weight of 65 leaves the value unchanged.
        kcal = settings.preferences.getFloat("CURRENT_WEIGHT", 65) / 65f * kcal;
        // The int cast drops the fraction.
        mKcal.setText(String.valueOf((int) kcal));
    }

    @Override
    public void onActionSaved(ActionObject action) {
        // Replaces, within the current day, the action at the index from onActionSelected, then
        // redraws only that row.
        workoutState.plans.get(workoutState.dayIndex).actions.set(selectedPosition, action);
        adapter.notifyItemChanged(selectedPosition);
    }

    @Override
    public void onPause() {
        // Hands the wrapped activity to the remote object before the superclass pause; the call is
        // skipped when field a is null.
        u6 rewardAdImpl = (u6) rewardAd;
        synchronized (rewardAdImpl.c) {
            h6 adService = rewardAdImpl.a;
            if (adService != null) {
                try {
                    adService.Y1(new e.d.b.a.d.b_2<>(this));
                } catch (RemoteException ex) {
                    e.d.b.a.a.n.a.q1("#007 Could not call remote method.", ex);
                }
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Same pattern as onPause, through f1 and before the superclass resume.
        u6 rewardAdImpl = (u6) rewardAd;
        synchronized (rewardAdImpl.c) {
            h6 adService = rewardAdImpl.a;
            if (adService != null) {
                try {
                    adService.f1(new e.d.b.a.d.b_2<>(this));
                } catch (RemoteException ex) {
                    e.d.b.a.a.n.a.q1("#007 Could not call remote method.", ex);
                }
            }
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Clears the activity reference stored in onCreate, then passes the wrapped activity to w5
        // before the superclass destroy.
        u6 rewardAdImpl = (u6) rewardAd;
        synchronized (rewardAdImpl.c) {
            rewardAdImpl.d.d = null;
            h6 adService = rewardAdImpl.a;
            if (adService != null) {
                try {
                    adService.w5(new e.d.b.a.d.b_2<>(this));
                } catch (RemoteException ex) {
                    e.d.b.a.a.n.a.q1("#007 Could not call remote method.", ex);
                }
            }
        }
        super.onDestroy();
    }

    @Override
    public void onDismiss() {
        finish();
    }

    @Override
    public void applyOverrideConfiguration(Configuration newConfig) {
        // Every field is copied from the base context's configuration except uiMode, which keeps
        // the value passed in, so a night mode override survives while other overridden fields are
        // dropped.
        if (newConfig != null) {
            int configUiMode = newConfig.uiMode;
            newConfig.setTo(getBaseContext().getResources().getConfiguration());
            newConfig.uiMode = configUiMode;
        }
        super.applyOverrideConfiguration(newConfig);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        String lang = PreferenceManager.getDefaultSharedPreferences(newBase)
                .getString("ST_LANGUAGE", "");
        // A stored value of two or more characters is cut to its first two. Empty or shorter
        // values fall back to the device's default language.
        if (!lang.isEmpty() && lang.length() >= 2) {
            lang = lang.substring(0, 2);
        } else {
            lang = Locale.getDefault().getLanguage();
        }
        super.attachBaseContext(app.locale.LocaleContext.wrap(newBase, lang));
    }

    // These overrides have empty bodies, so calls to them do nothing here.
    @Override
    public void s() {}

    @Override
    public void u() {}

    @Override
    public void v() {}

    @Override
    public void y() {}

    @Override
    public void z() {}

    @Override
    public void onActionSelected(int position) {
        selectedPosition = position;
    }
}
