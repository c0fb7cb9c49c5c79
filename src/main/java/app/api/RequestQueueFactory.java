package app.api;

import config.QueueConfig;

import android.content.Context;

import http.CacheDispatcher;
import http.NetworkDispatcher;
import http.RequestQueue;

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
        QueueConfig ci = new QueueConfig();
        ci.context = ctx.getApplicationContext();
        ci.cachePath = null;
        ConfiguredNetwork network = new ConfiguredNetwork(ci);
        return newRequestQueue(network);
    }

    /**
     * Creates new API request queue with the specified parameters
     *
     * @param network the network configuration
     * @return the new API request queue
     */
    private static RequestQueue newRequestQueue(ConfiguredNetwork network) {
        DefaultHttpStack stack = new DefaultHttpStack(new HttpClientFactory());
        RequestQueue queue = new RequestQueue(network, stack);
        // Any dispatchers the queue already has are stopped, so exactly one cache dispatcher runs.
        CacheDispatcher ct = queue.cacheDispatcher;
        if (ct != null) {
            ct.quit();
        }
        NetworkDispatcher[] nts = queue.networkDispatchers;
        for (NetworkDispatcher nt : nts)
            if (nt != null) {
                // quit is set before the interrupt, so a thread woken from a blocking wait exits
                // instead of waiting again.
                nt.quit = true;
                nt.interrupt();
            }
        queue.cacheDispatcher = new CacheDispatcher(queue.cacheQueue, queue.networkQueue,
                queue.cache, queue.delivery);
        queue.cacheDispatcher.start();

        // Every slot gets a fresh started dispatcher, and the array length sets the number of
        // network threads.
        for (int i = 0; i < queue.networkDispatchers.length; i++) {
            NetworkDispatcher networkDispatcher = new NetworkDispatcher(queue.networkQueue, queue.network,
                    queue.cache, queue.delivery);
            queue.networkDispatchers[i] = networkDispatcher;
            networkDispatcher.start();
        }
        return queue;
    }
}
