/*
 * An AndroidViewModel that exposes a HistoryDatabaseHolder built from the application.
 */
package home;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.history.dao.HistoryDatabaseHolder;

/**
 * The newest home screen's data: the workout history (history_database).
 */
public class HomeViewModel extends AndroidViewModel {

    public final HistoryDatabaseHolder repository;

    public HomeViewModel(Application application) {
        super(application);
        // Built from the Application rather than an Activity, so it survives recreation of the
        // screen.
        repository = new HistoryDatabaseHolder(application);
    }
}
