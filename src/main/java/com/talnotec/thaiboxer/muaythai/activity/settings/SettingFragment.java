/*
 * Shows the settings screen built from an XML preference file. Clicks on keyed entries go through
 * one switch in onPreferenceClick, and changes to the theme and language keys are handled by a
 * SharedPreferences listener. The host activity must implement SettingsListener, checked in
 * onAttach, and receives the rate and language events. Back presses are taken by a callback that
 * releases the media player and hands the press to a BackHandler activity. The sync switch shows a
 * sign-in dialog when turned on and starts a task with a completion listener when turned off.
 */
package com.talnotec.thaiboxer.muaythai.activity.settings;

import data.PreferenceHolder;

import app.premium.PremiumAccess;
import app.premium.PremiumHelper;

import config.RemoteConfigKeys;

import android.accounts.Account;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.customui.SongListPreference;

import dialog.DismissDialogListener;
import dialog.SignInClickListener;
import dialog.SyncTaskCompleteListener;

import com.talnotec.thaiboxer.muaythai.utils.AppSettings;
import helper.AdsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import navigation.BackHandler;


import util.BrowserHelper;
import util.EmailHelper;

public class SettingFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceClickListener, SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Held in settingsListener from onAttach until onDetach, so every call through it is
     * null-checked.
     */
    public interface SettingsListener {
        void onLanguageChanged();

        void onFeedbackRequested();

        void onRateRequested();
    }

    public SettingsListener settingsListener;
    public final Handler handler = new Handler();
    public AppSettings appSettings;
    /**
     * Released on back press when it is non-null.
     */
    public MediaPlayer mediaPlayer;

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        if (context instanceof SettingsListener) {
            settingsListener = (SettingsListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // requireActivity is safe here because onCreate runs only after onAttach, so the fragment
        // has a host.
        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();

                // The callback is always enabled, so it consumes every back press while
                // registered. If the activity is not a BackHandler, the press does nothing.
                OnBackPressedCallback callback = new OnBackPressedCallback(true){
                    @Override
                    public void handleOnBackPressed() {
                        if (SettingFragment.this.getActivity() instanceof BackHandler) {
                            if (mediaPlayer != null) mediaPlayer.release();
                            ((BackHandler) SettingFragment.this.getActivity()).handleBack();
                        }
                    }
                };
        // Passing this as lifecycle owner makes the callback active only while the fragment is
        // started and removes it when the fragment is destroyed.
        dispatcher.addCallback(this, callback);

        // PreferenceFragmentCompat calls onCreatePreferences from its own onCreate, so the
        // preference tree already exists after super.onCreate.
        SongListPreference songListPreference = (SongListPreference) findPreference("BACK_GROUND_MUSIC");
        if (songListPreference != null) {
            songListPreference.songList = new PreferenceHolder(this, 1);
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Load preference from xml
        setPreferencesFromResource(R.xml.pref_setting, rootKey);

        // Each key must exist in pref_setting; a missing one makes findPreference return a value that fails
        // here with NullPointerException.
        findPreference("ST_REMOVE_ADS").setOnPreferenceClickListener(this);
        findPreference("ST_RATE").setOnPreferenceClickListener(this);
        findPreference("ST_FEEDBACK").setOnPreferenceClickListener(this);
        findPreference("ST_SHARE").setOnPreferenceClickListener(this);
        findPreference("TTS_ENGINE").setOnPreferenceClickListener(this);
        findPreference("PRIVACY_POLICY").setOnPreferenceClickListener(this);
        findPreference("TERMS").setOnPreferenceClickListener(this);
        findPreference("TTS_INSTALL_VOICE").setOnPreferenceClickListener(this);
        findPreference("SYNC_GOOGLE_FIT").setOnPreferenceClickListener(this);
        // The summary is the ver_key string followed by a fixed version text.
        findPreference("VERSION_APP").setSummary(getString(R.string.ver_key) + " 2.1.6");

        appSettings = AppSettings.getInstance(getActivity());
        // AdsHelper.refresh runs both when the screen is built and in onDestroy.
        AdsHelper.refresh(getActivity());
    }


    @Override
    public void onDestroy() {
        // getActivity is still non-null here because onDetach comes after onDestroy.
        AdsHelper.refresh(getActivity());
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that no callback reaches an activity the fragment has left.
        settingsListener = null;
    }

    /**
     * The change listener is registered in onResume and removed in onPause, so preference changes are only
     * handled between those calls.
     */
    @Override
    public void onPause() {
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        // The premium check runs on every resume, so the remove-ads entry and the feedback summary
        // show the status current when the screen is shown again.
        if (PremiumAccess.isPremium()) {
            findPreference("ST_REMOVE_ADS").setVisible(false);
            findPreference("ST_FEEDBACK").setSummary(getString(R.string.tn_key));
        } else {
            findPreference("ST_FEEDBACK").setSummary(getString(R.string.sf_key));
        }
    }


    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Only the keys registered in onCreatePreferences reach this switch; any other key falls
        // through with no action.
        switch (preference.getKey()) {
            case "ST_REMOVE_ADS":
                AdsHelper.showPremiumOffer(getActivity(), "settings-remove-ads");
                break;
            case "ST_RATE":
                if (settingsListener != null) {
                    settingsListener.onRateRequested();
                }
                break;
            case "ST_FEEDBACK": {
                FragmentActivity activity = getActivity();
                String email = activity.getString(R.string.feedback_email);
                String subject = activity.getString(R.string.feedback_subject);
                EmailHelper.sendEmail(activity, email, subject);
                break;
            }
            case "ST_SHARE":
                PremiumAccess.Sharing.shareApp(getActivity());
                break;
            case "TTS_ENGINE":
                // Any exception from starting the system TTS settings screen is caught and
                // printed. onExternalActivityLaunched runs only if startActivity returned
                // normally.
                try {
                    Intent intent = new Intent();
                    intent.setAction("com.android.settings.TTS_SETTINGS");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    PremiumHelper.Companion.getInstance().onExternalActivityLaunched();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "TTS_INSTALL_VOICE":
                Intent intent = new Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // setPackage restricts resolution to that single package. If it is absent,
                // ActivityNotFoundException is logged and the click has no other effect.
                intent.setPackage("com.google.android.tts");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("HAHA", "Failed to install TTS data, no acitivty found for " + intent + ")");
                }

                break;

            case "PRIVACY_POLICY":
                // Both the privacy and terms URLs come from the remote configuration held by the
                // PremiumHelper instance.
                BrowserHelper.openUrlInBrowser(getActivity(), PremiumHelper.Companion.getInstance().configuration.get(RemoteConfigKeys.PRIVACY_POLICY_URL));
                break;

            case "TERMS":
                BrowserHelper.openUrlInBrowser(getActivity(), PremiumHelper.Companion.getInstance().configuration.get(RemoteConfigKeys.TERMS_URL));
                break;

            case "SYNC_GOOGLE_FIT":
                // Check if user is disabling or enabling sync.
                SwitchPreference switchPreference = (SwitchPreference) findPreference("SYNC_GOOGLE_FIT");
                // A switch toggles its own state before the click listener runs, so isChecked here
                // is the value the user just chose.
                if (switchPreference.isChecked()) {
                    // Sync was switched on: turn it back off until the user signs in from the dialog.
                    switchPreference.setChecked(false);
                    final AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                    LayoutInflater inflater = getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.dialog_custom_google, null);
                    builder.setView(dialogView);
                    final AlertDialog dialog = builder.create();
                    // The transparent window background leaves only the inflated layout's own
                    // drawing visible.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    ImageView imageView = dialogView.findViewById(R.id.btn_close);
                    imageView.setOnClickListener(new DismissDialogListener(dialog));

                    SignInButton signInButton = dialogView.findViewById(R.id.btn_sign_in);
                    // The light scheme is chosen unless colorPrimaryDark is exactly white, in
                    // which case the dark scheme is used.
                    signInButton.setColorScheme(
                            !(getResources().getColor(R.color.colorPrimaryDark) == Color.WHITE)
                                    ? SignInButton.COLOR_LIGHT : SignInButton.COLOR_DARK);

                    signInButton.setOnClickListener(new SignInClickListener(this, 0, dialog));
                    dialog.show();
                } else {
                    // Sync was switched off.
                    GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestEmail().build();
                    // Built with options that request the user's email.
                    n3.a_2 signInClient = new n3.a_2(getActivity(), signInOptions);
                    Task task = signInClient.d();
                    // The activity-scoped overload removes the listener when the activity stops,
                    // so a late completion is not delivered to a stopped screen.
                    task.addOnCompleteListener(getActivity(), new SyncTaskCompleteListener(this));
                }
                break;
        }
        // Returning false in every case leaves the click unconsumed, so the preference's default
        // tree-click handling also runs.
        return false;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        switch (key) {
            case "THEME":
                // The value is read from the ListPreference, not from the sharedPreferences
                // argument.
                String theme = ((ListPreference) findPreference("THEME")).getValue();
                switch (theme) {
                    case "light":
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                        break;
                    case "dark":
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                        break;
                    default:
                        // Any stored value other than "light" or "dark" follows the system night
                        // mode.
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                }
                break;
            case "ST_LANGUAGE":
                if (settingsListener != null) {
                    // Applying the new language is left entirely to the host activity.
                    settingsListener.onLanguageChanged();
                }
                break;
        }
    }
}
