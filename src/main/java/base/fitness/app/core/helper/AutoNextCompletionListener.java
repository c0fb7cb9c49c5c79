/*
 * Counts the repetitions of a counted exercise by the video's completions. It keeps the fragment's
 * counter, bottom bar and host listener in step, and ends the exercise after the last repetition.
 */
package base.fitness.app.core.helper;

import android.media.MediaPlayer;

import com.talnotec.thaiboxer.muaythai.fragment.ReadyFragment;

/**
 * Auto-next for a counted exercise: each completed playback of the video is one repetition
 * (remainingSeconds holds the repetitions done). The counter, the bar and the host follow; after
 * the last one the exercise is done, else the video plays again.
 */
public class AutoNextCompletionListener implements MediaPlayer.OnCompletionListener {

    public final ReadyFragment fragment;

    public AutoNextCompletionListener(ReadyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // Afterwards remainingSeconds holds the number of completed repetitions.
        fragment.remainingSeconds++;
        // Example: with count 10, the tenth completion brings the counter to 10, so the exercise
        // ends and the video isn't restarted. With count 0, the first completion already ends it.
        if (fragment.remainingSeconds >= fragment.action.count) {
            if (fragment.listener != null) fragment.listener.onExerciseDone();
            return;
        }
        // The display is 1-based, showing the repetition now starting. Example: after 3 of 10 it
        // reads "4/10" and the bar is at 4.
        fragment.mWorkoutCountDown.setText((fragment.remainingSeconds + 1) + "/" + fragment.action.count);
        fragment.mBottomProgressBar.setProgress(fragment.remainingSeconds + 1);
        if (fragment.listener != null) {
            fragment.listener.onTimeTick(fragment.remainingSeconds + 1);
            // The 1f makes this a float division: 4 of 10 reports 0.4 rather than 0.
            fragment.listener.onProgressChanged((fragment.remainingSeconds + 1f) / fragment.action.count);
        }
        // Playback is restarted by hand because these videos are prepared without looping.
        fragment.mVideoView.start();
    }
}
