/*
 * Binds three switches and a volume bar to the shared AppSettings and the activity-scoped
 * WorkoutViewModel. Each control is loaded from the settings first, and this fragment then listens
 * to all of them. onCheckedChanged tells the switches apart by view id, commits the matching flag
 * and, for voice and music, posts it to the view model. onProgressChanged turns the bar's 0 to 100
 * into a 0 to 1 volume. Any dismissal sets isPaused to false.
 */
package com.talnotec.thaiboxer.muaythai.customui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.ui.workout.WorkoutViewModel;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

/**
 * The workout's sound settings, opened while the workout is paused: voice (VOICE_ON), background
 * music (MUSIC_ON) and its volume (MUSIC_VOLUME), and the round bell (RING_ON). Each change is
 * kept in the settings at once and passed to the running workout. Closing the dialog ends the
 * pause.
 */
public class DialogSound extends DialogFragment implements CompoundButton.OnCheckedChangeListener,
        SeekBar.OnSeekBarChangeListener {

    public AppSettings settings;
    public WorkoutViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = AppSettings.getInstance(requireContext());
        viewModel = new ViewModelProvider(requireActivity()).get(WorkoutViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_sound, container, false);
        CompoundButton voice = view.findViewById(R.id.sw_voice);
        // The state is set before the listener is attached, so loading a switch does not fire
        // onCheckedChanged and commit its value again.
        voice.setChecked(settings.isVoiceOn());
        voice.setOnCheckedChangeListener(this);
        CompoundButton music = view.findViewById(R.id.sw_music);
        music.setChecked(settings.isMusicOn());
        music.setOnCheckedChangeListener(this);
        CompoundButton ring = view.findViewById(R.id.sw_ring);
        // With no stored value the bell counts as on.
        ring.setChecked(settings.preferences.getBoolean("RING_ON", true));
        ring.setOnCheckedChangeListener(this);
        SeekBar volume = view.findViewById(R.id.seek_music_volume);
        volume.setMax(100);
        // The stored volume runs 0 to 1 and is scaled to the bar's 0 to 100: 0.35 becomes 35.
        volume.setProgress(Math.round(settings.getMusicVolume() * 100));
        volume.setOnSeekBarChangeListener(this);
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int id = button.getId();
        if (id == R.id.sw_voice) {
            settings.editor.putBoolean("VOICE_ON", isChecked).commit();
            viewModel.voiceOn.setValue(isChecked);
        } else if (id == R.id.sw_music) {
            settings.editor.putBoolean("MUSIC_ON", isChecked).commit();
            viewModel.musicOn.setValue(isChecked);
        } else if (id == R.id.sw_ring) {
            // The bell flag is only stored; nothing is posted to the view model for it.
            settings.editor.putBoolean("RING_ON", isChecked).commit();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Skips changes made in code, such as the setProgress during setup.
        if (!fromUser) return;
        // Each drag step commits a value, for example progress 35 gives 0.35.
        settings.editor.putFloat("MUSIC_VOLUME", progress / 100f).commit();
        viewModel.musicVolume.setValue(progress / 100f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Like the speed dialog, closing here resumes the workout whichever way the dialog was
        // closed.
        viewModel.isPaused.setValue(false);
    }
}
