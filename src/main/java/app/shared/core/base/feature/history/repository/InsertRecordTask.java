/*
 * Wraps the insert of one weight record as a Runnable for a background executor.
 */
package app.shared.core.base.feature.history.repository;

import com.talnotec.thaiboxer.muaythai.activity.report.data.WeightRepository;
import com.talnotec.thaiboxer.muaythai.activity.report.model.UserObject;

/** Stores one weight record; run on UserDatabase's executor. */
public final class InsertRecordTask implements Runnable {

    public final WeightRepository repository;
    public final UserObject record;

    public InsertRecordTask(WeightRepository repository, UserObject record) {
        this.repository = repository;
        this.record = record;
    }

    @Override
    public void run() {
        // The record is held unchanged from construction until this call.
        repository.insert(record);
    }
}
