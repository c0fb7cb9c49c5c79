package app.fitness.trainer.core.util;

import android.content.Context;

import com.talnotec.thaiboxer.muaythai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The workout's spoken phrases, in the app's language: 0 the rest seconds left (takes the
 * seconds), 1 the next exercise (takes its name).
 */
public final class SpeechPhrases {

    public final Context context;

    public SpeechPhrases(Context context) {
        this.context = context;
    }

    public List<String> getPhrases() {
        List<String> phrases = new ArrayList<>();
        phrases.add(context.getString(R.string.txt_voice_seconds_left));
        phrases.add(context.getString(R.string.txt_voice_next_exercise));
        return phrases;
    }
}
