/*
 * Handles the answer to the notification permission request and shows a long toast on the
 * observer's activity when permission is refused.
 */
package app.permission;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.talnotec.thaiboxer.muaythai.R;

/**
 * The answer to the notification permission request: when it is refused, the user is told that
 * reminders will not show.
 */
public final class NotificationPermissionCallback implements ActivityResultCallback<Boolean> {

    public final PermissionRequestObserver observer;

    public NotificationPermissionCallback(PermissionRequestObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // A null result counts as refused, the same as false, so only an explicit grant stays
        // silent.
        if (!Boolean.TRUE.equals(granted)) {
            Toast.makeText(observer.activity, R.string.txt_notifications_off, Toast.LENGTH_LONG).show();
        }
    }
}
