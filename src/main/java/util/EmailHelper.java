/*
 * Builds an ACTION_SENDTO intent to a mailto: URI, which limits the handlers to mail apps, and
 * sets the recipient and subject extras.
 */
package util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Writes an e-mail in the user's mail app, to the given address with the given subject.
 */
public final class EmailHelper {

    public static void sendEmail(Activity activity, String email, String subject) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        // The address goes both in the URI and in EXTRA_EMAIL, since mail apps may read either
        // one.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
