/*
 * Shows the rest period between exercises: a countdown arc, a preview video of the exercise, its
 * name, repetition count and progress label, and an optional banner ad. newInstance packs the
 * exercise, action, rest seconds and label into arguments, and onCreate copies them into fields,
 * with remainingSeconds starting at the full rest. A CountDownTimer updates remainingSeconds and
 * the arc once per whole second. It reports each tick and the end to the host activity through
 * OnRestListener, which onAttach requires. onResume, the add-time button and configuration changes
 * rebuild the countdown or the arc from remainingSeconds, and skip ends the rest at once.
 */
package com.talnotec.thaiboxer.muaythai.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.lifecycle.ViewModelProvider;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdView;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.customui.CustomVideoView;
import com.talnotec.thaiboxer.muaythai.customui.DialogDemoWorkout;

import com.talnotec.thaiboxer.muaythai.utils.AppSettings;
import app.muaythai.core.common.listener.RestShownVideoListener;
import app.muaythai.core.common.listener.RestConfigurationListener;
import app.muaythai.core.common.listener.RestSetUpVideoListener;
import app.muaythai.core.common.listener.RestResumedVideoListener;
import com.talnotec.thaiboxer.muaythai.activity.exercise.ExerciseObject;
import com.talnotec.thaiboxer.muaythai.activity.plan.PlanObject;
import com.talnotec.thaiboxer.muaythai.activity.ui.workout.WorkoutViewModel;

@SuppressLint("NonConstantResourceId")
public class RestFragment extends Fragment implements View.OnClickListener {


    /**
     * Progress text shown in mProgressCount, passed in through newInstance.
     */
    public String countLabel;
    /**
     * Maximum of the arc: the rest length given to newInstance, raised by 15 with each add-time
     * tap.
     */
    public int totalRestSeconds;
    /**
     * Whole seconds left, as last reported by the timer; every restart begins from this value.
     */
    public int remainingSeconds;

    @BindView(R.id.videoView)
    public CustomVideoView mVideoView;

    @BindView(R.id.txt_workout_count)
    public TextView mProgressCount;

    @BindView(R.id.txt_exercise_count)
    public TextView mExerciseCount;

    @BindView(R.id.rest_progress)
    public ArcProgress mRestTimeProgress;

    @BindView(R.id.adView)
    public AdView mAdBanner;

    @BindView(R.id.txt_exercise_name)
    public TextView mExerciseName;

    @BindView(R.id.txt_break)
    public TextView mBreak;

    public ExerciseObject exercise;
    public PlanObject.ActionObject action;
    /**
     * At most one timer runs, because startTimer cancels the previous one before creating another.
     */
    public CountDownTimer restTimer;
    /**
     * The host activity, set in onAttach and cleared in onDetach; timer callbacks check it for
     * null.
     */
    public OnRestListener listener;
    public WorkoutViewModel viewModel;
    /**
     * Kept so onConfigurationChanged can reload the video without resolving the resource again.
     */
    public String videoUri;
    public AppSettings appSettings;


