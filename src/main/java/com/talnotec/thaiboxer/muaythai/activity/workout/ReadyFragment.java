/*
 * Runs one exercise page: a get-ready countdown, then either a timed countdown or repetition
 * counting, all driven by one CountDownTimer in countDownTimer. onCreate reads the arguments and
 * builds the video URI, onViewCreated fills the views and starts the get-ready count, and
 * startExercise switches to the exercise proper. remaining and started let pause and resume pick
 * up where things stopped. The host, as ReadyListener, receives progress, spoken text and counts,
 * and decides what happens on next, previous, done and the end of time.
 */
package com.talnotec.thaiboxer.muaythai.activity.workout;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.exercise.ExerciseObject;
import com.talnotec.thaiboxer.muaythai.activity.plan.PlanObject;
import com.talnotec.thaiboxer.muaythai.customui.CustomVideoView;
import com.talnotec.thaiboxer.muaythai.customui.DialogDemoWorkout;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

import java.util.Locale;

import ui.WorkoutViewModel;

/**
 * One exercise of the newest build's workout: a 3-second get-ready count with the exercise named
 * aloud, then the exercise, by time (a countdown, +15 s) or by repetitions (one per play of its
 * video when auto-next is on, else the done button), with previous, next, done and pause.
 */
public class ReadyFragment extends Fragment implements View.OnClickListener {

    /** What the workout screen does for this page. */
    public interface ReadyListener {
        /**
         * Fraction of a timed exercise done, 0 to 1.
         */
        void updateProgress(float progress);

        void rewindToPreviousAction();

        void speakText(String text);

        void completeAction();

        void onActionFinished();

        /**
         * Seconds left during a timed exercise; 1 when repetitions start.
         */
        void announceCount(int value);

        void showPauseDialog();
    }

    public static final int READY_SECONDS = 3;

    public CustomVideoView mVideoView;
    public TextView mExerciseName;
    public TextView mWorkoutCountDown;
    public TextView mAddTime;
    public ImageView mPause;
    public ImageView mPrevious;
    public ImageView mNext;
    public Switch mAutoNext;
    public ProgressBar mBottomProgressBar;
    public View mDone;
    public View mReadyCountLayout;
    public TextView mSpeed;
    public TextView mSub;
    public TextView mCountDownText;

    public ExerciseObject exercise;
    public PlanObject.ActionObject action;
    public int progress;
    public int total;
    public ReadyListener listener;
    public WorkoutViewModel viewModel;
    public AppSettings settings;
    public String videoUri;
    public CountDownTimer countDownTimer;
    /** Repetitions done so far (repetition exercises). */
    public int repeatIndex;
    /** Seconds left: of the get-ready count while getting ready, else of a timed exercise. */
    public int remaining;
    /** Length of a timed exercise, with the added time. */
    public int totalTime;
    /**
     * False during the get-ready count, true from startExercise; decides what resumePlayback
     * restarts.
     */
    public boolean started;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement ReadyListener, else attaching fails at once.
        if (context instanceof ReadyListener) {
            listener = (ReadyListener) context;
        } else {
            throw new RuntimeException(context + " must implement ReadyListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(WorkoutViewModel.class);
        settings = AppSettings.getInstance(requireContext());
        Bundle args = requireArguments();
        exercise = args.getParcelable("exercise_object");
        action = args.getParcelable("action_object");
        progress = args.getInt("progress");
        total = args.getInt("total");
        // Looks up a raw resource named after exercise.video; getIdentifier gives 0 when none
        // matches, and that 0 goes into the URI.
        int video = getResources().getIdentifier(exercise.video + "", "raw", requireContext().getPackageName());
        videoUri = "android.resource://" + requireContext().getPackageName() + "/" + video;
        // For timed exercises count is in seconds, so it is also the starting length.
        totalTime = action.count;
        remaining = READY_SECONDS;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ready_workout, container, false);
        // Views must be bound here, before onViewCreated and the timers use them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        mExerciseName.setText(exercise.name);
        mSub.setText("x" + action.count + exercise.unit);
        mSpeed.setText("1x");
        mAutoNext.setChecked(settings.preferences.getBoolean("IS_AUTO_NEXT", false));
        mAutoNext.setOnCheckedChangeListener((button, checked) -> {
            // commit writes synchronously, so the setting is stored before the next page reads it.
            settings.editor.putBoolean("IS_AUTO_NEXT", checked).commit();
            // Only a repetition exercise already under way needs rewiring; before that,
            // startExercise reads the switch itself.
            if (started && !isTimed()) {
                mDone.setVisibility(checked ? View.GONE : View.VISIBLE);
                mVideoView.setOnCompletionListener(checked ? new ReadyTickListener(this) : null);
            }
        });
        // The first exercise has nothing before it.
        mPrevious.setEnabled(progress > 0);
        mPrevious.setAlpha(progress > 0 ? 1f : 0.2f);
        mAddTime.setVisibility(isTimed() ? View.VISIBLE : View.GONE);
        // Hidden during the get-ready count; startExercise shows it for repetition exercises
        // without auto-next.
        mDone.setVisibility(View.GONE);
        mVideoView.setVideoURI(Uri.parse(videoUri));
        mVideoView.start();
        listener.speakText(exercise.name);
        startReadyCount();
    }

    public boolean isTimed() {
        // A null unit counts as repetitions.
        return exercise.unit != null && exercise.unit.contains("s");
    }

