/*
 * Gives a timed exercise, after auto-next is switched, a prepared-video listener.
 */
package base.fitness.app.core.helper;

import com.talnotec.thaiboxer.muaythai.fragment.ReadyFragment;

/** Plays a timed exercise after auto-next was switched: looping, at the set speed. */
public final class TimedChangePreparedListener extends ReadyVideoListener {

    public TimedChangePreparedListener(ReadyFragment fragment) {
        // true: a timed exercise loops the video, because its end is set by the clock and not by
        // completions.
        super(fragment, true);
    }
}
