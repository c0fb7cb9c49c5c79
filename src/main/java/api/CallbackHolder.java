/*
 * Ties one fragment to a signed-URL builder and a Volley queue. A caller builds a URL through
 * requests, then send wraps it with a RequestContext that names this holder and a request type, so
 * the parsed response can be routed back to the fragment.
 */
package api;

import androidx.fragment.app.Fragment;

import app.api.FoodApiRequest;
import callback.RequestContext;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

/**
 * The food-API client of a screen (fatsecret4j's android Request): builds signed request URLs
 * with the API key and secret (requests) and sends them on a Volley queue; the fragment, an
 * ApiCallback, receives the parsed responses. Request types: 1 foods.search, 2 food.get,
 * 3 recipes.search, 4 recipe.get.
 */
public class CallbackHolder {
    public final Fragment fragment;
    public final RequestBuilder requests;

    /**
     * Reads the API address through requireContext, so construction throws if the fragment is not
     * attached yet.
     */
    public CallbackHolder(String key, String secret, Fragment fragment) {
        this.fragment = fragment;
        this.requests = new RequestBuilder(key, secret,
                AppSettings.getInstance(fragment.requireContext()).getFoodApiUrl());
    }

    public void send(RequestQueue queue, String url, int type) {
        // A failed request is only logged, as the library does.
        queue.add(new FoodApiRequest(url, new RequestContext(this, type),
                error -> VolleyLog.e("Error: " + error.getMessage())));
    }

    public void fetchFood(RequestQueue queue, long id) {
        // Signing can throw; the message is printed and no request is queued.
        try {
            send(queue, requests.foodById(id), 2);
        } catch (Exception e) {
            System.out.println("Exception: " + e.getMessage());
        }
    }
}
