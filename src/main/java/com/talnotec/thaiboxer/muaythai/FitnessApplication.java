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
        historyManager = WorkoutDatabase.getInstance(this, "workout.db");
    }

    public static FitnessApplication get(Context context) {
        return (FitnessApplication) context.getApplicationContext();
    }
}
