/*
 * Starts or stops spoken output when the shared voice setting changes, keeping the engine and its
 * phrases on the activity. Turning the voice on loads the phrases and creates one TextToSpeech
 * engine; its init callback sets the language and raises ttsEnabled. Turning it off only stops
 * speech, so the same engine is reused when the voice comes back on.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.workout;

import android.speech.tts.TextToSpeech;

import androidx.lifecycle.Observer;

import java.util.Locale;

import app.fitness.trainer.core.util.SpeechPhrases;

/**
 * Follows the voice setting (WorkoutViewModel.voiceOn): when the voice is on, the spoken
 * phrases are loaded and the text-to-speech engine is started in the settings' language; the
 * activity speaks once the engine reports ready (ttsEnabled). When the voice is turned off, any
 * speech stops.
 */
public final class VoiceObserver implements Observer<Boolean> {

    public final WorkoutActivity activity;

    public VoiceObserver(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean voiceOn) {
        // A null value counts as off.
        if (!Boolean.TRUE.equals(voiceOn)) {
            if (activity.tts != null) activity.tts.stop();
            return;
        }
        // An engine already exists, so no second one is created and the phrases are not reloaded.
        if (activity.tts != null) return;
        activity.speechPhrases = new SpeechPhrases(activity).getPhrases();
        String language = activity.settings.getLanguage();
        // The callback runs later, after engine set-up, so ttsEnabled stays false until then.
        activity.tts = new TextToSpeech(activity, status -> {
            if (status == TextToSpeech.SUCCESS && activity.tts != null) {
                activity.tts.setLanguage(new Locale(language));
                activity.ttsEnabled = true;
            }
        });
    }
}
