package app.api;

import config.QueueConfig;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

/**
 * A class that defines the API request queue factory
 */
public final class RequestQueueFactory {

    /**
     * Creates new API request queue
     *
     * @param ctx the context whose application context is used
     * @return the new API request queue
     */
    public static RequestQueue newRequestQueue(Context ctx) {
        // The application context is used so the queue does not keep a shorter-lived context
        // alive.
        QueueConfig config = new QueueConfig();
        config.context = ctx.getApplicationContext();
        config.cachePath = null;
        DiskBasedCache cache = new DiskBasedCache(config);
        return newRequestQueue(cache);
    }

    /**
     * Creates new API request queue with the specified parameters
     *
     * @param cache the response cache
     * @return the new API request queue
     */
    private static RequestQueue newRequestQueue(DiskBasedCache cache) {
        BasicNetwork network = new BasicNetwork(new HurlStack());
        RequestQueue queue = new RequestQueue(cache, network);
        queue.start();
        return queue;
    }
}
