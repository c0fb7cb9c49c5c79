/*
 * Declares the app's Room food database: a lazily built process-wide singleton, a shared pool of
 * four threads for writes, and the migration that takes schema version 1 to 2 by adding three
 * columns to Meal.
 */
package com.talnotec.thaiboxer.muaythai.utils;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.talnotec.thaiboxer.muaythai.dao.MealDao;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class RecipeDatabase extends RoomDatabase {
    public abstract MealDao mealDao();

    /**
     * Written once under the class lock in getDatabase; volatile so a thread that reads it outside
     * the lock sees a fully built instance.
     */
    public static volatile RecipeDatabase instance;
    /**
     * Fixed at four threads so database writes can be handed off the calling thread;
     * clearAllTables in the subclass asserts that it is not on the main thread.
     */
    public static final ExecutorService databaseWriteExecutor =
            Executors.newFixedThreadPool(4);

    /**
     * Adds columns only, so existing Meal rows keep their data; the NOT NULL columns need a
     * default, since SQLite refuses to add a NOT NULL column without one.
     */
    public static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER  TABLE Meal ADD energy REAL not null default 0");
            database.execSQL("ALTER  TABLE Meal ADD descriptions TEXT  default null");
            database.execSQL("ALTER  TABLE Meal ADD isReminder INTEGER not null default 0");
        }
    };

    /** The app's one food database, file "recipe_database", created on first use. */
    public static RecipeDatabase getDatabase(android.content.Context context) {
        // Double-checked locking: the outer check skips the lock once the database is built, and
        // the inner check stops two threads that both saw null from building two databases.
        if (instance == null) {
            synchronized (RecipeDatabase.class) {
                if (instance == null) {
                    // Only the application context is kept, so the singleton does not hold on to
                    // the caller's activity.
                    instance = androidx.room.Room.databaseBuilder(context.getApplicationContext(),
                            RecipeDatabase.class, "recipe_database").addMigrations(migration1To2).build();
                }
            }
        }
        return instance;
    }
}
