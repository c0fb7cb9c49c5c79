/*
 * Dialog button handler that records a user action and then opens the system page for allowing
 * this app to schedule exact alarms.
 */
package app.reminder;

import app.premium.PremiumHelper;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.talnotec.thaiboxer.muaythai.activity.reminder.ReminderFragment;

public final class ExactAlarmPermissionListener implements DialogInterface.OnClickListener {

    public final ReminderFragment fragment;

    public ExactAlarmPermissionListener(ReminderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PremiumHelper.Companion.getInstance().onUserAction();
        Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                Uri.parse("package:" + fragment.requireActivity().getPackageName()));
        fragment.startActivity(intent);
    }
}
