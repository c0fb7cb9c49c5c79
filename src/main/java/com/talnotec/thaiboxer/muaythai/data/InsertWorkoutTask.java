package com.talnotec.thaiboxer.muaythai.data;

import com.talnotec.thaiboxer.muaythai.activity.history.model.HistoryItem;

import app.history.dao.HistoryDatabaseHolder;

/** Saves one workout to the history; run on HistoryDatabase.databaseWriteExecutor. */
public final class InsertWorkoutTask implements Runnable {

    public final HistoryDatabaseHolder repository;
    public final HistoryItem workout;

    public InsertWorkoutTask(HistoryDatabaseHolder repository, HistoryItem workout) {
        this.repository = repository;
        this.workout = workout;
    }

    @Override
    public void run() {
        repository.historyDao.insertItem(workout);
    }
}
