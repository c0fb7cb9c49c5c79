package app.permission;

import T9.l_2;

import androidx.lifecycle.e_2;
import androidx.lifecycle.w_2;

import com.talnotec.thaiboxer.muaythai.activity.main.FitnessActivity;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Owns the result launcher for the notification permission and ties it to the activity's
 * lifecycle.
 */
public final class PermissionRequestObserver implements e_2 {

    public final FitnessActivity activity;
    public final String permission;
    public final ActivityResultLauncher<String> launcher;

    public PermissionRequestObserver(FitnessActivity activity) {
        this.activity = activity;
        activity.getLifecycle().addObserver(this);
        this.permission = "android.permission.POST_NOTIFICATIONS";

        // Registration happens in the constructor. AndroidX rejects registerForActivityResult once
        // the activity has started.
        ActivityResultLauncher<String> launcher = activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new NotificationPermissionCallback(this));
        l_2.e(launcher, "activity.registerForActi\u2026sult(isGranted)\n        }");
        this.launcher = launcher;
    }

    @Override
    public final void a(w_2 owner) {
    }

    @Override
    public final void b(w_2 owner) {
    }

    @Override
    public final void d(w_2 owner) {
    }

    /**
     * The launcher is handled first, then the observer detaches itself so it gets no later
     * callbacks.
     */
    @Override
    public final void onDestroy(w_2 owner) {
        launcher.unregister();
        owner.getLifecycle().removeObserver(this);
    }

    @Override
    public final void onStart(w_2 owner) {
    }

    @Override
    public final void onStop(w_2 owner) {
    }
}
