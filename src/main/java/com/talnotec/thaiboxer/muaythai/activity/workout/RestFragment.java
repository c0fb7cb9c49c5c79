/*
 * Runs the rest period between exercises: it plays the exercise's video, counts the rest time down
 * on an arc progress view, and tells the host activity when rest ends. Arguments packed by
 * newInstance are read in onCreate. onViewCreated starts the video and the first timer, and
 * onResume starts both again from restTimeRemaining. On a configuration change the layout is
 * inflated again into the wrapper that onCreateView returns, and the fields are bound once more.
 * The host must implement OnFragmentInteractionListener. The WorkoutViewModel is shared at
 * activity scope.
 */
package com.talnotec.thaiboxer.muaythai.activity.workout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import session.InitialPlaybackListener;
import session.ResetPlaybackListener;
import session.ResumePlaybackListener;
import session.RestPreparedListener;
import ui.WorkoutViewModel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.exercise.ExerciseObject;
import com.talnotec.thaiboxer.muaythai.activity.plan.PlanObject;
import com.talnotec.thaiboxer.muaythai.customui.CustomVideoView;
import com.talnotec.thaiboxer.muaythai.customui.DialogDemoWorkout;

import app.premium.PremiumAccess;

import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

@SuppressLint("NonConstantResourceId")
public class RestFragment extends Fragment implements View.OnClickListener {
    public ExerciseObject exerciseObject;
    public PlanObject.ActionObject actionObject;
    public WorkoutViewModel viewModel;
    /**
     * Both values are in seconds. startTimer uses restTimeTotal as the arc maximum and
     * restTimeRemaining as its progress.
     */
    public int restTimeRemaining;
    public int restTimeTotal;
    public String exerciseCountText;
    public AppSettings settings;
    public String videoUri;

    @BindView(R.id.txt_exercise_name)
    TextView mExerciseName;
    @BindView(R.id.txt_exercise_count)
    TextView mExerciseCount;
    @BindView(R.id.txt_workout_count)
    TextView mProgressCount;
    @BindView(R.id.rest_progress)
    ArcProgress mRestTimeProgress;
    @BindView(R.id.videoView)
    CustomVideoView mVideoView;
    @BindView(R.id.banner_ad_view_container)
    FrameLayout bannerAdContainer;
    @BindView(R.id.txt_break)
    TextView mBreak;

    /**
     * Set in onAttach and cleared in onDestroyView. The skip branch checks it for null because a
     * click can arrive after it has been cleared.
     */
    public OnFragmentInteractionListener listener;
    /**
     * startTimer cancels the previous timer before it makes a new one, so at most one timer runs.
     */
    public RestCountDownTimer countDownTimer;

    public interface OnFragmentInteractionListener {
        void onRestFinished();
        void onRestTimeUpdated(int newRestTime);
    }

    public RestFragment() { }

