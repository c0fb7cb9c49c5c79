/*
 * Holds the workout's shared LiveData values, one ViewModel per activity, so fragments, dialogs
 * and observers exchange pause, demo, sound and speed changes without calling one another. Only
 * voiceOn gets a starting value; the others stay unset, so their observers are not called until
 * someone sets them. Closing the demo also ends the pause through demoShowing's own setValue.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.workout;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

import app.history.dao.HistoryDatabaseHolder;

/**
 * The state a running workout shares between its activity, its fragments and its dialogs, held
 * for the activity (each of them gets it with new ViewModelProvider(activity)).
 * isPaused stops and restarts the clock: the ready and rest fragments and the pause, speed,
 * sound and demo dialogs set it, the activity's PauseObserver acts on it. demoShowing is true
 * while the exercise demo is open; closing the demo ends the pause it began. The sound and speed
 * dialogs report the settings they change, so the running workout follows at once: voiceOn,
 * musicOn, musicVolume (0..1), videoSpeed (the time factor). repository holds the workout history.
 */
public class WorkoutViewModel extends AndroidViewModel {

    /**
     * Starts unset.
     */
    public final Value<Boolean> isPaused = new Value<>();
    /**
     * Only false has the extra effect; setting true does not pause by itself.
     */
    public final Value<Boolean> demoShowing = new Value<Boolean>() {
        @Override
        public void setValue(Boolean showing) {
            super.setValue(showing);
            // Writes isPaused after demoShowing, so demoShowing's observers see the demo closed
            // before PauseObserver sees the resume.
            if (Boolean.FALSE.equals(showing)) isPaused.setValue(false);
        }
    };
    public final Value<Boolean> voiceOn = new Value<>();
    public final Value<Boolean> musicOn = new Value<>();
    public final Value<Float> musicVolume = new Value<>();
    public final Value<Float> videoSpeed = new Value<>();
    public final HistoryDatabaseHolder repository;

    public WorkoutViewModel(Application application) {
        super(application);
        // Seeded from the stored setting so VoiceObserver sets up speech as soon as it starts
        // observing.
        voiceOn.setValue(AppSettings.getInstance(application).isVoiceOn());
        repository = new HistoryDatabaseHolder(application);
    }

    /** MutableLiveData under the ui build's short names: i = setValue, d = observe. */
    public static class Value<T> extends MutableLiveData<T> {

        /**
         * Same main-thread rule as setValue.
         */
        public void i(T value) {
            setValue(value);
        }

        public void d(LifecycleOwner owner, Observer<? super T> observer) {
            observe(owner, observer);
        }
    }
}
