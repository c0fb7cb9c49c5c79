/*
 * Creates the Room history database on first use and keeps its DAO. The null check runs again
 * inside a lock on the HistoryDatabase class, so threads racing through the first check still
 * build only one database. Holders created later reuse that same instance.
 */
package app.history.dao;

import android.app.Application;

import com.talnotec.thaiboxer.muaythai.activity.history.data.HistoryDatabase;

import androidx.room.Room;

public final class HistoryDatabaseHolder {

    public final HistoryDao historyDao;

    public HistoryDatabaseHolder(Application application) {
        if (HistoryDatabase.instance == null) {
            synchronized (HistoryDatabase.class) {
                if (HistoryDatabase.instance == null) {
                    HistoryDatabase.instance = (HistoryDatabase)
                            Room.databaseBuilder(application.getApplicationContext(),
                                    HistoryDatabase.class, "history_database")
                            .build();
                }
            }
        }

        this.historyDao = HistoryDatabase.instance.historyDao();

    }
}
