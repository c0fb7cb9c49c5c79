/*
 * Gives a counted exercise that waits for the done button a prepared-video listener.
 */
package base.fitness.app.core.helper;

import com.talnotec.thaiboxer.muaythai.fragment.ReadyFragment;

/** Plays a counted exercise waiting for the done button: looping, at the set speed. */
public final class ExercisePreparedListener extends ReadyVideoListener {

    public ExercisePreparedListener(ReadyFragment fragment) {
        // true: the video loops until the user taps done; no completion is ever counted.
        super(fragment, true);
    }
}
