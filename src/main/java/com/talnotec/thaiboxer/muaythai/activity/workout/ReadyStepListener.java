/*
 * Advances the owning ReadyFragment through the repeats of one action each time its media finishes
 * playing, reading and writing the fragment's fields directly. When the counter reaches the
 * action's count, it hands control to the listener's completeAction. Otherwise it refreshes the
 * "n/count" label and the bottom bar, reports the count and fraction to the listener, and restarts
 * the video.
 */
package com.talnotec.thaiboxer.muaythai.activity.workout;

import android.media.MediaPlayer;

public final class ReadyStepListener implements MediaPlayer.OnCompletionListener {
    public final ReadyFragment fragment;

    public ReadyStepListener(ReadyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        // Worked example: repeatIndex 0 with count 3 becomes 1, so the label shows "2/3", the bar
        // is set to 2 and the reported progress is 2/3, about 0.667.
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
