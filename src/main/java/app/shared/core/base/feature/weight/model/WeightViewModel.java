/*
 * Holds one WeightRepository for the weight dialog. The repository is built from the Application
 * and lives as long as the view model, so it outlives activity recreation along with it.
 */
package app.shared.core.base.feature.weight.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.talnotec.thaiboxer.muaythai.activity.report.data.WeightRepository;

/** The weight dialog's view model: the store its records go to. */
public class WeightViewModel extends AndroidViewModel {

    public final WeightRepository repository;

    public WeightViewModel(@NonNull Application application) {
        super(application);
        repository = new WeightRepository(application);
    }
}
