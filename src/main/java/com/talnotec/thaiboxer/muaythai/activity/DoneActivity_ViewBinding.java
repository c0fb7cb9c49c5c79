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

import e.d.b.a.a.n.a;
import e.d.b.a.f.b_2;

/**
 * Fills the done screen's view fields on the activity and attaches the Google Fit switch and share
 * button listeners. The two listener views are kept so they stay reachable after binding.
 */
public class DoneActivity_ViewBinding implements Unbinder {
    public View googleFitSwitchView;
    public View shareButtonView;


    public DoneActivity_ViewBinding(final DoneActivity target, View view) {
        target.mAdBanner = Utils.castView(Utils.findRequiredView(view, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
        target.txtCompleted = Utils.castView(Utils.findRequiredView(view, R.id.txt_completed, "field 'txtCompleted'"), R.id.txt_completed, "field 'txtCompleted'", TextView.class);
        target.txtExerciseCount = Utils.castView(Utils.findRequiredView(view, R.id.txt_exercise_count, "field 'txtExerciseCount'"), R.id.txt_exercise_count, "field 'txtExerciseCount'", TextView.class);
        target.txtCalCount = Utils.castView(Utils.findRequiredView(view, R.id.txt_kcal_count, "field 'txtCalCount'"), R.id.txt_kcal_count, "field 'txtCalCount'", TextView.class);
        target.txtTimeCount = Utils.castView(Utils.findRequiredView(view, R.id.txt_time_count, "field 'txtTimeCount'"), R.id.txt_time_count, "field 'txtTimeCount'", TextView.class);

        // The switch is looked up once and used for both the field and the listener, so the
        // handler is attached to the same view the activity holds.
        View view2 = Utils.findRequiredView(view, R.id.sw_google_fit, "field 'mSWGoogleFit' and method 'onCheckedChanged'");
        target.mSWGoogleFit = Utils.castView(view2, R.id.sw_google_fit, "field 'mSWGoogleFit'", Switch.class);
        googleFitSwitchView = view2;
        ((CompoundButton) view2).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DoneActivity activity = target;
                if (buttonView.getId() == R.id.sw_google_fit){
                    if (isChecked){
                        // Without Google Fit access the setting is turned off and access is requested
                        b_2.a optionsBuilder = b_2.a();
                        // Both 1 and 0 are requested for the first data type, along with 1 for the
                        // second, so all three go into one permission check.
                        optionsBuilder.a(DataType.o, 1);
                        optionsBuilder.a(DataType.o, 0);
                        optionsBuilder.a(DataType.r, 1);
                        b_2 fitOption = optionsBuilder.b();
                        // With access already granted the setting is stored as on; with access
                        // missing it stays off until request 999 returns OK.
                        if (!a.A(a.y(activity), fitOption)){
                            activity.preferences.setSyncGoogleFit(false);
                            a.O(activity, 999, a.y(activity), fitOption);
                        } else activity.preferences.setSyncGoogleFit(true);
                    }
                    else {
                        activity.preferences.setSyncGoogleFit(false);
                    }

                }
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.btn_share, "method 'onClick'");
        shareButtonView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                Activity activity = target;
                if (clicked.getId() == R.id.btn_share) {
                    // A failure to start the chooser is only logged, and the tap has no visible
                    // effect.
                    try {
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        // The shared text is a store link built from the running package name, so
                        // it always points at the installed app id.
                        intent.putExtra("android.intent.extra.TEXT",
                                "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                        activity.startActivity(Intent.createChooser(intent, "Share via"));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void unbind() {
    }
}
