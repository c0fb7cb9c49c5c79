package com.talnotec.thaiboxer.muaythai.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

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

    /** True while weights are shown in kg, false for lb. */
    public boolean isWeightInKg() {
        return preferences.getBoolean("WEIGHT_IN_KG", true);
    }

    public void setWeightInKg(boolean kg) {
        editor.putBoolean("WEIGHT_IN_KG", kg).commit();
    }

    /** "kg" or "lb", as isWeightInKg says. */
    public String getWeightUnit() {
        return isWeightInKg() ? "kg" : "lb";
    }

    /** The unit heights are shown in: 0 cm, 1 ft, 2 in. */
    public int getHeightUnit() {
        return preferences.getInt("HEIGHT_UNIT", 0);
    }

    public void setHeightUnit(int unit) {
        editor.putInt("HEIGHT_UNIT", unit).commit();
    }

    /** The last weight entered, in kg (65 until one is). */
    public float getCurrentWeight() {
        return preferences.getFloat("CURRENT_WEIGHT", 65f);
    }

    /** The last weight entered, in the weight unit. */
    public float getDisplayWeight() {
        return isWeightInKg() ? getCurrentWeight() : getCurrentWeight() * 2.20462f;
    }

    /** The last height entered (175 cm until one is), in the height unit. */
    public float getDisplayHeight() {
        float cm = preferences.getFloat("CURRENT_HEIGHT", 175f);
        return getHeightUnit() == 1 ? cm / 30.48f : getHeightUnit() == 2 ? cm / 2.54f : cm;
    }

    public boolean isVoiceOn() {
        return preferences.getBoolean("VOICE_ON", true);
    }

    public int getCalorieTarget() {
        return preferences.getInt("CALORIE_TARGET", 1850);
    }

    public void setCalorieTarget(int target) {
        editor.putInt("CALORIE_TARGET", target).commit();
    }

    /** 0 to 1. */
    public float getMusicVolume() {
        return preferences.getFloat("MUSIC_VOLUME", 0.5f);
    }

    /** The language chosen in the settings (ST_LANGUAGE), else the device's. */
    public String getLanguage() {
        String language = preferences.getString("ST_LANGUAGE", "");
        return language.isEmpty() ? java.util.Locale.getDefault().getLanguage() : language;
    }

    public boolean isMusicOn() {
        return preferences.getBoolean("MUSIC_ON", true);
    }

    /** The raw resource played as background music. */
    public String getMusicName() {
        return preferences.getString("BACK_GROUND_MUSIC", "song_1");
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

    /** The 1-based day of the plan being done. */
    public int getCurrentDay() {
        return preferences.getInt("CURRENT_DAY", 1);
    }
}
