package com.talnotec.thaiboxer.muaythai.data;

import app.history.dao.HistoryDatabaseHolder;
import entity.HistoryDate;

/**
 * Files a day in the history (kept once however many workouts it has); run on
 * HistoryDatabase.databaseWriteExecutor.
 */
public final class InsertDayTask implements Runnable {

    public final HistoryDatabaseHolder repository;
    public final HistoryDate day;

    public InsertDayTask(HistoryDatabaseHolder repository, HistoryDate day) {
        this.repository = repository;
        this.day = day;
    }

    @Override
    public void run() {
        repository.historyDao.insertDate(day);
    }
}
