/*
 * Shows a full-screen dialog for one exercise: its name, description and tips in text views, and a
 * two-tab pager whose pages play the exercise's demo clip and its video link. The exercise arrives
 * as the "EXERCISE_OBJECT" parcelable argument and is read in onCreateDialog, before onViewCreated
 * fills the views from it. Views are bound inside a FrameLayout created in code, so
 * onConfigurationChanged can re-inflate the same layout into that root in place. Dismissal is
 * reported by setting demoShowing to false on the activity-scoped WorkoutViewModel.
 */
package com.talnotec.thaiboxer.muaythai.customui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.exercise.ExerciseObject;
import com.talnotec.thaiboxer.muaythai.fragment.VideoDemoFragment;

import com.talnotec.thaiboxer.muaythai.activity.ui.workout.WorkoutViewModel;
import app.shared.core.base.video.VideoUrlFragment;

/**
 * Implements OnClickListener so the binding class can send the close button's clicks to onClick.
 */
public class DialogDemoWorkout extends DialogFragment implements View.OnClickListener {
    /**
     * Text views for the exercise fields, filled from exercise in onViewCreated and again after
     * each configuration change.
     */
    @BindView(R.id.exerciseName)
    public TextView mExerciseName;
    @BindView(R.id.exerciseDescription)
    public TextView mExerciseDescription;
    @BindView(R.id.exerciseTips)
    public TextView mExerciseTips;

    /**
     * Tab strip kept in step with mViewPager by setupWithViewPager, with labels from
     * DemoPagerAdapter.getPageTitle.
     */
    @BindView(R.id.pager_tab_strip)
    public TabLayout mTabLayout;
    @BindView(R.id.pager)
    public ViewPager mViewPager;

    /**
     * Set from the fragment arguments in onCreateDialog, then read by onViewCreated,
     * onConfigurationChanged and the pager adapter, all of which need it non-null.
     */
    public ExerciseObject exercise;

    /**
     * Obtained from a ViewModelProvider keyed on the activity, so it is the same instance the host
     * activity sees.
     */
    public WorkoutViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogDemoTheme);
        // Keeps this instance across activity recreation so exercise and viewModel survive;
        // onDestroyView checks this flag.
        setRetainInstance(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // onCreateDialog runs before onCreateView, so viewModel is set before any view code or
        // onDismiss uses it.
        viewModel = new ViewModelProvider(getActivity()).get(WorkoutViewModel.class);
        if (getArguments() != null) {
            // The argument is required: without it exercise stays null and the later reads of its
            // fields fail.
            exercise = getArguments().getParcelable("EXERCISE_OBJECT");
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The root is a FrameLayout made here, not the inflated layout, so onConfigurationChanged
        // can clear and refill the same container that getView() returns.
        ViewGroup rootView = new FrameLayout(getActivity());
        rootView.removeAllViewsInLayout();
        // The two-argument inflate attaches the layout to rootView, and binding against rootView
        // lets every required id be found under it.
        ButterKnife.bind(this, inflater.inflate(R.layout.dialog_demo_workout, rootView));
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager makes the page fragments belong to this dialog, so they go
        // away with it.
        DemoPagerAdapter adapter = new DemoPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        // Called after setAdapter so the tabs are built from this adapter's two titles.
        mTabLayout.setupWithViewPager(mViewPager);
        mExerciseName.setText(exercise.name);
        mExerciseDescription.setText(exercise.description);
        mExerciseTips.setText(exercise.tips);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Done in onStart, once the dialog has its window, so the demo fills the screen in
            // both directions.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onDestroyView() {
        // For a retained dialog, clearing the dismiss message keeps the teardown of the view
        // during a configuration change from sending the message that would dismiss the dialog.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This runs for the close button as well as for back presses or outside taps, so observers
        // of demoShowing always learn that the demo closed.
        viewModel.demoShowing.setValue(false);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Rebuilds the content inside the existing root: old children are removed, the layout is
        // inflated again for the new configuration, fields are rebound, and the adapter, tabs and
        // texts are set up as in onViewCreated. The cast holds only because getView() is the
        // FrameLayout from onCreateView.
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        ViewGroup rootView = (ViewGroup) getView();
        rootView.removeAllViewsInLayout();
        ButterKnife.bind(this, inflater.inflate(R.layout.dialog_demo_workout, rootView));
        // A fresh adapter is needed because mViewPager now refers to a new view from the
        // re-inflated layout.
        DemoPagerAdapter adapter = new DemoPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mExerciseName.setText(exercise.name);
        mExerciseDescription.setText(exercise.description);
        mExerciseTips.setText(exercise.tips);

        super.onConfigurationChanged(newConfig);
    }

    @OnClick
    @Override
    public void onClick(View v) {
        // Only the close button is routed here by the binding class; any other id falls through
        // with no action.
        switch (v.getId()) {
            case R.id.closeButton: {
                dismiss();
                break;
            }
        }
    }

    /**
     * Inner, non-static class, so getItem reads the outer dialog's exercise when a page is first
     * needed.
     */
    public class DemoPagerAdapter extends FragmentPagerAdapter {

        public DemoPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Position 1 is the video tab with exercise.videoUrl. Every other position, which with
            // a count of 2 means 0, is the demo tab with exercise.demoVideo, passed under the
            // "video_demo" key.
            if (position == 1) {
                String video = exercise.videoUrl;
                Fragment fragment = new VideoUrlFragment();
                Bundle args = new Bundle();
                args.putString("video_url", video);
                fragment.setArguments(args);
                return fragment;
            } else {
                String video = exercise.demoVideo;
                Fragment fragment = new VideoDemoFragment();
                Bundle args = new Bundle();
                args.putString("video_demo", video);
                fragment.setArguments(args);
                return fragment;
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same order as getItem: 0 is the demo tab and 1 is the video tab.
            if (position == 0) {
                return getString(R.string.txt_tab_demo);
            } else {
                return getString(R.string.txt_tab_video);
            }
        }
    }
}
