/*
 * Confirms a diet reset: when the dialog button is pressed, it writes false for every daily
 * completion flag, keys IS_DONE_DIET0 through IS_DONE_DIET30, into the activity's shared
 * preferences. It then calls the activity's onRestart.
 */
package app.diet.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

import com.talnotec.thaiboxer.muaythai.activity.DietActivity;

public final class DietResetListener implements DialogInterface.OnClickListener {
    public final DietActivity activity;

    public DietResetListener(DietActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The bound is inclusive, so 31 day flags are cleared.
        for (int day = 0; day <= 30; day++) {
            DietActivity dietActivity = this.activity;
            AppSettings helper = dietActivity.settings;
            helper.getClass();
            SharedPreferences.Editor edit = helper.editor;
            edit.putBoolean("IS_DONE_DIET" + day, false);
            edit.commit();
        }
        this.activity.onRestart();
    }
}
