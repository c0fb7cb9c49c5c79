/*
 * Starts an ACTION_VIEW intent for a URL, returning early when the activity is null or the URL is
 * null or empty.
 */
package util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a web page in the browser; without a URL or a browser nothing happens.
 */
public final class BrowserHelper {

    public static void openUrlInBrowser(Activity activity, String url) {
        if (activity == null || url == null || url.isEmpty()) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
