/*
 * Builds the rating prompt and, on the positive answer, records that the user rated the app before
 * sending them to its store listing.
 */
package app.boxing.muaythai.core.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

/**
 * Asks the user to rate the app: "Rate now" stores IS_RATED and opens the store page, "Later"
 * only closes the prompt.
 */
public class RateDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Later has no listener, so it only dismisses the prompt and stores nothing.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.txt_rate_title)
                .setMessage(R.string.txt_rate_message)
                .setPositiveButton(R.string.txt_rate_now, (dialog, which) -> rate())
                .setNegativeButton(R.string.txt_later, null)
                .create();
    }

    private void rate() {
        AppSettings settings = AppSettings.getInstance(requireContext());
        // commit writes synchronously, so the flag is saved before the store opens in the
        // foreground.
        settings.editor.putBoolean("IS_RATED", true).commit();
        openStorePage(requireActivity());
    }

    /** The app's store page, in the store app or else in the browser. */
    public static void openStorePage(Activity activity) {
        String packageName = activity.getPackageName();
        // The market scheme is handled by an installed store app. When there is none,
        // startActivity throws ActivityNotFoundException and the web listing opens instead.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
