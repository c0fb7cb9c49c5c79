/*
 * Keeps a single Downloader per process, created on the first getInstance call and returned to
 * every later caller.
 */
package app.training.common.lib.data;

import android.content.Context;

/**
 * The app's downloader of exercise videos, one per process. The pause dialog only takes hold of
 * it; the exercise videos ship as raw resources, so nothing is downloaded.
 */
public final class Downloader {

    private static Downloader instance;

    public final Context context;

    private Downloader(Context context) {
        // Holding the application context means the process-wide instance never keeps an activity
        // alive.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that two threads calling at once can't create two instances. The context
     * passed by later callers is ignored.
     */
    public static synchronized Downloader getInstance(Context context) {
        if (instance == null) {
            instance = new Downloader(context);
        }
        return instance;
    }
}
