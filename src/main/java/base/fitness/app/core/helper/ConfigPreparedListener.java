/*
 * Gives a prepared-video listener for the ready fragment after a configuration change.
 */
package base.fitness.app.core.helper;

import com.talnotec.thaiboxer.muaythai.fragment.ReadyFragment;

/** Plays the video after a configuration change: looping, at the set speed. */
public final class ConfigPreparedListener extends ReadyVideoListener {

    public ConfigPreparedListener(ReadyFragment fragment) {
        // true: the video loops, so a rebuilt screen keeps playing without counting completions.
        super(fragment, true);
    }
}
