package com.talnotec.thaiboxer.muaythai.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.Locale;

/**
 * The app's settings and flags, kept in the default SharedPreferences. One instance per process.
 */
public class AppSettings {

    @SuppressLint("StaticFieldLeak")
    private static AppSettings instance;

    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    private AppSettings(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        editor = preferences.edit();
    }

    public static synchronized AppSettings getInstance(Context context) {
        if (instance == null) {
            instance = new AppSettings(context);
        }
        return instance;
    }

    public int getOpenCount() {
        return preferences.getInt("OPEN_COUNT", 0);
    }

    /** True until the remove-ads purchase is acknowledged. */
    public boolean isShowAd() {
        return preferences.getBoolean("SHOW_AD", true);
    }

    public void setShowAd(boolean show) {
        editor.putBoolean("SHOW_AD", show).commit();
    }

    public boolean isAdEnabled() {
        return preferences.getBoolean("AD_ENABLED", true);
    }

    public boolean isShowRate() {
        return preferences.getBoolean("SHOW_RATE", true);
    }

    public void setShowRate(boolean show) {
        editor.putBoolean("SHOW_RATE", show).commit();
    }

    public boolean isPremium() {
        return preferences.getBoolean("PREMIUM", false);
    }

    public void setPremium(boolean premium) {
        editor.putBoolean("PREMIUM", premium).commit();
    }

    public boolean isSyncGoogleFit() {
        return preferences.getBoolean("SYNC_GOOGLE_FIT", false);
    }

    public void setSyncGoogleFit(boolean sync) {
        editor.putBoolean("SYNC_GOOGLE_FIT", sync).commit();
    }

    public int getPlanProgress(int plan) {
        return preferences.getInt("PLAN_PROGRESS_" + plan, 0);
    }

    public void setPlanProgress(int plan, int progress) {
        editor.putInt("PLAN_PROGRESS_" + plan, progress).commit();
    }

    public boolean isVoiceOn() {
        return preferences.getBoolean("VOICE_ON", true);
    }

    public boolean isMusicOn() {
        return preferences.getBoolean("MUSIC_ON", true);
    }

    /** The raw resource played as background music. */
    public String getMusicName() {
        return preferences.getString("BACK_GROUND_MUSIC", "song_1");
    }

    /** 0 to 1. */
    public float getMusicVolume() {
        return preferences.getFloat("MUSIC_VOLUME", 0.5f);
    }

    /** Seconds of rest between two exercises. */
    public int getRestTime() {
        return Integer.parseInt(preferences.getString("REST_TIME", "20"));
    }

    /** Kilograms. */
    public float getWeight() {
        return preferences.getFloat("CURRENT_WEIGHT", 65f);
    }

    /** The exercise videos' playback speed. */
    public float getSpeed() {
        return preferences.getFloat("SPEED", 1f);
    }

    public boolean isAutoNext() {
        return preferences.getBoolean("IS_AUTO_NEXT", false);
    }

    public boolean isInterstitialEnabled() {
        return preferences.getBoolean("INTERSTITIAL_ENABLED", true);
    }

    public boolean isBannerEnabled() {
        return preferences.getBoolean("BANNER_ENABLED", true);
    }

    /** The language chosen in the settings (ST_LANGUAGE), else the device's. */
    public String getLanguage() {
        String language = preferences.getString("ST_LANGUAGE", "");
        return language.isEmpty() ? Locale.getDefault().getLanguage() : language;
    }

    /** The 1-based day of the plan being done. */
    public int getCurrentDay() {
        return preferences.getInt("CURRENT_DAY", 1);
    }
}
