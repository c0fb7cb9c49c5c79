/*
 * Shows a full-screen pause screen for a workout, with the current exercise's looping video, its
 * name, its count with unit and a progress text. The lifecycle order matters. onCreate fetches the
 * activity-scoped view model, onCreateDialog reads the arguments, onCreateView inflates into a
 * FrameLayout root, and onViewCreated resolves the video and fills the views.
 * onConfigurationChanged later re-inflates into that same root and reuses the stored videoUri.
 * Closing the dialog sets the view model's isPaused to false.
 */
package com.talnotec.thaiboxer.muaythai.customui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.exercise.ExerciseObject;
import com.talnotec.thaiboxer.muaythai.activity.plan.PlanObject;

import com.talnotec.thaiboxer.muaythai.utils.AppSettings;
import com.talnotec.thaiboxer.muaythai.activity.ui.workout.WorkoutViewModel;
import app.training.common.lib.ui.PauseListeners;
import app.training.common.lib.ui.PauseDialogPreparedListener;
import app.training.common.lib.data.Downloader;

public class PauseDialog extends DialogFragment {

    @BindView(R.id.video_view)
    public CustomVideoView mVideoView;
    @BindView(R.id.excercise_name)
    public TextView mExerciseName;
    @BindView(R.id.excercise_count)
    public TextView mExerciseCount;
    @BindView(R.id.progress)
    public TextView mProgress;
    @BindView(R.id.banner_ad_container)
    public FrameLayout bannerAdContainer;

    /**
     * Comes from the "EXERCISE" argument; its video value names the raw resource, and its name and
     * unit fill the labels.
     */
    public ExerciseObject exercise;
    public PlanObject.ActionObject action;
    public WorkoutViewModel viewModel;
    /**
     * Built once in onViewCreated and kept so onConfigurationChanged can restart the same clip
     * without resolving the resource again.
     */
    public String videoUri;
    public String progressText;
    public Downloader downloader;

    @Override
    public void onResume() {
        // The banner is hidden for premium users. It is re-checked on every resume.
        bannerAdContainer.setVisibility(AppSettings.getInstance(getContext()).isPremium() ? View.GONE : View.VISIBLE);
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-inflate the layout for the new configuration and restore its content
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        // The cast holds because onCreateView returned a FrameLayout root. Clearing it first keeps
        // only one copy of the layout inside it.
        ViewGroup rootView = (ViewGroup) getView();
        rootView.removeAllViewsInLayout();
        View layout = layoutInflater.inflate(R.layout.dialog_pause, rootView);

        // Rebinding points the fields at the new views; the old ones are already detached from the
        // root.
        ButterKnife.bind(this, layout);

        mExerciseName.setText(exercise.name);
        mExerciseCount.setText("x" + action.count + exercise.unit);
        mProgress.setText(progressText);
        mVideoView.setVideoURI(Uri.parse(videoUri));
        // After rotation a PauseDialogPreparedListener built on this fragment replaces the default
        // listener set in onViewCreated.
        mVideoView.setOnPreparedListener(new PauseDialogPreparedListener(this));
        mVideoView.start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme);
        downloader = Downloader.getInstance(getContext());

        // Scoped to the activity, so the activity sees the same WorkoutViewModel and learns about
        // the dismissal through it.
        viewModel = new ViewModelProvider(getActivity()).get(WorkoutViewModel.class);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature only works before the window's content is set, so it runs right after the
        // dialog is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Without arguments these fields stay unset, yet onViewCreated dereferences exercise and
        // action.
        if(getArguments() != null) {
            exercise = getArguments().getParcelable("EXERCISE");
            progressText = getArguments().getString("progress");
            action = getArguments().getParcelable("action_object");
        }


        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A plain FrameLayout is used as the root so onConfigurationChanged can clear it and
        // inflate a new layout in place.
        ViewGroup root = new FrameLayout(getActivity());

        root.removeAllViewsInLayout();
        View layout = inflater.inflate(R.layout.dialog_pause, root);
        ButterKnife.bind(this, layout);
        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The null check covers a fragment whose views were never bound.
        if(mVideoView != null) mVideoView.stopVideo();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs however the dialog closes, whether by back press, an outside touch or dismiss(), so
        // the workout never stays marked as paused.
        viewModel.isPaused.setValue(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if(dialog != null) {
            // Runs after super.onStart has shown the dialog, when its window exists, and stretches
            // it to full screen.
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The exercise video is a raw resource looked up by name
        int id = getContext().getResources().getIdentifier(exercise.video + "", "raw", getContext().getPackageName());
        videoUri = "android.resource://" + getContext().getPackageName() + "/" + id;
        mVideoView.setVideoURI(Uri.parse(videoUri));
        mVideoView.setOnPreparedListener(PauseListeners.DEFAULT_PREPARED_LISTENER);
        mVideoView.start();
        mExerciseName.setText(exercise.name);
        // For example, a count of 12 with unit "s" shows as "12s".
        mExerciseCount.setText("" + action.count + exercise.unit);
        mProgress.setText(progressText);
    }

}
