/*
 * Ties a notification permission request to an activity's lifecycle. The constructor registers as
 * a lifecycle observer and registers a launcher with a RequestPermission contract, whose result
 * goes to NotificationPermissionCallback. On destroy it unregisters the launcher and removes
 * itself as observer. The other lifecycle callbacks do nothing.
 */
package app.permission;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talnotec.thaiboxer.muaythai.activity.main.FitnessActivity;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

public final class PermissionRequestObserver implements DefaultLifecycleObserver {

    public final FitnessActivity activity;
    public final String permission;
    public final ActivityResultLauncher<String> launcher;

    public PermissionRequestObserver(FitnessActivity activity) {
        this.activity = activity;
        activity.getLifecycle().addObserver(this);
        this.permission = "android.permission.POST_NOTIFICATIONS";

        // registerForActivityResult must run before the activity reaches STARTED, so this object
        // has to be built early in the activity's life.
        ActivityResultLauncher<String> launcher = activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new NotificationPermissionCallback(this));
        Intrinsics.checkNotNullExpressionValue(launcher, "activity.registerForActi\u2026sult(isGranted)\n        }");
        this.launcher = launcher;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Unregistering frees the launcher's registry entry; removing the observer then stops
        // further lifecycle callbacks to this object.
        launcher.unregister();
        owner.getLifecycle().removeObserver(this);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }
}