    /**
     * The bundle keys must match the ones onCreate reads. restTime is in seconds, and the value
     * 123 is handled specially in onViewCreated.
     */
    public static RestFragment newInstance(ExerciseObject exerciseObject, PlanObject.ActionObject actionObject, int restTime, String exerciseCountText) {
        RestFragment fragment = new RestFragment();
        Bundle args = new Bundle();
        args.putParcelable("exercise_object", exerciseObject);
        args.putParcelable("action_object", actionObject);
        args.putInt("rest", restTime);
        args.putString("count", exerciseCountText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement the interface makes the attach fail with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to the host activity
        FragmentActivity activity = requireActivity();
        // These steps do the same as new ViewModelProvider(activity).get(WorkoutViewModel.class).
        // The key is the default-key prefix plus the class's qualified name, so any caller that
        // uses the default key on this activity's store gets this same instance.
        Intrinsics.checkNotNullParameter(activity, "owner");
        ViewModelStore viewModelStore = activity.getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullParameter(viewModelStore, "store");
        Intrinsics.checkNotNullParameter(defaultViewModelProviderFactory, "factory");
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory);
        KClass modelClass = Reflection.getOrCreateKotlinClass(WorkoutViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name, so no key could be built for them.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName),
                WorkoutViewModel.class);
        Bundle args = getArguments();
        // The fragment must be created through newInstance. Without arguments, exerciseObject
        // stays null and onViewCreated dereferences it.
        if (args != null) {
            exerciseObject = args.getParcelable("exercise_object");
            actionObject = args.getParcelable("action_object");
            restTimeTotal = args.getInt("rest");
            restTimeRemaining = restTimeTotal;
            exerciseCountText = args.getString("count");
        }
        settings = AppSettings.getInstance(requireContext());
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {

        // Wrapper container so the layout can be re-inflated on configuration changes
        FrameLayout wrapper = new FrameLayout(requireActivity());
        wrapper.removeAllViewsInLayout();

        // With a non-null root, inflate attaches the layout to wrapper and returns wrapper, so
        // ButterKnife searches the views inside the wrapper.
        View view = inflater.inflate(R.layout.fragment_rest, wrapper);

        ButterKnife.bind(this, view);

        // The wrapper becomes getView(), which onConfigurationChanged clears and fills again.
        return wrapper;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        int videoId = requireContext().getResources().getIdentifier(exerciseObject.video + "", "raw", requireContext().getPackageName());
        videoUri = "android.resource://" + requireContext().getPackageName() + "/" + videoId;
        mVideoView.setVideoURI(Uri.parse(videoUri));
        mVideoView.setOnPreparedListener(new InitialPlaybackListener());
        mVideoView.start();

        mExerciseName.setText(exerciseObject.name);

        // The text has no separators. For example, count 12 and unit "reps" show as "x12reps".
        mExerciseCount.setText("x" + actionObject.count + exerciseObject.unit);

        mProgressCount.setText(exerciseCountText);

        // A rest value of 123 marks a break: show the break label and rest for 15 seconds
        if (restTimeTotal == 123) {
            mBreak.setText(getString(R.string.break_));
            // The arc gets a maximum of 16 and a progress of 15, so it starts just short of full
            // while the timer runs for 15000 ms.
            restTimeTotal = 16;
            restTimeRemaining = 15;
            startTimer(15);
        }
        else {
            startTimer(restTimeTotal);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, a skip click cancels the timer but reaches no host.
        listener = null;
        if (mVideoView != null)
            mVideoView.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (countDownTimer != null)
            countDownTimer.cancel();
        mVideoView.pause();
        // onResume follows onViewCreated, so on first display this timer replaces the one just
        // started there. Both begin from the same remaining time.
        startTimer(restTimeRemaining);
        int videoId = requireContext().getResources().getIdentifier(exerciseObject.video + "", "raw", requireContext().getPackageName());
        videoUri = "android.resource://" + requireContext().getPackageName() + "/" + videoId;
        mVideoView.setVideoURI(Uri.parse(videoUri));
        // A resumed start uses its own prepared listener, not the one for the first playback.
        mVideoView.setOnPreparedListener(new ResumePlaybackListener());
        mVideoView.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The premium check runs on every start, so a change in premium status takes effect the
        // next time the fragment becomes visible.
        bannerAdContainer.setVisibility(PremiumAccess.isPremium() ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.txt_skip, R.id.txt_exercise_name, R.id.txt_add_time})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_skip:
                if (countDownTimer != null) {
                    // The timer is cancelled and dropped before the host is told, so it cannot
                    // tick or finish after rest has been skipped.
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                if (listener != null)
                    listener.onRestFinished();
                break;
            case R.id.txt_exercise_name:
                // Marks the demo as shown in the shared view model. The rest timer keeps running
                // while the dialog is open.
                viewModel.setDemoShown(true);
                DialogDemoWorkout demoDialog = new DialogDemoWorkout();
                Bundle bundle = new Bundle();
                bundle.putParcelable("EXERCISE_OBJECT", exerciseObject);
                demoDialog.setArguments(bundle);
                demoDialog.show(getChildFragmentManager(), "demo");
                break;

            case R.id.txt_add_time:
                // Adding to both values moves the arc's maximum and its position together. For
                // example, a total of 30 with 8 remaining becomes 45 and 23, and the new timer
                // runs 23000 ms.
                restTimeTotal += 15;
                restTimeRemaining += 15;
                startTimer(restTimeRemaining);
                break;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LayoutInflater inflater = LayoutInflater.from(requireActivity());

        // The cast holds only because onCreateView returned the FrameLayout wrapper.
        ViewGroup viewGroup = (ViewGroup) getView();
        viewGroup.removeAllViewsInLayout();

        View view = inflater.inflate(R.layout.fragment_rest, viewGroup);

        // Binding again points every field at the newly inflated views. The old views were removed
        // from the wrapper above.
        ButterKnife.bind(this, view);

        mExerciseName.setText(exerciseObject.name);

        mExerciseCount.setText("x" + actionObject.count + exerciseObject.unit);

        mRestTimeProgress.setMax(restTimeTotal);
        mRestTimeProgress.setProgress(restTimeRemaining);
        mRestTimeProgress.setSuffixText("\"");
        // Reuses the URI set by the latest onViewCreated, onResume or resetPlayback. The timer is
        // not restarted here, and the arc is restored from the stored values.
        mVideoView.setVideoURI(Uri.parse(videoUri));
        mVideoView.setOnPreparedListener(new RestPreparedListener(this));
        mVideoView.start();
    }

    /**
     * time is in seconds and becomes milliseconds for the timer. A value above 2147483 overflows
     * the int. The arc is drawn from the fields, not from time, and the suffix is a double quote
     * used as a seconds mark.
     */
    public void startTimer(int time) {
        mRestTimeProgress.setMax(restTimeTotal);
        mRestTimeProgress.setProgress(restTimeRemaining);
        mRestTimeProgress.setSuffixText("\"");
        if (countDownTimer != null)
            countDownTimer.cancel();
        countDownTimer = new RestCountDownTimer(this, time * 1000);
        countDownTimer.start();
    }

    public void resetPlayback() {
        // Restarts the countdown from the current remaining time, then reloads the video with the
        // reset listener and sets the texts again.
        startTimer(restTimeRemaining);
        int videoId = requireContext().getResources().getIdentifier(exerciseObject.video + "", "raw", requireContext().getPackageName());
        videoUri = "android.resource://" + requireContext().getPackageName() + "/" + videoId;
        mVideoView.setVideoURI(Uri.parse(videoUri));
        mVideoView.setOnPreparedListener(new ResetPlaybackListener());
        mVideoView.start();
        mExerciseName.setText(exerciseObject.name);
        mExerciseCount.setText("x" + actionObject.count + exerciseObject.unit);
        mProgressCount.setText(exerciseCountText);
    }
}
