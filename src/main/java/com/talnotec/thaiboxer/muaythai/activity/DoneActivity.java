package com.talnotec.thaiboxer.muaythai.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.talnotec.thaiboxer.muaythai.R;
import app.boxing.muaythai.core.dialog.RateDialog;
import com.talnotec.thaiboxer.muaythai.dialog.SelectReminderDialog;
import com.talnotec.thaiboxer.muaythai.fragment.BMIFragment;
import com.talnotec.thaiboxer.muaythai.model.PlanInfo;
import com.talnotec.thaiboxer.muaythai.activity.history.model.HistoryItem;
import com.talnotec.thaiboxer.muaythai.activity.plan.PlanObject;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import e.d.b.a.c.l.e_2;
import e.d.b.a.c.m.b0;
import e.d.b.a.c.m.c0;
import e.d.b.a.c.m.q;
import e.d.b.a.f.d.c_2;
import e.d.b.a.f.d.d_2;
import e.d.b.a.f.d.f_2;
import e.d.b.a.g.g.m0;
import e.d.b.a.g.g.o0;
import e.d.b.a.g.g.p0;
import e.d.b.a.g.g.r0;
import e.d.b.a.j.h_2;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Screen shown after a workout: shows its stats, plays a cheer, may ask for a rating or reminder,
 * shows ads and may send the session to Google Fit.
 */
