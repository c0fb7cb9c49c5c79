/*
 * Gives a timed exercise a prepared-video listener once its countdown starts.
 */
package base.fitness.app.core.helper;

import com.talnotec.thaiboxer.muaythai.fragment.ReadyFragment;

/** Plays a timed exercise once its countdown starts: looping, at the set speed. */
public final class TimedPreparedListener extends ReadyVideoListener {

    public TimedPreparedListener(ReadyFragment fragment) {
        // true: the video loops at the set speed until the exercise time runs out.
        super(fragment, true);
    }
}
