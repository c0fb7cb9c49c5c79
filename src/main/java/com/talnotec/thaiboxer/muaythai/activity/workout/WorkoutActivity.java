/*
 * Runs one plan workout by alternating a rest screen and an exercise screen in the same container.
 * onCreate reads the plan, the day and the exercises from the intent extras and shows the first
 * rest. The rest fragment calls onRestFinished, which shows a ReadyFragment, and the ready side
 * calls completeAction, which either moves currentIndex to the next rest or, after the last
 * action, saves a HistoryItem and leaves. currentIndex, progressList, startTime/pausedTime and
 * historyItem are shared across these callbacks. The pause dialog either resumes the fragment on
 * screen or saves an unfinished history entry and exits.
 */
package com.talnotec.thaiboxer.muaythai.activity.workout;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.history.dao.InsertHistoryDateRunnable;
import app.history.dao.HistoryDatabaseHolder;
import app.history.dao.InsertHistoryItemRunnable;

import ui.CountdownObserver;
import ui.DatabaseObserver;
import ui.DialogDismissListener;
import ui.ProgressObserver;
import ui.WorkoutViewModel;

import graphics.ProgressDrawable;

import listeners.ActivityStateObserver;
import listeners.SpeechInitObserver;

import com.talnotec.thaiboxer.muaythai.utils.AppSettings;
import helper.AdsHelper;
import utils.LocaleHelper;

import entity.HistoryDate;

