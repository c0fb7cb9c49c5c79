/*
 * Shows the settings screen from R.xml.settings and turns three of its preferences into calls on
 * the host activity. A language change asks for a restart, and clicks on the Google Fit switch and
 * on the rate entry are passed on. The host is captured in onAttach, and preference changes are
 * listened to only between onResume and onPause.
 */
package app.boxing.muaythai.core.setting;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.view.View;

import com.talnotec.thaiboxer.muaythai.R;

/**
 * The main screen's settings: language (the app restarts to apply it), Google Fit sync and rate
 * the app. The host activity is the SettingsListener.
 */
public class SettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    private SettingsListener listener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement SettingsListener; any other activity makes this cast throw
        // ClassCastException.
        listener = (SettingsListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // It shares the main screen's container with the plan list, which it covers.
        view.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so a change made while the screen is not resumed
        // is not reported here.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Any other key changes nothing here; only the language key asks the host for a restart.
        if ("ST_LANGUAGE".equals(key)) listener.onRestartRequired();
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        // A switch has already stored its new state when its click arrives here.
        if ("SYNC_GOOGLE_FIT".equals(preference.getKey())) {
            listener.onSyncGoogleFitChanged();
            // Returning true marks the click as handled, so the default handling is skipped.
            return true;
        }
        if ("ST_RATE".equals(preference.getKey())) {
            listener.onRateApp();
            return true;
        }
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }

    public interface SettingsListener {
        void onRateApp();

        void onRestartRequired();

        void onSyncGoogleFitChanged();
    }
}
