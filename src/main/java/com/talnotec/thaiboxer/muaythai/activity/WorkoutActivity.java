/*
 * Runs a timed workout screen that steps through a plan's actions, swapping a rest countdown
 * fragment tagged "Rest" and an exercise fragment tagged "Ready" in one content container.
 * onCreate reads the plan from the intent extras and opens a rest before the first action;
 * onRestFinished swaps in the exercise fragment, and onExerciseDone saves its timing and opens the
 * next rest or ends the session. currentIndex, inExercise and the pause timestamps are shared by
 * every handler: the dialogs and onPause store pauseStartTime, and the resume paths add the gap to
 * pausedTime, which is saved with each finished exercise. Counts are voiced with recorded raw
 * clips or text-to-speech. An interstitial ad may interrupt navigation, with pendingAction holding
 * the move until onResume. After the last action the session is written to the database with a
 * calorie estimate and DoneActivity is started.
 */
package com.talnotec.thaiboxer.muaythai.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import app.locale.LocaleContext;

import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.FragmentTransaction;

import com.talnotec.thaiboxer.muaythai.activity.history.model.HistoryItem;
import com.talnotec.thaiboxer.muaythai.activity.ui.workout.WorkoutViewModel;

import com.talnotec.thaiboxer.muaythai.FitnessApplication;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.customui.DialogDemoWorkout;
import com.talnotec.thaiboxer.muaythai.customui.DialogSelectSpeed;
import com.talnotec.thaiboxer.muaythai.customui.PauseDialog;
import com.talnotec.thaiboxer.muaythai.fragment.ReadyFragment;
import com.talnotec.thaiboxer.muaythai.fragment.RestFragment;
import com.talnotec.thaiboxer.muaythai.model.Exercise;
import com.talnotec.thaiboxer.muaythai.model.HistoryWorkoutObject;

