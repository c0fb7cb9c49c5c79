/*
 * Builds the settings screen from an XML preference resource and handles two kinds of events.
 * Clicks on the rate, feedback, share, voice-install, speech-engine and privacy entries start
 * intents or call the host. Changes to theme, language and fit-sync are heard only between
 * onResume and onPause; they switch night mode or call the host. The host context must implement
 * SettingsListener, which onAttach checks, and onDetach drops the reference, so each host call is
 * guarded against null.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceFragmentCompat;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.PolicyActivity;

public class SettingFragment extends PreferenceFragmentCompat
        implements Preference.OnPreferenceClickListener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Host set in onAttach and cleared in onDetach; it is null whenever the fragment is detached.
     */
    public SettingsListener listener;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Each key looked up below must exist in this resource, since the findPreference results
        // are used without a null check.
        setPreferencesFromResource(R.xml.settings_preference, rootKey);

        Preference ratePref = findPreference("ST_RATE");
        ratePref.setOnPreferenceClickListener(this);

        Preference feedbackPref = findPreference("ST_FEEDBACK");
        feedbackPref.setOnPreferenceClickListener(this);

        Preference sharePref = findPreference("ST_SHARE");
        sharePref.setOnPreferenceClickListener(this);

        Preference ttsEnginePref = findPreference("TTS_ENGINE");
        ttsEnginePref.setOnPreferenceClickListener(this);

        Preference privacyPref = findPreference("PRIVACY_POLICY");
        privacyPref.setOnPreferenceClickListener(this);

        Preference installVoicePref = findPreference("TTS_INSTALL_VOICE");
        installVoicePref.setOnPreferenceClickListener(this);

        Preference syncPref = findPreference("SYNC_GOOGLE_FIT");
        syncPref.setOnPreferenceClickListener(this);

        Preference version = findPreference("VERSION_APP");
        // Fixed summary text; it is not read from the installed package.
        version.setSummary("Version App: 1.50");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails as soon as it is attached to a host that cannot take the callbacks.
        if (context instanceof SettingsListener) {
            listener = (SettingsListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        switch (preference.getKey()) {
            case "ST_RATE":
                if (listener != null)
                    listener.onRateRequested();
                break;
            case "ST_FEEDBACK":
                // SENDTO with a mailto URI limits the chooser to apps that handle email; the
                // subject is fixed and the body empty.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto: feedback@mail.example"));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "[Feedback] Muay Thai Workout");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");

                startActivity(Intent.createChooser(emailIntent, "Send Email"));
                break;
            case "ST_SHARE":
                try {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    // The store link is built from this app's package name; any failure, including
                    // a null activity, is caught and printed.
                    String shareBody = "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(sharingIntent, "Share via"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "TTS_INSTALL_VOICE":
                Intent installIntent = new Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                // Limited to one speech engine package; if that package is missing,
                // ActivityNotFoundException is logged instead of thrown.
                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                installIntent.setPackage("com.google.android.tts");
                try {
                    startActivity(installIntent);
                } catch (ActivityNotFoundException ex) {
                    Log.e("HAHA", "Failed to install TTS data, no acitivty found for " + installIntent + ")");
                }
                break;
            case "TTS_ENGINE":
                try {
                    Intent intent = new Intent();
                    // Opens the system text-to-speech settings by action name; any failure is
                    // printed, not rethrown.
                    intent.setAction("com.android.settings.TTS_SETTINGS");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "PRIVACY_POLICY":
                Intent intent = new Intent(getActivity(), PolicyActivity.class);
                startActivity(intent);
                break;
        }
        return false;
    }

    @Override
    public void onPause() {
        // Listening is removed here and added in onResume, so the two must stay paired.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        switch (key) {
            case "THEME":
                // Reads the new value from the ListPreference rather than from sharedPreferences;
                // setDefaultNightMode applies app-wide and recreates started activities.
                String theme = ((ListPreference) findPreference("THEME")).getValue();
                switch (theme) {
                    case "light":
                        // night mode off
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                        break;
                    case "dark":
                        // night mode on
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                        break;
                    default:
                        // follow the system setting
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                        break;
                }
                break;
            case "ST_LANGUAGE":
                // This fragment only forwards the change; the host decides how to apply the new
                // language.
                if (listener != null)
                    listener.onLanguageChanged();
                break;
            case "SYNC_GOOGLE_FIT":
                if (listener != null)
                    listener.onGoogleFitSyncChanged();
                break;
        }
    }

    /**
     * Implemented by the host activity; its methods are called only while the fragment is
     * attached.
     */
    public interface SettingsListener {
        void onLanguageChanged();
        void onGoogleFitSyncChanged();
        void onRateRequested();
    }
}
