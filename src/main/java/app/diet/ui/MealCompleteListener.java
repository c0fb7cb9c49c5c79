/*
 * Handles the OK button of the mark-day-complete dialog. It stores true under IS_DONE_DIET plus
 * the activity's day, the same key family the diet reset clears, then logs a Day-Completed event
 * and refreshes the meal screen.
 */
package app.diet.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.talnotec.thaiboxer.muaythai.utils.AppSettings;
import utils.EventLogger;

import com.talnotec.thaiboxer.muaythai.activity.MealDetailActivity;

public final class MealCompleteListener implements DialogInterface.OnClickListener {
    public final MealDetailActivity activity;

    public MealCompleteListener(MealDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MealDetailActivity mealDetailActivity = this.activity;
        AppSettings helper = mealDetailActivity.settings;
        SharedPreferences.Editor edit = helper.editor;
        edit.putBoolean("IS_DONE_DIET" + mealDetailActivity.day, true);
        // commit writes synchronously, so the flag is already stored before the event is logged
        // and the view refreshed.
        edit.commit();
        EventLogger.logEvent("Day-Completed", "MealDetailsActivity");
        mealDetailActivity.refreshView();
    }
}
