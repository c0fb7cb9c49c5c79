package com.talnotec.thaiboxer.muaythai.activity.ui.workout;

import android.speech.tts.TextToSpeech;

import androidx.lifecycle.Observer;

import java.util.Locale;

import app.fitness.trainer.core.util.SpeechPhrases;

/**
 * Follows the voice setting (WorkoutViewModel.countdown): when the voice is on, the spoken
 * phrases are loaded and the text-to-speech engine is started in the settings' language; the
 * activity speaks once the engine reports ready (ttsEnabled). When the voice is turned off, any
 * speech stops.
 */
public final class CountdownObserver implements Observer<Boolean> {

    public final WorkoutActivity activity;

    public CountdownObserver(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean voiceOn) {
        WorkoutActivity a = activity;
        if (!Boolean.TRUE.equals(voiceOn)) {
            if (a.tts != null) a.tts.stop();
            return;
        }
        if (a.tts != null) return;
        a.speechPhrases = new SpeechPhrases(a).getPhrases();
        String language = a.settings.getLanguage();
        a.tts = new TextToSpeech(a, status -> {
            if (status == TextToSpeech.SUCCESS && a.tts != null) {
                a.tts.setLanguage(new Locale(language));
                a.ttsEnabled = true;
            }
        });
    }
}
