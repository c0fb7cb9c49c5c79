/*
 * Advances the owning ReadyFragment through the repeats of one action each time its media finishes
 * playing, reading and writing the fragment's fields directly. When the counter reaches the
 * action's count, it hands control to the listener's completeAction. Otherwise it refreshes the
 * "n/count" label and the bottom bar, reports the count and fraction to the listener, and restarts
 * the video.
 */
package com.talnotec.thaiboxer.muaythai.activity.workout;

import android.media.MediaPlayer;

public final class ReadyRepeatListener implements MediaPlayer.OnCompletionListener {
    public final ReadyFragment fragment;

    public ReadyRepeatListener(ReadyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        // Worked example: repeatIndex 2 with count 5 becomes 3, so the label shows "4/5", the bar
        // is set to 4 and the reported progress is 4/5 = 0.8.
        int repeats = fragment.repeatIndex + 1;
        fragment.repeatIndex = repeats;
        if (repeats >= fragment.action.count) {
            fragment.listener.completeAction();
            return;
        }
        fragment.mWorkoutCountDown.setText((fragment.repeatIndex + 1) + "/" + fragment.action.count);
        fragment.mBottomProgressBar.setProgress(fragment.repeatIndex + 1);
        if (fragment.listener != null) {
            fragment.listener.announceCount(fragment.repeatIndex + 1);
            fragment.listener.updateProgress((((float) (fragment.repeatIndex + 1)) / ((float) fragment.action.count)));
        }
        fragment.mVideoView.start();
    }
}
