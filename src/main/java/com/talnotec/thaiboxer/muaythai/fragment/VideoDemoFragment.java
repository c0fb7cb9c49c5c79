/*
 * Makes its own CustomVideoView the whole fragment view and points it at a raw resource found by
 * name. Playback follows the fragment's lifecycle: it starts on resume and pauses on pause.
 */
package com.talnotec.thaiboxer.muaythai.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.talnotec.thaiboxer.muaythai.customui.CustomVideoView;

import listeners.PreparedListener;

/**
 * Plays, in a loop, the raw video resource named in "video_demo".
 */
public class VideoDemoFragment extends Fragment {

    public CustomVideoView videoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments or a missing key give an empty name, for which getIdentifier returns
        // 0.
        String name = getArguments() == null ? "" : getArguments().getString("video_demo", "");
        int video = getResources().getIdentifier(name, "raw", requireContext().getPackageName());
        videoView = new CustomVideoView(getContext());
        videoView.setVideoURI(Uri.parse("android.resource://" + requireContext().getPackageName() + "/" + video));
        // Set before playback starts so the prepared callback is not missed.
        videoView.setOnPreparedListener(new PreparedListener());
        return videoView;
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.start();
    }

    @Override
    public void onPause() {
        // Pausing before super keeps the video from playing on while the fragment leaves the
        // foreground.
        videoView.pause();
        super.onPause();
    }
}