    /** 3, 2, 1, then the exercise. */
    public void startReadyCount() {
        mReadyCountLayout.setVisibility(View.VISIBLE);
        mCountDownText.setText(String.valueOf(remaining));
        // Clearing any running timer first keeps only one counting at a time.
        cancelTimer();
        // Counts from remaining, not from 3, so a resume after pause continues the count.
        countDownTimer = new CountDownTimer(remaining * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: 2400 ms left shows 3, 1200 ms shows 2.
                remaining = (int) ((millisUntilFinished + 999) / 1000);
                mCountDownText.setText(String.valueOf(remaining));
            }

            @Override
            public void onFinish() {
                // Cleared before startExercise so the new timer it starts is the one stored.
                countDownTimer = null;
                startExercise();
            }
        };
        countDownTimer.start();
    }

    public void startExercise() {
        started = true;
        mReadyCountLayout.setVisibility(View.GONE);
        repeatIndex = 0;
        if (isTimed()) {
            remaining = totalTime;
            mBottomProgressBar.setMax(totalTime);
            startTimer();
        } else {
            mBottomProgressBar.setMax(action.count);
            // The first repetition is shown as under way: with a count of 10 the label reads 1/10.
            mBottomProgressBar.setProgress(1);
            mWorkoutCountDown.setText("1/" + action.count);
            boolean autoNext = mAutoNext.isChecked();
            mDone.setVisibility(autoNext ? View.GONE : View.VISIBLE);
            // With auto-next the video's completion listener moves the count; without it only the
            // done button ends the exercise.
            mVideoView.setOnCompletionListener(autoNext ? new ReadyRepeatListener(this) : null);
            listener.announceCount(1);
        }
    }

    /** Counts a timed exercise down from remaining; at 0 the exercise is over. */
    public void startTimer() {
        cancelTimer();
        showTime();
        countDownTimer = new CountDownTimer(remaining * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int left = (int) ((millisUntilFinished + 999) / 1000);
                // Several ticks can fall within one second; only a change of the rounded-up second
                // is shown and announced. At a 30 s start the first tick gives 30, equal to
                // remaining, so the first announcement is 29.
                if (left != remaining) {
                    remaining = left;
                    showTime();
                    listener.announceCount(remaining);
                }
            }

            @Override
            public void onFinish() {
                countDownTimer = null;
                remaining = 0;
                showTime();
                // Guards against the page having been detached before time ran out.
                if (listener != null) {
                    listener.onActionFinished();
                }
            }
        };
        countDownTimer.start();
    }

    private void showTime() {
        // 75 seconds left shows 01:15; progress counts up as remaining falls.
        mWorkoutCountDown.setText(String.format(Locale.US, "%02d:%02d", remaining / 60, remaining % 60));
        mBottomProgressBar.setProgress(totalTime - remaining);
        listener.updateProgress((totalTime - remaining) / (float) totalTime);
    }

    /**
     * Safe to call twice: a null timer is skipped.
     */
    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /** Pause: the counts stop where they are and the video stops. */
    public void pausePlayback() {
        // remaining is kept, so resumePlayback restarts from the same second.
        cancelTimer();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    /** Go on after a pause: the count or the exercise goes on from where it stopped. */
    public void resumePlayback() {
        // The video starts again from its beginning.
        mVideoView.setVideoURI(Uri.parse(videoUri));
        mVideoView.start();
        if (!started) {
            startReadyCount();
        } else if (isTimed()) {
            startTimer();
        } else if (mAutoNext.isChecked()) {
            // A repetition exercise without auto-next needs nothing: its done button is still
            // shown.
            mVideoView.setOnCompletionListener(new ReadyStepListener(this));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts only when nothing is counting, the shared state is not paused, and the page is
        // in its get-ready count or a timed exercise. On first display the count from
        // onViewCreated is already running, so it is not started twice.
        if (countDownTimer == null && !viewModel.isPaused() && (!started || isTimed())) {
            resumePlayback();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops callbacks that would write to views that no longer exist.
        cancelTimer();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Timer callbacks and clicks check for null after this.
        listener = null;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (listener == null) {
            return;
        }
        // Adds 15 s to both length and time left: 30 s with 10 left becomes 45 with 25 left, bar
        // at 20 of 45.
        if (id == R.id.add_time && isTimed() && started) {
            totalTime += 15;
            remaining += 15;
            mBottomProgressBar.setMax(totalTime);
            startTimer();
        } else if (id == R.id.pause_btn || id == R.id.back_btn || id == R.id.back_activator) {
            listener.showPauseDialog();
        } else if (id == R.id.previous_btn) {
            if (progress > 0) {
                // The timer is stopped before leaving the page so it cannot also report the end of
                // the action.
                cancelTimer();
                listener.rewindToPreviousAction();
            }
        } else if (id == R.id.next_btn || id == R.id.done_button) {
            cancelTimer();
            listener.completeAction();
        } else if (id == R.id.exercise_name) {
            DialogDemoWorkout demo = new DialogDemoWorkout();
            Bundle bundle = new Bundle();
            bundle.putParcelable("EXERCISE_OBJECT", exercise);
            demo.setArguments(bundle);
            // Uses the child fragment manager, so the dialog belongs to this page.
            demo.show(getChildFragmentManager(), "demo");
        }
    }
}
