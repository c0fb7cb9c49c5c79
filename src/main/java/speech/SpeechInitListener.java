/*
 * Text-to-speech init callback: on success it sets the engine's language from the app preferences
 * and speaks the pending text. In every case it reports readiness to the workout view model.
 */
package speech;

import android.speech.tts.TextToSpeech;

import com.talnotec.thaiboxer.muaythai.activity.workout.WorkoutActivity;

import java.util.Locale;

/**
 * The speech engine is up: it speaks in the app's language and says the first text, if any; the
 * workout screen learns it is ready.
 */
public final class SpeechInitListener implements TextToSpeech.OnInitListener {

    public final WorkoutActivity activity;
    public final String text;

    public SpeechInitListener(WorkoutActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onInit(int status) {
        // Ready also needs the activity's engine field to be set, since setLanguage is called on
        // it; any status other than success reports false.
        boolean ready = status == TextToSpeech.SUCCESS && activity.textToSpeech != null;
        if (ready) {
            activity.textToSpeech.setLanguage(new Locale(activity.preferences.getLanguage()));
            if (text != null && !text.isEmpty()) {
                // QUEUE_FLUSH drops anything queued earlier, so the first text is spoken at once.
                activity.textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
            }
        }
        // Set in both branches, so observers also learn when the engine failed.
        activity.viewModel.speechReady.setValue(ready);
    }
}
