/*
 * Holds the app's Room database as a lazily built singleton named "user_database", together with a
 * shared pool of four threads. Callers reach weight records through getWeightDao on the object
 * that getInstance returns.
 */
package com.talnotec.thaiboxer.muaythai.activity.report.data;

import android.content.Context;

import androidx.room.Room;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import dao.WeightDao;

import androidx.room.RoomDatabase;

public abstract class UserDatabase extends RoomDatabase {

    public abstract WeightDao getWeightDao();

    public static volatile UserDatabase instance;
    public static final ExecutorService executor = Executors.newFixedThreadPool(4);

    /** The one database of recorded weights ("user_database"). */
    public static UserDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (UserDatabase.class) {
                // The second null check inside the lock means two threads that both saw null still
                // build only one database. Building from the application context keeps the
                // singleton from holding on to an activity.
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), UserDatabase.class, "user_database").build();
                }
            }
        }
        return instance;
    }
}
