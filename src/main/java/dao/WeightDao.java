package dao;

import androidx.lifecycle.LiveData;

import com.talnotec.thaiboxer.muaythai.activity.report.model.UserObject;

import java.util.List;

/** The recorded weights of UserDatabase. */
public interface WeightDao {

    /** Every record, oldest day first. */
    LiveData<List<UserObject>> getAll();

    /** Stores the record, replacing the one of the same day. */
    void insert(UserObject record);
}
