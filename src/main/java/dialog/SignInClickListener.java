/*
 * A click listener that dismisses the sync dialog, starts a Google sign-in that requests the
 * account email, and reflects the outcome in both the stored setting and the SYNC_GOOGLE_FIT
 * switch.
 */
package dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.preference.SwitchPreference;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.settings.SettingFragment;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

/**
 * The Google button of the sync dialog: signs in for Google Fit. Signed in, the sync switch turns
 * on; refused, it stays off and the user is told.
 */
public final class SignInClickListener implements View.OnClickListener {

    public final SettingFragment fragment;
    public final int kind;
    public final Dialog dialog;

    public SignInClickListener(SettingFragment fragment, int kind, Dialog dialog) {
        this.fragment = fragment;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog closes before the sign-in starts, so it is gone whatever the outcome.
        dialog.dismiss();
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().build();
        // The completion listener is tied to the activity, so it is dropped if that activity stops
        // first.
        new n3.a_2(fragment.getActivity(), options).signIn().addOnCompleteListener(fragment.getActivity(), task -> {
            boolean signedIn = task.isSuccessful();
            // The setting is stored before the switch is looked up, so it is saved even when the
            // switch is not on this screen.
            AppSettings.getInstance(fragment.getActivity()).setSyncGoogleFit(signedIn);
            SwitchPreference sync = fragment.findPreference("SYNC_GOOGLE_FIT");
            // findPreference returns null when no preference has this key on the screen.
            if (sync != null) {
                sync.setChecked(signedIn);
            }
            if (!signedIn) {
                Toast.makeText(fragment.getActivity(), R.string.txt_sign_in_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
