/*
 * Runs a guided workout through a plan's actions as alternating rest and exercise screens, driven
 * by callbacks from RestFragment and ReadyFragment. currentIndex is the shared position: a rest
 * fragment shows the action at currentIndex, onRestFinished swaps in a ready fragment for it, and
 * onExerciseDone adds the round time to workoutHistory and then either advances to the next rest
 * or, after the last action, saves the history and opens the result screens. progressValues and
 * the "n/total" text follow currentIndex and are redrawn through ProgressDrawable after each
 * change. Counts are voiced with recorded clips or TextToSpeech, and music and ring effects play
 * through two MediaPlayers that are released on pause. A loaded interstitial ad can interrupt a
 * step; pendingAction carries that step to onResume.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.workout;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.talnotec.thaiboxer.muaythai.FitnessApplication;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.DoneActivity;
import com.talnotec.thaiboxer.muaythai.activity.ui.main.FitnessActivity;
import com.talnotec.thaiboxer.muaythai.activity.ui.report.ReportActivity;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;
import app.history.dao.InsertHistoryDateRunnable;
import app.history.dao.InsertHistoryItemRunnable;
import com.talnotec.thaiboxer.muaythai.fragment.ReadyFragment;
import com.talnotec.thaiboxer.muaythai.fragment.RestFragment;
import entity.HistoryDate;
import com.talnotec.thaiboxer.muaythai.activity.exercise.ExerciseObject;
import com.talnotec.thaiboxer.muaythai.model.Exercise;
import com.talnotec.thaiboxer.muaythai.model.HistoryWorkoutObject;
import com.talnotec.thaiboxer.muaythai.model.PlanInfo;
import com.talnotec.thaiboxer.muaythai.model.SaveHistoryTask;
import com.talnotec.thaiboxer.muaythai.activity.history.model.HistoryItem;
import com.talnotec.thaiboxer.muaythai.activity.plan.PlanObject;
import com.talnotec.thaiboxer.muaythai.activity.plan.PlanObject.ActionObject;
import com.talnotec.thaiboxer.muaythai.activity.history.data.HistoryDatabase;
import graphics.ProgressDrawable;

import com.google.android.gms.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class WorkoutActivity extends AppCompatActivity implements RestFragment.OnRestListener, ReadyFragment.ReadyFragmentListener, View.OnClickListener {

    @BindView(R.id.workout_progress)
    public View mWorkoutProgress;
    @BindView(R.id.img_workout)
    public ImageView mWorkoutImg;
    @BindView(R.id.txt_progress)
    public TextView mProgress;
    public TextToSpeech tts;
    public AppSettings settings;
    public Bundle extras;
    public PlanObject workoutPlan;
    public PlanInfo planInfo;

    public List<ExerciseObject> exercises;

    public int exerciseCount;
    public int currentIndex = 0;
    public MediaPlayer musicPlayer;
    public MediaPlayer effectPlayer;
    public Dialog quitDialog;

    public List<String> speechPhrases;
    public boolean isExercising = false;

    public HistoryItem workoutHistory;
    public int dayNumber;
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());

    public InterstitialAd interstitialAd;
    public static final int DEFAULT_STATE = 0;
    /**
     * 1 = go to the previous round, 2 = finish the current exercise, 3 = finish the activity. Set
     * just before interstitialAd.show() is called; onResume then runs that step once and clears it.
     */
    public int pendingAction = DEFAULT_STATE;

    public WorkoutViewModel viewModel;

    /**
     * One entry per action, from 0 (not started) to 1 (done), drawn by ProgressDrawable.
     */
    public List<Float> progressValues;

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Copies the base configuration into the override and keeps only the requested uiMode, so
        // the only override that takes effect is the night-mode setting.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(final Context newBase) {
        String lang;
        String language = PreferenceManager.getDefaultSharedPreferences(newBase).getString("ST_LANGUAGE", "");
        // Only a stored value of two or more characters is used, cut to its first two letters
        // (e.g. "pt_BR" becomes "pt"). An empty or one-letter value uses the device language
        // instead.
        if (!language.isEmpty() && language.length() >= 2) {
            lang = language.substring(0, 2);
        } else {
            lang = Locale.getDefault().getLanguage();
        }
        super.attachBaseContext(app.locale.LocaleContext.wrap(newBase, lang));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a configuration change the header text and progress bar are drawn again from the
        // current state.
        mProgress.setText("" + (currentIndex + 1) + "/" + exerciseCount);
        mWorkoutProgress.setBackground(new ProgressDrawable(exerciseCount, currentIndex, progressValues));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_workout);

        // The views are bound first, because code further down in onCreate reads mWorkoutProgress,
        // mWorkoutImg and mProgress.
        ButterKnife.bind(this, this.getWindow().getDecorView());

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        settings = AppSettings.getInstance(this);

        this.viewModel = new ViewModelProvider(this).get(WorkoutViewModel.class);

        viewModel.repository.historyDao.getAllItems().observe(this, HistoryObserver.INSTANCE);

        // Ads are shown more often after the app has been opened more than ten times (see
        // onNextExercise).
        if (settings.getOpenCount() > 10)
            restInterval = 5;

        extras = this.getIntent().getExtras();
        if (extras != null) {
            workoutPlan = extras.getParcelable("PLAN_OBJECT");
            planInfo = extras.getParcelable("PLAN");
            dayNumber = extras.getInt("DAY_NUMBER", 0);
            // The exercises list is indexed by an action's actionId, not by its position in the
            // plan.
            exercises = ((FitnessApplication) getApplicationContext()).dataRepository.getExercises();
        }

        // workoutPlan comes from the intent extras, so this line and everything after it needs a
        // PLAN_OBJECT extra; PLAN and DAY_NUMBER are read the same way.
        exerciseCount = workoutPlan.actions.size();

        com.bumptech.glide.Glide.with(getApplicationContext())
                .load(R.drawable.img_rest)
                .into(mWorkoutImg);

        View backButton = findViewById(R.id.img_back_activity);
        backButton.setOnClickListener(this);

        // Holds one value per action, each starting at 0, so set(currentIndex, ...) works for
        // every valid index.
        progressValues = new ArrayList<>();
        for (int i = 0; i < exerciseCount; i++) {
            progressValues.add(0f);
        }
        progressValues.set(0, 0f);
        mWorkoutProgress.setBackground(new ProgressDrawable(exerciseCount, currentIndex, progressValues));

        isExercising = false;

        mProgress.setText("" + (currentIndex + 1) + "/" + exerciseCount);

        String nextExerciseTitle = getString(R.string.txt_next_of_exercise) + " " + (currentIndex + 1) + "/" + exerciseCount;
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        ActionObject nextAction = workoutPlan.actions.get(currentIndex);
        // The workout opens on a rest screen for the first action, tagged "Rest" so onClick can
        // find it again.
        transaction.replace(R.id.content_workout, RestFragment.newInstance(exercises.get(nextAction.actionId), workoutPlan.actions.get(currentIndex), 123, nextExerciseTitle), "Rest");
        transaction.commit();

        // Each observer is given this activity; isPaused is passed true in onPause, onBackPressed
        // and the quit dialog, and false again on resume.
        viewModel.isPaused.d(this, new PauseObserver(this));
        viewModel.musicVolume.d(this, new MusicVolumeObserver(this));
        viewModel.voiceOn.d(this, new VoiceObserver(this));
        viewModel.videoSpeed.d(this, new VideoSpeedObserver(this));
        viewModel.musicOn.d(this, new MusicObserver(this));

        workoutHistory = new HistoryItem();
        // A plan with more than one day is named by its 1-based day (dayNumber 0 gives "Day 1"); a
        // single-day plan is named by its level instead.
        workoutHistory.name = planInfo.dayCount > 1 ? planInfo.name + " - " + getString(R.string.txt_day) + " " + (dayNumber + 1) : planInfo.name + " - Level " + planInfo.level;
        workoutHistory.startTime = Calendar.getInstance().getTimeInMillis();
        // Whole days since the epoch, counted in UTC. This is the key passed to HistoryDate.
        workoutHistory.dateId = TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());
        workoutHistory.start = dateFormat.format(Calendar.getInstance().getTimeInMillis());
        workoutHistory.programId = planInfo.id;
        workoutHistory.dayIndex = dayNumber;

        quitDialog = new Dialog(this);
        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_quit_workout, null);
        dialogLayout.findViewById(R.id.btn_quit).setOnClickListener(this);
        dialogLayout.findViewById(R.id.btn_no_quit).setOnClickListener(this);
        quitDialog.setContentView(dialogLayout);
        // Both dialog buttons send their clicks to onClick, where the quit and resume paths are
        // handled.
        quitDialog.setOnDismissListener(new DismissListener(this));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_unit_id));
        // The ad is only requested, and its listener only attached, when both ads and
        // interstitials are enabled; otherwise isLoaded stays false and every ad check below falls
        // through to the direct step.
        if (settings.isAdEnabled() && settings.isInterstitialEnabled()) {
            interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
            interstitialAd.setAdListener(new InterstitialListener(this));
        }
    }

    @Override
    public void onDestroy() {
        // The speech engine is stopped and shut down, and the music player released, before the
        // activity goes away.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        if (musicPlayer != null)
            musicPlayer.release();

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Both players are released here and music is created again in onResume, so no sound keeps
        // playing while the activity is in the background.
        if (musicPlayer != null) {
            musicPlayer.release();
        }
        if (effectPlayer != null) {
            effectPlayer.release();
        }

        // The quit path and onBackPressed also drive viewModel.isPaused, so pausing here keeps the
        // timers in step with the lifecycle.
        if (currentIndex < exerciseCount) {
            viewModel.isPaused.i(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the step that was put off while the ad was showing; the value is cleared first so
        // the step runs only once.
        if (pendingAction == 1) {
            pendingAction = DEFAULT_STATE;
            goToPreviousRound();
        } else if (pendingAction == 2) {
            pendingAction = DEFAULT_STATE;
            onExerciseDone();
        } else if (pendingAction == 3) {
            pendingAction = DEFAULT_STATE;
            finish();
        }
        if (settings.isMusicOn()) {
            if (musicPlayer != null)
                musicPlayer.release();
            // The music track is looked up as a raw resource by the name stored in settings,
            // loops, and uses the saved volume for both channels.
            musicPlayer = MediaPlayer.create(this, getResources().getIdentifier(settings.getMusicName(), "raw", getPackageName()));
            musicPlayer.setLooping(true);
            musicPlayer.setVolume(settings.getMusicVolume(), settings.getMusicVolume());
            musicPlayer.start();
        }

        if (currentIndex < exerciseCount) {
            viewModel.isPaused.i(false);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The system bars can come back while the window is unfocused, so full-screen
            // immersive mode is set again on each focus gain.
            final int newUiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_IMMERSIVE;
            getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
        }
    }

    /**
     * Ad spacing used in onNextExercise: 10 by default, 5 once the app has been opened more than
     * ten times.
     */
    public int restInterval = 10;

    /**
     * Resolves the action at currentIndex to its exercise through actionId.
     */
    public final ExerciseObject currentExercise() {
        return exercises.get(workoutPlan.actions.get(currentIndex).actionId);
    }

    @Override
    public void onRestFinished() {
        isExercising = true;
        // A new round starts here, so paused time is cleared and the start time taken;
        // onExerciseDone measures the round from these values.
        pausedDuration = 0;
        roundStartTime = Calendar.getInstance().getTimeInMillis();
        if (settings.preferences.getBoolean("RING_ON", true)) {
            if (effectPlayer != null)
                effectPlayer.release();
            effectPlayer = MediaPlayer.create(this, R.raw.start_round);
            effectPlayer.setVolume(0.5f, 0.5f);
            effectPlayer.setLooping(false);
            effectPlayer.start();
        }

        final int exerciseId = workoutPlan.actions.get(currentIndex).actionId;
        ExerciseObject nextExercise = exercises.get(exerciseId);

        FragmentManager fragmentManager = this.getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        ActionObject nextAction = workoutPlan.actions.get(currentIndex);

        // The ready screen gets the exercise, its action, the 0-based index and the action count
        // as arguments, under the tag "Ready".
        Fragment readyFragment = new ReadyFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("exercise_object", nextExercise);
        bundle.putParcelable("action_object", nextAction);
        bundle.putInt("progress", currentIndex);
        bundle.putInt("total", exerciseCount);
        readyFragment.setArguments(bundle);

        transaction.replace(R.id.content_workout, readyFragment, "Ready");
        transaction.commit();
    }

    public final void goToPreviousRound() {
        // Both the current and the previous round are reset to 0 and the index moves back by one,
        // then a rest screen is shown for that earlier exercise using the rest time from settings.
        progressValues.set(currentIndex, 0f);
        progressValues.set(--currentIndex, 0f);
        mWorkoutProgress.setBackground(new ProgressDrawable(exerciseCount, currentIndex, progressValues));
        mProgress.setText("" + (currentIndex + 1) + "/" + exerciseCount);
        String nextExerciseTitle = getString(R.string.txt_next_of_exercise) + " " + (currentIndex + 1) + "/" + exerciseCount;

        int restSeconds = settings.getRestTime();

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.content_workout, RestFragment.newInstance(currentExercise(), workoutPlan.actions.get(currentIndex), restSeconds, nextExerciseTitle), "Rest");
        transaction.commit();
    }

    @Override
    public void onNextExercise() {
        // An ad is shown only when the index gives 2 modulo restInterval: with 10 that is at index
        // 2, 12, 22 and so on; with 5 at 2, 7, 12.
        if (settings.isAdEnabled() && interstitialAd != null && interstitialAd.isLoaded() && (currentIndex % restInterval) == 2) {
            pendingAction = 2;
            interstitialAd.show();
        } else {
            onExerciseDone();
        }
    }

    @Override
    public void onPreviousExercise() {
        // Going back shows a loaded ad each time, with no interval check.
        if (settings.isAdEnabled() && interstitialAd != null && interstitialAd.isLoaded()) {
            pendingAction = 1;
            interstitialAd.show();
        } else {
            goToPreviousRound();
        }
    }

    /**
     * Saves the run in workout.db's history as well, where the launcher's week totals and
     * calendar, its week report and the History screen read it; a run counts as one timed segment.
     */
    public final void saveToWorkoutDb() {
        HistoryWorkoutObject history = new HistoryWorkoutObject();
        history.type = planInfo.type;
        history.plan = planInfo.id;
        history.namePlan = planInfo.name;
        history.day = dayNumber + 1;
        history.start = workoutHistory.startTime;
        history.end = workoutHistory.endTime;
        history.calories = workoutHistory.calories;
        // The whole run is stored as one segment that starts at the run start and lasts
        // getDuration times 1000 milliseconds.
        history.exercises.add(new Exercise(history.start, history.start + workoutHistory.getDuration() * 1000L, 0));
        FitnessApplication.get(this).historyManager.save(new SaveHistoryTask(history));
    }

    public long startTime;
    public long pauseTime;
    /**
     * Subtracted from each round's elapsed time in onExerciseDone; set to 0 when a round starts
     * and again after it ends.
     */
    public long pausedDuration;
    public long roundStartTime;
    public long roundEndTime;

    @Override
    public void onExerciseDone() {

        if (effectPlayer != null)
            effectPlayer.release();

        progressValues.set(currentIndex, 1f);
        mWorkoutProgress.setBackground(new ProgressDrawable(exerciseCount, currentIndex, progressValues));

        roundEndTime = Calendar.getInstance().getTimeInMillis();
        // Example: a start of 10:00:00.000, an end of 10:03:05.500 and 5000 ms paused give 180500
        // / 1000 = 180 seconds added.
        int roundTime = (int) Math.abs((roundEndTime - roundStartTime - pausedDuration) / 1000);
        // a single round counts for at most 3000 seconds
        if (roundTime >= 0) {
            workoutHistory.duration += Math.min(roundTime, 3000);
        }
        pausedDuration = 0;

        isExercising = false;

        if (settings.preferences.getBoolean("RING_ON", true)) {
            effectPlayer = MediaPlayer.create(this, R.raw.end_round);
            effectPlayer.setVolume(.6f, .6f);
            effectPlayer.setLooping(false);
            effectPlayer.start();
        }

        // Any action but the last moves to the next rest screen; after the last action the run is
        // finished and saved.
        if (currentIndex < (exerciseCount - 1)) {
            currentIndex++;
            progressValues.set(currentIndex, 0f);
            mWorkoutProgress.setBackground(new ProgressDrawable(exerciseCount, currentIndex, progressValues));

            ActionObject nextAction = workoutPlan.actions.get(currentIndex);

            int exerciseId = nextAction.actionId;
            ExerciseObject nextExercise = exercises.get(exerciseId);

            mProgress.setText("" + (currentIndex + 1) + "/" + exerciseCount);

            String nextExerciseTitle = getString(R.string.txt_next_of_exercise) + " " + (currentIndex + 1) + "/" + exerciseCount;

            int restSeconds = settings.getRestTime();

            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.content_workout, RestFragment.newInstance(nextExercise, workoutPlan.actions.get(currentIndex), restSeconds, nextExerciseTitle), "Rest");
            transaction.commit();

        } else {
            workoutHistory.endTime = Calendar.getInstance().getTimeInMillis();
            // Assumes 800 kcal per hour at 65 kg, scaled by weight: 1800 seconds at 78 kg gives
            // 400 × 1.2 = 480.
            float calories = (workoutHistory.getDuration() / 3600f) * 800;
            float personalCalories = (settings.getWeight() / 65f) * calories;
            workoutHistory.calories = (int) personalCalories;
            workoutHistory.passed = true;

            // The history item and its day entry are written on the database executor, off the
            // main thread.
            HistoryDatabase.databaseWriteExecutor.execute(new InsertHistoryItemRunnable(viewModel.repository, 0, workoutHistory));
            HistoryDatabase.databaseWriteExecutor.execute(new InsertHistoryDateRunnable(viewModel.repository, 0, new HistoryDate(workoutHistory.dateId)));
            saveToWorkoutDb();

            // Plan progress only ever moves forward; repeating an earlier day leaves it as it is.
            if ((dayNumber + 1) > settings.getPlanProgress(planInfo.id))
                settings.setPlanProgress(planInfo.id, dayNumber + 1);

            // Three screens are started in order, so DoneActivity ends up on top with the report
            // and the main screen below it.
            this.startActivity(new Intent(this, FitnessActivity.class));
            this.startActivity(new Intent(this, ReportActivity.class));

            final Intent doneIntent = new Intent(this, DoneActivity.class);
            // DoneActivity gets the original plan extras plus the finished history item.
            extras.putParcelable("HISTORY", workoutHistory);
            doneIntent.putExtras(extras);
            this.startActivity(doneIntent);

            finish();
        }
    }

    @Override
    public void onTimeTick(int currentSeconds) {
        isExercising = true;
        if (settings.isVoiceOn() && currentSeconds > 0) {

            // Voice clips are raw resources named "n_" plus the second count; getIdentifier
            // returns 0 when no such clip exists.
            int ttsAudioResId = getResources().getIdentifier("n_" + currentSeconds, "raw", getPackageName());

            // Timed exercises (unit "s") voice only 3, 2, 1 and multiples of 10; other exercises
            // voice every count.
            if (currentExercise().unit.equals("s")) {
                if (currentSeconds != 1 && currentSeconds != 2 && currentSeconds != 3 && currentSeconds % 10 != 0)
                    return;
            }

            if (ttsAudioResId > 0) {
                boolean hasRecordedClips = false;

                // The flag is true for any voice language containing one of these codes. Those
                // languages use the recorded clips.
                String[] languages = {"en", "de", "es", "fr", "it", "ja", "pt", "ru"};
                String lang = settings.getLanguage().toLowerCase();
                for (String code : languages) {
                    if (lang.contains(code)) {
                        hasRecordedClips = true;
                        break;
                    }
                }
                // A recorded clip is played when the voice language has clips and the resource
                // exists; in every other case the count is spoken by TextToSpeech, but only when
                // ttsEnabled is set.
                if (hasRecordedClips) {
                    if (effectPlayer != null)
                        effectPlayer.release();
                    effectPlayer = MediaPlayer.create(this, ttsAudioResId);
                    effectPlayer.setLooping(false);
                    effectPlayer.start();
                } else if (ttsEnabled)
                    tts.speak("" + currentSeconds, TextToSpeech.QUEUE_ADD, null);
            } else if (ttsEnabled)
                tts.speak("" + currentSeconds, TextToSpeech.QUEUE_ADD, null);
        }
    }

    @Override
    public void onRestTick(int currentSeconds) {
        try {
            isExercising = false;
            if (settings.isVoiceOn() && (settings.getLanguage().contains("en") || !ttsEnabled)) {
                // Clips named "next_" plus the seconds cover 10 to 60 seconds in steps of 10, for
                // English or when TextToSpeech is off.
                if (currentSeconds > 0 && currentSeconds < 70 && currentSeconds % 10 == 0) {
                    if (effectPlayer != null)
                        effectPlayer.release();
                    int ttsAudioResId = getResources().getIdentifier("next_" + currentSeconds, "raw", getPackageName());
                    effectPlayer = MediaPlayer.create(this, ttsAudioResId);
                    effectPlayer.setLooping(false);
                    effectPlayer.start();
                }
            } else if (ttsEnabled && settings.isVoiceOn() && currentSeconds > 0 && currentSeconds % 10 == 0) {
                tts.speak(String.format(speechPhrases.get(0), currentSeconds), TextToSpeech.QUEUE_ADD, null);
            }
            // At 15 seconds of rest the next exercise is announced, and QUEUE_FLUSH drops any
            // speech still queued.
            if (tts != null && settings.isVoiceOn() && ttsEnabled && currentSeconds == 15) {
                ExerciseObject nextExercise = currentExercise();
                tts.speak(String.format(speechPhrases.get(1), nextExercise.name), TextToSpeech.QUEUE_FLUSH, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not leave the activity; it pauses and asks for confirmation first.
        viewModel.isPaused.i(true);
        quitDialog.show();
    }

    /**
     * Guards every TextToSpeech call; while false, only recorded clips can be heard.
     */
    public boolean ttsEnabled = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_quit:
                quitDialog.dismiss();
                viewModel.isPaused.i(false);
                workoutHistory.endTime = Calendar.getInstance().getTimeInMillis();
                // Quitting still saves the run, marked as not passed, with the same calorie
                // formula as a finished run.
                workoutHistory.passed = false;
                float calories = (workoutHistory.getDuration() / 3600f) * 800;
                float personalCalories = (settings.getWeight() / 65f) * calories;
                workoutHistory.calories = (int) personalCalories;

                HistoryDatabase.databaseWriteExecutor.execute(new InsertHistoryItemRunnable(viewModel.repository, 0, workoutHistory));
                HistoryDatabase.databaseWriteExecutor.execute(new InsertHistoryDateRunnable(viewModel.repository, 0, new HistoryDate(workoutHistory.dateId)));
                saveToWorkoutDb();

                // On quit, a loaded ad is shown with no settings check, and finish runs from
                // onResume after it closes.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    pendingAction = 3;
                    interstitialAd.show();
                } else {
                    finish();
                }
                break;
            case R.id.btn_no_quit:
                quitDialog.dismiss();
                viewModel.isPaused.i(false);

                try {
                    // Resuming sets up the views of whichever rest or ready fragment is present
                    // again; errors are printed so the dialog still closes cleanly.
                    RestFragment restFragment = (RestFragment) this.getSupportFragmentManager().findFragmentByTag("Rest");
                    if (restFragment != null)
                        restFragment.setupExerciseViews();

                    ReadyFragment readyFragment = (ReadyFragment) this.getSupportFragmentManager().findFragmentByTag("Ready");
                    if (readyFragment != null)
                        readyFragment.loadExerciseVideo();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.img_back_activity:
                onBackPressed();
                break;

        }
    }

    @Override
    public void onCountdownText(String text) {
        // Countdown text replaces any queued speech so it is heard on time.
        if (tts != null && settings.isVoiceOn() && ttsEnabled)
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }

    @Override
    public void onProgressChanged(float progress) {
        // Stores the fraction done for the current action and redraws the bar.
        progressValues.set(currentIndex, progress);
        mWorkoutProgress.setBackground(new ProgressDrawable(exerciseCount, currentIndex, progressValues));
    }
}
