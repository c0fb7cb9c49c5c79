/*
 * Shows the days of one training plan in a one-column list with a banner image, a progress bar and
 * a count of days left, and starts the screen for a chosen day. loadPlan reads the plan from the
 * intent, fetches its days from the application's data repository and the completed count from
 * AppSettings, and pushes them into a fresh WeekAdapter and the progress views. startDay opens a
 * rest or preview screen and sets needsReload, so onResume runs loadPlan again when the user
 * returns. The days, args and completedDays fields are filled by loadPlan and must be set before
 * startDay runs.
 */
package com.talnotec.thaiboxer.muaythai.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.talnotec.thaiboxer.muaythai.FitnessApplication;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.common.adapter.WeekAdapter;
import com.talnotec.thaiboxer.muaythai.model.PlanInfo;
import com.talnotec.thaiboxer.muaythai.activity.plan.PlanObject;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

import com.google.android.gms.ads.AdRequest;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Locale;

@SuppressLint({"NonConstantResourceId", "SetTextI18n"})
public class WeekActivity extends AppCompatActivity  implements WeekAdapter.WeekListener {
    @BindView(R.id.rc_week) public RecyclerView mWeekRc;
    @BindView(R.id.img_banner) public ImageView mBanner;
    @BindView(R.id.plan_progressBar) public ProgressBar mPlanProgress;
    @BindView(R.id.txt_plan_progress) public TextView mPlanCount;
    @BindView(R.id.adView) public AdView mAdBanner;

    public PlanInfo plan;
    public AppSettings settings;
    // Set when a day screen is opened; onResume uses it to reload progress after the user comes
    // back.
    public boolean needsReload = false;
    public List<PlanObject> days;
    public WeekAdapter adapter;
    // The launching intent's extras, reused as the extras of each day screen that startDay opens,
    // with DAY_NUMBER added.
    public Bundle args;
    // Plan length and days done; completedDays also picks the next day for the go-to button.
    public int totalDays, completedDays;

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if(overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context context) {
       String localeName = PreferenceManager.getDefaultSharedPreferences(context).getString("ST_LANGUAGE", "");
       // Uses the first two letters of the stored language, or the device language when the value
       // is shorter than two characters.
       String lang = localeName.isEmpty() || localeName.length() < 2? Locale.getDefault().getLanguage() : localeName.substring(0, 2);
       super.attachBaseContext(app.locale.LocaleContext.wrap(context, lang));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_week);
        ButterKnife.bind(this, getWindow().getDecorView());
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must run before the ad check, because loadPlan assigns settings.
        loadPlan();

        // The banner stays hidden unless both ad settings are true, in which case a request is
        // made and a WeekBannerAdListener is attached.
        mAdBanner = findViewById(R.id.adView);
        mAdBanner.setVisibility(View.GONE);

        if (settings.isShowAd() && settings.isAdEnabled()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdBanner.loadAd(adRequest);

            mAdBanner.setAdListener(new WeekBannerAdListener(this));
        }
    }

    // Takes a 1-based day number: with 7 days, day 8 reports a full workout and offers a restart,
    // while day 3 checks days.get(2). Any exception is printed and no screen opens.
    public final void startDay(int day) {
        try {
            if(days.size() == 0) {
                Toast.makeText(this, "No Workout!", Toast.LENGTH_SHORT).show();
                return;
            }

            if (day > days.size()) {
                Toast.makeText(this, "Full Workout!", Toast.LENGTH_SHORT).show();
                confirmRestart();
                return;
            }

            Intent intent;
            // A day without exercises is a rest day.
            if (days.get(day - 1).actions.size() == 0) {
                // The rest screen receives the 1-based day number, while the preview screen below
                // receives the 0-based index, so day 3 sends 3 here and 2 there.
                args.putInt("DAY_NUMBER", day);
                needsReload = true;
                intent = new Intent(this, RestTimeActivity.class);
                intent.putExtras(args);

            } else {
                needsReload = true;
                intent = new Intent(this, PreviewActivity.class);
                args.putInt("DAY_NUMBER", day - 1);
                intent.putExtras(args);

            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @SuppressLint("SetTextI18n")
    public final void loadPlan() {
        // The whole load sits in one try block: if a step throws, the error is printed and the
        // later steps, such as the progress views, are not updated.
        try {
            settings = AppSettings.getInstance(this);
            args = getIntent().getExtras();
            if (args != null)
                plan = args.getParcelable("PLAN");
            FitnessApplication app = (FitnessApplication) getApplicationContext();

            // Days come from the application's repository by the plan's key, while progress is
            // stored in settings by the plan's id.
            days = app.dataRepository.getPlans(plan.planKey);
             totalDays = days.size();
             completedDays = settings.getPlanProgress(plan.id);

            setTitle(plan.name.toUpperCase());
            mWeekRc.setLayoutManager(new GridLayoutManager(this, 1));
            mWeekRc.setNestedScrollingEnabled(false);
            // A new adapter is built on each load, so a reload after returning from a day screen
            // carries the updated completedDays.
            adapter = new WeekAdapter();
            adapter.listener = this;

            mWeekRc.setAdapter(adapter);
            adapter.totalDays = totalDays;
            adapter.completedDays = completedDays;

            Glide.with(getApplicationContext()).load(Uri.parse("file:///android_asset/demo/" + plan.image)).into(mBanner);
            mPlanProgress.setMax(totalDays);
            mPlanProgress.setProgress(completedDays);
            // With 30 days and 12 completed, the bar shows 12 of 30 and the text reads 18 followed
            // by the days-left string.
            mPlanCount.setText( (totalDays - completedDays) + " " + getString(R.string.txt_day_left));
            // Once every day is done, for example 30 of 30, the restart dialog opens right away.
            if(completedDays >= days.size())
                confirmRestart();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Cancel only closes the dialog; OK hands the restart to a RestartProgressListener built with
    // this activity.
    public final void confirmRestart() {
       AlertDialog.Builder dialog = new  AlertDialog.Builder(this);
        dialog.setTitle(getString(R.string.txt_restart_progress) + " " + plan.name);
        dialog.setNegativeButton(getString(android.R.string.cancel), null);
        dialog.setPositiveButton(getString(android.R.string.ok), new RestartProgressListener(this));
        dialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_week, menu);
        MenuItem action = menu.findItem(R.id.action_edit);

        // The edit item is hidden each time the menu is built.
        action.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_edit:
                Intent intent = new Intent(this, CustomLannoVelActivity.class);
                Bundle extras = new Bundle();
                extras.putParcelable("PLAN", plan);
                intent.putExtras(extras);
                startActivity(intent);
                return true;
            case R.id.action_reset:
                confirmRestart();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // False on the first resume after onCreate, so the plan loads only once there; it is
        // cleared before reloading so each return triggers one reload.
        if (needsReload) {
            needsReload = false;
           loadPlan();
        }
    }
}
