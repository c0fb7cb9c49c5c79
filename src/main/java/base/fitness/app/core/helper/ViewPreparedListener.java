/*
 * Gives the video shown during the get-ready count a prepared-video listener.
 */
package base.fitness.app.core.helper;

import com.talnotec.thaiboxer.muaythai.fragment.ReadyFragment;

/** Plays the video shown during the get-ready count: looping, at the set speed. */
public final class ViewPreparedListener extends ReadyVideoListener {

    public ViewPreparedListener(ReadyFragment fragment) {
        // true: the preview loops at the set speed for the whole count.
        super(fragment, true);
    }
}