import com.talnotec.thaiboxer.muaythai.activity.exercise.ExerciseObject;
import com.talnotec.thaiboxer.muaythai.model.PlanInfo;
import com.talnotec.thaiboxer.muaythai.model.SaveHistoryTask;
import com.talnotec.thaiboxer.muaythai.activity.plan.PlanObject;
import graphics.ProgressDrawable;
import app.fitness.trainer.core.listener.PauseStateObserver;
import app.fitness.trainer.core.listener.WorkoutAdListener;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;
import app.fitness.trainer.core.util.SpeechPhrases;
import com.talnotec.thaiboxer.muaythai.utils.WorkoutDatabase;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WorkoutActivity extends AppCompatActivity implements RestFragment.OnRestListener, ReadyFragment.ReadyFragmentListener, View.OnClickListener {

    public TextToSpeech tts;
    public Bundle extras;
    public PlanObject planObject;
    public PlanInfo plan;
    public List<ExerciseObject> exercises;
    /**
     * currentIndex is the zero-based position both in planObject.actions and in segmentProgress;
     * totalExercises is the action count, and onPause, onResume and showPauseDialog act only while
     * currentIndex is below it.
     */
    public int currentIndex = 0, totalExercises;
    /**
     * Last second count reported by a countdown; onRestFinished seeds it with the action's count
     * before the exercise fragment starts.
     */
    public int remainingSeconds;
    public AppSettings settings;
    public ImageView workoutImage;
    /**
     * ttsReady turns true only in the speech engine's init callback on success, so speech is
     * skipped until then; inExercise is true in the exercise phase and false in rest, and picks
     * which fragment the pause and resume paths stop or restart.
     */
    public boolean ttsReady = false, inExercise = false;
    public HistoryWorkoutObject workoutHistory;
    /**
     * Millisecond timestamps from Calendar: pauseStartTime marks a pause, pausedTime sums the
     * pauses of the current exercise, and exerciseStartTime and exerciseEndTime bound that
     * exercise for its saved record.
     */
    public long resumeTime, pauseStartTime, pausedTime, exerciseStartTime, exerciseEndTime;
    public View progressView;
    public WorkoutDatabase database;
    public String language;
    /**
     * Looping background track, created anew on each playBackgroundMusic call and released in
     * onPause and onDestroy.
     */
    public MediaPlayer musicPlayer = null;
    /**
     * Player for the current number clip; it is released before each new clip so that only one
     * plays at a time.
     */
    public MediaPlayer voicePlayer;
    /**
     * Phrase formats used by onRestTick: entry 0 takes the seconds of rest left and entry 1 takes
     * the name of the next exercise.
     */
    public List<String> speechTexts;
    public Dialog quitDialog;
    /**
     * One fraction per action, redrawn through ProgressDrawable after each change; 1f marks a
     * finished action and 0f one not yet started.
     */
    public List<Float> segmentProgress;

    public InterstitialAd interstitialAd;
    /**
     * onNextExercise offers the ad when currentIndex % adInterval == 1, so with 10 at indexes 1,
     * 11 and 21, and with 5 (set in onCreate) at 1, 6 and 11.
     */
    public int adInterval = 10;
    // Action to run once the interstitial closes: 1 previous, 2 next, 3 quit.
    public int pendingAction = 0;


    /**
     * Stops the exercise countdown if the ready fragment is showing and opens the speed dialog for
     * the current exercise; nothing in this method restarts the countdown.
     */
    public void showSpeedDialog() {
        // Marks the start of a pause. The resume handlers add the time since then to pausedTime,
        // so pausedTime holds paused time, not exercise time.
        pauseStartTime = Calendar.getInstance().getTimeInMillis();
        // Lookup or cast failures are only printed, and the dialog still opens.
        try {
            ReadyFragment fragment = (ReadyFragment) getSupportFragmentManager().findFragmentByTag("Ready");
            if (fragment != null) {
                fragment.pauseCountdown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ExerciseObject exerciseInfo = getCurrentExercise();
        DialogSelectSpeed newFragment = new DialogSelectSpeed();
        Bundle args = new Bundle();
        args.putParcelable("EXERCISE_OBJECT", exerciseInfo);
        newFragment.setArguments(args);
        newFragment.show(getSupportFragmentManager(), "SPEED_DIALOG");
    }


    /**
     * Pauses the exercise countdown and opens the pause dialog with the current exercise, its plan
     * action and a position text; once currentIndex reaches totalExercises nothing happens, which
     * also keeps actions.get in range.
     */
    public void showPauseDialog() {
        if (currentIndex < totalExercises) {
            pauseStartTime = Calendar.getInstance().getTimeInMillis();
            try {
                ReadyFragment fragment = (ReadyFragment) getSupportFragmentManager().findFragmentByTag("Ready");
                if (fragment != null) {
                    fragment.pauseCountdown();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The position is one-based: at currentIndex 2 of 8 actions the format receives 3 and
            // 8.
            String nextText = String.format(getString(R.string.txt_next_of_exercise), currentIndex + 1, totalExercises);
            ExerciseObject exerciseInfo = getCurrentExercise();
            PlanObject.ActionObject action = planObject.actions.get(currentIndex);
            PauseDialog newFragment = new PauseDialog();
            Bundle args = new Bundle();
            args.putParcelable("EXERCISE", exerciseInfo);
            args.putParcelable("action_object", action);
            args.putString("progress", nextText);
            newFragment.setArguments(args);
            newFragment.show(getSupportFragmentManager(), "PAUSE");
        }
    }

    @Override
    public void onTimeTick(int remaining) {
        // Called on each exercise countdown tick: records the seconds left, then voices them only
        // when voice is on and the value is positive.
        inExercise = true;
        remainingSeconds = remaining;

        if (!settings.isVoiceOn() || remaining <= 0) return;

        // Recorded number clips are used only for these languages.
        String[] supportedLangs = {"en", "de", "es", "fr", "it", "ja", "pt", "ru"};
        // contains is used rather than equals, so a stored code such as "pt_BR" still matches
        // "pt"; languages outside the list get no count at all.
        String currentLang = settings.getLanguage().toLowerCase();
        boolean useRaw = false;

        for (String code : supportedLangs) {
            if (currentLang.contains(code)) {
                useRaw = true;
                break;
            }
        }

        if (useRaw) {
            // The earlier clip is released before the seconds-unit check, so even a silent tick
            // stops a clip that is still playing.
            if (voicePlayer != null) voicePlayer.release();
            // Looks up a raw clip named after the number, e.g. n_30; getIdentifier returns 0 when
            // no such clip exists.
            int resId = getResources().getIdentifier("n_" + remaining, "raw", getPackageName());

            // Actions with unit "s" are voiced only on multiples of ten, so 30 is spoken and 29 to
            // 21 are silent; actions with any other unit voice every value.
            if (getCurrentExercise().unit.equals("s") && remaining % 10 != 0) return;

            // When there is no clip for the number, text-to-speech says it instead, but only once
            // the engine is ready.
            if (resId > 0) {
                voicePlayer = MediaPlayer.create(this, resId);
                voicePlayer.setLooping(false);
                voicePlayer.start();
            } else if (ttsReady) {
                tts.speak(remaining + "", TextToSpeech.QUEUE_ADD, null);
            }
        }
    }

    @Override
    public void onRestTick(int seconds) {

        try {
            inExercise = false;

            // Recorded clips serve English, and any language while the speech engine is not ready;
            // only 10, 20 up to 60 pass the check below, e.g. next_30.
            if (settings.isVoiceOn() && (language.contains("en") || !ttsReady)) {
                if (seconds > 0 && seconds < 70 && seconds % 10 == 0) {
                    if (voicePlayer != null) voicePlayer.release();
                    int resId = getResources().getIdentifier("next_" + seconds, "raw", getPackageName());
                    voicePlayer = MediaPlayer.create(this, resId);
                    voicePlayer.setLooping(false);
                    voicePlayer.start();
                }
            } else if (ttsReady && settings.isVoiceOn()) {
                if (seconds > 0 && seconds % 10 == 0) {
                    tts.speak(String.format(speechTexts.get(0), seconds), TextToSpeech.QUEUE_ADD, null);
                }
            }

            if (tts != null && settings.isVoiceOn() && ttsReady) {
                // currentIndex already points at the coming exercise here, because onExerciseDone
                // and goToPreviousExercise move it before showing the rest; QUEUE_FLUSH drops
                // queued counts so the name is heard at once.
                if (seconds == 15) {
                    ExerciseObject nextExercise = getExerciseFor(planObject.actions.get(currentIndex));
                    tts.speak(String.format(speechTexts.get(1), nextExercise.name), TextToSpeech.QUEUE_FLUSH, null);
                }
            }

            remainingSeconds = seconds;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Steps back one action: clears the current and the previous progress segment, decrements
     * currentIndex and shows a rest for the earlier action with the configured rest time.
     * currentIndex must be at least 1, or segmentProgress.set(-1) throws.
     */
    public final void goToPreviousExercise() {
        segmentProgress.set(currentIndex, 0f);
        currentIndex --;
        segmentProgress.set(currentIndex, 0f);
        progressView.setBackground(new ProgressDrawable(totalExercises, currentIndex, segmentProgress));

        String nextText = String.format(getString(R.string.txt_next_of_exercise), (currentIndex + 1), totalExercises);
        int restTime = settings.getRestTime();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.content_workout, RestFragment.newInstance(getCurrentExercise(), planObject.actions.get(currentIndex), restTime, nextText), "Rest");
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        try {
            RestFragment fragment = (RestFragment) getSupportFragmentManager().findFragmentByTag("Rest");
            if (fragment != null) {
                CountDownTimer timer = fragment.restTimer;
                if (timer != null) timer.cancel();
            }
            ReadyFragment fragment1 = (ReadyFragment) getSupportFragmentManager().findFragmentByTag("Ready");
            if (fragment1 != null) {
                fragment1.pauseCountdown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        quitDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout);
        // Keeps the screen awake for the whole session.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        database = WorkoutDatabase.getInstance(this, "workout.db");
        settings = AppSettings.getInstance(this);

        // After more than ten app opens, the next-exercise ad interval drops from 10 to 5.
        if (settings.getOpenCount() > 10)
            adInterval = 5;

        extras = getIntent().getExtras();
        if (extras != null) {
            planObject = extras.getParcelable("PLAN_OBJECT");
            plan = extras.getParcelable("PLAN");
            // Exercise details come from the app-wide repository; each action refers to one by its
            // position, through actionId.
            exercises = FitnessApplication.get(this).dataRepository.getExercises();
        }

        // planObject is read without a null check, so the intent must carry PLAN_OBJECT.
        totalExercises = planObject.actions.size();
        remainingSeconds = 0;

        progressView = findViewById(R.id.workout_progress);
        workoutImage = findViewById(R.id.img_workout);
        com.bumptech.glide.Glide.with(getApplicationContext()).load(R.drawable.img_rest).into(workoutImage);
        findViewById(R.id.img_back_activity).setOnClickListener(this);

        segmentProgress = new ArrayList<>();
        for (int i = 0; i < totalExercises; i++) {
            segmentProgress.add(0f);
        }
        // This leaves the entry at 0 and throws on a plan with no actions.
        segmentProgress.set(0, 0f);
        progressView.setBackground(new ProgressDrawable(totalExercises, currentIndex, segmentProgress));

        language = settings.getLanguage();

        try {
            // Speech stays unavailable until this callback reports SUCCESS; an empty language
            // leaves the engine's default locale in place.
            tts = new TextToSpeech(this, status -> {
                if (status == TextToSpeech.SUCCESS) {
                    if (!language.isEmpty()) tts.setLanguage(new Locale(language));
                    ttsReady = true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        speechTexts = new SpeechPhrases(this).getPhrases();

        inExercise = false;
        String nextText = String.format(getString(R.string.txt_next_of_exercise), currentIndex + 1, totalExercises);
        // The opening rest uses a fixed 123 seconds, while later rests use settings.getRestTime().
        int restTime = 123;

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The first screen is a rest before action 0, tagged "Rest" so that the pause and resume
        // paths can find it.
        transaction.replace(R.id.content_workout, RestFragment.newInstance(getExerciseFor(planObject.actions.get(currentIndex)), planObject.actions.get(currentIndex), restTime, nextText), "Rest");
        transaction.commit();

        playBackgroundMusic();

        // Starts the history record, which saveCurrentExercise fills with each finished exercise
        // and which onExerciseDone or the quit button saves.
        workoutHistory = new HistoryWorkoutObject();
        workoutHistory.day = settings.getCurrentDay();
        workoutHistory.type = plan.type;
        workoutHistory.start = Calendar.getInstance().getTimeInMillis();
        workoutHistory.plan = settings.preferences.getInt("CURRENT_ID", 0);
        workoutHistory.namePlan = plan.name;
        // Stores the start time as a string under a key per plan id and commits it at once.
        settings.editor.putString("LAST_WORKOUT_" + plan.id, "" + Calendar.getInstance().getTimeInMillis());
        settings.editor.commit();

        View dialogView;
        quitDialog = new Dialog(this);
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_quit_workout, null);
        dialogView.findViewById(R.id.btn_quit).setOnClickListener(this);
        dialogView.findViewById(R.id.btn_no_quit).setOnClickListener(this);
        quitDialog.setContentView(dialogView);
        // Both dialog buttons call dismiss, so resumeTimer runs on quit as well as on cancel.
        quitDialog.setOnDismissListener(dialogInterface -> resumeTimer());

        // The ready fragment and the dialogs it opens stop and restart the clock through this.
        new ViewModelProvider(this).get(WorkoutViewModel.class).isPaused.observe(this, new PauseStateObserver(this));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_unit_id));
        // The ad object is always created, but the ad is requested and its listener attached only
        // when both ad settings are on.
        if (settings.isAdEnabled() && settings.isInterstitialEnabled()) {
            interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
            interstitialAd.setAdListener(new WorkoutAdListener(this));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseStartTime = Calendar.getInstance().getTimeInMillis();

        // The released player stays referenced; playBackgroundMusic replaces it on resume when
        // music is on.
        if (musicPlayer != null) musicPlayer.release();

        if (currentIndex < totalExercises) {
            try {
                if (inExercise) {
                    ReadyFragment fragment = (ReadyFragment) getSupportFragmentManager().findFragmentByTag("Ready");
                    if (fragment != null) {
                        fragment.pauseCountdown();
                    }
                } else {
                    RestFragment fragment = (RestFragment) getSupportFragmentManager().findFragmentByTag("Rest");
                    if (fragment != null) {
                        CountDownTimer timer = fragment.restTimer;
                        if (timer != null) timer.cancel();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRestFinished() {
        inExercise = true;
        pausedTime = 0;
        exerciseStartTime = Calendar.getInstance().getTimeInMillis();
        // Same lookup as getCurrentExercise, with actionId as a position in exercises.
        ExerciseObject exerciseInfo = exercises.get(planObject.actions.get(currentIndex).actionId);
        remainingSeconds = planObject.actions.get(currentIndex).count;

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        PlanObject.ActionObject action = planObject.actions.get(currentIndex);
        ReadyFragment fragment = new ReadyFragment();
        Bundle args = new Bundle();
        args.putParcelable("exercise_object", exerciseInfo);
        args.putParcelable("action_object", action);
        args.putInt("workout_time", remainingSeconds);
        args.putInt("progress", currentIndex);
        args.putInt("total", totalExercises);
        fragment.setArguments(args);
        transaction.replace(R.id.content_workout, fragment, "Ready");
        transaction.commit();
    }


    /**
     * Like showSpeedDialog but opens the demo dialog; the exercise countdown stays stopped until a
     * resume method runs.
     */
    public void showDemoWorkout() {
        pauseStartTime = Calendar.getInstance().getTimeInMillis();
        try {
            ReadyFragment fragment = (ReadyFragment) getSupportFragmentManager().findFragmentByTag("Ready");
            if (fragment != null) {
                fragment.pauseCountdown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ExerciseObject exerciseInfo = getCurrentExercise();
        DialogDemoWorkout newFragment = new DialogDemoWorkout();
        Bundle args = new Bundle();
        args.putParcelable("EXERCISE_OBJECT", exerciseInfo);
        newFragment.setArguments(args);
        newFragment.show(getSupportFragmentManager(), "DEMO");
    }

    @Override
    public void onExerciseDone() {
        if (voicePlayer != null) voicePlayer.release();

        segmentProgress.set(currentIndex, 1f);
        progressView.setBackground(new ProgressDrawable(totalExercises, currentIndex, segmentProgress));

        // Must run before inExercise is cleared, because saveCurrentExercise records nothing
        // outside the exercise phase.
        saveCurrentExercise();
        inExercise = false;

        // With 5 actions, indexes 0 to 3 move on to a rest and index 4 ends the session.
        if (currentIndex < totalExercises - 1) {
            currentIndex++;
            segmentProgress.set(currentIndex, 0f);
            progressView.setBackground(new ProgressDrawable(totalExercises, currentIndex, segmentProgress));

            ExerciseObject exerciseInfo = getExerciseFor(planObject.actions.get(currentIndex));
            String nextText = String.format(getString(R.string.txt_next_of_exercise), (currentIndex + 1), totalExercises);
            int restTime = settings.getRestTime();

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.content_workout, RestFragment.newInstance(exerciseInfo, planObject.actions.get(currentIndex), restTime, nextText), "Rest");
            transaction.commit();
        } else {
            workoutHistory.end = Calendar.getInstance().getTimeInMillis();
            // Calorie estimate scaled by body weight relative to 65.
            float baseCalories = workoutHistory.getWorkoutTime() / 3600.0f * 800.0f;
            // For a workout time of 1800 and a weight of 78, the base is 1800 / 3600 * 800 = 400,
            // the factor is 78 / 65 = 1.2, and 480 is stored; the int cast drops any fraction.
            float weightFactor = settings.getWeight() / 65f;
            float calories = weightFactor * baseCalories;
            workoutHistory.calories = (int) calories;

            database.save(new SaveHistoryTask(workoutHistory));

            // Plan progress only moves forward: the stored day is replaced only by a greater
            // current day.
            if (settings.getCurrentDay() > settings.getPlanProgress(plan.id))
                settings.setPlanProgress(plan.id, settings.getCurrentDay());

            Intent intent = new Intent(this, DoneActivity.class);
            // The extras received at start are passed on, with the history item added under
            // HISTORY.
            extras.putParcelable("HISTORY", HistoryItem.from(workoutHistory));
            intent.putExtras(extras);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onNextExercise() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && settings.isAdEnabled() && interstitialAd != null && interstitialAd.isLoaded()) {
            if (currentIndex % adInterval == 1) {
                pendingAction = 2;
                interstitialAd.show();
            } else {
                onExerciseDone();
            }
        } else {
            onExerciseDone();
        }
    }


    /**
     * Restarts the music and the countdown of the current phase. In the exercise phase the pause
     * gap joins pausedTime and both timestamps are reset to zero, unlike onResume and the dialog
     * resume methods, which keep them.
     */
    public void resumeTimer() {
        playBackgroundMusic();

        if (inExercise) {
            resumeTime = Calendar.getInstance().getTimeInMillis();
            // A pause at 10,000 ms and a resume at 25,000 ms add 15,000 to pausedTime.
            pausedTime += resumeTime - pauseStartTime;
            resumeTime = 0;
            pauseStartTime = 0;

            try {
                ReadyFragment fragment = (ReadyFragment) getSupportFragmentManager().findFragmentByTag("Ready");
                if (fragment != null) {
                    fragment.resumeCountdown();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A rest goes on from the seconds it had left.
            RestFragment fragment = (RestFragment) getSupportFragmentManager().findFragmentByTag("Rest");
            if (fragment != null) {
                fragment.startTimer(fragment.remainingSeconds);
            }
        }
    }

    @Override
    public void onPreviousExercise() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && settings.isAdEnabled() && interstitialAd != null && interstitialAd.isLoaded()) {
            pendingAction = 1;
            interstitialAd.show();
        } else {
            goToPreviousExercise();
        }
    }


    /**
     * Stops the current number clip once voice has been turned off.
     */
    public void stopSoundIfMuted() {
        if (!settings.isVoiceOn() && voicePlayer != null) {
            voicePlayer.release();
        }
    }

    /**
     * In the exercise phase, appends an Exercise with its start, end and paused time to the
     * history and refreshes the calorie estimate, then clears the pause bookkeeping for the next
     * exercise; during rest it does nothing. Any pausedTime above 10,000,000 ms, about 2.8 hours,
     * is saved as 0.
     */
    public final void saveCurrentExercise() {
        if (inExercise) {
            exerciseEndTime = Calendar.getInstance().getTimeInMillis();
            // Discard an implausibly long paused time.
            if (pausedTime > 10000000) pausedTime = 0;

            Exercise exercise = new Exercise(exerciseStartTime, exerciseEndTime, pausedTime);
            workoutHistory.exercises.add(exercise);

            // Recomputed after every exercise, so the record keeps an up-to-date estimate.
            float baseCalories = workoutHistory.getWorkoutTime() / 3600.0f * 800.0f;
            float weightFactor = settings.getWeight() / 65f;
            float calories = weightFactor * baseCalories;
            workoutHistory.calories = (int) calories;

            resumeTime = 0;
            pauseStartTime = 0;
            pausedTime = 0;
        }
    }

    /**
     * Resolves an action by using actionId as an index into the repository list; an actionId
     * outside the list throws IndexOutOfBoundsException.
     */
    public final ExerciseObject getExerciseFor(PlanObject.ActionObject action) {
        return exercises.get(action.actionId);
    }

    @Override
    public void onCountdownText(String text) {
        if (null != tts && settings.isVoiceOn()) {
            if (ttsReady) {
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }

        if (musicPlayer != null) musicPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        playBackgroundMusic();

        // 1 steps back, 2 advances and 3 finishes; each value is cleared first, so a later resume
        // does not repeat it.
        if (pendingAction == 1) {
            pendingAction = 0;
            goToPreviousExercise();
        } else if (pendingAction == 2) {
            pendingAction = 0;
            onExerciseDone();
        } else if (pendingAction == 3) {
            pendingAction = 0;
            finish();
        }

        if (currentIndex < totalExercises) {
            try {
                if (inExercise) {
                    resumeTime = Calendar.getInstance().getTimeInMillis();
                    // Unlike resumeTimer, pauseStartTime and resumeTime are left as they are.
                    pausedTime += resumeTime - pauseStartTime;
                    ReadyFragment fragment = (ReadyFragment) getSupportFragmentManager().findFragmentByTag("Ready");
                    if (fragment != null) {
                        fragment.resumeCountdown();
                    }
                } else {
                    RestFragment fragment = (RestFragment) getSupportFragmentManager().findFragmentByTag("Rest");
                    if (fragment != null) {
                        fragment.startTimer(fragment.remainingSeconds);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Exercise for the action at currentIndex, which must be below totalExercises.
     */
    public final ExerciseObject getCurrentExercise() {
        return exercises.get(planObject.actions.get(currentIndex).actionId);
    }


    /**
     * Adds the time since pauseStartTime to pausedTime and restarts the exercise countdown
     * whatever the phase; the music, the rest timer and the timestamps are left unchanged.
     */
    public void resumeAfterDialog() {
        try {
            resumeTime = Calendar.getInstance().getTimeInMillis();
            pausedTime += resumeTime - pauseStartTime;
            ReadyFragment fragment = (ReadyFragment) getSupportFragmentManager().findFragmentByTag("Ready");
            if (fragment != null) {
                fragment.resumeCountdown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_quit:
                quitDialog.dismiss();
                // The end time is set before saveCurrentExercise, and the calories are recomputed
                // after it, because that method updates them only in the exercise phase.
                workoutHistory.end = Calendar.getInstance().getTimeInMillis();
                saveCurrentExercise();
                float baseCalories = workoutHistory.getWorkoutTime() / 3600.0f * 800.0f;
                float weightFactor = settings.getWeight() / 65f;
                float calories = weightFactor * baseCalories;
                workoutHistory.calories = (int) calories;

                database.save(new SaveHistoryTask(workoutHistory));

                // Any loaded ad shows on quit; pendingAction 3 makes onResume finish the activity
                // afterwards.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    pendingAction = 3;
                    interstitialAd.show();
                } else {
                    finish();
                }
                break;

            case R.id.btn_no_quit:
                quitDialog.dismiss();
                break;

            case R.id.img_back_activity:
                onBackPressed();
                break;
        }
    }


    /**
     * While music is on, each call releases any earlier player and starts the looping track
     * afresh; while music is off, it releases the player. Errors are printed, not thrown.
     */
    public void playBackgroundMusic() {
        try {
            if (settings.isMusicOn()) {
                if (musicPlayer != null) {
                    musicPlayer.release();
                }
                musicPlayer = MediaPlayer.create(this, R.raw.l2);
                musicPlayer.setLooping(true);
                musicPlayer.start();
            } else if (musicPlayer != null) {
                musicPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProgressChanged(float progress) {
        segmentProgress.set(currentIndex, progress);
        progressView.setBackground(new ProgressDrawable(totalExercises, currentIndex, segmentProgress));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        String lang = prefs.getString("ST_LANGUAGE", "");
        // Only a stored code of two or more characters is used, cut to its first two, so "pt_BR"
        // becomes "pt". An empty or one-character code falls back to the device language.
        if (!lang.isEmpty() && lang.length() >= 2) {
            lang = lang.substring(0, 2);
        } else {
            lang = Locale.getDefault().getLanguage();
        }
        super.attachBaseContext(LocaleContext.wrap(newBase, lang));
    }


    /**
     * Same steps as resumeAfterDialog: adds the pause gap to pausedTime and restarts the exercise
     * countdown.
     */
    public void recordPausedTimeOnDismiss() {
        try {
            resumeTime = Calendar.getInstance().getTimeInMillis();
            pausedTime += resumeTime - pauseStartTime;
            ReadyFragment fragment = (ReadyFragment) getSupportFragmentManager().findFragmentByTag("Ready");
            if (fragment != null) {
                fragment.resumeCountdown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
