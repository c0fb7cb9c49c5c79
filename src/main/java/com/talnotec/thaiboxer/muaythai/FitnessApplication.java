/*
 * Creates the shared DataRepository and the "workout.db" WorkoutDatabase once, when the process
 * starts. Screens reach both through get(context), and the app picks the food-API credentials by
 * package name.
 */
package com.talnotec.thaiboxer.muaythai;

import android.app.Application;
import android.content.Context;

import com.talnotec.thaiboxer.muaythai.utils.DataRepository;
import com.talnotec.thaiboxer.muaythai.utils.WorkoutDatabase;

/**
 * The application: holds the bundled data and the workout history for every screen.
 */
public class FitnessApplication extends Application {

    public DataRepository dataRepository;
    public WorkoutDatabase historyManager;

    @Override
    public void onCreate() {
        super.onCreate();
        dataRepository = new DataRepository(this);
        // Both objects exist before any activity's onCreate runs, so screens can read them without
        // null checks.
        historyManager = WorkoutDatabase.getInstance(this, "workout.db");
    }

    public static FitnessApplication get(Context context) {
        // The cast holds only while this class is the application class declared in the manifest.
        return (FitnessApplication) context.getApplicationContext();
    }

    /** The food API's key for this app (a placeholder: no key ships). */
    public String getAppKey(String packageName) {
        // Package names containing "haza" get the first key; every other package gets the second.
        return packageName.contains("haza") ? "YOUR_API_KEY_A" : "YOUR_API_KEY_B";
    }

    /** The food API's secret for this app (a placeholder: no secret ships). */
    public String getAppSecret(String packageName) {
        // The same package rule as getAppKey, so a key and its secret always come from the same
        // pair.
        return packageName.contains("haza") ? "YOUR_API_SECRET_A" : "YOUR_API_SECRET_B";
    }
}
