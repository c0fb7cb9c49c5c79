/*
 * After sign-out, if the fragment is still attached, stores Google Fit sync as off and shows a
 * toast.
 */
package dialog;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.settings.SettingFragment;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

/**
 * After the Google sign-out: sync with Google Fit is off.
 */
public final class SyncTaskCompleteListener implements OnCompleteListener {

    public final SettingFragment fragment;

    public SyncTaskCompleteListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(@NonNull Task task) {
        // A detached fragment has no activity, so nothing is stored or shown.
        if (fragment.getActivity() == null) {
            return;
        }
        // onComplete runs for both success and failure, so sync is turned off in either case.
        AppSettings.getInstance(fragment.getActivity()).setSyncGoogleFit(false);
        Toast.makeText(fragment.getActivity(), R.string.txt_signed_out, Toast.LENGTH_SHORT).show();
    }
}
