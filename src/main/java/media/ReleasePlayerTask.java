/*
 * Runnable that releases the player it was built with when it runs.
 */
package media;

import android.media.MediaPlayer;

/**
 * Ends a sound preview: releases the player it was given (a released player is left alone).
 */
public final class ReleasePlayerTask implements Runnable {

    public final MediaPlayer player;
    /**
     * kind is stored, but run does not read it.
     */
    public final int kind;

    public ReleasePlayerTask(MediaPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            player.release();
        } catch (IllegalStateException ignored) {
        }
    }
}
