/*
 * Declares the Room database type for workout history: a shared instance slot, a single-thread
 * executor for writes, and historyDao as the only DAO accessor.
 */
package com.talnotec.thaiboxer.muaythai.activity.history.data;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.history.dao.HistoryDao;
import androidx.room.RoomDatabase;

/**
 * The workout history (Room, "history_database"): tables HistoryItem and HistoryDate. Built once
 * by app.history.dao.HistoryDatabaseHolder; writes go through databaseWriteExecutor, one at a
 * time in the order they are handed in.
 */
public abstract class HistoryDatabase extends RoomDatabase {

    /**
     * volatile, so a thread reading instance sees a fully published database once another thread
     * has set it.
     */
    public static volatile HistoryDatabase instance;

    /**
     * A single thread means queued writes never overlap and run in submission order; the executor
     * is static and lives as long as the class.
     */
    public static final ExecutorService databaseWriteExecutor = Executors.newSingleThreadExecutor();

    public abstract HistoryDao historyDao();
}
