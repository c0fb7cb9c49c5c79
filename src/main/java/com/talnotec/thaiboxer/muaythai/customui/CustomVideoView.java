/*
 * Extends VideoView with three aliases that all call stopPlayback, so callers can stop and free
 * the player under whichever name they use.
 */
package com.talnotec.thaiboxer.muaythai.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The video view of the exercise demos.
 */
public class CustomVideoView extends VideoView {

    /**
     * These constructors mirror VideoView's, for creation in code and from layouts.
     */
    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Stops the video and frees its player (release, releasePlayer and stopVideo alike). */
    public void release() {
        stopPlayback();
    }

    public void releasePlayer() {
        stopPlayback();
    }

    public void stopVideo() {
        stopPlayback();
    }
}
