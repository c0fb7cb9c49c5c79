/*
 * Shows one exercise of a workout and runs its clock. onCreate reads the exercise, its action, its
 * position and the total count from the arguments, and turns the exercise's raw video into an
 * android.resource URI. onViewCreated fills the views, plays the video and starts a
 * StartCountDownTimer for the get-ready phase; loadExerciseVideo then starts the exercise itself,
 * either as a countdown (a unit containing "s") or as counted repetitions with auto-next on or
 * off. remainingSeconds, totalSeconds and the single countDownTimer are shared by the countdown,
 * add-time, pause/resume and rotation paths, and the host activity receives ticks, progress and
 * done/next/previous through ReadyFragmentListener.
 */
package com.talnotec.thaiboxer.muaythai.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.thaiboxer.muaythai.FitnessApplication;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.customui.CustomVideoView;
import com.talnotec.thaiboxer.muaythai.customui.DialogDemoWorkout;
import com.talnotec.thaiboxer.muaythai.customui.DialogSelectSpeed;
import com.talnotec.thaiboxer.muaythai.customui.DialogSound;
import com.talnotec.thaiboxer.muaythai.customui.PauseDialog;

import com.talnotec.thaiboxer.muaythai.activity.ui.workout.WorkoutViewModel;
import base.fitness.app.core.helper.AutoNextChangePreparedListener;
import base.fitness.app.core.helper.AutoNextCompletionListener;
import base.fitness.app.core.helper.AutoNextPreparedListener;
import base.fitness.app.core.helper.ChangeCompletionListener;
import base.fitness.app.core.helper.ConfigPreparedListener;
import base.fitness.app.core.helper.ExercisePreparedListener;
import base.fitness.app.core.helper.ManualChangePreparedListener;
import base.fitness.app.core.helper.StartCountDownTimer;
import base.fitness.app.core.helper.TimedChangePreparedListener;
import base.fitness.app.core.helper.TimedPreparedListener;
import base.fitness.app.core.helper.ViewPreparedListener;
import com.talnotec.thaiboxer.muaythai.activity.exercise.ExerciseObject;
import com.talnotec.thaiboxer.muaythai.activity.plan.PlanObject;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

import java.util.List;