import base.BaseActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.preference.PreferenceManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnotec.thaiboxer.muaythai.FitnessApplication;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.DoneActivity;
import com.talnotec.thaiboxer.muaythai.activity.exercise.ExerciseObject;
import com.talnotec.thaiboxer.muaythai.activity.history.data.HistoryDatabase;
import com.talnotec.thaiboxer.muaythai.activity.history.model.HistoryItem;
import com.talnotec.thaiboxer.muaythai.model.PlanInfo;
import com.talnotec.thaiboxer.muaythai.activity.main.FitnessActivity;
import com.talnotec.thaiboxer.muaythai.activity.plan.PlanObject;
import com.talnotec.thaiboxer.muaythai.activity.report.view.ReportActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class WorkoutActivity extends BaseActivity implements RestFragment.OnFragmentInteractionListener, ReadyFragment.ReadyListener, View.OnClickListener {
    /**
     * Formats the workout start time stored in historyItem.start, using the device locale for the
     * pattern.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
    public PlanObject planObject;
    public PlanInfo program;
    public Bundle extras;
    public WorkoutViewModel viewModel;
    public Dialog pauseDialog;

    @BindView(R.id.txt_progress)
    TextView mProgress;

    @BindView(R.id.img_workout)
    ImageView mWorkoutImg;

    @BindView(R.id.workout_progress)
    View mWorkoutProgress;
    /**
     * Looping background track; it is created in onResume and released in onPause and onDestroy.
     */
    public MediaPlayer musicPlayer;
    /**
     * Holds one short clip at a time (bell, count or announcement); most call sites release the
     * previous clip before creating a new one.
     */
    public MediaPlayer soundPlayer;
    /**
     * Indexed by action.actionId, so exercise ids must be positions in this list.
     */
    public ArrayList exercises;
    /**
     * Wall-clock millis at which the current action began; set in onRestFinished and read in
     * completeAction.
     */
    public long startTime;

    /**
     * Milliseconds subtracted from the action's elapsed time in completeAction; it is zeroed when
     * each action starts and when it ends.
     */
    public long pausedTime;

    /**
     * One Float per plan action, from 0 (not started) to 1 (done), drawn by ProgressDrawable into
     * the workout progress view.
     */
    public ArrayList progressList;

    /**
     * True while an exercise is running and false during rest or after an action completes.
     */
    public boolean isActive;
    public TextToSpeech textToSpeech;

    /**
     * Position in planObject.actions and progressList; it stays within 0..total-1 through
     * completeAction.
     */
    public int currentIndex = 0;

    public int total;

    public int dayNumber;

    /**
     * Format strings for speech: element 0 takes the seconds left in rest, and element 1 takes the
     * next exercise's name.
     */
    public ArrayList voiceStrings;

    /**
     * Gates every textToSpeech.speak call, so nothing is spoken until speech setup has reported
     * ready.
     */
    public boolean ttsReady = false;

    public HistoryItem historyItem;

    public AppSettings preferences;
    public long pauseStart;

    @Override
    public final void attachBaseContext(Context context) {
        // A stored language tag of two or more characters is cut to its first two; any other
        // value falls back to the device language.
        String language = PreferenceManager.getDefaultSharedPreferences(context).getString("ST_LANGUAGE", "");
        if (!language.isEmpty() && language.length() >= 2) {
            // For example, "pt-BR" becomes "pt".
            language = language.substring(0, 2);
        } else {
            language = Locale.getDefault().getLanguage();
        }
        LocaleHelper.setLocale(context, language);
        super.attachBaseContext(context);
    }

    @Override
    public final void onRestFinished() {
        // Marks the action as running and restarts its timing, so completeAction measures only
        // from this point.
        isActive = true;
        pausedTime = 0L;

        startTime = Calendar.getInstance().getTimeInMillis();
        // The RING_ON preference defaults to on, so the bell plays unless it has been switched
        // off.
        if (preferences.preferences.getBoolean("RING_ON", true)) {
            if (soundPlayer != null) {
                soundPlayer.release();
            }
            soundPlayer = MediaPlayer.create(this, R.raw.good_job);
            soundPlayer.setVolume(0.5f, 0.5f);
            soundPlayer.setLooping(false);
            soundPlayer.start();
        }
        // Looks up the exercise by the action's actionId; an id outside the list throws
        // IndexOutOfBoundsException.
        ExerciseObject exercise = (ExerciseObject) exercises.get(planObject.actions.get(currentIndex).actionId);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        PlanObject.ActionObject action = planObject.actions.get(currentIndex);
        Fragment readyFragment = new ReadyFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("exercise_object", exercise);
        bundle.putParcelable("action_object", action);
        bundle.putInt("progress", currentIndex);
        bundle.putInt("total", total);
        readyFragment.setArguments(bundle);
        // The "Ready" tag lets onClick find this fragment again to resume it; replace removes the
        // rest fragment.
        transaction.replace(R.id.content_workout, readyFragment, "Ready");
        // Allows the swap even if it arrives after the activity's state has been saved, such as a
        // timer callback after onPause, at the cost of losing it on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final void applyOverrideConfiguration(Configuration configuration) {
        // Keeps only the requested uiMode and takes everything else from the base context, so the
        // locale applied in attachBaseContext is not replaced.
        if (configuration != null) {
            int uiMode = configuration.uiMode;
            configuration.setTo(getBaseContext().getResources().getConfiguration());
            configuration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(configuration);
    }

    @Override
    public final void updateProgress(float progress) {
        // Stores the current action's fraction and redraws the whole bar with the new values.
        progressList.set(currentIndex, Float.valueOf(progress));
        mWorkoutProgress.setBackground(new ProgressDrawable(progressList, total, currentIndex));
    }

    @Override
    public final void rewindToPreviousAction() {
        // Clears both the current and previous entries before stepping back. The caller must
        // ensure currentIndex > 0, because at 0 the second set uses index -1 and throws.
        Float value = Float.valueOf(0.0f);
        progressList.set(currentIndex, value);
        currentIndex = (currentIndex - 1);
        progressList.set(currentIndex, value);
        mWorkoutProgress.setBackground(new ProgressDrawable(progressList, total, currentIndex));
        // The label uses the new index: rewinding from index 3 to 2 with 8 actions shows "Rest
        // 3/8".
        String status = getString(R.string.rest) + " " + (currentIndex + 1) + "/" + total;
        // REST_TIME is stored as a string, so a non-numeric value throws NumberFormatException
        // here.
        int time = Integer.parseInt(preferences.preferences.getString("REST_TIME", "20"));
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Fragment restFragment = RestFragment.newInstance(getCurrentExercise(), planObject.actions.get(currentIndex), time, status);
        transaction.replace(R.id.content_workout, restFragment, "Rest");
        transaction.commitAllowingStateLoss();
    }

    /**
     * Called each rest second with seconds counting down; any exception is printed and swallowed so the
     * rest timer keeps running.
     */
    @Override
    public final void onRestTimeUpdated(int seconds) {
        try {
            isActive = false;

            // Recorded clips are used when the language contains "en" or when speech is not ready;
            // otherwise the text-to-speech branch below runs.
            if (preferences.preferences.getBoolean("VOICE_ON", true) &&
                    (preferences.getLanguage().contains("en") || !ttsReady)) {
                // Only 10 to 60 seconds, in steps of ten, get a clip, resolved by name; for
                // example, 30 loads raw resource "next_30".
                if (seconds > 0 && seconds < 70 && seconds % 10 == 0) {
                    if (soundPlayer != null) soundPlayer.release();
                    int clipId = getResources().getIdentifier("next_" + seconds, "raw", getPackageName());
                    soundPlayer = MediaPlayer.create(this, clipId);
                    soundPlayer.setLooping(false);
                    soundPlayer.start();
                }
            }

             else if (ttsReady && preferences.preferences.getBoolean("VOICE_ON", true)) {
                // Queued with QUEUE_ADD so it does not cut off speech already playing; unlike the
                // clip branch, there is no upper limit on the seconds.
                if (seconds > 0 && seconds % 10 == 0) textToSpeech.speak(String.format((String) voiceStrings.get(0), seconds), TextToSpeech.QUEUE_ADD, null);
            }

            if (textToSpeech != null &&
                    preferences.preferences.getBoolean("VOICE_ON", true) &&
                    ttsReady) {
                // At 15 seconds left, speech flushes its queue and names the coming exercise.
                if (seconds == 15) {

                    ExerciseObject exercise = getCurrentExercise();
                    textToSpeech.speak(String.format((String) voiceStrings.get(1), exercise.name), TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void speakText(String text) {
        // Speaks nothing unless voice is enabled and speech is ready, and flushes anything still
        // queued.
        if (textToSpeech != null &&
                preferences.preferences.getBoolean("VOICE_ON", true) &&
                ttsReady) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    @Override
    public final void completeAction() {
        int seconds;
        if (soundPlayer != null) soundPlayer.release();
        // Marks the finished action as fully done before deciding whether more actions remain.
        progressList.set(currentIndex, Float.valueOf(1.0f));
        mWorkoutProgress.setBackground(new ProgressDrawable(progressList, total, currentIndex));
        // seconds spent on this action, excluding pauses
        seconds = (int) Math.abs((Calendar.getInstance().getTimeInMillis() - startTime - pausedTime) / 1000);

        // Each action adds at most 3000 seconds to the total. Worked example: start 0, now 95,000
        // ms and 20,000 ms paused gives 75 seconds.
        if (seconds >= 0) {

            if (seconds > 3000) seconds = 3000;
            historyItem.duration += seconds;
        }
        pausedTime = 0;
        isActive = false;
        if (preferences.preferences.getBoolean("RING_ON", true)) {
            soundPlayer = MediaPlayer.create(this, R.raw.bellding_1);

            soundPlayer.setVolume(0.6f, 0.6f);

            soundPlayer.setLooping(false);
            soundPlayer.start();
        }
        // For any action but the last, the method moves to the next index, resets its bar entry,
        // updates the "n/total" label, shows its rest screen and returns without saving.
        if (currentIndex < total - 1) {
            currentIndex = currentIndex + 1;

            progressList.set(currentIndex, Float.valueOf(0.0f));
            mWorkoutProgress.setBackground(new ProgressDrawable(progressList, total, currentIndex));

            PlanObject.ActionObject action = planObject.actions.get(currentIndex);
            int exerciseId = action.actionId;
            ExerciseObject exercise = (ExerciseObject) exercises.get(exerciseId);
            mProgress.setText((currentIndex + 1) + "/" + total);
            String restTitle = getString(R.string.rest) + " " + (currentIndex + 1) + "/" + total;
            int restSeconds = Integer.parseInt(preferences.preferences.getString("REST_TIME", "20"));
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            Fragment restFragment = RestFragment.newInstance(exercise, planObject.actions.get(currentIndex), restSeconds, restTitle);
            transaction.replace(R.id.content_workout, restFragment, "Rest");
            transaction.commitAllowingStateLoss();
            return;
        }
        // Reached only after the last action. The total is clamped to 0..10000 seconds before it
        // is turned into calories.
        historyItem.endTime = Calendar.getInstance().getTimeInMillis();
        int duration = historyItem.duration;
        if (duration < 0) {
            duration = 0;
        } else if (duration > 10000) {
            duration = 10000;
        }
        // calorie estimate scaled by the user's weight relative to 65 kg
        float calories = (duration / 3600.0f) * 800.0f;
        float weight = preferences.preferences.getFloat("CURRENT_WEIGHT", 65.0f);
        // Worked example: 1800 seconds gives 0.5 h × 800 = 400, and a weight of 78 scales this by
        // 78/65 to 480, stored truncated to an int.
        float weightCalories = weight / 65.0f * calories;
        historyItem.calories = (int) weightCalories;
        historyItem.passed = true;
        HistoryDatabaseHolder holder = viewModel.holder;
        Executor executor = HistoryDatabase.databaseWriteExecutor;
        // Both inserts go through the database write executor rather than the main thread; the
        // HistoryDate row is keyed by the same dateId as the item.
        executor.execute(new InsertHistoryItemRunnable(holder, 0, historyItem));
        HistoryDate historyDate = new HistoryDate(historyItem.dateId);
        executor.execute(new InsertHistoryDateRunnable(holder, 0, historyDate));

        // Plan progress only moves forward: repeating an earlier day never lowers the stored
        // value.
        if (dayNumber + 1 > preferences.getPlanProgress(program.id)) {
            preferences.setPlanProgress(program.id, dayNumber + 1);
        }

        Intent fitnessIntent = new Intent(this, FitnessActivity.class);
        startActivity(fitnessIntent);
        Intent reportIntent = new Intent(this, ReportActivity.class);
        startActivity(reportIntent);

        // The saved history item goes to DoneActivity inside the original intent extras.
        Intent doneIntent = new Intent(this, DoneActivity.class);
        extras.putParcelable("HISTORY", historyItem);
        doneIntent.putExtras(extras);
        startActivity(doneIntent);

        finish();
    }

    public final ExerciseObject getCurrentExercise() {
        // Resolves the exercise for currentIndex through actionId, the same lookup used in
        // onRestFinished and completeAction.
        PlanObject.ActionObject action = planObject.actions.get(currentIndex);
        int exerciseId = action.actionId;
        ExerciseObject exercise;
        exercise = (ExerciseObject) exercises.get(exerciseId);
        return exercise;
    }

    @Override
    public final void onActionFinished() {
        // The rest fragment's end-of-action callback shares the full completion path, including
        // the save after the last action.
        completeAction();
    }

    @Override
    public final void announceCount(int value) {
        // Marks the action as running even when voice is off or the count is not positive.
        isActive = true;
        if (!preferences.preferences.getBoolean("VOICE_ON", true) || value <= 0) {
            return;
        }

        // The clip is found by name, such as "n_12" for 12; a missing resource yields 0, which
        // skips the clip branch.
        int clipId = getResources().getIdentifier("n_" + value, "raw", getPackageName());

        // timed exercises only announce the first seconds and every tenth second
        if (getCurrentExercise().unit.equals("s") && value != 1 && value != 2 && value != 3 && value % 10 != 0) {
            return;
        }

        if (clipId > 0) {
            // Recorded counts play only when the language contains one of these codes; for any
            // other language, the count is spoken by text-to-speech if it is ready.
            String[] languages = {"en", "de", "es", "fr", "it", "ja", "pt", "ru"};
            String language = preferences.getLanguage().toLowerCase();
            for (int k = 0; k < languages.length; k++) {
                if (language.contains(languages[k])) {
                    if (soundPlayer != null) soundPlayer.release();
                    soundPlayer = MediaPlayer.create(this, clipId);
                    soundPlayer.setLooping(false);
                    soundPlayer.start();
                    return;
                }
            }
        }

        // Fallback that speaks the number as text when there is no matching clip or language.
        if (ttsReady) textToSpeech.speak("" + value, TextToSpeech.QUEUE_ADD, null);
    }

    @Override
    public void onClick(View v) {
        // The resume button resumes the workout, the results button ends it early, and the back
        // image opens the pause dialog; other ids are ignored.
        int id = v.getId();
        if (id != R.id.mTryAgainBtn) {
            if (id != R.id.mViewResultBtn) {
                if (id == R.id.img_back_activity) showPauseDialog();
                return;
            }
            pauseDialog.dismiss();
            viewModel.setPaused(Boolean.FALSE);

            // The early exit saves the same way completeAction does, but it is marked not passed,
            // adds no time for the current action and leaves plan progress unchanged.
            historyItem.endTime = Calendar.getInstance().getTimeInMillis();

            historyItem.passed = false;

            int duration = historyItem.duration;

            if (duration < 0) {
                duration = 0;
            } else if (duration > 10000) {
                duration = 10000;
            }
            float calories = (duration / 3600.0f) * 800.0f;
            float weight = preferences.preferences.getFloat("CURRENT_WEIGHT", 65.0f);
            float weightCalories = weight / 65.0f * calories;

            historyItem.calories = (int) weightCalories;

            HistoryDatabaseHolder holder = viewModel.holder;
            Executor executor = HistoryDatabase.databaseWriteExecutor;
            executor.execute(new InsertHistoryItemRunnable(holder, 0, historyItem));
            HistoryDate historyDate = new HistoryDate(historyItem.dateId);
            executor.execute(new InsertHistoryDateRunnable(holder, 0, historyDate));

            AdsHelper.handleExit(this);
            finish();
        } else {
            pauseDialog.dismiss();
            viewModel.setPaused(Boolean.FALSE);

            try {

                // Resumes whichever phase is on screen, found by the tags given in the fragment
                // transactions; cast or lookup errors are only printed.
                RestFragment restFragment = (RestFragment) getSupportFragmentManager()
                        .findFragmentByTag("Rest");
                if (restFragment != null) restFragment.resetPlayback();

                ReadyFragment readyFragment = (ReadyFragment) getSupportFragmentManager()
                        .findFragmentByTag("Ready");
                if (readyFragment != null) readyFragment.resumePlayback();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Both players are released when the activity leaves the foreground, and the view model is
        // then told the workout is paused.
        if (musicPlayer != null) {
            musicPlayer.release();
        }
        if (soundPlayer != null) {
            soundPlayer.release();
        }

        if (currentIndex < total) {
            viewModel.setPaused(Boolean.TRUE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Music is rebuilt from the BACK_GROUND_MUSIC raw resource name on each resume, so the
        // track restarts from the beginning.
        if (preferences.preferences.getBoolean("MUSIC_ON", true)) {
            if (musicPlayer != null) {
                musicPlayer.release();
            }
            musicPlayer =
                    MediaPlayer.create(this,
                    getResources().getIdentifier(preferences.preferences.getString(
                    "BACK_GROUND_MUSIC", "song_1"),
                    "raw", getPackageName()));
            musicPlayer.setLooping(true);
            musicPlayer.setVolume(preferences.getMusicVolume(), preferences.getMusicVolume());
            musicPlayer.start();
        }
        if (currentIndex < total) {
            viewModel.setPaused(Boolean.FALSE);
        }
    }

    @Override
    public final void onDestroy() {
        // Stops and shuts down speech and releases the music; soundPlayer is released only in
        // onPause.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }

        if (musicPlayer != null) {
            musicPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Reapplies fullscreen immersive mode each time the window regains focus, for example
            // after the pause dialog closes.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    public final void showPauseDialog() {
        // Pauses through the view model before showing the dialog; its buttons are handled in
        // onClick.
        viewModel.setPaused(Boolean.TRUE);
        pauseDialog.show();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Only redraws the counter and the bar, using the retained fields for index and progress.
        mProgress.setText((currentIndex + 1) + "/" + total);
        mWorkoutProgress.setBackground(new ProgressDrawable(progressList, total, currentIndex));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_workout);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        preferences = AppSettings.getInstance(this);

        // obtain the view model from this activity's view model store
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory);
        KClass modelClass = Reflection.getOrCreateKotlinClass(WorkoutViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Uses the same key form that ViewModelProvider's one-argument get builds, so all lookups
        // share one instance.
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName),
                WorkoutViewModel.class);
        viewModel.holder.historyDao.getAllItems().observe(this, new DatabaseObserver());

        // The extras must carry PLAN_OBJECT and PLAN; without extras, planObject stays null and
        // the next use of it throws.
        Bundle extras = getIntent().getExtras();
        this.extras = extras;
        if (extras != null) {
            planObject = extras.getParcelable("PLAN_OBJECT");

            program = extras.getParcelable("PLAN");

            dayNumber = extras.getInt("DAY_NUMBER", 0);

            // Copies the repository's exercise list so that actionId indexes into a local list.
            exercises = new ArrayList<>(FitnessApplication.get(this).dataRepository.getExercises());
        }
        total = planObject.actions.size();
        com.bumptech.glide.Glide.with(getApplicationContext()).load(R.drawable.bg_reset_ready).into(mWorkoutImg);
        findViewById(R.id.img_back_activity).setOnClickListener(this);
        // Starts every action at 0 progress, one entry per plan action.
        progressList = new ArrayList<>();
        for (int i = 0; i < total; i++) {
            progressList.add(Float.valueOf(0.0f));
        }
        progressList.set(0, Float.valueOf(0.0f));
        mWorkoutProgress.setBackground(new ProgressDrawable(progressList, total, currentIndex));
        isActive = false;
        mProgress.setText((currentIndex + 1) + "/" + total);
        String restTitle = getString(R.string.rest) + " " + (currentIndex + 1) + "/" + total;
        // The opening rest gets this fixed length instead of the REST_TIME preference used between
        // later actions.
        int restSeconds = 123;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        int containerId = R.id.content_workout;
        PlanObject.ActionObject action = planObject.actions.get(currentIndex);
        int exerciseId = action.actionId;
        ExerciseObject exercise = (ExerciseObject) exercises.get(exerciseId);
        Fragment restFragment = RestFragment.newInstance(exercise, action, restSeconds, restTitle);
        transaction.replace(containerId, restFragment, "Rest");
        transaction.commitAllowingStateLoss();
        // Connects the view model's live values (speech, rest seconds, pause state, music and
        // speech text) to observers bound to this activity.
        viewModel.speechReady.observe(this, new SpeechReadyObserver(this));
        viewModel.restSecondsLeft.observe(this, new ProgressObserver(this));
        viewModel.pausedState.observe(this, new CountdownObserver(this));
        viewModel.musicOn.observe(this, new ActivityStateObserver(this, 1));
        viewModel.speechText.observe(this, new SpeechInitObserver(this, 1));
        HistoryItem item = new HistoryItem();
        historyItem = item;
        // Plans with more than one day are named by day, for example dayNumber 2 gives "<name> -
        // <day_lower> 3"; single-day plans are named by level.
        if (program.dayCount > 1) {
            String title = program.name + " - " + getString(R.string.day_lower) + " " + (dayNumber + 1);
            item.name = title;
        } else {
            String title = program.name + " - Level " + program.level;
            item.name = title;
        }

        historyItem.startTime = Calendar.getInstance().getTimeInMillis();
        // Whole days since the epoch, counted in UTC; the same value keys the HistoryDate
        // written on save.
        historyItem.dateId = TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());
        historyItem.start = this.dateFormat.format(Long.valueOf(Calendar.getInstance().getTimeInMillis()));
        historyItem.programId = program.id;
        historyItem.dayIndex = dayNumber;

        // Both dialog buttons go to onClick, and a separate listener handles the dialog's
        // dismissal.
        pauseDialog = new Dialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null);
        dialogView.findViewById(R.id.mViewResultBtn).setOnClickListener(this);
        dialogView.findViewById(R.id.mTryAgainBtn).setOnClickListener(this);
        pauseDialog.setContentView(dialogView);
        pauseDialog.setOnDismissListener(new DialogDismissListener(this));
    }
}
