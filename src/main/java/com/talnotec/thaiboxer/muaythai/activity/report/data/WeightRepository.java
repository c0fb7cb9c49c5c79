/*
 * Reads and writes recorded weights in two stores. The constructor takes the DAO from
 * UserDatabase, opens workout.db through WorkoutDatabase, and fetches the live list once, so every
 * reader of weights shares that one LiveData. insert writes the Room row first and the user_status
 * row second, both on the calling thread, so callers must run it off the main thread.
 */
package com.talnotec.thaiboxer.muaythai.activity.report.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.talnotec.thaiboxer.muaythai.activity.report.model.UserObject;
import com.talnotec.thaiboxer.muaythai.utils.WorkoutDatabase;

import androidx.lifecycle.LiveData;

import dao.WeightDao;

import java.util.List;

/**
 * The recorded weights: read as Room's live data, written off the main thread. A
 * record also replaces the day's user_status row of workout.db, which the flat build's report reads.
 */
public class WeightRepository {

    public final WeightDao weightDao;
    public final WorkoutDatabase workoutDatabase;
    public final LiveData<List<UserObject>> weights;

    public WeightRepository(Context context) {
        weightDao = UserDatabase.getInstance(context).getWeightDao();
        // The flat build's database, opened under its file name.
        workoutDatabase = WorkoutDatabase.getInstance(context, "workout.db");
        weights = weightDao.getAll();
    }

    public void insert(UserObject record) {
        weightDao.insert(record);
        ContentValues row = new ContentValues();
        row.put("date", record.date);
        row.put("weight", record.weight);
        row.put("height", record.height);
        // With CONFLICT_REPLACE, a row that clashes on a unique key is deleted and this one
        // inserted, instead of failing.
        workoutDatabase.db.insertWithOnConflict("user_status", null, row, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