@SuppressLint({"NonConstantResourceId", "UseSwitchCompatOrMaterialCode"})
public class DoneActivity extends AppCompatActivity
        implements BMIFragment.BmiCallback {

    public static final int DEFAULT_VALUE = 0;
    public PlanObject workoutPlan;
    public HistoryItem history;
    public MediaPlayer mediaPlayer;
    public AppSettings preferences;
    // 0 means nothing pending; 1 or 2 means finish on the next onResume.
    public int pendingAction;

    @BindView(R.id.txt_completed)
    public TextView txtCompleted;

    @BindView(R.id.txt_exercise_count)
    public TextView txtExerciseCount;

    @BindView(R.id.txt_kcal_count)
    public TextView txtCalCount;

    @BindView(R.id.txt_time_count)
    public TextView txtTimeCount;

    @BindView(R.id.sw_google_fit)
    public Switch mSWGoogleFit;

    @BindView(R.id.adView)
    public AdView mAdBanner;

    public InterstitialAd interstitialAd;

    @Override
    public void attachBaseContext(Context base) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(base);
        String lang = preferences.getString("ST_LANGUAGE", "");
        // Stored values of two or more characters are cut to their first two, e.g. "en_US"
        // becomes "en". Empty or shorter values use the device language.
        if (lang.isEmpty() || lang.length() < 2) lang = Locale.getDefault().getLanguage();
        else lang = lang.substring(0, 2);
        super.attachBaseContext(app.locale.LocaleContext.wrap(base, lang));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            // Only the override's uiMode is kept; every other setting is replaced by the base
            // context's current configuration, which is set up in attachBaseContext.
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_done);
        ButterKnife.bind(this, getWindow().getDecorView());

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        preferences = AppSettings.getInstance(this);

        mSWGoogleFit.setChecked(preferences.isSyncGoogleFit());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            workoutPlan = extras.getParcelable("PLAN_OBJECT");
            PlanInfo plan = extras.getParcelable("PLAN");
            history = extras.getParcelable("HISTORY");
            // Without HISTORY in the extras the stat views are left as laid out.
            if (history != null) {

                float cal = history.getCalories();
                txtCalCount.setText(String.format("%.1f", cal));
                txtCompleted.setText(workoutPlan.name + " Completed");
                txtExerciseCount.setText("" + workoutPlan.actions.size());
                int seconds = history.getDuration();
                int min = seconds / 60;
                int sec = seconds % 60;
                // %2d pads minutes to two places: 125 seconds shows as " 2:05".
                txtTimeCount.setText(String.format("%2d:%02d", min, sec));
            }

            if(preferences.isSyncGoogleFit()){

                e.d.b.a.f.b_2.a builder = e.d.b.a.f.b_2.a();
                builder.a(DataType.o, 1);
                builder.a(DataType.o, 0);
                builder.a(DataType.r, 1);
                e.d.b.a.f.b_2 fitnessOptions = builder.b();


                // Google Fit is switched off before request 999 is sent; onActivityResult turns it
                // back on and inserts the session only when the result is RESULT_OK.
                if (!e.d.b.a.a.n.a.A(e.d.b.a.a.n.a.y(this), fitnessOptions)) {
                    preferences.setSyncGoogleFit(false);

                    e.d.b.a.a.n.a.O(this, 999, e.d.b.a.a.n.a.y(this), fitnessOptions);
                } else {
                    insertWorkoutSession();
                }
            }
        }

        // Releases any earlier player before a new one is created.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        if (preferences.isVoiceOn()) {
            mediaPlayer = MediaPlayer.create(this, R.raw.cheer);
            mediaPlayer.setLooping(false);
            mediaPlayer.start();
        }

        boolean isRated = preferences.preferences.getBoolean("IS_RATED", false);
        // Shown on counter values 1, 4, 7 and so on, and only while not yet rated and rating is
        // enabled.
        if (!isRated && preferences.isShowRate() && preferences.getOpenCount() % 3 == 1) {
            RateDialog rateDialog = new RateDialog();
            rateDialog.show(getSupportFragmentManager(), "rate");
        }

        // Shown on every visit until IS_SET_REMINDER is stored as true.
        if (!preferences.preferences.getBoolean("IS_SET_REMINDER", false)) {
            SelectReminderDialog reminderDialog = new SelectReminderDialog();
            reminderDialog.show(getSupportFragmentManager(), "SelectReminder");
        }

        mAdBanner = findViewById(R.id.adView);
        // Hidden unless both ads settings are on; only then is a banner request made and the
        // listener set.
        mAdBanner.setVisibility(View.GONE);
        if (preferences.isShowAd() && preferences.isAdEnabled()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdBanner.loadAd(adRequest);

            mAdBanner.setAdListener(new DoneAdListener(this));
        }
        // Always created, even with ads off, because onBackPressed calls interstitialAd.a()
        // without a null check.
        interstitialAd = new InterstitialAd(this);

        if (preferences.isShowAd() && preferences.isAdEnabled()) {
            interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_unit_id));
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void onBackPressed() {
        if (preferences.isAdEnabled() && interstitialAd.isLoaded()) {
            // Set before showing the interstitial, so the next onResume, after it closes, finishes
            // this screen.
            pendingAction = 1;
            interstitialAd.show();
        } else finish();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Values 1 and 2 both close the screen once and reset to 0, so a later resume does not
        // finish again.
        if (pendingAction == 1) {
            pendingAction = 0;
            finish();
        }

        if (pendingAction == 2) {
            pendingAction = 0;
            finish();
        }

    }

    // BMI events are ignored on this screen.
    @Override
    public void onBmiFragmentEvent() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The toolbar's home button closes the screen; other items go to the superclass.
        if (id == android.R.id.home)
            finish();
        else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    public final void insertWorkoutSession() {

        f_2.a builder = new f_2.a();
        String sessionName = history.name;
        // Name and description both come from history.name, so the name must fit the 100-character
        // limit, the stricter of the two.
        e.d.b.a.a.n.a.c(sessionName.length() <= 100, "Session name cannot exceed %d characters", 100);
        builder.c = sessionName;
        String sessionDescription = history.name;
        e.d.b.a.a.n.a.c(sessionDescription.length() <= 1000, "Session description cannot exceed %d characters", 1000);
        builder.e = sessionDescription;
        // Derived from the start time, so startTime 1234 gives "MUAY_THAI_WORKOUT_PLAN_1234"; two
        // workouts with the same start share an identifier.
        String identifier = "MUAY_THAI_WORKOUT_PLAN_" + history.startTime;
        e.d.b.a.a.n.a.a(identifier != null && TextUtils.getTrimmedLength(identifier) > 0);
        builder.d = identifier;

        // Index of the activity name; 4 is used when it is not listed
        int activity = 0;
        // Linear search of o0.a for "martial_arts"; its index is used if found.
        while (true) {
            String[] activities = o0.a;
            if (activity >= activities.length) {
                activity = 4;
                break;
            }
            if (activities[activity].equals("martial_arts")) {
                break;
            }
            activity++;
        }
        builder.f = activity;

        long startTime = history.startTime;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Start must be positive. End may be 0 or must be later than start, as checked below.
        e.d.b.a.a.n.a.k(startTime > 0L, "Start time should be positive.");
        builder.a = unit.toMillis(startTime);
        long endTime = history.endTime;
        e.d.b.a.a.n.a.k(endTime >= 0L, "End time should be positive.");
        builder.b = unit.toMillis(endTime);
        e.d.b.a.a.n.a.k(builder.a > 0L, "Start time should be specified.");
        long builderEnd = builder.b;
        e.d.b.a.a.n.a.k(builderEnd == 0L || builderEnd > builder.a, "End time should be later than start time.");
        if (builder.d == null) {
            String name = builder.c;
            if (name == null) {
                name = "";
            }
            long builderStart = builder.a;
            builder.d = new StringBuilder(name.length() + 20).append(name).append(builderStart).toString();
        }
        f_2 session = new f_2(builder, null);

        e.d.b.a.f.d.a.a_2 dataSourceBuilder1 = new e.d.b.a.f.d.a.a_2();
        dataSourceBuilder1.a(getPackageName());
        dataSourceBuilder1.a = DataType.r;
        dataSourceBuilder1.a(getApplicationContext().getPackageName());
        // 0 is passed as the data source type and meets the >= 0 check below.
        dataSourceBuilder1.b = DEFAULT_VALUE;
        e.d.b.a.a.n.a.k(dataSourceBuilder1.a != null, "Must set data type");
        e.d.b.a.a.n.a.k(dataSourceBuilder1.b >= 0, "Must set data source type");
        e.d.b.a.f.d.a derivedDataSource = new e.d.b.a.f.d.a(dataSourceBuilder1, null);
        float cl = history.getCalories();
        e.d.b.a.a.n.a.i(derivedDataSource, "DataSource should be specified");
        DataSet dataSet = new DataSet(derivedDataSource);
        DataPoint point = new DataPoint(dataSet.e_4);
        HistoryItem workoutHistory = history;
        long pointStart = workoutHistory.startTime;
        long pointEnd = workoutHistory.endTime;
        // The point stores nanoseconds: a start of 1500 ms becomes 1,500,000,000 ns.
        point.f = unit.toNanos(pointStart);
        point.e_4 = unit.toNanos(pointEnd);

        c_2 field = c_2.G;
        DataType pointType = point.d.d;
        // Fails when the point's data type has no field c_2.G.
        int fieldIndex = pointType.e_4.indexOf(field);
        e.d.b.a.a.n.a.c(fieldIndex >= 0, "%s not a field of %s", field, pointType);
        e.d.b.a.f.d.g_2 value = point.g[fieldIndex];
        // The field must be in float format; calories are written as a float and value.e_4 marks
        // the field as set for the checks below.
        e.d.b.a.a.n.a.k(value.d == 2, "Attempting to set an float value to a field that is not in FLOAT format.  Please check the data type definition and use the right format.");
        value.e_4 = true;
        value.f = cl;

        e.d.b.a.f.d.a pointSource = point.d;
        e.d.b.a.a.n.a.c(pointSource.k_2.equals(dataSet.e_4.k_2), "Conflicting data sources found %s vs %s", pointSource, dataSet.e_4);
        String typeName = point.d.d.d;
        e.d.b.a.a.n.a.c(typeName.equals(typeName), "Conflicting data types found %s vs %s", (Object) point.d.d, (Object) point.d.d);
        // The point needs a positive end timestamp, and its start may not be after its end.
        e.d.b.a.a.n.a.c(point.e_4 > 0L, "Data point does not have the timestamp set: %s", (Object) point);
        e.d.b.a.a.n.a.c(point.f <= point.e_4, "Data point with start time greater than end time found: %s", (Object) point);
        String string_repr = point.d.d.d;
        DataType dataType = null;
        // Maps the type name to a DataType constant. A null result means no range checks below.
        switch (string_repr) {
            case "com.google.accelerometer":
                dataType = DataType.w;
                break;
            case "com.google.active_minutes":
                dataType = DataType.Q;
                break;
            case "com.google.activity.exercise":
                dataType = DataType.P;
                break;
            case "com.google.activity.samples":
                dataType = DataType.v;
                break;
            case "com.google.activity.sample":
                dataType = DataType.u;
                break;
            case "com.google.activity.segment":
                dataType = DataType.o;
                break;
            case "com.google.activity.summary":
                dataType = DataType.T;
                break;
            case "com.google.blood_glucose":
                dataType = d_2.b;
                break;
            case "com.google.blood_glucose.summary":
                dataType = d_2.l;
                break;
            case "com.google.blood_pressure":
                dataType = d_2.a;
                break;
            case "com.google.blood_pressure.summary":
                dataType = d_2.k;
                break;
            case "com.google.body.fat.percentage":
                dataType = DataType.K;
                break;
            case "com.google.body.fat.percentage.summary":
                dataType = DataType.c0;
                break;
            case "com.google.body.hip.circumference":
                dataType = DataType.M;
                break;
            case "com.google.body.hip.circumference.summary":
                dataType = DataType.d0;
                break;
            case "com.google.body.temperature":
                dataType = d_2.d;
                break;
            case "com.google.body.temperature.basal":
                dataType = d_2.e_4;
                break;
            case "com.google.body.temperature.basal.summary":
                dataType = d_2.o;
                break;
            case "com.google.body.temperature.summary":
                dataType = d_2.n;
                break;
            case "com.google.body.waist.circumference":
                dataType = DataType.L;
                break;
            case "com.google.body.waist.circumference.summary":
                dataType = DataType.e0;
                break;
            case "com.google.calories.bmr":
                dataType = DataType.s;
                break;
            case "com.google.calories.bmr.summary":
                dataType = DataType.V;
                break;
            case "com.google.calories.expended":
                dataType = DataType.r;
                break;
            case "com.google.calories.consumed":
                dataType = DataType.q;
                break;
            case "com.google.cervical_mucus":
                dataType = d_2.f;
                break;
            case "com.google.cervical_position":
                dataType = d_2.g;
                break;
            case "com.google.cycling.pedaling.cadence":
                dataType = DataType.H;
                break;
            case "com.google.cycling.pedaling.cumulative":
                dataType = DataType.G;
                break;
            case "com.google.cycling.wheel_revolution.cumulative":
                dataType = DataType.E;
                break;
            case "com.google.cycling.wheel_revolution.rpm":
                dataType = DataType.F;
                break;
            case "com.google.device_on_body":
                dataType = DataType.R;
                break;
            case "com.google.distance.cumulative":
                dataType = DataType.TYPE_DISTANCE_CUMULATIVE;
                break;
            case "com.google.distance.delta":
                dataType = DataType.C;
                break;
            case "com.google.floor_change":
                dataType = DataType.p;
                break;
            case "com.google.floor_change.summary":
                dataType = DataType.U;
                break;
            case "com.google.height":
                dataType = DataType.I;
                break;
            case "com.google.height.summary":
                dataType = DataType.g0;
                break;
            case "com.google.heart_minutes":
                dataType = DataType.W;
                break;
            case "com.google.heart_minutes.summary":
                dataType = DataType.X;
                break;
            case "com.google.heart_rate.bpm":
                dataType = DataType.z;
                break;
            case "com.google.heart_rate.summary":
                dataType = DataType.Y;
                break;
            case "com.google.hydration":
                dataType = DataType.O;
                break;
            case "com.google.internal.goal":
                dataType = DataType.k;
                break;
            case "com.google.internal.prescription_event":
                dataType = DataType.l;
                break;
            case "com.google.internal.primary_device":
                dataType = DataType.S;
                break;
            case "com.google.internal.session.debug":
                dataType = DataType.a.a_4;
                break;
            case "com.google.internal.session.v2":
                dataType = DataType.a.b;
                break;
            case "com.google.internal.symptom":
                dataType = DataType.m;
                break;
            case "com.google.location.bounding_box":
                dataType = DataType.Z;
                break;
            case "com.google.location.sample":
                dataType = DataType.A;
                break;
            case "com.google.location.track":
                dataType = DataType.B;
                break;
            case "com.google.menstruation":
                dataType = d_2.h;
                break;
            case "com.google.nutrition":
                dataType = DataType.N;
                break;
            case "com.google.nutrition.summary":
                dataType = DataType.h0;
                break;
            case "com.google.oxygen_saturation":
                dataType = d_2.c;
                break;
            case "com.google.oxygen_saturation.summary":
                dataType = d_2.m;
                break;
            case "com.google.ovulation_test":
                dataType = d_2.i;
                break;
            case "com.google.power.sample":
                dataType = DataType.t;
                break;
            case "com.google.power.summary":
                dataType = DataType.a0;
                break;
            case "com.google.sensor.events":
                dataType = DataType.x;
                break;
            case "com.google.sensor.const_rate_events":
                dataType = DataType.y;
                break;
            case "com.google.speed":
                dataType = DataType.D;
                break;
            case "com.google.speed.summary":
                dataType = DataType.b0;
                break;
            case "com.google.step_count.cadence":
                dataType = DataType.j;
                break;
            case "com.google.step_length":
                dataType = DataType.i;
                break;
            case "com.google.stride_model":
                dataType = DataType.n;
                break;
            case "com.google.step_count.cumulative":
                dataType = DataType.TYPE_STEP_COUNT_CUMULATIVE;
                break;
            case "com.google.step_count.delta":
                dataType = DataType.h;
                break;
            case "com.google.vaginal_spotting":
                dataType = d_2.j;
                break;
            case "com.google.weight":
                dataType = DataType.J;
                break;
            case "com.google.weight.summary":
                dataType = DataType.f0;
                break;
        }

        // Checks the point's values against the known field ranges
        String error;
        // Labeled block: each failure sets error and leaves the block, skipping the error = null
        // at its end. Only a type matched by the switch above gets checked; any other type passes
        // with no error.
        validation:
        {
            if (dataType != null) {
                DataType checkedType = point.d.d;
                for (int i = 0; i < checkedType.e_4.size(); i++) {
                    String fieldName = checkedType.e_4.get(i).d;
                    // An unset field is allowed only when its flag f is TRUE or its name is in
                    // p0.g; otherwise the error reads "<name> not set".
                    if (!point.p(i).e_4) {
                        if (!Boolean.TRUE.equals(checkedType.e_4.get(i).f) && !p0.g.contains(fieldName)) {
                            error = String.valueOf(fieldName).concat(" not set");
                            break validation;
                        }
                    } else {
                        double format = checkedType.e_4.get(i).e_4;
                        double fieldValue;
                        // Format 1.0 reads through f() and 2.0 reads the float; fields in any
                        // other format skip the range checks.
                        if (format == 1.0) {
                            fieldValue = point.p(i).f();
                        } else {
                            if (format != 2.0) {
                                continue;
                            }
                            e.d.b.a.f.d.g_2 floatValue = point.p(i);
                            e.d.b.a.a.n.a.k(floatValue.d == 2, "Value is not in float format");
                            fieldValue = floatValue.f;
                        }
                        p0 ranges = p0.h;
                        r0 fieldRange = ranges.b.get(fieldName);
                        // Per-field range check, inclusive at both ends, applied whatever the data
                        // type.
                        if (fieldRange != null && !(fieldValue >= fieldRange.a && fieldValue <= fieldRange.b)) {
                            error = "Field out of range";
                            break validation;
                        }
                        Map<String, r0> typeRanges = ranges.a.get(checkedType.d);
                        r0 rateRange;
                        if (typeRanges != null) {
                            rateRange = typeRanges.get(fieldName);
                        } else {
                            rateRange = null;
                        }
                        if (rateRange != null) {
                            TimeUnit nanos = TimeUnit.NANOSECONDS;
                            // Duration is in nanoseconds, so a per-type rate range compares value
                            // per nanosecond: 100 over 60 s gives 100 / 60,000,000,000, about
                            // 1.67e-9. With zero duration, a zero value breaks out of the whole
                            // field loop, so later fields go unchecked and no error is reported; a
                            // non-zero value fails as out of range.
                            long duration = nanos.convert(point.e_4, nanos) - nanos.convert(point.f, nanos);
                            if (duration == 0L) {
                                if (fieldValue == 0.0) {
                                    break;
                                }
                            } else {
                                double rate = fieldValue / duration;
                                if (rate >= rateRange.a && rate <= rateRange.b) {
                                    continue;
                                }
                            }
                            error = "DataPoint out of range";
                            break validation;
                        }
                    }
                }
            }
            error = null;
        }
        if (error != null) {
            String valueOf = String.valueOf(point);
            Log.w("Fitness", new StringBuilder(20 + valueOf.length()).append("Invalid data point: ").append(valueOf).toString());
            // Nothing in this class catches this, so an invalid point aborts insertWorkoutSession
            // and the onCreate or onActivityResult that called it.
            throw new IllegalArgumentException(error);
        }
        dataSet.f.add(point);
        e.d.b.a.f.d.a h_ = point.f();
        // Each data source is recorded in the set only once.
        if (h_ != null && !dataSet.g.contains(h_)) {
            dataSet.g.add(h_);
        }

        e.d.b.a.f.e.a.a_2 requestBuilder = new e.d.b.a.f.e.a.a_2();
        requestBuilder.a_4 = session;
        e.d.b.a.a.n.a.b(true, "Must specify a valid data set.");
        e.d.b.a.f.d.a dataSource = dataSet.e_4;
        // A request holds at most one data set per data source, and that set must have at least
        // one point.
        e.d.b.a.a.n.a.l(!requestBuilder.d.contains(dataSource), "Data set for this data source %s is already added.", dataSource);
        e.d.b.a.a.n.a.b(!Collections.unmodifiableList(dataSet.f).isEmpty(), "No data points specified in the input data set.");
        requestBuilder.d.add(dataSource);
        requestBuilder.b.add(dataSet);

        e.d.b.a.a.n.a.k(requestBuilder.a_4 != null, "Must specify a valid session.");
        // A session whose f(MILLISECONDS) is 0 is refused here.
        e.d.b.a.a.n.a.k(requestBuilder.a_4.f(TimeUnit.MILLISECONDS) != 0L, "Must specify a valid end time, cannot insert a continuing session.");

        for (DataSet dataSet_house : requestBuilder.b) {
            for (Object dp : Collections.unmodifiableList(dataSet_house.f)) {
                requestBuilder.a((DataPoint) dp);
            }
        }

        for (DataPoint dp : requestBuilder.c) {
            requestBuilder.a(dp);
        }

        e.d.b.a.f.e.a inst = new e.d.b.a.f.e.a(requestBuilder, null);

        GoogleSignInAccount account = e.d.b.a.a.n.a.y(this);

        // Throws NullPointerException with "null reference" when no signed-in account is returned.
        Objects.requireNonNull(account, "null reference");
        SparseArray sca = new SparseArray<>();

        e.d.b.a.f.b_2 op = new e.d.b.a.f.b_2(sca, account, null);
        e_2 apiClient = new e.d.b.a.f.c_2(this, op).g;
        BasePendingResult pendingResult = apiClient.h(new m0(apiClient, inst));
        c0 c0_man = new c0();
        q.b_2 bv0 = q.a;
        e.d.b.a.j.d_2 taskSource = new e.d.b.a.j.d_2<>();
        pendingResult.addStatusListener(new b0(pendingResult, taskSource, c0_man, bv0));
        e.d.b.a.j.l t = taskSource.a_4;
        SessionInsertSuccessListener successListener = SessionInsertSuccessListener.INSTANCE;
        Executor executor = e.d.b.a.j.e_2.a;
        // Success and failure listeners are attached separately, each run on the same executor.
        t.b.a(new h_2<>(executor, successListener));
        t.c();


        SessionInsertFailureListener failureListener = SessionInsertFailureListener.INSTANCE;
        t.b.a(new e.d.b.a.j.f_2<>(executor, failureListener));
        t.c();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 999 matches the request sent from onCreate. On any result but RESULT_OK, the setting and
        // switch stay off and nothing is inserted.
        if (requestCode == 999) {
            if (resultCode == RESULT_OK) {
                preferences.setSyncGoogleFit(true);
                mSWGoogleFit.setChecked(true);
                insertWorkoutSession();
            } else {
                preferences.setSyncGoogleFit(false);
                mSWGoogleFit.setChecked(false);
            }
        }
    }
}
