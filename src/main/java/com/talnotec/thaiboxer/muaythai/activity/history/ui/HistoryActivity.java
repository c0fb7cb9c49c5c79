/*
 * Hosts the history list in R.id.history_container and offers one menu action that empties the
 * whole history. The fragment is added only on a fresh start, and clearing runs as a
 * ClearHistoryRunnable on HistoryDatabase.databaseWriteExecutor rather than on the main thread.
 */
package com.talnotec.thaiboxer.muaythai.activity.history.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.history.data.HistoryDatabase;

import app.history.dao.HistoryDatabaseHolder;
import app.history.dao.ClearHistoryRunnable;
import base.BaseActivity;

/**
 * The history screen of the newest build (opened from the home's history button): it shows
 * HistoryFragment; its menu clears the whole history.
 */
public class HistoryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_history);
        initActivity();
        // After a recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.history_container, new HistoryFragment(), "History").commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item is added in code, with no menu resource; returning true lets the menu be shown.
        menu.add(Menu.NONE, R.id.action_clear_history, Menu.NONE, R.string.txt_clear_history);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_clear_history) {
            // The deletion is handed to the shared write executor, so the database work never
            // blocks the UI thread; the click returns at once.
            HistoryDatabase.databaseWriteExecutor.execute(new ClearHistoryRunnable(new HistoryDatabaseHolder(getApplication()), 0));
            return true;
        }
        // Any other item, such as the home arrow, goes to BaseActivity.
        return super.onOptionsItemSelected(item);
    }
}
