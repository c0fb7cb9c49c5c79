/*
 * Shows a fixed 30-day diet plan as a three-column grid of day cells, with progress taken from the
 * done flags in AppSettings. onCreate counts the done days to fill the progress bar and the
 * days-left text. When that count reaches 30 it offers a reset dialog. Tapping a cell opens
 * MealDetailActivity for that day's number, starting from 1. onRestart rebuilds the whole
 * activity, so the counts and cells are read again after coming back from another screen.
 */
package com.talnotec.thaiboxer.muaythai.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.listener.BannerAdListener;
import app.diet.ui.DietResetListener;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

import java.util.Locale;

/**
 * Views come from DietActivity_ViewBinding, which also wires the shopping list button.
 */
public class DietActivity extends AppCompatActivity {
    @BindView(R.id.img_banner)
    public ImageView mBanner;

    @BindView(R.id.plan_progressBar)
    public ProgressBar mProgressDiet;

    @BindView(R.id.rc_diet)
    public RecyclerView mMealRc;

    @BindView(R.id.adView)
    public AdView mAdBanner;

    @BindView(R.id.txt_plan_progress)
    public TextView mProgressTxt;

    /**
     * Number of done days, set once in onCreate and used for the progress bar, the days-left text
     * and the reset check.
     */
    public int completedDays;

    public AppSettings settings;

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            // Same as in the workout screen: the base configuration, with its chosen locale, is
            // kept and only the override's uiMode survives.
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        String language = prefs.getString("ST_LANGUAGE", "");
        // For example, a stored "en_GB" gives "en", while "" falls back to the device language.
        language = !language.isEmpty() && language.length() >= 2 ? language.substring(0, 2) : Locale.getDefault().getLanguage();
        super.attachBaseContext(app.locale.LocaleContext.wrap(newBase, language));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diet);
        ButterKnife.bind(this, getWindow().getDecorView());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so the order of
        // these calls matters.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        settings = AppSettings.getInstance(this);

        int completed = 0;
        // Checks day indexes 0 through 30 (31 values) and counts each one marked done. For
        // example, days 1, 2 and 5 done give 3.
        for (int i = 0; i <= 30; i++)
            if (settings.isDietDayDone(i))
                completed++;
        completedDays = completed;

        Glide.with(getApplicationContext()).load(Uri.parse("file:///android_asset/demo/diet_banner.jpg"))
                .into(mBanner);

        dietAdapter = new DietAdapter();
        mMealRc.setLayoutManager(new GridLayoutManager(this, 3));
        mMealRc.setAdapter(dietAdapter);
        mMealRc.setNestedScrollingEnabled(false);

        mProgressDiet.setMax(30);
        mProgressDiet.setProgress(completedDays);
        // With 3 done days the bar shows 3 of 30 and the text starts with "27 ".
        mProgressTxt.setText(new StringBuilder().append(30 - completedDays).append(" ").append(getString(R.string.txt_day_left))
                .toString());

        // The dialog appears only when the count equals exactly 30. OK goes to DietResetListener,
        // and Cancel just closes the dialog.
        if (30 == completedDays) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Finish!!!\nAre you want to reset?");
            builder.setPositiveButton(getString(R.string.txt_ok), new DietResetListener(this));
            builder.setNegativeButton(getString(R.string.txt_cancel), null);
            builder.show();
        }

        mAdBanner.setVisibility(View.GONE);
        if (settings.isShowAd() && settings.isAdEnabled()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdBanner.loadAd(adRequest);
            mAdBanner.setAdListener(new BannerAdListener(this));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so leaving happens only through the dispatcher.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Finishing and then restarting with the same intent runs onCreate again, which recounts
        // the done days and rebuilds the grid.
        finish();
        startActivity(getIntent());
    }

    public DietAdapter dietAdapter;

    /**
     * Always shows 30 cells; the cell at position 0 is day 1.
     */
    public class DietAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.diet_item_layout, null);
            return new DietViewHolder(v);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DietViewHolder dayHolder = (DietViewHolder) holder;
            dayHolder.mDay.setText(getString(R.string.txt_day) + " " + (position + 1));
            // Position 4 shows "Day 5" and checks isDietDayDone(5). Both branches set the
            // background and the icon, because holders are reused for other days.
            if (settings.isDietDayDone(position + 1)) {
                dayHolder.mIconDone.setVisibility(View.VISIBLE);
                dayHolder.bg.setBackgroundResource(R.drawable.background_diet_done);
            } else {
                dayHolder.bg.setBackgroundResource(R.drawable.background_diet_none);
                dayHolder.mIconDone.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return 30;
        }

        public class DietViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txt_diet_day)
            public TextView mDay;
            @BindView(R.id.rl_diet)
            public View bg;
            @BindView(R.id.img_diet_done)
            public ImageView mIconDone;

            public DietViewHolder(View itemView) {
                super(itemView);
                // Runs DietActivity$DietAdapter$DietViewHolder_ViewBinding, which sets the three
                // fields and the click listener.
                ButterKnife.bind(this, itemView);
            }

            // opens the meals of the clicked day
            @OnClick(R.id.rl_diet)
            public void onClick() {
                Intent intent = new Intent(DietActivity.this, MealDetailActivity.class);
                Bundle bundle = new Bundle();
                // The third cell (position 2) sends DAY 3.
                bundle.putInt("DAY", getAdapterPosition() + 1);
                intent.putExtras(bundle);
                DietActivity.this.startActivity(intent);
            }
        }
    }
}
