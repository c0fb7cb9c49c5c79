/*
 * Lists the custom workouts from the workout database in a RecyclerView. It reloads the list after
 * a workout is created, opens a workout in WeekActivity, and asks for confirmation before a delete
 * is handed to DeleteWorkoutClickListener.
 */
package com.talnotec.thaiboxer.muaythai.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.thaiboxer.muaythai.FitnessApplication;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.common.adapter.LannoVelAdapter;
import com.talnotec.thaiboxer.muaythai.model.PlanInfo;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;
import com.talnotec.thaiboxer.muaythai.utils.DataRepository;
import com.talnotec.thaiboxer.muaythai.utils.WorkoutDatabase;

import app.lannovel.dialogs.AddCustomWorkoutClickListener;
import app.lannovel.dialogs.DeleteWorkoutClickListener;
import plan.PlanHolder;

/**
 * My workouts: the custom workouts stored in my_workout. Add one (name and days), delete one after
 * a confirmation, open one: it runs through WeekActivity like a plan.
 */
public class LannoVelActivity extends AppCompatActivity {

    public WorkoutDatabase database;
    public DataRepository repository;
    public AppSettings settings;
    /**
     * Created with the activity; nothing shown here fills it.
     */
    public PlanHolder planHolder = new PlanHolder();
    public LannoVelAdapter adapter;
    /** Set once a workout was created here. */
    public boolean hasChanges;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_workout);
        setTitle(R.string.txt_my_workouts);
        FitnessApplication app = FitnessApplication.get(this);
        // Both objects come from the application, so they are shared with every other screen.
        database = app.historyManager;
        repository = app.dataRepository;
        settings = AppSettings.getInstance(this);

        RecyclerView list = findViewById(R.id.rc_my_workout);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built with this activity, so the rows can call openWorkout and
        // confirmDelete.
        adapter = new LannoVelAdapter(this);
        list.setAdapter(adapter);
        // The list is loaded before the add button is wired, so it is already filled when the user
        // can add a workout.
        reload();
        findViewById(R.id.btn_add_workout).setOnClickListener(new AddCustomWorkoutClickListener(this));
    }

    private void reload() {
        // The list is cleared before the refill so rows don't appear twice, then fully refreshed
        // with notifyDataSetChanged.
        adapter.items.clear();
        adapter.items.addAll(database.getMyWorkouts());
        adapter.notifyDataSetChanged();
    }

    /** Called once a new workout is stored and its editor started. */
    public void afterWorkoutCreated() {
        // The whole list is read again from the database rather than the new row being added, so
        // the list order is whatever getMyWorkouts returns.
        reload();
    }

    public void openWorkout(PlanInfo workout) {
        Intent intent = new Intent(this, WeekActivity.class);
        // The workout goes under the same "PLAN" extra that plan screens read, which is what lets
        // it run like a plan.
        intent.putExtra("PLAN", workout);
        startActivity(intent);
    }

    public void confirmDelete(PlanInfo workout) {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.delete_workout_confirmation, workout.name))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DeleteWorkoutClickListener(this, workout.id))
                .show();
    }
}
