/*
 * Supplies the disk cache directory for a Volley DiskBasedCache, resolving it lazily on the first
 * get().
 */
package config;

import android.content.Context;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

/** Where the food-API request queue keeps its HTTP cache: cachePath, else "volley" in the app's cache directory. */
public class QueueConfig implements DiskBasedCache.FileSupplier {
    /**
     * Must be set before the first get() unless cachePath is already set.
     */
    public Context context;
    public File cachePath;

    @Override
    public File get() {
        // Resolved only once; later calls return the cached File.
        if (cachePath == null) {
            cachePath = new File(context.getCacheDir(), "volley");
        }
        return cachePath;
    }
}
