/*
 * Binds DoneActivity's views to its fields and wires two listeners. A switch turns Google Fit sync
 * on or off, asking for Fit access when it is missing. A share button opens a chooser with a
 * store-page text built from the package name. Every view is looked up with findRequiredView,
 * which throws when the id is absent from the layout, so the layout must be set before this
 * constructor runs. The switch and button views are kept in public fields, and unbind leaves
 * everything in place.
 */
package com.talnotec.thaiboxer.muaythai.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.fitness.data.DataType;
import com.talnotec.thaiboxer.muaythai.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.FitnessOptions;

public class DoneActivity_ViewBinding implements Unbinder {
    /**
     * Holds the switch view after binding; unbind is empty, so nothing here clears it.
     */
    public View googleFitSwitchView;
    public View shareButtonView;


    public DoneActivity_ViewBinding(final DoneActivity target, View view) {
        target.mAdBanner = Utils.castView(Utils.findRequiredView(view, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
        target.txtCompleted = Utils.castView(Utils.findRequiredView(view, R.id.txt_completed, "field 'txtCompleted'"), R.id.txt_completed, "field 'txtCompleted'", TextView.class);
        target.txtExerciseCount = Utils.castView(Utils.findRequiredView(view, R.id.txt_exercise_count, "field 'txtExerciseCount'"), R.id.txt_exercise_count, "field 'txtExerciseCount'", TextView.class);
        target.txtCalCount = Utils.castView(Utils.findRequiredView(view, R.id.txt_kcal_count, "field 'txtCalCount'"), R.id.txt_kcal_count, "field 'txtCalCount'", TextView.class);
        target.txtTimeCount = Utils.castView(Utils.findRequiredView(view, R.id.txt_time_count, "field 'txtTimeCount'"), R.id.txt_time_count, "field 'txtTimeCount'", TextView.class);

        // The description string is only used in the exception message when the id is missing from
        // the layout.
        View switchView = Utils.findRequiredView(view, R.id.sw_google_fit, "field 'mSWGoogleFit' and method 'onCheckedChanged'");
        target.mSWGoogleFit = Utils.castView(switchView, R.id.sw_google_fit, "field 'mSWGoogleFit'", Switch.class);
        googleFitSwitchView = switchView;
        ((CompoundButton) switchView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DoneActivity activity = target;
                if (buttonView.getId() == R.id.sw_google_fit){
                    if (isChecked){
                        // Without Google Fit access the setting is turned off and access is requested
                        FitnessOptions.Builder optionsBuilder = FitnessOptions.builder();
                        // In FitnessOptions, 1 is write access and 0 is read access, so activity
                        // segments ask for both and calories ask for write only.
                        optionsBuilder.addDataType(DataType.TYPE_ACTIVITY_SEGMENT, 1);
                        optionsBuilder.addDataType(DataType.TYPE_ACTIVITY_SEGMENT, 0);
                        optionsBuilder.addDataType(DataType.TYPE_CALORIES_EXPENDED, 1);
                        FitnessOptions fitnessOptions = optionsBuilder.build();
                        // With access already granted the setting is stored as on; with access
                        // missing it stays off until request 999 returns OK.
                        if (!GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(activity), fitnessOptions)){
                            activity.settings.setSyncGoogleFit(false);
                            GoogleSignIn.requestPermissions(activity, 999, GoogleSignIn.getLastSignedInAccount(activity), fitnessOptions);
                        } else activity.settings.setSyncGoogleFit(true);
                    }
                    else {
                        // Turning the switch off only stores the setting; granted Fit access is
                        // left as it is.
                        activity.settings.setSyncGoogleFit(false);
                    }

                }
            }
        });
        View shareView = Utils.findRequiredView(view, R.id.btn_share, "method 'onClick'");
        shareButtonView = shareView;
        // The debouncing listener drops a repeat click that arrives before the first one has been
        // handled, so a double tap opens one chooser.
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                Activity activity = target;
                if (clicked.getId() == R.id.btn_share) {
                    // Any exception from building or starting the chooser is printed, and the tap
                    // then does nothing more.
                    try {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT,
                                "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                        activity.startActivity(Intent.createChooser(intent, "Share via"));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Intentionally empty: the fields and listeners set in the constructor stay attached after
     * unbind.
     */
    @Override
    public void unbind() {
    }
}