    /**
     * The values travel in the argument bundle, so they survive when the fragment is re-created.
     */
    public static RestFragment newInstance(ExerciseObject exercise, PlanObject.ActionObject action,
                                           int restSeconds, String countLabel) {
        RestFragment fragment = new RestFragment();
        Bundle args = new Bundle();
        args.putParcelable("exercise_object", exercise);
        args.putParcelable("action_object", action);
        args.putInt("rest", restSeconds);
        args.putString("count", countLabel);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The parameter sets only the countdown length; the arc's max and starting point come from the
     * fields, so callers update totalRestSeconds and remainingSeconds first.
     */
    public final void startTimer(int seconds) {
        mRestTimeProgress.setMax(totalRestSeconds);
        mRestTimeProgress.setProgress(remainingSeconds);
        mRestTimeProgress.setSuffixText("\"");
        if (restTimer != null) {
            restTimer.cancel();
        }

        // Example: seconds 30 gives a 30,000 ms countdown that ticks every 1,000 ms.
        restTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates milliseconds to whole seconds, so 14,600 ms gives 14;
                // the check passes each new whole second to the arc and listener once, even when
                // ticks arrive early or late.
                if (remainingSeconds != (int) (millisUntilFinished / 1000)) {
                    remainingSeconds = (int) (millisUntilFinished / 1000);
                    mRestTimeProgress.setProgress(remainingSeconds);
                    if (listener != null) {
                        listener.onRestTick(remainingSeconds);
                    }
                }
            }

            @Override
            public void onFinish() {
                // This is the natural end; skip in onClick calls onRestFinished directly instead.
                mRestTimeProgress.setProgress(0);
                if (listener != null) {
                    listener.onRestFinished();
                }
            }
        }.start();
    }

    /**
     * Restarts the countdown from remainingSeconds and refills the video and texts.
     */
    public void setupExerciseViews() {
        startTimer(remainingSeconds);

        // Setup exercise
        int id = requireContext().getResources().getIdentifier("" + exercise.video, "raw", requireContext().getPackageName());
        videoUri = "android.resource://" + requireContext().getPackageName() + "/" + id;
        mVideoView.setVideoURI(Uri.parse(videoUri));
        mVideoView.setOnPreparedListener(RestSetUpVideoListener.INSTANCE);
        mVideoView.start();

        mExerciseName.setText(exercise.name);
        // Example: count 12 with unit "s" shows "x12s".
        mExerciseCount.setText("x" + action.count + exercise.unit);
        mProgressCount.setText(countLabel);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnRestListener; any other host makes attaching throw.
        if (context instanceof OnRestListener) {
            listener = (OnRestListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the activity, so other fragments of the same activity share this ViewModel.
        viewModel = new ViewModelProvider(getActivity()).get(WorkoutViewModel.class);

        // Without arguments, these fields keep their defaults of 0 and null.
        if (getArguments() != null) {
            exercise = getArguments().getParcelable("exercise_object");
            action = getArguments().getParcelable("action_object");
            totalRestSeconds = getArguments().getInt("rest");
            remainingSeconds = totalRestSeconds;
            countLabel = getArguments().getString("count");
        }
        appSettings = AppSettings.getInstance(requireContext());

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout into a new FrameLayout and returns that frame as the root, so
        // onConfigurationChanged can clear it and inflate again while the fragment's root view
        // stays the same object.
        ViewGroup rootView = new FrameLayout(getActivity());
        rootView.removeAllViewsInLayout();
        View view = inflater.inflate(R.layout.fragment_rest, rootView);
        ButterKnife.bind(this, view);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so timer callbacks that run after detaching do not reach the activity.
        listener = null;
        if (mVideoView != null) {
            mVideoView.releasePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarting from remainingSeconds continues from the last whole second reported; the
        // first time the fragment is shown, this also replaces the timer that onViewCreated
        // started.
        if (restTimer != null) {
            restTimer.cancel();
        }
        mVideoView.pause();
        startTimer(remainingSeconds);

        int id = requireContext().getResources().getIdentifier("" + exercise.video, "raw", requireContext().getPackageName());
        videoUri = "android.resource://" + requireContext().getPackageName() + "/" + id;
        mVideoView.setVideoURI(Uri.parse(videoUri));
        mVideoView.setOnPreparedListener(RestResumedVideoListener.INSTANCE);
        mVideoView.start();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        int id = requireContext().getResources().getIdentifier("" + exercise.video, "raw", requireContext().getPackageName());
        videoUri = "android.resource://" + requireContext().getPackageName() + "/" + id;
        mVideoView.setVideoURI(Uri.parse(videoUri));
        mVideoView.setOnPreparedListener(RestShownVideoListener.INSTANCE);
        mVideoView.start();

        mExerciseName.setText(exercise.name);
        mExerciseCount.setText("x" + action.count + exercise.unit);
        mProgressCount.setText(countLabel);

        int restSeconds = totalRestSeconds;
        // 123 marks the countdown shown before the workout starts
        if (restSeconds == 123) {
            mBreak.setText(getString(R.string.txt_ready_to_go));
            // The arc's max becomes 16 while the countdown runs for 15 seconds, so it starts one
            // step short of full.
            totalRestSeconds = 16;
            restSeconds = 15;
            remainingSeconds = 15;
        }
        startTimer(restSeconds);

        // The banner loads only when ads and banners are both enabled.
        if (appSettings.isAdEnabled() && appSettings.isBannerEnabled()) {
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            mAdBanner.loadAd(adRequest);
        }

    }


    @Override
    @OnClick({R.id.txt_add_time, R.id.txt_exercise_name, R.id.txt_skip})
    public void onClick(View view) {
        // The three ids come from @OnClick and are wired by RestFragment_ViewBinding.
        switch (view.getId()) {
            case R.id.txt_add_time:
                // Example: with 10 of 30 seconds left, the rest becomes 25 of 45 and the countdown
                // restarts for 25 seconds.
                totalRestSeconds += 15;
                remainingSeconds += 15;
                startTimer(remainingSeconds);
                break;
            case R.id.txt_exercise_name:
                viewModel.demoShowing.i(true);
                // Opens the demo dialog through the parent fragment manager, passing the exercise
                // under the key EXERCISE_OBJECT.
                DialogDemoWorkout demo = new DialogDemoWorkout();
                Bundle bundle = new Bundle();
                bundle.putParcelable("EXERCISE_OBJECT", exercise);
                demo.setArguments(bundle);
                demo.show(getParentFragmentManager(), "demo");
                break;
            case R.id.txt_skip:
                // The timer is cancelled first, so its onFinish cannot report the end a second
                // time.
                if (restTimer != null) {
                    restTimer.cancel();
                    restTimer = null;
                }
                if (listener != null) {
                    listener.onRestFinished();
                }
                break;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        ((ViewGroup) getView()).removeAllViewsInLayout();
        // Inflating into the kept root again replaces every bound view, and ButterKnife.bind
        // points the fields at the new ones; the running timer reads mRestTimeProgress on each
        // tick, so it drives the new arc without a restart.
        View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.fragment_rest, ((ViewGroup) getView()));
        ButterKnife.bind(this, view);
        mExerciseName.setText(exercise.name);
        mExerciseCount.setText("x" + action.count + exercise.unit);
        mRestTimeProgress.setMax(totalRestSeconds);
        mRestTimeProgress.setProgress(remainingSeconds);
        mRestTimeProgress.setSuffixText("\"");

        // Reuses the URI stored when the video was last set.
        mVideoView.setVideoURI(Uri.parse(videoUri));
        mVideoView.setOnPreparedListener(new RestConfigurationListener(this));
        mVideoView.start();

    }

    /**
     * Implemented by the host activity: onRestTick receives each new whole second left, and
     * onRestFinished is called at the natural end and on skip.
     */
    public interface OnRestListener {
        void onRestTick(int secondRemaining);

        void onRestFinished();
    }
}
