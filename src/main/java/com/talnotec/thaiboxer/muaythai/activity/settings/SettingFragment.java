package com.talnotec.thaiboxer.muaythai.activity.settings;

import callback.PreferenceHolder;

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

import helper.ActivityHelper;
import helper.AdsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import navigation.BackHandler;

import u3.h_2;

import util.BrowserHelper;
import util.EmailHelper;

/**
 * Settings screen that handles preference clicks and reacts to theme and language changes.
 */
public class SettingFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceClickListener, SharedPreferences.OnSharedPreferenceChangeListener {

    public interface SettingsListener {
        void onLanguageChanged();

        void onFeedbackRequested();

        void onRateRequested();
    }

    public SettingsListener settingsListener;
    public final Handler handler = new Handler();
    public ActivityHelper helper;
    public MediaPlayer mediaPlayer;

    /**
     * The host activity must implement SettingsListener, or attaching throws a RuntimeException.
     */
    @Override
    public void E(FragmentActivity activity) {
        super.E(activity);
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        if (activity instanceof SettingsListener) {
            settingsListener = (SettingsListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public void F(Bundle bundle) {
        super.F(bundle);

        OnBackPressedDispatcher dispatcher = U().getOnBackPressedDispatcher();

                // The callback is enabled from creation, so it takes every back press while
                // registered. It acts only when the host is a BackHandler, and it releases the
                // player before handing the press on.
                OnBackPressedCallback callback = new OnBackPressedCallback(true){
                    @Override
                    public void handleOnBackPressed() {
                        if (SettingFragment.this.o() instanceof BackHandler) {
                            if (mediaPlayer != null) mediaPlayer.release();
                            ((BackHandler) SettingFragment.this.o()).handleBack();
                        }
                    }
                };
        dispatcher.addCallback(callback);

        SongListPreference songListPreference = (SongListPreference) b("BACK_GROUND_MUSIC");
        // The music preference may be absent from the screen, so its reader is set only when it is
        // found.
        if (songListPreference != null) {
            songListPreference.voiceReader = new PreferenceHolder(this, 1);
        }
    }

    @Override
    public void p0(String rootKey) {
        // Load preference from xml
        setPreferencesFromResource(R.xml.pref_setting, rootKey);

        // Each key must exist in pref_setting; a missing one makes b return a value that fails
        // here with NullPointerException.
        b("ST_REMOVE_ADS").setOnPreferenceClickListener(this);
        b("ST_RATE").setOnPreferenceClickListener(this);
        b("ST_FEEDBACK").setOnPreferenceClickListener(this);
        b("ST_SHARE").setOnPreferenceClickListener(this);
        b("TTS_ENGINE").setOnPreferenceClickListener(this);
        b("PRIVACY_POLICY").setOnPreferenceClickListener(this);
        b("TERMS").setOnPreferenceClickListener(this);
        b("TTS_INSTALL_VOICE").setOnPreferenceClickListener(this);
        b("SYNC_GOOGLE_FIT").setOnPreferenceClickListener(this);
        SwitchPreference syncPreference = (SwitchPreference) b("SYNC_GOOGLE_FIT");
        b("VERSION_APP").y(v(R.string.ver_key) + " 2.1.6");

        helper = new ActivityHelper(o());
        AdsHelper.refresh(o());
    }


    @Override
    public void H() {
        AdsHelper.refresh(o());
        super.H();
    }

    @Override
    public void J() {
        super.J();
        // Once the listener is cleared, the rate and language actions below are skipped through
        // their null checks.
        settingsListener = null;
    }

    /**
     * The change listener is registered in N and removed in M, so preference changes are only
     * handled between those calls.
     */
    @Override
    public void M() {
        d0.d().unregisterOnSharedPreferenceChangeListener(this);
        super.M();
    }

    @Override
    public void N() {
        super.N();
        d0.d().registerOnSharedPreferenceChangeListener(this);
        // Premium users lose the remove-ads entry and get a different feedback title.
        if (PremiumAccess.isPremium()) {
            b("ST_REMOVE_ADS").z(false);
            b("ST_FEEDBACK").y(v(R.string.tn_key));
        } else {
            b("ST_FEEDBACK").y(v(R.string.sf_key));
        }
    }


    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Keys not listed here do nothing. The method always returns false.
        switch (preference.m) {
            case "ST_REMOVE_ADS":
                AdsHelper.showPremiumOffer(o(), "settings-remove-ads");
                break;
            case "ST_RATE":
                if (settingsListener != null) {
                    settingsListener.onRateRequested();
                }
                break;
            case "ST_FEEDBACK": {
                FragmentActivity activity = o();
                String email = activity.getString(2131952024);
                String subject = activity.getString(2131952025);
                EmailHelper.sendEmail(activity, email, subject);
                break;
            }
            case "ST_SHARE":
                PremiumAccess.AppSharer.shareApp(o());
                break;
            case "TTS_ENGINE":
                try {
                    Intent intent = new Intent();
                    intent.setAction("com.android.settings.TTS_SETTINGS");
                    // Any failure is caught and printed, so the helper is notified only when
                    // startActivity returns normally.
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
                // The intent is limited to the Google TTS package. If nothing handles it, the
                // failure is only logged.
                intent.setPackage("com.google.android.tts");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("HAHA", "Failed to install TTS data, no acitivty found for " + intent + ")");
                }

                break;

            case "PRIVACY_POLICY":
                BrowserHelper.openUrlInBrowser(o(), PremiumHelper.Companion.getInstance().configuration.get(RemoteConfigKeys.PRIVACY_POLICY_URL));
                break;

            case "TERMS":
                BrowserHelper.openUrlInBrowser(o(), PremiumHelper.Companion.getInstance().configuration.get(RemoteConfigKeys.TERMS_URL));
                break;

            case "SYNC_GOOGLE_FIT":
                // Check if user is disabling or enabling sync.
                SwitchPreference switchPreference = (SwitchPreference) b("SYNC_GOOGLE_FIT");
                if (switchPreference.O) {
                    // Sync was switched on: turn it back off until the user signs in from the dialog.
                    switchPreference.C(false);
                    final AlertDialog.Builder builder = new AlertDialog.Builder(V());
                    LayoutInflater li = O;
                    if (li == null) {
                        li = K(null);
                        O = li;
                    }
                    View dialogView = li.inflate(R.layout.dialog_custom_google, null);
                    builder.a.q = dialogView;
                    final AlertDialog dialog = builder.a();
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    ImageView imageView = dialogView.findViewById(R.id.btn_close);
                    imageView.setOnClickListener(new DismissDialogListener(dialog));

                    SignInButton btnGoogle = dialogView.findViewById(R.id.btn_sign_in);
                    // Uses the dark button scheme (0) when colorPrimaryDark is pure white, and the
                    // light scheme (1) otherwise.
                    btnGoogle.setColorScheme(
                            !(t().getColor(R.color.colorPrimaryDark) == Color.WHITE)
                                    ? 1 : 0);

                    btnGoogle.setOnClickListener(new SignInClickListener(this, 0, dialog));
                    dialog.show();
                } else {
                    // Sync was switched off.
                    GoogleSignInOptions signInOptions =
                            GoogleSignInOptions.m;
                    new HashSet<>();
                    new HashMap<>();
                    h_2.j(signInOptions);
                    // The options are rebuilt field by field from the static instance. The scopes
                    // go into a new HashSet, so adding to them leaves that instance's set
                    // unchanged.
                    HashSet<Scope> scopes = new HashSet<>(signInOptions.d);
                    boolean tokenRequested = signInOptions.f;
                    String clientId = signInOptions.i;
                    Account account = signInOptions.e;
                    String domain = signInOptions.j;
                    HashMap extensions = GoogleSignInOptions.G(signInOptions.k);
                    String sessionId = signInOptions.l;
                    scopes.add(GoogleSignInOptions.n);
                    // Scopes q and p never stay together: when q is present, p is dropped.
                    if (scopes.contains(GoogleSignInOptions.q)) {
                        Scope scope = GoogleSignInOptions.p;
                        if (scopes.contains(scope)) {
                            scopes.remove(scope);
                        }
                    }
                    // Scope n was just added, so scopes is never empty here. Scope o is therefore
                    // added whenever a token is requested.
                    if (tokenRequested && (account == null || !scopes.isEmpty())) {
                        scopes.add(GoogleSignInOptions.o);
                    }
                    GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes),
                            account, tokenRequested, signInOptions.g, signInOptions.h, clientId, domain, extensions,
                            sessionId);

                    n3.a_2 mGoogleSignInClient = new n3.a_2(o(), gso);
                    Task task = mGoogleSignInClient.d();
                    // The listener is tied to the activity, so it is dropped when that activity
                    // stops.
                    task.addOnCompleteListener(o(), new SyncTaskCompleteListener(this));
                }
                break;
        }
        return false;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        switch (s) {
            case "THEME":
                // Any value other than light or dark follows the system setting. A null value
                // would throw in this switch.
                String getTheme = ((ListPreference) b("THEME")).W;
                switch (getTheme) {
                    case "light":
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                        break;
                    case "dark":
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                        break;
                    default:
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                }
                break;
            case "ST_LANGUAGE":
                if (settingsListener != null) {
                    settingsListener.onLanguageChanged();
                }
                break;
        }
    }
}
