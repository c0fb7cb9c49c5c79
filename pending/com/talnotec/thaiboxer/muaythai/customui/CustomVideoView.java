/* TEMPORARY placeholder until its issue (preview) brings the real view into the build. */
package com.talnotec.thaiboxer.muaythai.customui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class CustomVideoView extends VideoView {

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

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
