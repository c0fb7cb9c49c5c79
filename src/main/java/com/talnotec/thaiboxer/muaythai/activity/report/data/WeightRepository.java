package com.talnotec.thaiboxer.muaythai.activity.report.data;

import android.content.Context;

import com.talnotec.thaiboxer.muaythai.activity.report.model.UserObject;

import dao.WeightDao;

import java.util.List;

/** The recorded weights: read as live data (w0.p_2, e = observe), written off the main thread. */
public class WeightRepository {

    public final WeightDao weightDao;
    public final w0.p_2<List<UserObject>> weights;

    public WeightRepository(Context context) {
        weightDao = UserDatabase.getInstance(context).getWeightDao();
        weights = new w0.p_2<>(weightDao.getAll());
    }

    public void insert(UserObject record) {
        weightDao.insert(record);
    }
}
