/*
 * Shows the summary screen after a workout and can copy that workout to Google Fit. onCreate reads
 * the plan and history item from the intent extras, fills in the calorie, exercise count and time
 * labels, and plays a cheer sound when voice is on. When Fit sync is on, it either asks for Fit
 * permissions with request code 999, whose answer onActivityResult handles, or calls
 * insertWorkoutSession at once. insertWorkoutSession builds a session and a single
 * calories-expended data point by hand, checks them, and sends the insert request. The rate and
 * reminder dialogs and the ads depend on AppSettings flags, and pendingAction lets onBackPressed
 * finish the activity from onResume after an interstitial has been shown.
 */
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
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.SessionsClient;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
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
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.HealthDataTypes;
import com.google.android.gms.fitness.data.Value;
import com.google.android.gms.fitness.data.Session;
import e.d.b.a.g.g.m0;
import e.d.b.a.g.g.o0;
import e.d.b.a.g.g.p0;
import e.d.b.a.g.g.r0;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Implements BmiCallback only to meet the interface; the callback body is empty, so BMI events
 * from the fragment change nothing on this screen.
 */
@SuppressLint({"NonConstantResourceId", "UseSwitchCompatOrMaterialCode"})
public class DoneActivity extends AppCompatActivity
        implements BMIFragment.BmiCallback {

    // Written into the calories data source's type in insertWorkoutSession; the later check there
    // only needs a value of zero or more.
    public static final int TYPE_RAW = 0;
    // Read from the "PLAN_OBJECT" extra. Its name and action count fill the labels, and it is read
    // only when a history item is also present, so that branch needs both extras.
    public PlanObject workoutPlan;
    // Read from the "HISTORY" extra. It supplies the calories, the duration in seconds, the name,
    // and the start and end times in milliseconds that insertWorkoutSession reads directly, so
    // that method needs it to be non-null.
    public HistoryItem history;
    // Plays the cheer once per onCreate; any player already in the field is released before a new
    // one is created.
    public MediaPlayer mediaPlayer;
    public AppSettings settings;
    // Set to 1 by onBackPressed just before the interstitial is shown; onResume finishes the
    // activity on 1 or 2 and resets the value to 0, so a pending exit runs only once.
    public int pendingAction;

    @BindView(R.id.txt_completed)
    public TextView txtCompleted;

    @BindView(R.id.txt_exercise_count)
    public TextView txtExerciseCount;

    @BindView(R.id.txt_kcal_count)
    public TextView txtCalCount;

    @BindView(R.id.txt_time_count)
    public TextView txtTimeCount;

    // Starts from the stored sync flag; onActivityResult sets it again from the result of the
    // permission request.
    @BindView(R.id.sw_google_fit)
    public Switch mSWGoogleFit;

    // Rebound with findViewById in onCreate and hidden there at once; an ad is loaded into it only
    // when both ad flags allow it.
    @BindView(R.id.adView)
    public AdView mAdBanner;

    // Created on every onCreate, but it gets a unit id and a load request only when ads are shown
    // and enabled, so otherwise isLoaded stays false and back goes straight to finish.
    public InterstitialAd interstitialAd;

    // Runs before the activity's resources exist, so the language has to come straight from
    // default shared preferences and not from AppSettings.
    @Override
    public void attachBaseContext(Context base) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(base);
        String lang = prefs.getString("ST_LANGUAGE", "");
        // Stored values of two or more characters are cut to their first two, e.g. "en_US"
        // becomes "en". Empty or shorter values use the device language.
        if (lang.isEmpty() || lang.length() < 2) lang = Locale.getDefault().getLanguage();
        else lang = lang.substring(0, 2);
        // The two-letter language code goes to LocaleContext.wrap together with the base context,
        // and the result becomes this activity's base context.
        super.attachBaseContext(app.locale.LocaleContext.wrap(base, lang));
    }

    // Replaces the incoming override with the wrapped base context's configuration and restores
    // only the override's uiMode. Without this, the override could drop the language set in
    // attachBaseContext.
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // A null override is passed to the superclass unchanged.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_done);
        // Binding must follow setContentView, because the bound views exist only once the layout
        // has been inflated.
        ButterKnife.bind(this, getWindow().getDecorView());

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Setting the toolbar first is what makes getSupportActionBar non-null here; its up arrow
        // is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        settings = AppSettings.getInstance(this);

        mSWGoogleFit.setChecked(settings.isSyncGoogleFit());

        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            // Without extras, nothing is shown or synced, and only the sound, dialogs and ads
            // below run.
            workoutPlan = extras.getParcelable("PLAN_OBJECT");
            PlanInfo plan = extras.getParcelable("PLAN");
            history = extras.getParcelable("HISTORY");
            if (history != null) {

                float cal = history.getCalories();
                // Calories are shown with one decimal in the default locale, e.g. 123.456 becomes
                // "123.5".
                txtCalCount.setText(String.format("%.1f", cal));
                txtCompleted.setText(workoutPlan.name + " Completed");
                txtExerciseCount.setText("" + workoutPlan.actions.size());
                // Duration is in seconds; e.g. 125 gives min 2 and sec 5, shown as " 2:05" because
                // %2d pads single-digit minutes with a space.
                int seconds = history.getDuration();
                int min = seconds / 60;
                int sec = seconds % 60;
                txtTimeCount.setText(String.format("%2d:%02d", min, sec));
            }

            // The sync runs only when extras were present; it does not check that a history item
            // was found.
            if(settings.isSyncGoogleFit()){

                // Requests write access to activity segments and calories and read access to
                // activity segments; 1 and 0 are the FitnessOptions write and read access flags.
                FitnessOptions.Builder builder = FitnessOptions.builder();
                builder.addDataType(DataType.TYPE_ACTIVITY_SEGMENT, 1);
                builder.addDataType(DataType.TYPE_ACTIVITY_SEGMENT, 0);
                builder.addDataType(DataType.TYPE_CALORIES_EXPENDED, 1);
                FitnessOptions fitnessOptions = builder.build();


                // When the signed-in account lacks these permissions, the sync flag is turned off
                // first and the permission screen is opened. onActivityResult turns the flag back
                // on and inserts the session only if the user grants access.
                if (!GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(this), fitnessOptions)) {
                    settings.setSyncGoogleFit(false);

                    GoogleSignIn.requestPermissions(this, 999, GoogleSignIn.getLastSignedInAccount(this), fitnessOptions);
                } else {
                    insertWorkoutSession();
                }
            }
        }

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        // MediaPlayer.create prepares the player, so start can follow at once; looping is off so
        // the cheer plays a single time.
        if (settings.isVoiceOn()) {
            mediaPlayer = MediaPlayer.create(this, R.raw.cheer);
            mediaPlayer.setLooping(false);
            mediaPlayer.start();
        }

        // The rate dialog appears only until IS_RATED is true, only while rating prompts are
        // allowed, and only on open counts 1, 4, 7 and so on, where the count modulo 3 is 1.
        boolean isRated = settings.preferences.getBoolean("IS_RATED", false);
        if (!isRated && settings.isShowRate() && settings.getOpenCount() % 3 == 1) {
            RateDialog rateDialog = new RateDialog();
            rateDialog.show(getSupportFragmentManager(), "rate");
        }

        // The reminder dialog is shown on every finish screen until IS_SET_REMINDER is stored as
        // true.
        if (!settings.preferences.getBoolean("IS_SET_REMINDER", false)) {
            SelectReminderDialog reminderDialog = new SelectReminderDialog();
            reminderDialog.show(getSupportFragmentManager(), "SelectReminder");
        }

        // The banner stays hidden even when an ad is requested; the listener attached below
        // receives this activity.
        mAdBanner = findViewById(R.id.adView);
        mAdBanner.setVisibility(View.GONE);
        if (settings.isShowAd() && settings.isAdEnabled()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdBanner.loadAd(adRequest);

            mAdBanner.setAdListener(new DoneAdListener(this));
        }
        interstitialAd = new InterstitialAd(this);

        if (settings.isShowAd() && settings.isAdEnabled()) {
            interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_unit_id));
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    // Only isAdEnabled and isLoaded are checked here. Since the interstitial loads only when
    // isShowAd is also true, an ad can be shown only when both flags were on at creation.
    @Override
    public void onBackPressed() {
        if (settings.isAdEnabled() && interstitialAd.isLoaded()) {
            pendingAction = 1;
            interstitialAd.show();
        } else finish();
    }

    // Returning from a shown interstitial resumes the activity, and a pending exit then finishes
    // it.
    @Override
    public void onResume() {
        super.onResume();

        if (pendingAction == 1) {
            pendingAction = 0;
            finish();
        }

        if (pendingAction == 2) {
            pendingAction = 0;
            finish();
        }

    }

    @Override
    public void onBmiFragmentEvent() {

    }

    // The toolbar's up arrow simply finishes this screen and reports the event as handled; all
    // other items go to the superclass.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home)
            finish();
        else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    // Builds a Fit session from the history item, using its name as both name and description and
    // an identifier built from its start time. It then builds one raw calories-expended data point
    // over the same span, checks the point against known field and rate ranges, wraps both in an
    // insert request and sends it through a SessionsClient. Failed checks throw from Preconditions
    // or as IllegalArgumentException, and neither caller catches them. The result of the send is
    // reported only to the success and failure listener instances on the main thread.
    public final void insertWorkoutSession() {

        Session.Builder builder = new Session.Builder();
        String sessionName = history.name;
        // The same string is both name and description, so the 100-character name limit is the one
        // that applies.
        com.google.android.gms.common.internal.Preconditions.checkArgument(sessionName.length() <= 100, "Session name cannot exceed %d characters", 100);
        builder.name = sessionName;
        String sessionDescription = history.name;
        com.google.android.gms.common.internal.Preconditions.checkArgument(sessionDescription.length() <= 1000, "Session description cannot exceed %d characters", 1000);
        builder.description = sessionDescription;
        // E.g. a start time of 5000 gives "MUAY_THAI_WORKOUT_PLAN_5000". The identifier is
        // non-null here, so the fallback below does not run.
        String identifier = "MUAY_THAI_WORKOUT_PLAN_" + history.startTime;
        com.google.android.gms.common.internal.Preconditions.checkArgument(identifier != null && TextUtils.getTrimmedLength(identifier) > 0);
        builder.identifier = identifier;

        // Index of the activity name; 4 is used when it is not listed
        int activity = 0;
        // Linear search of o0.a for "martial_arts"; the index found becomes the session's activity
        // value.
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
        builder.activity = activity;

        // History times are in milliseconds and the unit is MILLISECONDS, so toMillis returns them
        // unchanged.
        long startTime = history.startTime;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        com.google.android.gms.common.internal.Preconditions.checkState(startTime > 0L, "Start time should be positive.");
        builder.startTimeMillis = unit.toMillis(startTime);
        long endTime = history.endTime;
        // An end time of 0 passes these two checks, but the continuing-session check before the
        // send rejects it.
        com.google.android.gms.common.internal.Preconditions.checkState(endTime >= 0L, "End time should be positive.");
        builder.endTimeMillis = unit.toMillis(endTime);
        com.google.android.gms.common.internal.Preconditions.checkState(builder.startTimeMillis > 0L, "Start time should be specified.");
        long builderEnd = builder.endTimeMillis;
        com.google.android.gms.common.internal.Preconditions.checkState(builderEnd == 0L || builderEnd > builder.startTimeMillis, "End time should be later than start time.");
        // The fallback identifier is the name followed by the start time, with "" as the name when
        // it is null.
        if (builder.identifier == null) {
            String name = builder.name;
            if (name == null) {
                name = "";
            }
            long builderStart = builder.startTimeMillis;
            builder.identifier = new StringBuilder(name.length() + 20).append(name).append(builderStart).toString();
        }
        Session session = new Session(builder, null);

        // The package name is set twice to the same value; the type and data type must both be set
        // before the checks that follow.
        DataSource.Builder dataSourceBuilder = new DataSource.Builder();
        dataSourceBuilder.setAppPackageName(getPackageName());
        dataSourceBuilder.dataType = DataType.TYPE_CALORIES_EXPENDED;
        dataSourceBuilder.setAppPackageName(getApplicationContext().getPackageName());
        dataSourceBuilder.type = TYPE_RAW;
        com.google.android.gms.common.internal.Preconditions.checkState(dataSourceBuilder.dataType != null, "Must set data type");
        com.google.android.gms.common.internal.Preconditions.checkState(dataSourceBuilder.type >= 0, "Must set data source type");
        DataSource derivedDataSource = new DataSource(dataSourceBuilder, null);
        float calories = history.getCalories();
        com.google.android.gms.common.internal.Preconditions.checkNotNull(derivedDataSource, "DataSource should be specified");
        // The point takes its data source from the data set, which keeps the stream check below
        // true.
        DataSet dataSet = new DataSet(derivedDataSource);
        DataPoint point = new DataPoint(dataSet.dataSource);
        HistoryItem workoutHistory = history;
        long pointStart = workoutHistory.startTime;
        long pointEnd = workoutHistory.endTime;
        // Millisecond times become nanoseconds, e.g. 2000 ms becomes 2,000,000,000 ns; the end
        // time becomes the point's timestamp.
        point.startTimeNanos = unit.toNanos(pointStart);
        point.timestampNanos = unit.toNanos(pointEnd);

        Field field = Field.FIELD_CALORIES;
        DataType pointType = point.dataSource.dataType;
        // Fails when the point's data type has no field Field.FIELD_CALORIES.
        int fieldIndex = pointType.fields.indexOf(field);
        com.google.android.gms.common.internal.Preconditions.checkArgument(fieldIndex >= 0, "%s not a field of %s", field, pointType);
        Value value = point.values[fieldIndex];
        // The field must be in float format; calories are written as a float and value.isSet marks
        // the field as set for the checks below.
        com.google.android.gms.common.internal.Preconditions.checkState(value.format == 2, "Attempting to set an float value to a field that is not in FLOAT format.  Please check the data type definition and use the right format.");
        value.isSet = true;
        value.floatValue = calories;

        // A point is accepted only from the same stream as its data set.
        DataSource pointSource = point.dataSource;
        com.google.android.gms.common.internal.Preconditions.checkArgument(pointSource.streamIdentifier.equals(dataSet.dataSource.streamIdentifier), "Conflicting data sources found %s vs %s", pointSource, dataSet.dataSource);
        String typeName = point.dataSource.dataType.name;
        com.google.android.gms.common.internal.Preconditions.checkArgument(typeName.equals(typeName), "Conflicting data types found %s vs %s", (Object) point.dataSource.dataType, (Object) point.dataSource.dataType);
        // The end time must be positive and not earlier than the start time, so history with
        // endTime before startTime fails here.
        com.google.android.gms.common.internal.Preconditions.checkArgument(point.timestampNanos > 0L, "Data point does not have the timestamp set: %s", (Object) point);
        com.google.android.gms.common.internal.Preconditions.checkArgument(point.startTimeNanos <= point.timestampNanos, "Data point with start time greater than end time found: %s", (Object) point);
        // Maps the type name back to a known DataType. "com.google.calories.expended" matches, so
        // the range checks below run; any name not listed leaves dataType null and skips them.
        String dataTypeName = point.dataSource.dataType.name;
        DataType dataType = null;
        switch (dataTypeName) {
            case "com.google.accelerometer":
                dataType = DataType.TYPE_ACCELEROMETER;
                break;
            case "com.google.active_minutes":
                dataType = DataType.TYPE_MOVE_MINUTES;
                break;
            case "com.google.activity.exercise":
                dataType = DataType.TYPE_WORKOUT_EXERCISE;
                break;
            case "com.google.activity.samples":
                dataType = DataType.TYPE_ACTIVITY_SAMPLES;
                break;
            case "com.google.activity.sample":
                dataType = DataType.TYPE_ACTIVITY_SAMPLE;
                break;
            case "com.google.activity.segment":
                dataType = DataType.TYPE_ACTIVITY_SEGMENT;
                break;
            case "com.google.activity.summary":
                dataType = DataType.AGGREGATE_ACTIVITY_SUMMARY;
                break;
            case "com.google.blood_glucose":
                dataType = HealthDataTypes.TYPE_BLOOD_GLUCOSE;
                break;
            case "com.google.blood_glucose.summary":
                dataType = HealthDataTypes.AGGREGATE_BLOOD_GLUCOSE_SUMMARY;
                break;
            case "com.google.blood_pressure":
                dataType = HealthDataTypes.TYPE_BLOOD_PRESSURE;
                break;
            case "com.google.blood_pressure.summary":
                dataType = HealthDataTypes.AGGREGATE_BLOOD_PRESSURE_SUMMARY;
                break;
            case "com.google.body.fat.percentage":
                dataType = DataType.TYPE_BODY_FAT_PERCENTAGE;
                break;
            case "com.google.body.fat.percentage.summary":
                dataType = DataType.AGGREGATE_BODY_FAT_PERCENTAGE_SUMMARY;
                break;
            case "com.google.body.hip.circumference":
                dataType = DataType.TYPE_HIP_CIRCUMFERENCE;
                break;
            case "com.google.body.hip.circumference.summary":
                dataType = DataType.AGGREGATE_HIP_CIRCUMFERENCE_SUMMARY;
                break;
            case "com.google.body.temperature":
                dataType = HealthDataTypes.TYPE_BODY_TEMPERATURE;
                break;
            case "com.google.body.temperature.basal":
                dataType = HealthDataTypes.TYPE_BASAL_BODY_TEMPERATURE;
                break;
            case "com.google.body.temperature.basal.summary":
                dataType = HealthDataTypes.AGGREGATE_BASAL_BODY_TEMPERATURE_SUMMARY;
                break;
            case "com.google.body.temperature.summary":
                dataType = HealthDataTypes.AGGREGATE_BODY_TEMPERATURE_SUMMARY;
                break;
            case "com.google.body.waist.circumference":
                dataType = DataType.TYPE_WAIST_CIRCUMFERENCE;
                break;
            case "com.google.body.waist.circumference.summary":
                dataType = DataType.AGGREGATE_WAIST_CIRCUMFERENCE_SUMMARY;
                break;
            case "com.google.calories.bmr":
                dataType = DataType.TYPE_BASAL_METABOLIC_RATE;
                break;
            case "com.google.calories.bmr.summary":
                dataType = DataType.AGGREGATE_BASAL_METABOLIC_RATE_SUMMARY;
                break;
            case "com.google.calories.expended":
                dataType = DataType.TYPE_CALORIES_EXPENDED;
                break;
            case "com.google.calories.consumed":
                dataType = DataType.TYPE_CALORIES_CONSUMED;
                break;
            case "com.google.cervical_mucus":
                dataType = HealthDataTypes.TYPE_CERVICAL_MUCUS;
                break;
            case "com.google.cervical_position":
                dataType = HealthDataTypes.TYPE_CERVICAL_POSITION;
                break;
            case "com.google.cycling.pedaling.cadence":
                dataType = DataType.TYPE_CYCLING_PEDALING_CADENCE;
                break;
            case "com.google.cycling.pedaling.cumulative":
                dataType = DataType.TYPE_CYCLING_PEDALING_CUMULATIVE;
                break;
            case "com.google.cycling.wheel_revolution.cumulative":
                dataType = DataType.TYPE_CYCLING_WHEEL_REVOLUTION;
                break;
            case "com.google.cycling.wheel_revolution.rpm":
                dataType = DataType.TYPE_CYCLING_WHEEL_RPM;
                break;
            case "com.google.device_on_body":
                dataType = DataType.TYPE_DEVICE_ON_BODY;
                break;
            case "com.google.distance.cumulative":
                dataType = DataType.TYPE_DISTANCE_CUMULATIVE;
                break;
            case "com.google.distance.delta":
                dataType = DataType.TYPE_DISTANCE_DELTA;
                break;
            case "com.google.floor_change":
                dataType = DataType.TYPE_FLOOR_CHANGE;
                break;
            case "com.google.floor_change.summary":
                dataType = DataType.AGGREGATE_FLOOR_CHANGE_SUMMARY;
                break;
            case "com.google.height":
                dataType = DataType.TYPE_HEIGHT;
                break;
            case "com.google.height.summary":
                dataType = DataType.AGGREGATE_HEIGHT_SUMMARY;
                break;
            case "com.google.heart_minutes":
                dataType = DataType.TYPE_HEART_POINTS;
                break;
            case "com.google.heart_minutes.summary":
                dataType = DataType.AGGREGATE_HEART_POINTS;
                break;
            case "com.google.heart_rate.bpm":
                dataType = DataType.TYPE_HEART_RATE_BPM;
                break;
            case "com.google.heart_rate.summary":
                dataType = DataType.AGGREGATE_HEART_RATE_SUMMARY;
                break;
            case "com.google.hydration":
                dataType = DataType.TYPE_HYDRATION;
                break;
            case "com.google.internal.goal":
                dataType = DataType.TYPE_GOAL;
                break;
            case "com.google.internal.prescription_event":
                dataType = DataType.TYPE_PRESCRIPTION_EVENT;
                break;
            case "com.google.internal.primary_device":
                dataType = DataType.TYPE_PRIMARY_DEVICE;
                break;
            case "com.google.internal.session.debug":
                dataType = DataType.Internal.SESSION_DEBUG;
                break;
            case "com.google.internal.session.v2":
                dataType = DataType.Internal.SESSION_V2;
                break;
            case "com.google.internal.symptom":
                dataType = DataType.TYPE_SYMPTOM;
                break;
            case "com.google.location.bounding_box":
                dataType = DataType.AGGREGATE_LOCATION_BOUNDING_BOX;
                break;
            case "com.google.location.sample":
                dataType = DataType.TYPE_LOCATION_SAMPLE;
                break;
            case "com.google.location.track":
                dataType = DataType.TYPE_LOCATION_TRACK;
                break;
            case "com.google.menstruation":
                dataType = HealthDataTypes.TYPE_MENSTRUATION;
                break;
            case "com.google.nutrition":
                dataType = DataType.TYPE_NUTRITION;
                break;
            case "com.google.nutrition.summary":
                dataType = DataType.AGGREGATE_NUTRITION_SUMMARY;
                break;
            case "com.google.oxygen_saturation":
                dataType = HealthDataTypes.TYPE_OXYGEN_SATURATION;
                break;
            case "com.google.oxygen_saturation.summary":
                dataType = HealthDataTypes.AGGREGATE_OXYGEN_SATURATION_SUMMARY;
                break;
            case "com.google.ovulation_test":
                dataType = HealthDataTypes.TYPE_OVULATION_TEST;
                break;
            case "com.google.power.sample":
                dataType = DataType.TYPE_POWER_SAMPLE;
                break;
            case "com.google.power.summary":
                dataType = DataType.AGGREGATE_POWER_SUMMARY;
                break;
            case "com.google.sensor.events":
                dataType = DataType.TYPE_SENSOR_EVENTS;
                break;
            case "com.google.sensor.const_rate_events":
                dataType = DataType.TYPE_SENSOR_CONST_RATE_EVENTS;
                break;
            case "com.google.speed":
                dataType = DataType.TYPE_SPEED;
                break;
            case "com.google.speed.summary":
                dataType = DataType.AGGREGATE_SPEED_SUMMARY;
                break;
            case "com.google.step_count.cadence":
                dataType = DataType.TYPE_STEP_COUNT_CADENCE;
                break;
            case "com.google.step_length":
                dataType = DataType.TYPE_STEP_LENGTH;
                break;
            case "com.google.stride_model":
                dataType = DataType.TYPE_STRIDE_MODEL;
                break;
            case "com.google.step_count.cumulative":
                dataType = DataType.TYPE_STEP_COUNT_CUMULATIVE;
                break;
            case "com.google.step_count.delta":
                dataType = DataType.TYPE_STEP_COUNT_DELTA;
                break;
            case "com.google.vaginal_spotting":
                dataType = HealthDataTypes.TYPE_VAGINAL_SPOTTING;
                break;
            case "com.google.weight":
                dataType = DataType.TYPE_WEIGHT;
                break;
            case "com.google.weight.summary":
                dataType = DataType.AGGREGATE_WEIGHT_SUMMARY;
                break;
        }

        // Checks the point's values against the known field ranges
        String error;
        // Labeled block: a failing field sets error and leaves the block, while reaching the end
        // sets error to null.
        validation:
        {
            if (dataType != null) {
                DataType checkedType = point.dataSource.dataType;
                for (int i = 0; i < checkedType.fields.size(); i++) {
                    String fieldName = checkedType.fields.get(i).name;
                    // An unset field is allowed only when its optional flag is TRUE or its name is in
                    // p0.g; otherwise the error reads "<name> not set".
                    if (!point.valueAt(i).isSet) {
                        if (!Boolean.TRUE.equals(checkedType.fields.get(i).optional) && !p0.g.contains(fieldName)) {
                            error = String.valueOf(fieldName).concat(" not set");
                            break validation;
                        }
                    } else {
                        double format = checkedType.fields.get(i).format;
                        double fieldValue;
                        // Format 1.0 reads through asInt() and 2.0 reads the float; fields in any
                        // other format skip the range checks.
                        if (format == 1.0) {
                            fieldValue = point.valueAt(i).asInt();
                        } else {
                            if (format != 2.0) {
                                continue;
                            }
                            Value floatValue = point.valueAt(i);
                            com.google.android.gms.common.internal.Preconditions.checkState(floatValue.format == 2, "Value is not in float format");
                            fieldValue = floatValue.floatValue;
                        }
                        p0 ranges = p0.h;
                        r0 fieldRange = ranges.b.get(fieldName);
                        // The value must lie between fieldRange.a and fieldRange.b inclusive, e.g.
                        // bounds 0 to 10 reject 10.5.
                        if (fieldRange != null && !(fieldValue >= fieldRange.a && fieldValue <= fieldRange.b)) {
                            error = "Field out of range";
                            break validation;
                        }
                        // A second range is looked up by type name and then by field name, and it
                        // bounds the value per nanosecond of the point's span.
                        Map<String, r0> typeRanges = ranges.a.get(checkedType.name);
                        r0 rateRange;
                        if (typeRanges != null) {
                            rateRange = typeRanges.get(fieldName);
                        } else {
                            rateRange = null;
                        }
                        if (rateRange != null) {
                            TimeUnit nanos = TimeUnit.NANOSECONDS;
                            // Converting nanoseconds to nanoseconds changes nothing, so duration
                            // is the end minus the start in nanoseconds.
                            long duration = nanos.convert(point.timestampNanos, nanos) - nanos.convert(point.startTimeNanos, nanos);
                            // With a zero span, a zero value ends the field loop and the point is
                            // accepted; a nonzero value falls through to the error.
                            if (duration == 0L) {
                                if (fieldValue == 0.0) {
                                    break;
                                }
                            } else {
                                // E.g. 300 kcal over 1,800,000,000,000 ns (30 minutes) gives a
                                // rate of about 1.67e-10, which must lie inside rateRange.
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
        // An invalid point is logged under the "Fitness" tag with its text, and then the check's
        // message is thrown.
        if (error != null) {
            String pointText = String.valueOf(point);
            Log.w("Fitness", new StringBuilder(20 + pointText.length()).append("Invalid data point: ").append(pointText).toString());
            throw new IllegalArgumentException(error);
        }
        // The point is stored, and its source is added to the set's sources only if it is not
        // already there.
        dataSet.dataPoints.add(point);
        DataSource source = point.getDataSource();
        if (source != null && !dataSet.sources.contains(source)) {
            dataSet.sources.add(source);
        }

        SessionInsertRequest.Builder requestBuilder = new SessionInsertRequest.Builder();
        requestBuilder.session = session;
        com.google.android.gms.common.internal.Preconditions.checkArgument(true, "Must specify a valid data set.");
        DataSource dataSource = dataSet.dataSource;
        // Each data source may add only one data set, and that set must contain at least one
        // point.
        com.google.android.gms.common.internal.Preconditions.checkState(!requestBuilder.dataSources.contains(dataSource), "Data set for this data source %s is already added.", dataSource);
        com.google.android.gms.common.internal.Preconditions.checkArgument(!Collections.unmodifiableList(dataSet.dataPoints).isEmpty(), "No data points specified in the input data set.");
        requestBuilder.dataSources.add(dataSource);
        requestBuilder.dataSets.add(dataSet);

        com.google.android.gms.common.internal.Preconditions.checkState(requestBuilder.session != null, "Must specify a valid session.");
        // A session whose getEndTime(MILLISECONDS) is 0 is refused here.
        com.google.android.gms.common.internal.Preconditions.checkState(requestBuilder.session.getEndTime(TimeUnit.MILLISECONDS) != 0L, "Must specify a valid end time, cannot insert a continuing session.");

        // Every point in every added data set goes through checkPointInSession before the request
        // is built.
        for (DataSet requestSet : requestBuilder.dataSets) {
            for (Object dp : Collections.unmodifiableList(requestSet.dataPoints)) {
                requestBuilder.checkPointInSession((DataPoint) dp);
            }
        }

        for (DataPoint dp : requestBuilder.aggregateDataPoints) {
            requestBuilder.checkPointInSession(dp);
        }

        SessionInsertRequest insertRequest = new SessionInsertRequest(requestBuilder, null);

        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);

        // A signed-in account is required here; without one, requireNonNull throws with "null
        // reference".
        Objects.requireNonNull(account, "null reference");
        SparseArray types = new SparseArray<>();

        // The options are built with an empty SparseArray, and the account comes from the previous
        // line.
        FitnessOptions options = new FitnessOptions(types, account, null);
        GoogleApiClient apiClient = new SessionsClient(this, options).asGoogleApiClient();
        // The insert request is wrapped in m0 with the client, executed, and the resulting pending
        // result is turned into a Task<Void> below.
        BasePendingResult pendingResult = apiClient.execute(new m0(apiClient, insertRequest));
        Task<Void> task = PendingResultUtil.toVoidTask(pendingResult);
        SessionInsertSuccessListener successListener = SessionInsertSuccessListener.INSTANCE;
        // Both listeners run on the main thread, and both are shared singleton instances.
        Executor executor = TaskExecutors.MAIN_THREAD;
        task.addOnSuccessListener(executor, successListener);


        SessionInsertFailureListener failureListener = SessionInsertFailureListener.INSTANCE;
        task.addOnFailureListener(executor, failureListener);

    }

    // Handles the result of the Fit permission request opened in onCreate.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 999 matches the permission request; other codes are left to the superclass.
        if (requestCode == 999) {
            // On success, the flag and the switch are set to true and the insert is done at once;
            // any other result keeps sync off and clears the switch.
            if (resultCode == RESULT_OK) {
                settings.setSyncGoogleFit(true);
                mSWGoogleFit.setChecked(true);
                insertWorkoutSession();
            } else {
                settings.setSyncGoogleFit(false);
                mSWGoogleFit.setChecked(false);
            }
        }
    }
}
