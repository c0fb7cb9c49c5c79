/*
 * Plays the current exercise's video under a picker of six fixed speeds and keeps the choice on
 * OK. onCreate gathers the settings, the activity-scoped WorkoutViewModel shared with the workout
 * screen, the exercise argument and the stored speed. onCreateView builds the picker from
 * speedValues and starts the video. It hands picker changes and the prepared event to
 * SpeedPickerListener and VideoPreparedListener, both of which receive this dialog. Every way of
 * closing runs onDismiss.
 */
package com.talnotec.thaiboxer.muaythai.customui;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.exercise.ExerciseObject;
import com.talnotec.thaiboxer.muaythai.activity.ui.workout.WorkoutViewModel;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

import listener.VideoPreparedListener;

/**
 * Picks the speed of the exercise videos (the workout's time factor) while the workout is paused:
 * the exercise (EXERCISE_OBJECT) plays at the picked speed; OK keeps it in the settings (SPEED)
 * and tells the running workout. Closing the dialog ends the pause.
 */
public class DialogSelectSpeed extends DialogFragment {

    /**
     * The picker's value is an index into this array. Labels come from the float text, so 0.75f
     * shows as "0.75x" and 1f as "1.0x".
     */
    public final float[] speedValues = {0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f};
    /**
     * Starts at the stored speed; OK saves whatever value this holds at the moment of the tap.
     */
    public float selectedSpeed;
    /**
     * Never assigned in this class; onDismiss releases it only when it is non-null.
     */
    public MediaPlayer mediaPlayer;
    public CustomVideoView mVideoView;
    public NumberPicker mSpeedPicker;
    public ExerciseObject exercise;
    public AppSettings settings;
    public WorkoutViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = AppSettings.getInstance(requireContext());
        viewModel = new ViewModelProvider(requireActivity()).get(WorkoutViewModel.class);
        // The argument must be present, because onCreateView reads exercise.video.
        exercise = requireArguments().getParcelable("EXERCISE_OBJECT");
        selectedSpeed = settings.getSpeed();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_speed, container, false);
        mVideoView = view.findViewById(R.id.video_view);
        mSpeedPicker = view.findViewById(R.id.speed_picker);
        String[] labels = new String[speedValues.length];
        int selected = 0;
        for (int i = 0; i < speedValues.length; i++) {
            labels[i] = speedValues[i] + "x";
            // Exact float comparison; a stored speed not in the list leaves selected at 0, so the
            // picker opens on 0.5x.
            if (speedValues[i] == selectedSpeed) selected = i;
        }
        mSpeedPicker.setMinValue(0);
        mSpeedPicker.setMaxValue(speedValues.length - 1);
        // The displayed labels must cover the whole 0..5 range, which is why the range is set
        // first.
        mSpeedPicker.setDisplayedValues(labels);
        mSpeedPicker.setValue(selected);

        // getIdentifier returns 0 when no raw resource has that name, and the URI then ends in
        // "/0".
        int video = getResources().getIdentifier(exercise.video, "raw", requireContext().getPackageName());
        String videoUri = "android.resource://" + requireContext().getPackageName() + "/" + video;
        mSpeedPicker.setOnValueChangedListener(new SpeedPickerListener(this, videoUri));
        mVideoView.setVideoURI(Uri.parse(videoUri));
        mVideoView.setOnPreparedListener(new VideoPreparedListener(this));
        mVideoView.start();

        view.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            // The value is committed to the settings before it is posted, so the workout and the
            // stored speed agree.
            settings.editor.putFloat("SPEED", selectedSpeed).commit();
            viewModel.videoSpeed.setValue(selectedSpeed);
            dismiss();
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mediaPlayer != null) mediaPlayer.release();
        // Runs for OK, Cancel, back and outside taps alike, so the workout always leaves its pause
        // when this dialog closes.
        viewModel.isPaused.setValue(false);
    }
}
