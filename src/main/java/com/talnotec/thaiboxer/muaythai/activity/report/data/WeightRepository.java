package com.talnotec.thaiboxer.muaythai.activity.report.data;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.talnotec.thaiboxer.muaythai.activity.report.model.UserObject;

import dao.WeightDao;

import java.util.List;

/** The recorded weights: read as live data, written (off the main thread) one record at a time. */
public class WeightRepository {

    public final WeightDao weightDao;
    public final LiveData<List<UserObject>> weights;

    public WeightRepository(Context context) {
        weightDao = UserDatabase.getInstance(context).getWeightDao();
        weights = weightDao.getAll();
    }

    public void insert(UserObject record) {
        weightDao.insert(record);
    }
}
