package com.talnotec.thaiboxer.muaythai.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.talnotec.thaiboxer.muaythai.model.HistoryWorkoutObject;
import com.talnotec.thaiboxer.muaythai.model.SaveHistoryTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The SQLite database "workout.db": the workout history, one row per finished workout.
 */
public class WorkoutDatabase extends SQLiteOpenHelper {

    private static WorkoutDatabase instance;

    public final SQLiteDatabase db;

    private WorkoutDatabase(Context context, String name) {
        super(context.getApplicationContext(), name, null, 1);
        db = getWritableDatabase();
    }

    public static synchronized WorkoutDatabase getInstance(Context context, String name) {
        if (instance == null) {
            instance = new WorkoutDatabase(context, name);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE history (id INTEGER PRIMARY KEY AUTOINCREMENT, time INTEGER, calories INTEGER, workout TEXT)");
        db.execSQL("CREATE TABLE user_status (date INTEGER PRIMARY KEY, weight REAL, height REAL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void save(SaveHistoryTask history) {
        ContentValues values = new ContentValues();
        values.put("time", history.time);
        values.put("calories", history.calories);
        values.put("workout", new Gson().toJson(history.workout));
        db.insert("history", null, values);
    }

    /** Every saved workout, oldest first. */
    public List<SaveHistoryTask> getAllWorkouts() {
        List<SaveHistoryTask> result = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT workout FROM history ORDER BY time", null)) {
            while (cursor.moveToNext()) {
                result.add(new SaveHistoryTask(new Gson().fromJson(cursor.getString(0), HistoryWorkoutObject.class)));
            }
        }
        return result;
    }
}
