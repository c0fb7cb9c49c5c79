/*
 * Keeps the app's SQLite data in four tables: workout history, reminders, custom workouts, and
 * user_status for weight and height by date. One instance per process holds a single writable
 * connection, opened in the constructor, and every method runs on it directly. A history row
 * stores the whole workout as Gson JSON next to copies of its time and calories. Reading rebuilds
 * SaveHistoryTask from that JSON alone.
 */
package com.talnotec.thaiboxer.muaythai.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.talnotec.thaiboxer.muaythai.model.HistoryWorkoutObject;
import com.talnotec.thaiboxer.muaythai.model.PlanInfo;
import com.talnotec.thaiboxer.muaythai.model.SaveHistoryTask;

import app.reminder.ReminderData;

import java.util.ArrayList;
import java.util.List;

/**
 * The SQLite database "workout.db": the workout history, one row per finished workout.
 */
public class WorkoutDatabase extends SQLiteOpenHelper {

    private static WorkoutDatabase instance;

    public final SQLiteDatabase db;

    /**
     * Opens the writable database at once, so onCreate runs during the first getInstance call when
     * the file does not exist yet. With version 1 and an empty onUpgrade, the schema is only ever
     * what onCreate builds.
     */
    private WorkoutDatabase(Context context, String name) {
        super(context.getApplicationContext(), name, null, 1);
        db = getWritableDatabase();
    }

    /**
     * name is used only on the first call; later calls return the existing instance whatever name
     * they pass.
     */
    public static synchronized WorkoutDatabase getInstance(Context context, String name) {
        if (instance == null) {
            instance = new WorkoutDatabase(context, name);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE history (id INTEGER PRIMARY KEY AUTOINCREMENT, time INTEGER, calories INTEGER, workout TEXT)");
        // date is the primary key, so there is at most one weight and height row per date.
        db.execSQL("CREATE TABLE user_status (date INTEGER PRIMARY KEY, weight REAL, height REAL)");
        // days holds the weekday bitmask that AlarmReceiver reads; AlarmReceiver treats enabled as
        // on only when it is 1.
        db.execSQL("CREATE TABLE reminder (id INTEGER PRIMARY KEY AUTOINCREMENT, time TEXT, days INTEGER, enabled INTEGER)");
        // plan holds a custom workout's planKey and total its day count, as getMyWorkouts maps
        // them.
        db.execSQL("CREATE TABLE my_workout (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, time TEXT, plan TEXT, total INTEGER, image TEXT, type INTEGER, level INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void save(SaveHistoryTask history) {
        ContentValues values = new ContentValues();
        values.put("time", history.time);
        values.put("calories", history.calories);
        // The full workout goes in as JSON; time and calories are stored as separate copies beside
        // it.
        values.put("workout", new Gson().toJson(history.workout));
        db.insert("history", null, values);
    }

    /** Every saved workout, oldest first. */
    public List<SaveHistoryTask> getAllWorkouts() {
        List<SaveHistoryTask> result = new ArrayList<>();
        // Rows are sorted by start time, not by insert order. SaveHistoryTask then takes time and
        // calories again from the JSON.
        try (Cursor cursor = db.rawQuery("SELECT workout FROM history ORDER BY time", null)) {
            while (cursor.moveToNext()) {
                result.add(new SaveHistoryTask(new Gson().fromJson(cursor.getString(0), HistoryWorkoutObject.class)));
            }
        }
        return result;
    }

    /** Every stored reminder (ReminderData), oldest first. */
    public ArrayList<ReminderData> getReminders() {
        ArrayList<ReminderData> result = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT id, time, days, enabled FROM reminder ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                ReminderData reminder = new ReminderData();
                reminder.reminderId = cursor.getInt(0);
                reminder.time = cursor.getString(1);
                reminder.daysOfWeek = cursor.getInt(2);
                reminder.enabled = cursor.getInt(3);
                result.add(reminder);
            }
        }
        return result;
    }

    /**
     * id is left out, so an insert gets an AUTOINCREMENT id and an update never changes it.
     */
    private static ContentValues reminderValues(ReminderData reminder) {
        ContentValues values = new ContentValues();
        values.put("time", reminder.time);
        values.put("days", reminder.daysOfWeek);
        values.put("enabled", reminder.enabled);
        return values;
    }

    /** Stores a new reminder and returns its id. */
    public int insertReminder(ReminderData reminder) {
        // The row id comes back cast to int. SQLiteDatabase.insert returns -1 when the insert
        // fails, and the cast keeps that as -1.
        return (int) db.insert("reminder", null, reminderValues(reminder));
    }

    public void updateReminder(ReminderData reminder) {
        // Matches by reminderId; an id with no row changes nothing.
        db.update("reminder", reminderValues(reminder), "id = ?", new String[]{String.valueOf(reminder.reminderId)});
    }

    public void setReminderEnabled(int id, int enabled) {
        ContentValues values = new ContentValues();
        values.put("enabled", enabled);
        // Changes only enabled, leaving time and days as they were.
        db.update("reminder", values, "id = ?", new String[]{String.valueOf(id)});
    }

    /** The user's custom workouts (my_workout) as plans, oldest first. */
    public ArrayList<PlanInfo> getMyWorkouts() {
        ArrayList<PlanInfo> result = new ArrayList<>();
        // Columns are read by position, so the order in the SELECT must match the indices below.
        try (Cursor cursor = db.rawQuery("SELECT id, name, time, plan, total, image, type, level FROM my_workout ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                PlanInfo plan = new PlanInfo();
                plan.id = cursor.getInt(0);
                plan.name = cursor.getString(1);
                // time fills PlanInfo.time, which is not parcelled. premiumLevel and demoFileName
                // keep their defaults.
                plan.time = cursor.getString(2);
                plan.planKey = cursor.getString(3);
                plan.dayCount = cursor.getInt(4);
                plan.image = cursor.getString(5);
                plan.type = cursor.getInt(6);
                plan.level = cursor.getInt(7);
                result.add(plan);
            }
        }
        return result;
    }
}
