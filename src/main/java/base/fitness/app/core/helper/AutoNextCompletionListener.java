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
        ReadyFragment f = fragment;
        f.remainingSeconds++;
        if (f.remainingSeconds >= f.action.count) {
            if (f.listener != null) f.listener.onExerciseDone();
            return;
        }
        f.mWorkoutCountDown.setText((f.remainingSeconds + 1) + "/" + f.action.count);
        f.mBottomProgressBar.setProgress(f.remainingSeconds + 1);
        if (f.listener != null) {
            f.listener.onTimeTick(f.remainingSeconds + 1);
            f.listener.onProgressChanged((f.remainingSeconds + 1f) / f.action.count);
        }
        f.mVideoView.start();
    }
}
