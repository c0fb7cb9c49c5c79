/*
 * Holds the workout state as LiveData, so the activity and its pages observe one copy that
 * survives configuration changes. setPaused updates pausedState and, in the same step, derives
 * musicOn from it and the MUSIC_ON setting. The history database holder is created together with
 * the model.
 */
package ui;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

import app.history.dao.HistoryDatabaseHolder;

/**
 * The newest build's workout state, shared by WorkoutActivity and its rest and ready pages:
 * pausedState (the run is paused), musicOn (background music should play: not paused and
 * music on), restSecondsLeft (seconds of rest left), speechText (voice on: the text speech
 * starts with), speechReady (the speech engine is ready), and the history database.
 */
public class WorkoutViewModel extends AndroidViewModel {

    public final HistoryDatabaseHolder holder;
    public final MutableLiveData<Boolean> pausedState = new MutableLiveData<>(Boolean.FALSE);
    /**
     * No initial value: observers receive nothing until setPaused is first called.
     */
    public final MutableLiveData<Boolean> musicOn = new MutableLiveData<>();
    public final MutableLiveData<Integer> restSecondsLeft = new MutableLiveData<>();
    public final MutableLiveData<String> speechText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> speechReady = new MutableLiveData<>(Boolean.FALSE);
    public boolean demoShown;

    public WorkoutViewModel(Application application) {
        super(application);
        holder = new HistoryDatabaseHolder(application);
        // With voice on, which is the default, speechText starts as an empty string; with voice
        // off it stays null.
        if (AppSettings.getInstance(application).preferences.getBoolean("VOICE_ON", true)) {
            speechText.setValue("");
        }
    }

    public void setPaused(Boolean paused) {
        // MutableLiveData.setValue must be called on the main thread.
        pausedState.setValue(paused);
        boolean music = AppSettings.getInstance(getApplication()).preferences.getBoolean("MUSIC_ON", true);
        // For example, paused false with MUSIC_ON true gives true; paused true always gives false.
        musicOn.setValue(!paused && music);
    }

    public boolean isPaused() {
        // Comparing with Boolean.TRUE makes a null value read as not paused.
        return Boolean.TRUE.equals(pausedState.getValue());
    }

    public void setDemoShown(boolean shown) {
        demoShown = shown;
    }
}
