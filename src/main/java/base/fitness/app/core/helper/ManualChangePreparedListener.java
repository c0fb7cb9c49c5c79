/*
 * Gives a counted exercise, once auto-next is switched off, a prepared-video listener.
 */
package base.fitness.app.core.helper;

import com.talnotec.thaiboxer.muaythai.fragment.ReadyFragment;

/** Plays a counted exercise after auto-next was switched off: looping, at the set speed. */
public final class ManualChangePreparedListener extends ReadyVideoListener {

    public ManualChangePreparedListener(ReadyFragment fragment) {
        // true: the video loops, because completions no longer count repetitions.
        super(fragment, true);
    }
}
