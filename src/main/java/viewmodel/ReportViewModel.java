/*
 * Keeps a WeightRepository and a HistoryDatabaseHolder for the report screens. Both are built once
 * in the constructor from the Application, never from an activity, and are shared through public
 * final fields.
 */
package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.talnotec.thaiboxer.muaythai.activity.report.data.WeightRepository;

import app.history.dao.HistoryDatabaseHolder;

/** The report screens' view model: the recorded weights and the workout history. */
public class ReportViewModel extends AndroidViewModel {

    public final WeightRepository weightRepository;
    public final HistoryDatabaseHolder historyRepository;

    public ReportViewModel(@NonNull Application application) {
        super(application);
        weightRepository = new WeightRepository(application);
        historyRepository = new HistoryDatabaseHolder(application);
    }
}