@SuppressLint({"NonConstantResourceId", "UseSwitchCompatOrMaterialCode", "DefaultLocale", "SetTextI18n"})
public class ReadyFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    // Callbacks to the host activity; onAttach refuses any context that does not implement them.
    public interface ReadyFragmentListener {
        void onCountdownText(String text);
        void onExerciseDone();
        void onTimeTick(int second);
        void onProgressChanged(float progress);
        void onNextExercise();
        void onPreviousExercise();
    }

    @BindView(R.id.videoView)
    public CustomVideoView mVideoView;

    @BindView(R.id.auto_next)
    public Switch mAutoNext;

    @BindView(R.id.txt_exercise_name)
    public TextView mExerciseName;

    @BindView(R.id.txt_count_down)
    public TextView mCountDownText;

    @BindView(R.id.txt_time)
    public TextView mWorkoutCountDown;

    @BindView(R.id.txt_speed)
    public TextView mSpeed;

    @BindView(R.id.txt_add_time)
    public TextView mAddTime;

    @BindView(R.id.img_previous)
    public ImageView mPrevious;

    @BindView(R.id.img_next)
    public ImageView mNext;

    @BindView(R.id.progress_ready_bottom)
    public ProgressBar mBottomProgressBar;

    @BindView(R.id.img_done_exercise)
    public View mDone;

    @BindView(R.id.ready_count_layout)
    public View mReadyCountLayout;

    // Holds whichever timer runs now, the get-ready StartCountDownTimer or the exercise countdown;
    // cancelTimers stops it and sets it to null.
    public CountDownTimer countDownTimer;
    // Seconds left of a timed exercise, starting at action.count and lowered to the whole second
    // in each onTick; in auto-next rep mode the shown count is this value plus one.
    public int      remainingSeconds;
    public int      elapsedSeconds;
    // Full length including every added 15 s; it is the denominator of the progress fraction and,
    // times 1000, the progress bar's max.
    public int      totalSeconds;
    public Runnable handlerCallback;
    // Never set in this class; cancelTimers removes handlerCallback and messages with what 0 from
    // it, then drops it.
    public Handler handler;

    public WorkoutViewModel viewModel;

    public String videoUri;

    public ExerciseObject exercise;
    public PlanObject.ActionObject action;
    public AppSettings   settings;
    // Zero-based position in the workout: 0 disables previous, and the pause dialog shows it plus
    // one.
    public int exerciseProgress;
    public int totalExercises;
    public List<String> exerciseNames;

    public ReadyFragmentListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Every later listener call also checks for null, because onDetach clears it while timers
        // may still fire.
        if (context instanceof ReadyFragmentListener) {
            listener = (ReadyFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt gives 0 for a missing "progress" or "total".
        if (getArguments() != null) {
            this.exercise = getArguments().getParcelable("exercise_object");
            this.action = getArguments().getParcelable("action_object");
            this.exerciseProgress = getArguments().getInt("progress");
            this.totalExercises = getArguments().getInt("total");
        }

        // The fragment adds no items to the options menu.
        setHasOptionsMenu(false);

        // Initialize ViewModel
        viewModel = new ViewModelProvider(requireActivity()).get(WorkoutViewModel.class);

        // Initialize video URI
        @SuppressLint("DiscouragedApi")
        int videoRes = requireContext().getResources().getIdentifier(exercise.video + "", "raw", requireContext().getPackageName());
        videoUri = "android.resource://" + requireContext().getPackageName() + "/" + videoRes;

        // Initialize settings
        settings = AppSettings.getInstance(requireContext());
        // Activity-scoped, so the dialogs opened in onClick share this same ViewModel and its
        // isPaused.
        exerciseNames = FitnessApplication.get(requireContext()).dataRepository.getExerciseNames();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflate with a root attaches the layout and returns that root, so getView() is this
        // FrameLayout, which onConfigurationChanged casts and refills.
        ViewGroup rootView = new FrameLayout(requireActivity());
        rootView.removeAllViewsInLayout();
        View root = inflater.inflate(R.layout.fragment_ready, rootView);
        // Runs ReadyFragment_ViewBinding, which fills the @BindView fields and routes clicks to
        // onClick.
        ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        // The video view holds the player, so it is released when the fragment leaves its
        // activity.
        if(mVideoView != null) mVideoView.release();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set initial values for UI
        mAutoNext.setChecked(settings.isAutoNext());

        // E.g. name "Jab", count 30, unit "s" gives "Jab  x30s".
        String text = exercise.name + "  x" + action.count + exercise.unit;

        mExerciseName.setText(text);
        remainingSeconds = action.count;
        totalSeconds = remainingSeconds;
        mSpeed.setText(settings.getSpeed() + "x");

        // Any unit containing the letter s marks a timed exercise; the same test picks the mode in
        // onCheckedChanged, onConfigurationChanged, loadExerciseVideo and resumeCountdown.
        if(exercise.unit.contains("s"))
        {
            mAddTime.setVisibility(View.VISIBLE);
            mDone.setVisibility(View.GONE); //mDone for exercise named x10

            // remainingSeconds equals action.count here, so 90 shows as 01:30.
            int minutes = action.count / 60;
            int seconds = remainingSeconds % 60;

            String formattedTime = String.format("%02d:%02d", minutes, seconds);

            mWorkoutCountDown.setText(formattedTime);
        }
        else
        {
            mAddTime.setVisibility(View.GONE);
            mWorkoutCountDown.setText("x" + action.count);

            // For counted exercises the done button appears only in manual mode; auto-next
            // advances on video completion instead.
            if(settings.isAutoNext()) {
                mDone.setVisibility(View.GONE);
            }
            else {
                mDone.setVisibility(View.VISIBLE);
            }
        }
        mVideoView.setVideoURI(Uri.parse(videoUri));
        mVideoView.setOnPreparedListener(new ViewPreparedListener(this));
        mVideoView.start();

        elapsedSeconds = 0;

        // A visible countdown text marks the get-ready phase; resumeCountdown tests it, and
        // loadExerciseVideo hides it once the exercise starts.
        mCountDownText.setVisibility(View.VISIBLE);
        countDownTimer = new StartCountDownTimer(this, 3800, 10);
        countDownTimer.start();

        // E.g. with 5 exercises: position 0 dims previous, 1 to 3 enable both buttons, and 4
        // changes neither here.
        if(exerciseProgress == 0){
            mPrevious.setEnabled(false);
            mPrevious.setAlpha(0.2f);
        } else if (exerciseProgress > 0 &&  exerciseProgress < totalExercises - 1) {
            mPrevious.setEnabled(true);
            mPrevious.setAlpha(1.0f);
            mNext.setEnabled(true);
            mNext.setAlpha(1.0f);
        }

        // Registered only after setChecked restored the saved value, so that restore does not run
        // onCheckedChanged and restart the video and clock.
        mAutoNext.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // commit writes the preference synchronously before the mode is switched below.
        settings.editor.putBoolean("IS_AUTO_NEXT", isChecked);
        settings.editor.commit();

        // Auto-next does not change a timed exercise: the video restarts and the countdown resumes
        // from remainingSeconds.
        if(exercise.unit.contains("s"))
        {
            mAddTime.setVisibility(View.VISIBLE);
            mVideoView.setVideoURI(Uri.parse(videoUri));
            mVideoView.setOnPreparedListener(new TimedChangePreparedListener(this));
            mVideoView.start();
            startCountDown(remainingSeconds);
        }
        else {
            if (isChecked) {
                mAddTime.setVisibility(View.GONE);
                mDone.setVisibility(View.GONE);
                mVideoView.setVideoURI(Uri.parse(videoUri));
                mVideoView.setOnPreparedListener(new AutoNextChangePreparedListener(this));
                // In rep mode the bar counts repetitions, so its max is action.count, not
                // milliseconds.
                mBottomProgressBar.setMax(action.count);
                mVideoView.setOnCompletionListener(new ChangeCompletionListener(this));
                // E.g. remainingSeconds 4 sends the text "5".
                if (listener != null) listener.onCountdownText(remainingSeconds + 1 + "");
            } else {
                mDone.setVisibility(View.VISIBLE);
                // Manual mode: the bar resets and the completion listener is removed, so the end
                // of the video no longer advances.
                mBottomProgressBar.setProgress(0);
                mVideoView.setVideoURI(Uri.parse(videoUri));
                mVideoView.setOnPreparedListener(new ManualChangePreparedListener(this));
                mVideoView.setOnCompletionListener(null);
            }
            mVideoView.start();
        }
    }


    @OnClick
    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Adding to both remaining and total keeps the fraction right: 10 of 30 left becomes
            // 25 of 45 and the bar 20000 of 45000. The timer is cancelled first because its length
            // is fixed at creation.
            case R.id.txt_add_time:
                cancelTimers();

                remainingSeconds += 15;
                totalSeconds += 15;

                startCountDown(remainingSeconds);
                break;

            case R.id.img_done_exercise:
                // Timers stop before the host is told, so no tick or onFinish arrives after the
                // exercise is done.
                cancelTimers();
                if (listener != null) listener.onExerciseDone();
                break;
            case R.id.txt_exercise_name: {
                viewModel.isPaused.i(true);
                DialogDemoWorkout demoDialog = new DialogDemoWorkout();
                Bundle demoArgs = new Bundle();
                demoArgs.putParcelable("EXERCISE_OBJECT", exercise);
                demoDialog.setArguments(demoArgs);
                demoDialog.show(getParentFragmentManager(), "demo");
                break;
            }
            case R.id.img_setting:
                viewModel.isPaused.i(true);
                new DialogSound().show(getParentFragmentManager(), "sound_settings");
                break;
            case R.id.img_pause: {
                viewModel.isPaused.i(true);
                // E.g. position 2 of 8 gives the string resource, a space and "3/8".
                String progressText = getString(R.string.txt_next_of_exercise) + " " + (exerciseProgress + 1) + "/" +totalExercises;
                PauseDialog pauseDialog = new PauseDialog();
                Bundle pauseArgs = new Bundle();
                pauseArgs.putParcelable("EXERCISE", exercise);
                pauseArgs.putParcelable("action_object", action);
                pauseArgs.putString("progress", progressText);
                pauseDialog.setArguments(pauseArgs);
                pauseDialog.show(getParentFragmentManager(), "Pause");
                break;
            }
            case R.id.txt_speed: {
                viewModel.isPaused.i(true);
                DialogSelectSpeed speedDialog = new DialogSelectSpeed();
                Bundle speedArgs = new Bundle();
                speedArgs.putParcelable("EXERCISE_OBJECT", exercise);
                speedDialog.setArguments(speedArgs);
                speedDialog.show(getParentFragmentManager(), "speed");
                break;
            }
            case R.id.img_previous:
                cancelTimers();
                if (listener != null) listener.onPreviousExercise();
                break;
            case R.id.img_next:
                cancelTimers();
                if (listener != null) listener.onNextExercise();
                break;
            case R.id.img_rotate:
                // Any other requested orientation, including unspecified, switches to landscape.
                if(requireActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                    requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                else
                    requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
        }
    }

    // Re-inflates the layout into the existing root and restores the views from the current
    // fields, not the arguments. Timers are left running; since their callbacks read the fields
    // each tick, they write to the rebound views.
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LayoutInflater inflater = LayoutInflater.from(requireActivity());
        ViewGroup container = (ViewGroup) this.getView();
        // Removing the old views first keeps the new inflate from stacking on them.
        container.removeAllViewsInLayout();
        View root = inflater.inflate(R.layout.fragment_ready, container);
        ButterKnife.bind(this, root);

        // Set initial values for UI
        mAutoNext.setChecked(settings.isAutoNext());
        // The new switch needs the listener too, registered after setChecked as in onViewCreated.
        mAutoNext.setOnCheckedChangeListener(this);

        String text = exercise.name + "  x" + action.count + exercise.unit;

        mExerciseName.setText(text);

        mSpeed.setText(settings.getSpeed() + "x");

        mVideoView.setVideoURI(Uri.parse(videoUri));
        mVideoView.setOnPreparedListener(new ConfigPreparedListener(this));

        // The get-ready text is hidden here even if the rotation came during that phase.
        mCountDownText.setVisibility(View.GONE);

        if(exercise.unit.contains("s"))
        {
            // Milliseconds, the same scale startCountDown and its onTick use.
            mBottomProgressBar.setMax(totalSeconds * 1000);
            mAddTime.setVisibility(View.VISIBLE);
            mDone.setVisibility(View.GONE); //mDone for exercise named x10

            // Uses what is left, not action.count: 75 s left shows 01:15.
            int minutes = remainingSeconds / 60;
            int seconds = remainingSeconds % 60;

            String formattedTime = String.format("%02d:%02d", minutes, seconds);

            mWorkoutCountDown.setText(formattedTime);
        }
        else
        {
            mAddTime.setVisibility(View.GONE);
            mWorkoutCountDown.setText("x" + action.count);
            if(settings.isAutoNext()) {
                mDone.setVisibility(View.GONE);
            }
            else {
                mDone.setVisibility(View.VISIBLE);
            }
        }

        mVideoView.start();

        // Only previous is set again; next keeps the state of the fresh layout.
        if(exerciseProgress == 0)
        {
            mPrevious.setEnabled(false);
            mPrevious.setAlpha(0.2f);
        }
    }

    // Every caller in this class passes remainingSeconds; the bar math uses totalSeconds, so
    // another value would put text and bar out of step. The text changes once per whole second,
    // while the bar moves on every 10 ms tick.
    public void startCountDown(int seconds) {
        cancelTimers();

        mBottomProgressBar.setMax(totalSeconds*1000);
        // E.g. total 45, remaining 25 starts the bar at 20000 of 45000.
        mBottomProgressBar.setProgress((totalSeconds - remainingSeconds)*1000);

        countDownTimer = new CountDownTimer(seconds*1000, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The division truncates, so 29990 ms left gives 29, and the text and callbacks
                // change only when that whole second changes.
                if (remainingSeconds != (int) millisUntilFinished / 1000) {
                    remainingSeconds = (int) millisUntilFinished / 1000;
                    // The % 3600 drops whole hours: 3725 s shows 02:05.
                    int minutes = remainingSeconds % 3600 / 60;
                    int seconds = remainingSeconds % 60;

                    String formattedTime = String.format("%02d:%02d", minutes, seconds);

                    mWorkoutCountDown.setText(formattedTime);

                    // E.g. total 45, remaining 30 gives 0.333.
                    float progress = (float)(totalSeconds - remainingSeconds) / (float)totalSeconds;

                    if (listener != null) {
                        listener.onProgressChanged(progress);
                        listener.onTimeTick(remainingSeconds);
                    }
                }
                // E.g. total 45 and 30500 ms left put the bar at 14500.
                mBottomProgressBar.setProgress((int) (totalSeconds*1000 - millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // Set explicitly, since the last onTick can come before zero is reached.
                remainingSeconds = 0;
                mWorkoutCountDown.setText("00:00");
                mBottomProgressBar.setProgress(totalSeconds*1000);
                if (listener != null)
                    listener.onExerciseDone();
            }
        };
        countDownTimer.start();
    }

    // Starts the exercise phase after the get-ready count; it is public and not called within this
    // class.
    public void loadExerciseVideo()
    {
        mSpeed.setText(settings.getSpeed() + "x");
        String text = exercise.name + "  x" + action.count + exercise.unit;

        mExerciseName.setText(text);

        // Hiding the text ends the get-ready phase as resumeCountdown sees it.
        mCountDownText.setVisibility(View.INVISIBLE);

        if(exercise.unit.contains("s"))
        {
            mDone.setVisibility(View.GONE);
            mAddTime.setVisibility(View.VISIBLE);
            mVideoView.setVideoURI(Uri.parse(videoUri));
            mVideoView.setOnPreparedListener(new TimedPreparedListener(this));
            mVideoView.start();
            startCountDown(remainingSeconds);
        }
        else {
            if(!settings.isAutoNext()) {
                mVideoView.setVideoURI(Uri.parse(videoUri));
                mVideoView.setOnPreparedListener(new ExercisePreparedListener(this));
                mVideoView.setOnCompletionListener(null);
            }
            else {
                mAddTime.setVisibility(View.GONE);
                mDone.setVisibility(View.GONE);
                mVideoView.setVideoURI(Uri.parse(videoUri));
                mVideoView.setOnPreparedListener(new AutoNextPreparedListener(this));
                mBottomProgressBar.setMax(action.count);
                mVideoView.setOnCompletionListener(new AutoNextCompletionListener(this));
                // E.g. remainingSeconds 0 and count 10 show "1/10" and put the bar at 1 of 10.
                mWorkoutCountDown.setText(remainingSeconds + 1 + "/" + action.count);
                mBottomProgressBar.setProgress(remainingSeconds + 1);
                if (listener != null) listener.onTimeTick(remainingSeconds + 1);
            }
            mVideoView.start();
        }
    }

    // Does nothing for a timer or handler that is already null, so it can run before any start.
    public final void cancelTimers(){
        if(countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if(handler != null){
            handler.removeMessages(0);
            handler.removeCallbacks(handlerCallback);
            handler = null;
        }
    }

    // Stops the clock (the get-ready count or the exercise's countdown) and the video.
    public void pauseCountdown() {
        cancelTimers();
        mVideoView.pause();
    }

    // Goes on where pauseCountdown stopped: the get-ready count starts again, a timed exercise
    // counts down the seconds left, a counted one plays its video on.
    public void resumeCountdown() {
        if (mCountDownText.getVisibility() == View.VISIBLE) {
            countDownTimer = new StartCountDownTimer(this, 3800, 10);
            countDownTimer.start();
        } else if (exercise.unit.contains("s")) {
            startCountDown(remainingSeconds);
        }
        mVideoView.start();
    }
}
