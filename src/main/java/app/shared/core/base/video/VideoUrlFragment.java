/*
 * Builds the fragment's view from its "video_url" argument. An address gives a CustomVideoView
 * that starts on resume and pauses on pause; no address gives a centred text saying there is no
 * video.
 */
package app.shared.core.base.video;

import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.customui.CustomVideoView;

/**
 * Plays the video at the address in "video_url"; without an address it says there is none.
 */
public class VideoUrlFragment extends Fragment {

    public CustomVideoView videoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment created without arguments takes the same path as one whose "video_url" is
        // missing.
        String url = getArguments() == null ? null : getArguments().getString("video_url");
        // In this case videoView stays null, which is why onResume and onPause check it before
        // use.
        if (url == null || url.isEmpty()) {
            TextView none = new TextView(getContext());
            none.setGravity(Gravity.CENTER);
            none.setText(R.string.txt_no_video);
            return none;
        }
        videoView = new CustomVideoView(getContext());
        videoView.setVideoURI(Uri.parse(url));
        return videoView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback starts on every resume, including the first one after onCreateView, so the
        // video picks up again after the screen comes back.
        if (videoView != null) videoView.start();
    }

    @Override
    public void onPause() {
        // The video is paused before super.onPause, while the view is still fully active.
        if (videoView != null) videoView.pause();
        super.onPause();
    }
}
