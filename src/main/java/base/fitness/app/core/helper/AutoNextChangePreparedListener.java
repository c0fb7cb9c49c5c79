/*
 * Gives a counted exercise, after auto-next is switched on, a prepared-video listener that plays
 * once at the set speed.
 */
package base.fitness.app.core.helper;

import com.talnotec.thaiboxer.muaythai.fragment.ReadyFragment;

/**
 * Plays a counted exercise after auto-next was switched on: once, so each completion counts a
 * repetition, at the set speed.
 */
public final class AutoNextChangePreparedListener extends ReadyVideoListener {

    public AutoNextChangePreparedListener(ReadyFragment fragment) {
        // false turns looping off, so each playback ends and fires the completion listener that
        // counts it.
        super(fragment, false);
    }
}
