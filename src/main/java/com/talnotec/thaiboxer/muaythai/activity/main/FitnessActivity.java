/*
 * Runs the main screen: onCreate connects the bottom navigation to the NavController of the
 * R.id.main_nav_host fragment and then asks for the notification permission. The other methods are
 * callbacks: the home's program click opens WeekActivity or PreviewActivity with the plan as an
 * extra. The settings tab's callbacks restart the app, send feedback mail or show the rate dialog,
 * and handleBack steps back to the home tab before finishing.
 */
package com.talnotec.thaiboxer.muaythai.activity.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.SplashActivity;
import com.talnotec.thaiboxer.muaythai.activity.WeekActivity;
import com.talnotec.thaiboxer.muaythai.activity.home.HomeFragment;
import com.talnotec.thaiboxer.muaythai.activity.preview.PreviewActivity;
import com.talnotec.thaiboxer.muaythai.activity.settings.SettingFragment;
import com.talnotec.thaiboxer.muaythai.model.PlanInfo;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

import app.boxing.muaythai.core.dialog.RateDialog;
import app.permission.PermissionRequestObserver;
import navigation.BackHandler;
import util.EmailHelper;

/**
 * The newest build's main screen, in the shortest form its callers need: a bottom navigation whose
 * first tab is the home (activity.home.HomeFragment), the notification permission asked once, and
 * a program picked on the home opened as a plan of weeks or as a one-day preview; the settings tab
 * (activity.settings.SettingFragment) reports language, rate and back here.
 */
public class FitnessActivity extends AppCompatActivity implements HomeFragment.OnHomeFragmentInteractionListener, LifecycleOwner,
        SettingFragment.SettingsListener, BackHandler {

    public BottomNavigationView bottomNavigation;
    public NavController navController;
    public PermissionRequestObserver permissionRequestObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_fitness);
        // Created before askNotificationPermission, which launches this observer's launcher.
        permissionRequestObserver = new PermissionRequestObserver(this);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        // The layout must contain a NavHostFragment under this id, or host is null and
        // getNavController throws.
        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.main_nav_host);
        navController = host.getNavController();
        // Picking a tab navigates to the destination whose id matches the menu item's id, and
        // navigating updates the selected tab.
        NavigationUI.setupWithNavController(bottomNavigation, navController);
        askNotificationPermission();
    }

    /** Asks for POST_NOTIFICATIONS (Android 13+) once; the answer goes to the observer's callback. */
    public void askNotificationPermission() {
        AppSettings settings = AppSettings.getInstance(this);
        // All three must hold: Android 13 or later, never asked before, and not yet granted. So on
        // older versions, or once granted or asked, nothing is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && !settings.preferences.getBoolean("NOTIFICATION_PERMISSION_ASKED", false)
                && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
            // The flag is written synchronously before the dialog opens, so the request happens at
            // most once even if the user dismisses it or the app is killed.
            settings.editor.putBoolean("NOTIFICATION_PERMISSION_ASKED", true).commit();
            permissionRequestObserver.launcher.launch(permissionRequestObserver.permission);
        }
    }

    @Override
    public void onProgramClick(PlanInfo program) {
        Intent intent;
        // Type 1 opens the plan of weeks; any other type goes straight to the preview of day 0,
        // the first day.
        if (program.type == 1) {
            intent = new Intent(this, WeekActivity.class);
        } else {
            intent = new Intent(this, PreviewActivity.class);
            intent.putExtra("DAY_NUMBER", 0);
        }
        // PlanInfo travels as an extra, so it must be Parcelable or Serializable.
        intent.putExtra("PLAN", program);
        startActivity(intent);
    }

    /** A new language: the app starts again from the splash screen, in a cleared task. */
    @Override
    public void onLanguageChanged() {
        Intent intent = new Intent(this, SplashActivity.class);
        // Clearing the task destroys every open screen, so all of them are created again from the
        // splash screen with the new language's resources.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onFeedbackRequested() {
        EmailHelper.sendEmail(this, getString(R.string.feedback_email), getString(R.string.feedback_subject));
    }

    @Override
    public void onRateRequested() {
        new RateDialog().show(getSupportFragmentManager(), "rate");
    }

    /** Back on another tab goes to the home tab; on the home it leaves. */
    @Override
    public void handleBack() {
        // For example, back on the settings tab selects the home tab, and a second back then
        // finishes the activity.
        if (bottomNavigation.getSelectedItemId() != R.id.nav_home) {
            bottomNavigation.setSelectedItemId(R.id.nav_home);
        } else {
            finish();
        }
    }
}
