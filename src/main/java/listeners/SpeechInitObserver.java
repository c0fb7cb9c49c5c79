/*
 * Responds to LiveData values in one of two ways, picked by kind. With 0 the value is a list that
 * replaces a meal adapter's rows. Otherwise it is a String: the owning WorkoutActivity gets spoken
 * phrases built from four string resources, then a new TextToSpeech whose init listener receives
 * that string. owner must match the kind, or the cast throws ClassCastException.
 */
package listeners;

import speech.SpeechInitListener;

import android.speech.tts.TextToSpeech;

import androidx.lifecycle.Observer;

import com.talnotec.thaiboxer.muaythai.activity.ui.food.MyFoodActivity;
import com.talnotec.thaiboxer.muaythai.activity.workout.WorkoutActivity;

import java.util.List;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;
import dialogs.StringListBuilder;

public final class SpeechInitObserver implements Observer {
    public final int kind;
    public final Object owner;

    public SpeechInitObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                List list = (List) obj;
                MyFoodActivity.MealAdapter mealAdapter = (MyFoodActivity.MealAdapter) owner;
                mealAdapter.items.clear();
                // Full replacement, so each emission must carry the whole list.
                mealAdapter.items.addAll(list);
                mealAdapter.notifyDataSetChanged();
                return;
            }

            default: {
                String text = (String) obj;
                WorkoutActivity workoutActivity = (WorkoutActivity) owner;
                StringListBuilder stringListBuilder = new StringListBuilder();
                stringListBuilder.stringIds = new Integer[]{R.string.voice_rest_seconds, R.string.voice_next_exercise, R.string.voice_start, R.string.voice_well_done};
                stringListBuilder.activity = workoutActivity;
                stringListBuilder.settings = AppSettings.getInstance(workoutActivity);
                // Set before TextToSpeech is constructed, so the phrases are in place by the time
                // its init callback runs.
                workoutActivity.voiceStrings = stringListBuilder.build();
                try {
                    workoutActivity.textToSpeech = new TextToSpeech(workoutActivity, new SpeechInitListener(workoutActivity, text));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }
}
