/*
 * Gives a counted exercise whose repetitions auto-next counts a prepared-video listener that plays
 * once at the set speed.
 */
package base.fitness.app.core.helper;

import com.talnotec.thaiboxer.muaythai.fragment.ReadyFragment;

/**
 * Plays a counted exercise whose repetitions auto-next counts: once, so each completion counts a
 * repetition, at the set speed.
 */
public final class AutoNextPreparedListener extends ReadyVideoListener {

    public AutoNextPreparedListener(ReadyFragment fragment) {
        // false means no looping, so every playback completes and can be counted as one
        // repetition.
        super(fragment, false);
    }
}
