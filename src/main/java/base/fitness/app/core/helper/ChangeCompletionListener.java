/*
 * Reuses the auto-next repetition counting unchanged for the case where auto-next is switched on
 * partway through.
 */
package base.fitness.app.core.helper;

import com.talnotec.thaiboxer.muaythai.fragment.ReadyFragment;

/** Counts the repetitions by the video's completions once auto-next is switched on mid-exercise. */
public final class ChangeCompletionListener extends AutoNextCompletionListener {

    public ChangeCompletionListener(ReadyFragment fragment) {
        // No behaviour is added; the counting is exactly that of AutoNextCompletionListener.
        super(fragment);
    }
}
