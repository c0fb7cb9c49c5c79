/*
 * Builds one VideoDemoFragment per tab and gives it the resource name to play under the
 * "video_demo" argument. Position 0 gets the animation; any other position gets the video.
 */
package com.talnotec.thaiboxer.muaythai.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talnotec.thaiboxer.muaythai.fragment.VideoDemoFragment;

/**
 * The exercise detail's two tabs: its animation and its video, each a raw video resource.
 */
public class ExercisePagerAdapter extends FragmentPagerAdapter {

    private final String animation, video;

    public ExercisePagerAdapter(FragmentManager fm, String animation, String video) {
        // Only the page on screen is moved to resumed; the other page is held at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.animation = animation;
        this.video = video;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new VideoDemoFragment();
        Bundle args = new Bundle();
        args.putString("video_demo", position == 0 ? animation : video);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are fixed English text, not string resources.
        return position == 0 ? "Animation" : "Video";
    }
}
